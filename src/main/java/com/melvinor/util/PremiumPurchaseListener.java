/*
 * Handles the end of a purchase flow. A premium purchase unlocks premium and shows a message with
 * a Refresh action that recreates the activity. A donation purchase is passed straight to
 * consumption.
 */
package com.melvinor.util;

import android.graphics.Color;

import com.melvinor.billing.inapp.util.BillingResult;
import com.melvinor.billing.inapp.util.Purchase;
import com.melvinor.billing.inapp.util.PurchaseFinishedListener;

class PremiumPurchaseListener implements PurchaseFinishedListener {

	final MenuAdapter owner;

	PremiumPurchaseListener(MenuAdapter owner) {
		
		this.owner = owner;
	}

	@Override
	public void onPurchaseFinished(	BillingResult result, Purchase purchase) {

		// A failed result or a missing billing helper ends here with no changes.
		if (owner.billing == null || result.isFailure()) return;

		if (purchase.getSku().equals("com.melvinor.premium")) {

			owner.unlockPremium();
			AppConfig.showSuccessFeedBack(
								MenuAdapter.activity, "You purchased Premium. Thank You! Please refresh the app.",
								Color.DKGRAY, Color.GREEN, "Refresh", 
								new RecreateOnClickListener(this)
			);
		}
		else if(purchase.getSku().startsWith("com.melvinor.donation")){

			owner.billing.consume(purchase, owner.donationListener);
		}
	}
}
