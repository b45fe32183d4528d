/*
 * Pay plugin contract: CKPay hands every pay request to one implementation.
 */
package com.ck.sdk;

public interface IPay {

    void pay(PayParams data);
}
