/*
 * Stand-in for the in-app billing service. Setup succeeds and nothing is owned; a purchase answers
 * unpaid (a failed BillingResult) unless a test's own call to grant() has allowed that item. What
 * is bought stays owned, across starts, in this stand-in's own preferences file until consumed.
 */
package com.melvinor.billing.inapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {

    private final SharedPreferences owned;
    private final Set<String> granted = new HashSet<String>();

    public BillingHelper(Context context, String base64PublicKey) {
        owned = context.getApplicationContext().getSharedPreferences("billing_stand_in", Context.MODE_PRIVATE);
    }

    /** For tests only: lets the next purchases of this item be paid. */
    public void grant(String sku) {
        granted.add(sku);
    }

    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new BillingResult(true));
    }

    public void setDebugLogging(boolean enable) {
    }

    public void queryInventory(InventoryFinishedListener listener) {
        listener.onInventoryFinished(new BillingResult(true), new Inventory(owned.getAll().keySet()));
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
            PurchaseFinishedListener listener, String payload) {
        if (!granted.contains(sku)) {
            listener.onPurchaseFinished(new BillingResult(false), null);
            return;
        }
        owned.edit().putBoolean(sku, true).commit();
        listener.onPurchaseFinished(new BillingResult(true), new Purchase(sku));
    }

    public void consume(Purchase purchase, ConsumeFinishedListener listener) {
        owned.edit().remove(purchase.getSku()).commit();
        listener.onDonationPurchased(purchase, new BillingResult(true));
    }
}
