/*
 * Turns the amount checked in the donate dialog into a donation product id and starts an in-app
 * purchase for it through the owner's billing helper.
 */
package com.melvinor.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DonateClickListener implements DialogInterface.OnClickListener {

	// the amounts in the order that the donate dialog lists them
	static final int[] AMOUNTS = {1, 2, 5, 10, 20, 50, 100};

	final MenuAdapter owner;

	DonateClickListener(MenuAdapter owner) {
		
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		// Position 2 maps to AMOUNTS[2] = 5, giving the id ending ".5". When nothing is checked
		// the position is -1, the array access throws, and the catch below handles it.
		int chosen = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
		try {

			// Request code 10002 and the "DONATION" payload go to the billing helper together with
			// the owner's purchase listener.
			owner.billing.launchPurchaseFlow(MenuAdapter.activity, "com.melvinor.donation." + AMOUNTS[chosen],
								"inapp", 10002, owner.purchaseListener, "DONATION");
		}
		catch (Exception e) {

			// Any exception, whether from the index or from starting the flow, shows the same
			// retry message.
			AppConfig.showFeedBack(MenuAdapter.activity, "Please Try Later");
		}
	}
}
