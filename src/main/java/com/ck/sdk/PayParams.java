/*
 * Mutable holder for one purchase, filled through setters and handed to IPay.pay; a field left
 * unset stays null, or 0 for the price.
 */
package com.ck.sdk;

public class PayParams {

    private String productId;
    /**
     * Whole units only; the carrier stubs log it as fen, as 600 in the tests that pass "6" to
     * PayHelper.pay.
     */
    private int price;
    private String productName;
    private String productDesc;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }
}
