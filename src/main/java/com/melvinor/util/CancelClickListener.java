/*
 * Dismisses the dialog whose button it handles and does nothing else.
 */
package com.melvinor.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final MenuAdapter owner;

	CancelClickListener(MenuAdapter owner) {
		
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {

		dialog.dismiss();
	}
}
