// Stand-in for China Telecom's EGame billing SDK; see CarrierBillingSDK.
package com.ck.sdk;

import android.app.Activity;

public class EGameSDK extends CarrierBillingSDK {

    private static final EGameSDK instance = new EGameSDK();

    public static EGameSDK getInstance() {
        return instance;
    }

    public void initSDK(Activity context) {
        reportInit();
    }
}
