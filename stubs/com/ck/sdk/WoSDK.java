// Stand-in for China Unicom's Wo billing SDK; see CarrierBillingSDK.
package com.ck.sdk;

public class WoSDK extends CarrierBillingSDK {

    private static final WoSDK instance = new WoSDK();

    public static WoSDK getInstance() {
        return instance;
    }

    public void initSDK(SDKParams params) {
        reportInit();
    }
}
