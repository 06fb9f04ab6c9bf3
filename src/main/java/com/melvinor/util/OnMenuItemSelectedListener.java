package com.melvinor.util;

/** Told the index of a custom or promoted drawer entry among the custom titles, then the promoted ones. */
public interface OnMenuItemSelectedListener {

	void onMenuItemSelected(int position);
}
