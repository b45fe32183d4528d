/*
 * Names the paid product; toString appears in the success log, as "PayResult productID:3".
 */
package com.ck.sdk;

public class PayResult {

    private String productID;

    public PayResult(String productID) {
        this.productID = productID;
    }

    @Override
    public String toString() {
        return "PayResult productID:" + productID;
    }
}
