/*
 * Receives SDK outcomes; CKSDK forwards only init, pay and coded results here and calls none of
 * the other methods.
 */
package com.ck.sdk;

public interface ICKSDKListener {

    void onAuthResult(boolean isSuccess, int type, String obj, String gameserverId);

    void onInitResult(InitResult result);

    void onLoginResult(LoginResult result);

    void onLogout();

    void onPayResult(PayResult result);

    void onSwitchAccount(LoginResult result);

    void onSwitchAccount();

    void onResult(int resultCode, String msg);
}
