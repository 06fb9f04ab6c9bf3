/*
 * Refresh-button handler for the premium success message; it recreates the activity held in
 * MenuAdapter.activity.
 */
package com.melvinor.util;

import android.view.View;

class RecreateOnClickListener implements View.OnClickListener {

	final PremiumPurchaseListener owner;

	RecreateOnClickListener(PremiumPurchaseListener owner) {
		
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {

		MenuAdapter.activity.recreate();
	}
}
