/*
 * Thanks the user when a consume call on a donation purchase succeeds. Consume calls are started
 * by the inventory and purchase listeners.
 */
package com.melvinor.util;

import com.melvinor.billing.inapp.util.BillingResult;
import com.melvinor.billing.inapp.util.ConsumeFinishedListener;
import com.melvinor.billing.inapp.util.Purchase;

class DonationPurchaseListener implements ConsumeFinishedListener {

	final MenuAdapter owner;

	DonationPurchaseListener(MenuAdapter owner) {
		
		this.owner = owner;
	}

	@Override
	public void onDonationPurchased(Purchase purchase, BillingResult result) {

		// Does nothing if billing was never created or the consume failed.
		if (owner.billing == null || !result.isSuccess()) return;

		if (purchase.getSku().startsWith("com.melvinor.donation")) {

			AppConfig.showFeedBack(MenuAdapter.activity, "Thank you for your donation!");
		}
	}
}
