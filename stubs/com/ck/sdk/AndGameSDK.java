// Stand-in for China Mobile's AndGame billing SDK; see CarrierBillingSDK.
package com.ck.sdk;

public class AndGameSDK extends CarrierBillingSDK {

    private static final AndGameSDK instance = new AndGameSDK();

    public static AndGameSDK getInstance() {
        return instance;
    }

    public void initSDK(SDKParams params) {
        reportInit();
    }
}
