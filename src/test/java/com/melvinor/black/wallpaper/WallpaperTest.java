/*
 * Drives the main colour list through AppTest's helpers and checks the wallpaper each tap sets, on
 * which screens, and when ads, the rate prompt and banners appear. The static flags AdError.noFill
 * and AdRequest.noFill decide whether the next load of each ad network fills. Each interstitial
 * reads its flag only inside loadAd, so after a flag change the test reloads by hand before
 * tapping.
 */
package com.melvinor.black.wallpaper;

import static android.app.WallpaperManager.FLAG_LOCK;
import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;

public class WallpaperTest extends AppTest {
    static final int BLACK = Color.BLACK;
    /**
     * Read from the app's own colour table, so the expected value follows that entry.
     */
    static final int RED_30 = Color.parseColor(MainActivity.colorCodes[2]);
    static final int RED_40 = Color.parseColor(MainActivity.colorCodes[3]);

    /** Taps the colour, closes the interstitial that it opens and returns the home screen's colour. */
    int tapThroughAd(String colour) {
        int before = wallpaper(FLAG_SYSTEM);
        tap(colour);
        // The colour must not be applied while the interstitial is still open.
        assertEquals(before, wallpaper(FLAG_SYSTEM));
        // The dialog's Close button runs the network's dismiss or close callback, and only then
        // does the wallpaper change.
        tap("Close");
        return wallpaper(FLAG_SYSTEM);
    }

    @Test
    public void blackButtonSetsBlackOnHomeScreenWhenTheAdCloses() {
        start();
        assertEquals(BLACK, tapThroughAd("BLACK"));
        assertEquals(0, wallpaper(FLAG_LOCK));
        assertEquals("BLACK is set as wallpaper", snackbar());
    }

    @Test
    public void interstitialsTakeTurnsAndFallBackToEachOther() {
        MainActivity activity = start();
        AdError.noFill = true;
        // With noFill set, loadAd marks the Audience Network ad unloaded and calls onError, so its
        // turn falls back to Google.
        activity.fbInterstitial.loadAd();
        assertEquals(RED_30, tapThroughAd("RED 30%")); // Audience Network's turn, Google's ad
        // Showing an interstitial clears its loaded flag, so this checks that Google's ad was
        // loaded again after it closed.
        assertTrue(activity.googleInterstitial.isLoaded());
        AdError.noFill = false;
        activity.fbInterstitial.loadAd();
        AdRequest.noFill = true;
        activity.loadGoogleInterstitial();
        assertEquals(RED_40, tapThroughAd("RED 40%")); // Google's turn, Audience Network's ad
        assertEquals(BLACK, tapThroughAd("BLACK")); // Audience Network's turn and ad
        AdRequest.noFill = false;
        activity.loadGoogleInterstitial();
        assertEquals(RED_30, tapThroughAd("RED 30%")); // Google's turn and ad
        AdError.noFill = true;
        activity.fbInterstitial.loadAd();
        AdRequest.noFill = true;
        activity.loadGoogleInterstitial();
        // With both networks unfilled, no dialog opens and the colour is set straight away.
        tap("RED 40%"); // no ad loaded: set at once
        assertNull(dialog());
        assertEquals(RED_40, wallpaper(FLAG_SYSTEM));
    }

    @Test
    public void wallpaperSettingsChooseTheScreens() {
        prefs().edit().putBoolean("IS_PREMIUM", true).putInt("WP_SET_OPTION", 1).commit();
        start();
        tap("Wallpaper Settings");
        assertTrue(dialog() instanceof com.b.a.a.a.c);
        assertTrue(((RadioButton) find(dialog().getWindow().getDecorView(), "Lock screen")).isChecked());
        tap("Both");
        tap("Save");
        assertNull(dialog());
        tap("RED 30%");
        assertEquals(RED_30, wallpaper(FLAG_SYSTEM));
        assertEquals(RED_30, wallpaper(FLAG_LOCK));
        // Writing the preference directly, without the dialog, still steers the next tap: 1 gives
        // lock only and -1 gives home only.
        prefs().edit().putInt("WP_SET_OPTION", 1).commit();
        tap("BLACK");
        assertEquals(RED_30, wallpaper(FLAG_SYSTEM));
        assertEquals(BLACK, wallpaper(FLAG_LOCK));
        prefs().edit().putInt("WP_SET_OPTION", -1).commit();
        tap("RED 40%");
        assertEquals(RED_40, wallpaper(FLAG_SYSTEM));
        assertEquals(BLACK, wallpaper(FLAG_LOCK));
    }

    @Test
    public void ratePromptOnEveryTenthAdUntilRated() {
        // Starting at 8, the first closed ad brings no prompt and the second does. From 19 after
        // "Later" it appears again, and from 29 after "Rate Now" it stays away.
        prefs().edit().putInt("SHOW_DIALOG", 8).commit();
        start();
        tapThroughAd("BLACK");
        assertNull(dialog());
        tapThroughAd("BLACK");
        tap("Later");
        assertNull(dialog());
        assertNull(nextStarted());
        prefs().edit().putInt("SHOW_DIALOG", 19).commit();
        tapThroughAd("BLACK");
        tap("Rate Now");
        assertEquals("market://details?id=com.melvinor.black.wallpaper", nextStarted());
        prefs().edit().putInt("SHOW_DIALOG", 29).commit();
        tapThroughAd("BLACK");
        assertNull(dialog());
    }

    @Test
    public void labelsReadOnTheirColour() {
        ListView list = (ListView) start().findViewById(R.id.color_list);
        // Row 98 holds "WHITE 70%", a light colour whose label must be black to read.
        View light = list.getAdapter().getView(98, null, list);
        assertEquals(BLACK, find(light, "WHITE 70%").getCurrentTextColor());
        assertEquals(Color.WHITE, find(list, "RED 30%").getCurrentTextColor());
    }

    @Test
    public void everyHundredthRowShowsAnInterstitialInTurn() {
        MainActivity activity = start();
        ListView list = (ListView) activity.findViewById(R.id.color_list);
        // Two rounds are run, one for each network's turn.
        for (int turn = 0; turn < 2; turn++) {
            list.setSelection(0);
            // Idling between the selections lets the list settle, so the jump from row 0 to row 99
            // counts as a scroll of 99 rows.
            idle();
            list.setSelection(99);
            idle();
            assertTrue(MainActivity.isAdShowing);
            tap("Close");
            assertFalse(MainActivity.isAdShowing);
        }
        // Both interstitials are loaded again after their ads close.
        assertTrue(activity.fbInterstitial.isAdLoaded());
        assertTrue(activity.googleInterstitial.isLoaded());
    }

    @Test
    public void bannersFallBackToEachOther() {
        AdRequest.noFill = true;
        MainActivity activity = start();
        // A Google banner that fails hides its view and leaves the Audience Network banner in its
        // container.
        assertEquals(View.GONE, activity.findViewById(R.id.ad_view).getVisibility());
        assertEquals("[Audience Network banner ad (placeholder)]", texts(activity.findViewById(R.id.ad_container)));
        AdRequest.noFill = false;
        AdError.noFill = true;
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
        assertEquals("[Google banner ad (placeholder)]", texts(activity.findViewById(R.id.ad_view)));
    }
}
