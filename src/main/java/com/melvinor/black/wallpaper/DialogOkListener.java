/*
 * Confirm-button handler. It dismisses the given dialog first and then calls onConfirm on the
 * activity's dialogHandler, so the confirm action runs after the dialog is gone.
 */
package com.melvinor.black.wallpaper;

import android.view.View;

class DialogOkListener implements View.OnClickListener {
    final MainActivity mainActivity;
    private final com.b.a.a.a.c dialog;
    
    DialogOkListener(MainActivity activity, com.b.a.a.a.c dialog) {
    	super();
    	mainActivity = activity;
    	this.dialog = dialog;
    }
	
    @Override
    public void onClick(View v) {
    	dialog.dismiss();
    	mainActivity.dialogHandler.onConfirm();
    }
}
