/* Stand-in for the in-app billing service: a bought item. */
package com.melvinor.billing.inapp.util;

public class Purchase {

    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
