/*
 * Holds no data, so onLoginResult and onSwitchAccount receive no login details.
 */
package com.ck.sdk;

public class LoginResult {
}
