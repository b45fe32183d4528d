/*
 * Sends a payment to one of three carrier payment SDKs. The carrier suffix from CKSDK decides
 * which one receives the PayParams.
 */
package com.ck.sdk;

import android.app.Activity;

public class AndGameThreePay implements IPay{

	IPay pay = null;
	private Activity context;
	public AndGameThreePay(Activity context){
		this.context = context;
	}
	
	@Override
	public void pay(PayParams data) {
		// The suffix is read on every call, so the route follows the current setting. An unmatched
		// suffix makes pay do nothing and report no error.
		String type = CKSDK.getInstance().getCarriersSubfix();

		// Route the payment to the SDK of the configured carrier
		if ("CMCC_ANDGAME".equals(type)) {
			AndGameSDK.getInstance().pay(data);
		} else if ("CUCC_WO".equals(type)) {
			WoSDK.getInstance().pay(data);
		} else if ("CTCC_EGAME".equals(type)) {
			EGameSDK.getInstance().pay(data);
		}
	}

}
