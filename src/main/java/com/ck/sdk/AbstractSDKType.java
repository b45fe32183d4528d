/*
 * Chooses the string getCarriersSubfix returns for a CMCC SIM, given a context.
 */
package com.ck.sdk;

import android.content.Context;

public abstract class AbstractSDKType {

	public abstract String getCMCCSDKType(Context context);
}
