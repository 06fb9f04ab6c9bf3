/*
 * Exercises the drawer as a user would. It checks what the first start shows, opens and closes the
 * drawer with the toolbar toggle, and taps each entry, checking the intent it starts or the dialog
 * it opens. It also checks that promoted apps launch when installed and open their store page
 * otherwise, both from the drawer and from PromoteActivity.
 */
package com.melvinor.black.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;

import com.melvinor.util.PromoteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

public class DrawerTest extends AppTest {

    @Test
    public void startShowsTheListTheBannerAndTheDrawerThatTheToggleOpens() {
        MainActivity activity = start();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Black Wallpaper", toolbar.getTitle());
        ListView list = (ListView) activity.findViewById(R.id.color_list);
        // The first row holds only BLACK and the next row pairs two shades; the rows are laid out
        // by ColorGridAdapter.
        assertEquals("[BLACK]", texts(list.getChildAt(0)));
        assertEquals("[RED 30%, RED 40%]", texts(list.getChildAt(1)));
        // On a first start BANNER_AD reaches 1, which is not a multiple of 2, so the Google banner
        // is the one loaded.
        assertEquals("[Google banner ad (placeholder)]", texts(activity.findViewById(R.id.ad_view)));
        // Order: header, fixed entries, the two custom titles, then the promoted apps, without
        // this app itself.
        assertEquals("[Black Wallpaper, A Melvinor Initiative, Share this App, Rate this App 5\u2605, "
            + "Check for Updates, Other MelviNor Apps, Like on Facebook, Donate the Developer, Remove Ads, "
            + "Wallpaper Settings, Privacy Policy, White Wallpaper, Gray Wallpaper]",
            texts(activity.findViewById(R.id.drawer_list)));
        View toggle = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The drawer toggle is the toolbar's ImageButton; the last one found is used.
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
        }
        // The first click opens the drawer and the second closes it, and frames lets each
        // animation finish before the check.
        for (boolean open : new boolean[] {true, false}) {
            toggle.performClick();
            frames();
            assertEquals(open, activity.drawerMenu.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void entriesStartWhatTheyName() {
        MainActivity activity = start();
        tap("Share this App");
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The share intent is wrapped in a chooser, so its text is read from the inner
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("Black Wallpaper https://play.google.com/store/apps/details?id=com.melvinor.black.wallpaper",
            ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        tap("Rate this App 5\u2605");
        assertEquals("market://details?id=com.melvinor.black.wallpaper", nextStarted());
        tap("Check for Updates");
        assertEquals("market://details?id=com.melvinor.black.wallpaper", nextStarted());
        tap("Other MelviNor Apps");
        assertEquals(PromoteActivity.class.getName(), nextStarted());
        tap("Like on Facebook");
        assertEquals("http://www.appmaker.example/facebook", nextStarted());
        tap("Donate the Developer");
        assertTrue(dialog() instanceof AlertDialog);
        dialog().dismiss();
        // Reopened so that the check below shows the Privacy Policy entry closing the drawer.
        activity.drawerMenu.openDrawer(GravityCompat.START, false);
        tap("Privacy Policy");
        assertEquals("http://www.appmaker.example/contents/privacy_policy.html", nextStarted());
        frames();
        assertFalse(activity.drawerMenu.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void promotedAppsOpenWhenInstalledElseTheirStorePage() {
        ComponentName white = new ComponentName("com.melvinor.white.wallpaper", "com.melvinor.white.wallpaper.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registering a launcher activity for the white package lets getLaunchIntentForPackage
        // find it; gray has none and falls back to its store page.
        packages.addActivityIfNotPresent(white);
        packages.addIntentFilterForActivity(white, launcher);
        start();
        tap("Gray Wallpaper");
        assertEquals("market://details?id=com.melvinor.gray.wallpaper", nextStarted());
        tap("White Wallpaper");
        assertEquals(white.getClassName(), nextStarted());

        PromoteActivity promote = Robolectric.setupActivity(PromoteActivity.class);
        ListView apps = (ListView) ((ViewGroup) promote.findViewById(android.R.id.content)).getChildAt(0);
        // This app's own package is skipped, so position 1 is Gray Wallpaper.
        assertEquals("[White Wallpaper, Gray Wallpaper]", texts(apps));
        apps.performItemClick(null, 1, 1);
        assertEquals("market://details?id=com.melvinor.gray.wallpaper", nextStarted());
    }
}
