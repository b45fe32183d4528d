/*
 * Building this user adapter starts carrier SDK initialization through AndGameThreeSDK.
 */
package com.ck.sdk;

import android.app.Activity;

public class AndGameThreeUser extends CKUserAdapter {
	
	public AndGameThreeUser(Activity context) {
		AndGameThreeSDK.getInstance().initSDK(context);
	}

}
