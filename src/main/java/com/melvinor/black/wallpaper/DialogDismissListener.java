/*
 * Click handler that calls dismiss on the dialog object passed to its constructor and does nothing
 * else.
 */
package com.melvinor.black.wallpaper;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final MainActivity mainActivity;
    private final com.b.a.a.a.c dialog;
    
    DialogDismissListener(MainActivity activity, com.b.a.a.a.c dialog) {
    	super();
    	mainActivity = activity; 
    	this.dialog = dialog;
    }
	
    @Override
    public void onClick(View v) {
    	dialog.dismiss();
    }
}
