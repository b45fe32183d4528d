// Stand-in for the carriers' billing SDKs (AndGameSDK, WoSDK, EGameSDK), which are not rebuilt
// here: init reports success, pay answers unpaid unless a test sets paid, more games logs a line.
package com.ck.sdk;

import android.util.Log;

public abstract class CarrierBillingSDK {

    /** Set only by tests: then pay answers paid. */
    public static boolean paid = false;

    private final String carrier = getClass().getSimpleName();

    void reportInit() {
        Log.i("CarrierBillingSDK", carrier + " init");
        CKSDK.getInstance().onInitResult(new InitResult());
    }

    public void pay(PayParams data) {
        if (paid) {
            CKSDK.getInstance().onPayResult(new PayResult(data.getProductId()));
        } else {
            CKSDK.getInstance().onResult(11, carrier + " unpaid: " + data.getProductName() + ", " + data.getPrice() + " fen");
        }
    }

    public void moreGame() {
        Log.i("CarrierBillingSDK", carrier + " more games");
    }
}
