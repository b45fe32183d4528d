/*
 * Lazily created singleton that routes every pay request to the pay plugin built in init; pay
 * before init throws NullPointerException because payPlugin is still null.
 */
package com.ck.sdk.plugin;

import android.app.Activity;

import com.ck.sdk.AndGameThreePay;
import com.ck.sdk.IPay;
import com.ck.sdk.PayParams;

public class CKPay {

    private static CKPay instance;

    private IPay payPlugin;

    public static CKPay getInstance(){
        if (instance == null){
            instance = new CKPay();
        }
        return instance;
    }

    public void init(Activity context) {
        payPlugin = new AndGameThreePay(context);
    }

    public void pay(PayParams data) {
        payPlugin.pay(data);
    }
}
