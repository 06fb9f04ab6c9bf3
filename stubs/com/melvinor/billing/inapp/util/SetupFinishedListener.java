/* Stand-in for the in-app billing service: a callback. */
package com.melvinor.billing.inapp.util;

public interface SetupFinishedListener {

    void onSetupFinished(BillingResult result);
}
