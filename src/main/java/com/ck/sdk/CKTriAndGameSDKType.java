/*
 * Reports the fixed CMCC SDK type "CMCC_ANDGAME" whatever context is passed in.
 */
package com.ck.sdk;

import android.content.Context;

public class CKTriAndGameSDKType extends AbstractSDKType{

	@Override
	public String getCMCCSDKType(Context context) {
		return "CMCC_ANDGAME";
	}
	

}
