/*
 * Holds one shared AndGameThreeSDK and initializes the carrier SDK chosen by the CKSDK carrier
 * suffix. The same suffix values pick the payment route in AndGameThreePay.
 */
package com.ck.sdk;

import android.app.Activity;

import com.ck.sdk.utils.LogUtil;

public class AndGameThreeSDK {

    private static AndGameThreeSDK instance;

    private static String TAG = AndGameThreeSDK.class.getSimpleName();
    /**
     * Creates the instance on the first call and returns that same object on later calls.
     */
    public static AndGameThreeSDK getInstance(){
        if (instance == null){
            instance = new AndGameThreeSDK();

        }
        return instance;
    }

    public void initSDK(Activity context) {
    	String carriersSubfix = CKSDK.getInstance().getCarriersSubfix();
    	// The suffix is logged before the branch, so an unmatched value still leaves a log line
    	// while no SDK is initialized.
    	LogUtil.i(TAG,"AndGameThreeSDK init"+carriersSubfix);
		// Initialize the SDK of the configured carrier
		if ("CMCC_ANDGAME".equals(carriersSubfix)) {
			AndGameSDK.getInstance().initSDK(CKSDK.getInstance().getSDKParams());
		} else if ("CUCC_WO".equals(carriersSubfix)) {
			WoSDK.getInstance().initSDK(CKSDK.getInstance().getSDKParams());
		} else if ("CTCC_EGAME".equals(carriersSubfix)) {
			// EGame is initialized with the Activity, while the other two get the SDK params held
			// by CKSDK.
			EGameSDK.getInstance().initSDK(context);
		}
    }

}
