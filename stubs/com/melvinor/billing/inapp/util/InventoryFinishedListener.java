/* Stand-in for the in-app billing service: a callback. */
package com.melvinor.billing.inapp.util;

public interface InventoryFinishedListener {

    void onInventoryFinished(BillingResult result, Inventory inventory);
}
