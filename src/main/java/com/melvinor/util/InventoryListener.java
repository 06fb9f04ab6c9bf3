/*
 * Handles the inventory query that follows billing setup. It restores the premium upgrade if
 * owned, then sends each owned donation purchase to the billing helper for consumption, and the
 * owner's donation listener receives each result. The seven donation checks are independent, so
 * several owned donations each get their own consume call.
 */
package com.melvinor.util;

import com.melvinor.billing.inapp.util.BillingResult;
import com.melvinor.billing.inapp.util.Inventory;
import com.melvinor.billing.inapp.util.InventoryFinishedListener;
import com.melvinor.billing.inapp.util.Purchase;

class InventoryListener implements InventoryFinishedListener {

	final MenuAdapter owner;

	InventoryListener(MenuAdapter owner) {
		this.owner = owner;
	}

	/**
	 * Premium is unlocked before any consumption starts, and unlockPremium rebuilds the menu list
	 * at once.
	 */
	@Override
	public void onInventoryFinished(BillingResult result, Inventory inventory) {

		// Quit if there is no billing helper or the query failed.
		if (owner.billing == null || result.isFailure()) return;

		// does the user have the premium upgrade?
		if (inventory.hasPurchase("com.melvinor.premium"))
			owner.unlockPremium();

		// consume any owned donations
		Purchase donation1 = inventory.getPurchase("com.melvinor.donation.1");
		// A null result skips this amount. An owned purchase is consumed, and its outcome arrives
		// in DonationPurchaseListener.
		if (donation1 != null) {

			owner.billing.consume(
								donation1,
								owner.donationListener
			);
		}
		Purchase donation2 = inventory.getPurchase("com.melvinor.donation.2");
		if (donation2 != null) {

			owner.billing.consume(
								donation2,
								owner.donationListener
			);
		}
		Purchase donation5 = inventory.getPurchase("com.melvinor.donation.5");
		if (donation5 != null) {

			owner.billing.consume(
								donation5,
								owner.donationListener
			);
		}
		Purchase donation10 = inventory.getPurchase("com.melvinor.donation.10");
		if (donation10 != null) {

			owner.billing.consume(
								donation10,
								owner.donationListener
			);
		}
		Purchase donation20 = inventory.getPurchase("com.melvinor.donation.20");
		if (donation20 != null) {

			owner.billing.consume(
								donation20,
								owner.donationListener
			);
		}
		Purchase donation50 = inventory.getPurchase("com.melvinor.donation.50");
		if (donation50 != null) {

			owner.billing.consume(
								donation50,
								owner.donationListener
			);
		}
		// Together the seven SKUs checked here match the seven amounts listed in
		// MenuAdapter.showDonateDialog.
		Purchase donation100 = inventory.getPurchase("com.melvinor.donation.100");
		if (donation100 != null) {

			owner.billing.consume(
								donation100,
								owner.donationListener
			);
		}
	}
}
