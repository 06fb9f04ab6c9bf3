/* Stand-in for the in-app billing service: a callback. */
package com.melvinor.billing.inapp.util;

public interface PurchaseFinishedListener {

    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
