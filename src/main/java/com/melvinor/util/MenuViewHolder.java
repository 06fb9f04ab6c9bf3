/*
 * Binds the drawer's header or row views depending on viewType and turns row taps into actions. A
 * row tap reads the action string at its position, shifted by one for the header. Fixed actions
 * such as share, store page, promotion list, donate and premium are handled here, and every other
 * string goes to MenuAdapter.selectItem.
 */
package com.melvinor.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** A drawer row (type 1) or the header (type 0); a row's tap runs its entry in MenuAdapter.actions. */
public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

	final MenuAdapter adapter;
	final int viewType;

	TextView titleView;
	ImageView iconView;

	ImageView headerIconView;
	TextView appNameView;
	TextView subtitleView;

	MenuViewHolder(MenuAdapter adapter, View view, int viewType) {

		super(view);
		this.adapter = adapter;
		this.viewType = viewType;
		// Only rows get a click listener, so tapping the header does nothing.
		if (viewType == 1) {

			titleView = view.findViewById(R.id.row_title);
			iconView = view.findViewById(R.id.row_icon);
			view.setOnClickListener(this);
		}
		else {

			headerIconView = view.findViewById(R.id.header_icon);
			appNameView = view.findViewById(R.id.header_app_name);
			subtitleView = view.findViewById(R.id.header_subtitle);
		}
	}

	@Override
	public void onClick(View v) {

		// the header is position 0
		int position = getAdapterPosition() - 1;
		Activity activity = MenuAdapter.activity;
		switch (adapter.actions[position]) {

			case "SHARE":
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				// The shared text is the app name followed by the store link built from this
				// package's name.
				share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name)
						+ " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
				activity.startActivity(Intent.createChooser(share, "Share this App"));
				break;
			// Rating and updating both just open this app's store page.
			case "RATE":
			case "UPDATE":
				Utils.openStorePage(activity, activity.getPackageName());
				break;
			case "OTHER_APP":
				activity.startActivity(new Intent(activity, PromoteActivity.class));
				break;
			case "FACEBOOK":
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.appmaker.example/facebook")));
				break;
			case "DONATE":
				adapter.showDonateDialog();
				break;
			case "REMOVE_AD":
				adapter.purchasePremium();
				break;
			default:
				// Custom and promoted entries reach selectItem with the same shifted position.
				adapter.selectItem(position);
		}
	}
}
