/*
 * Covers purchases and donations through the MenuAdapter's billing helper, whose grant call
 * decides whether the next purchase succeeds. Results are checked on screen: the IS_PREMIUM
 * preference, the toolbar buy item, the drawer entries, the Snackbar text and the wallpaper. It
 * also checks the package-name rule for paid builds.
 */
package com.melvinor.black.wallpaper;

import static android.app.WallpaperManager.FLAG_SYSTEM;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.melvinor.util.AppConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class BillingTest extends AppTest {
    static final String THANKS = "Thank you for your donation!";

    boolean premium() {
        return prefs().getBoolean("IS_PREMIUM", false);
    }

    boolean buyShown(MainActivity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_buy).isVisible();
    }

    @Test
    public void removeAdsUnpaidChangesNothingPaidMakesTheAppAdFree() {
        MainActivity activity = start();
        // Without a grant, buying leaves IS_PREMIUM false and the buy item visible.
        shadowOf(activity).clickMenuItem(R.id.action_buy);
        tap("Remove Ads");
        assertFalse(premium());
        assertTrue(buyShown(activity));

        // After the grant, the same menu tap marks premium, hides the buy item and removes the
        // drawer's Remove Ads entry.
        activity.menuAdapter.getBilling().grant("com.melvinor.premium");
        shadowOf(activity).clickMenuItem(R.id.action_buy);
        idle();
        assertTrue(premium());
        assertFalse(buyShown(activity));
        assertNull(find(activity.findViewById(R.id.drawer_list), "Remove Ads"));
        assertEquals("You purchased Premium. Thank You! Please refresh the app.", snackbar());
        // The Snackbar's Refresh action recreates the activity, so a new instance takes over and
        // onCreate leaves both banner views gone.
        tap("Refresh");
        MainActivity refreshed = idle();
        assertNotSame(activity, refreshed);
        assertEquals(View.GONE, refreshed.findViewById(R.id.ad_view).getVisibility());
        assertEquals(View.GONE, refreshed.findViewById(R.id.ad_container).getVisibility());
        // With premium and no interstitials loaded, a colour tap sets the wallpaper directly
        // without showing a dialog.
        tap("BLACK");
        assertNull(dialog());
        assertEquals(Color.BLACK, wallpaper(FLAG_SYSTEM));
    }

    @Test
    public void ownedItemsAreUnlockedAndConsumedAtStart() {
        MainActivity activity = start();
        activity.menuAdapter.getBilling().grant("com.melvinor.premium");
        activity.menuAdapter.purchasePremium();
        activity.menuAdapter.getBilling().grant("com.melvinor.donation.20");
        activity.menuAdapter.getBilling().launchPurchaseFlow(activity, "com.melvinor.donation.20", "inapp", 1,
            (result, purchase) -> { }, "");
        // The pref is cleared so that the next start must restore premium from the owned purchase.
        prefs().edit().putBoolean("IS_PREMIUM", false).commit();
        // This start restores premium and thanks for the owned donation once; the following start
        // shows no thanks, which means the donation was consumed.
        start();
        assertTrue(premium());
        assertEquals(THANKS, snackbar());
        start();
        assertNull(snackbar());
    }

    @Test
    public void donationsArePaidForConsumedAndThanked() {
        MainActivity activity = start();
        tap("Donate the Developer");
        ListView amounts = ((AlertDialog) dialog()).getListView();
        // The dialog lists seven amounts and checks $5, position 2, by default.
        assertEquals(7, amounts.getCount());
        assertEquals("Donate $5", amounts.getItemAtPosition(amounts.getCheckedItemPosition()));
        tap("Cancel");
        assertNull(dialog());
        tap("Donate the Developer");
        // Without a grant the donation does not complete, so no thanks appear.
        tap("Donate");
        assertNull(snackbar());

        activity.menuAdapter.getBilling().grant("com.melvinor.donation.100");
        tap("Donate the Developer");
        ((AlertDialog) dialog()).getListView().performItemClick(null, 6, 6);
        tap("Donate");
        assertEquals(THANKS, snackbar());
        // The restart shows no thanks again, so the completed donation was consumed.
        start();
        assertNull(snackbar());
    }

    @Test
    public void onlyAPaidBuildIsPaid() {
        assertFalse(AppConfig.isPaidApp(RuntimeEnvironment.getApplication()));
        // A wrapper that changes only the package name shows that the ".paid" suffix alone makes a
        // paid build.
        assertTrue(AppConfig.isPaidApp(new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.melvinor.black.wallpaper.paid";
            }
        }));
    }
}
