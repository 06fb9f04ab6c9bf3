/* Stand-in for the in-app billing service: the outcome of a billing call. */
package com.melvinor.billing.inapp.util;

public class BillingResult {

    private final boolean success;

    BillingResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isFailure() {
        return !success;
    }
}
