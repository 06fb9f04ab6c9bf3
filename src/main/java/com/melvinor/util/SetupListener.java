package com.melvinor.util;

import com.melvinor.billing.inapp.util.BillingResult;
import com.melvinor.billing.inapp.util.SetupFinishedListener;

class SetupListener implements SetupFinishedListener {

	final MenuAdapter owner;

	SetupListener(MenuAdapter owner) {
		
		this.owner = owner;
	}

	@Override
	public void onSetupFinished(BillingResult result) {

		if (result.isSuccess()) {

			owner.billing.setDebugLogging(false);

			// IAB is fully set up. Now, let's get an
			// inventory of stuff
			owner.billing.queryInventory(owner.setupListener);
		}
	}
}
