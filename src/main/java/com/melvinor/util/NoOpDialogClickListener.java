/*
 * Click handler for the donate dialog's amount list that ignores taps. The dialog's own
 * single-choice state tracks the selection.
 */
package com.melvinor.util;

import android.content.DialogInterface;

class NoOpDialogClickListener implements DialogInterface.OnClickListener {

	final MenuAdapter owner;

	NoOpDialogClickListener(MenuAdapter owner) {
		
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

    	// no-op
	}
}
