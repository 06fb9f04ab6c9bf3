/* Stand-in for the in-app billing service: a callback. */
package com.melvinor.billing.inapp.util;

public interface ConsumeFinishedListener {

    void onDonationPurchased(Purchase purchase, BillingResult result);
}
