/*
 * Builds a list of the promoted apps from three index-aligned static lists, skipping this app's
 * own package, and shows it in a plain ListView. A tap passes the tapped app's package to
 * Utils.handlePromoteClick. The static getters expose the same lists to other code.
 */
package com.melvinor.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Lists the maker's other apps; a tap opens the app, or its store page when it isn't installed. */
public class PromoteActivity extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Titles, packages and icons must keep the same length and order, because every reader pairs
	 * them by index.
	 */
	private static final List<String> APP_TITLES = Arrays.asList("Black Wallpaper", "White Wallpaper", "Gray Wallpaper");
	private static final List<String> APP_PACKAGES = Arrays.asList("com.melvinor.black.wallpaper",
			"com.melvinor.white.wallpaper", "com.melvinor.gray.wallpaper");
	private static final List<Integer> APP_ICONS = Arrays.asList(R.drawable.ic_launcher, R.drawable.ic_app_white,
			R.drawable.ic_app_gray);

	private final List<Map<String, Object>> apps = new ArrayList<Map<String, Object>>();

	public static List<String> getAppTitles() {

		return APP_TITLES;
	}

	public static List<String> getAppPackages() {

		return APP_PACKAGES;
	}

	public static List<Integer> getAppIcons() {

		return APP_ICONS;
	}

	/** The promoted packages, in the order of getAppTitles(). */
	public static List<String> getPromoteList() {

		// Returns the same list object as getAppPackages.
		return APP_PACKAGES;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		for (int i = 0; i < APP_TITLES.size(); i++) {

			// this app itself is left out
			if (APP_PACKAGES.get(i).equalsIgnoreCase(getPackageName())) continue;
			Map<String, Object> app = new HashMap<String, Object>();
			app.put("title", APP_TITLES.get(i));
			app.put("icon", APP_ICONS.get(i));
			app.put("package", APP_PACKAGES.get(i));
			apps.add(app);
		}
		ListView list = new ListView(this);
		// SimpleAdapter sets the title as the row's text and the icon's resource id as its image.
		list.setAdapter(new SimpleAdapter(this, apps, R.layout.item_row, new String[] {"title", "icon"},
				new int[] {R.id.row_title, R.id.row_icon}));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// apps holds only the listed entries, so the ListView position indexes it directly. The
		// position is also passed as the source tag.
		Utils.handlePromoteClick(this, position, (String) apps.get(position).get("package"));
	}
}
