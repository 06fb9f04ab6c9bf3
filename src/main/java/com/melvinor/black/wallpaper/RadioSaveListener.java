/*
 * Save handler for a radio-option dialog. It stores the index of the checked button under
 * WP_SET_OPTION in SharedPreferences, then dismisses the dialog.
 */
package com.melvinor.black.wallpaper;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

class RadioSaveListener implements View.OnClickListener {
    final MainActivity mainActivity;
    private final RadioGroup optionGroup;
    private final SharedPreferences.Editor prefEditor;
    private final com.b.a.a.a.c dialog;
    
    RadioSaveListener(MainActivity activity, RadioGroup optionGroup, SharedPreferences.Editor prefEditor, com.b.a.a.a.c dialog) {
    	super();
    	mainActivity = activity;
    	this.optionGroup = optionGroup;
    	this.prefEditor = prefEditor;
    	this.dialog = dialog;
    }
	
    @Override
    public void onClick(View v) {
    	int checkedRadioButtonId = optionGroup.getCheckedRadioButtonId();
    	View checkedRadioButton = optionGroup.findViewById(checkedRadioButtonId);
    	// The index is the button's child position in the group, so the buttons must be direct
    	// children. With nothing checked the id is -1, no view is found, and -1 is stored.
    	int idx = optionGroup.indexOfChild(checkedRadioButton);
    	
    	prefEditor.putInt("WP_SET_OPTION", idx);
    	// commit() writes synchronously, before the dialog closes.
    	prefEditor.commit();
    	
    	dialog.dismiss();
    }
}
