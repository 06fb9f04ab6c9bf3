/*
 * Builds the colour table once when the class loads, then in onCreate wires the toolbar, the
 * drawer menu and the colour list. Unless the app is ad-free, it also loads one banner and starts
 * loading both interstitials. showInterstitialAndSet shows whichever interstitial is ready,
 * handing the colour to that ad's listener, or calls setWallpaperColor at once when neither is
 * loaded. setWallpaperColor and showWallpaperSettings both read the WP_SET_OPTION preference, and
 * the BANNER_AD and INTER_AD counters live in the same preferences file.
 */
package com.melvinor.black.wallpaper;

import android.app.WallpaperManager;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.melvinor.util.AppConfig;
import com.melvinor.util.DrawerMenu;
import com.melvinor.util.MenuAdapter;
import com.melvinor.util.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * The colour list, the drawer and the ads. A tap on a colour sets it as a solid wallpaper on the
 * screens that the saved WP_SET_OPTION names (0 home, 1 lock, 2 both; anything else, home).
 */
public class MainActivity extends AppCompatActivity {
    /**
     * colorNames and colorCodes are parallel arrays: entry i of one names the colour whose #RRGGBB
     * code is entry i of the other.
     */
    static String[] colorNames;
    static String[] colorCodes;
    static boolean isAdShowing;
    static String fbBannerId = "FB_BANNER_PLACEMENT_ID";

    private static final String FB_INTERSTITIAL_ID = "FB_INTERSTITIAL_PLACEMENT_ID";
    private static final String BILLING_PUBLIC_KEY = "BILLING_PUBLIC_KEY";

    // Ten shades of each hue, darkest first: "RED 10%" is red at a tenth of its brightness.
    private static final String[] HUES = {"RED", "PINK", "PURPLE", "DEEP PURPLE", "INDIGO", "BLUE",
        "LIGHT BLUE", "CYAN", "TEAL", "GREEN", "LIGHT GREEN", "LIME", "YELLOW", "AMBER", "ORANGE",
        "DEEP ORANGE", "BROWN", "GREY", "BLUE GREY", "WHITE"};
    /**
     * HUE_CODES[k] is the full-brightness RGB of HUES[k], so both arrays must keep the same length
     * and order, because the static block indexes both with i / 10.
     */
    private static final int[] HUE_CODES = {0xF44336, 0xE91E63, 0x9C27B0, 0x673AB7, 0x3F51B5, 0x2196F3,
        0x03A9F4, 0x00BCD4, 0x009688, 0x4CAF50, 0x8BC34A, 0xCDDC39, 0xFFEB3B, 0xFFC107, 0xFF9800,
        0xFF5722, 0x795548, 0x9E9E9E, 0x607D8B, 0xFFFFFF};

    static {
        // 20 hues times 10 shades gives 200 entries.
        colorNames = new String[HUES.length * 10];
        colorCodes = new String[HUES.length * 10];
        for (int i = 0; i < colorNames.length; i++) {
            // i / 10 picks the hue and i % 10 + 1 the shade from 1 to 10, so i = 2 is RED at shade
            // 3.
            int code = HUE_CODES[i / 10];
            int shade = i % 10 + 1;
            colorNames[i] = HUES[i / 10] + " " + shade * 10 + "%";
            // Each channel is scaled by shade / 10 with integer division rounding down. RED 30%
            // gives 244*3/10 = 73, 67*3/10 = 20 and 54*3/10 = 16, that is #491410, and shade 10
            // leaves the hue's code unchanged.
            colorCodes[i] = String.format("#%02X%02X%02X", Color.red(code) * shade / 10,
                Color.green(code) * shade / 10, Color.blue(code) * shade / 10);
        }
    }

    InterstitialAd googleInterstitial;
    com.facebook.ads.InterstitialAd fbInterstitial;
    final DialogHandler dialogHandler = new DialogHandler();
    DrawerMenu drawerMenu;
    final List<String> menuItems = Arrays.asList("custom.wp.settings", "melvinor.privacy.policy");
    MenuAdapter menuAdapter;

    /** Answers the rate dialog's OK: the app counts as rated and its store page opens. */
    class DialogHandler {
        void onConfirm() {
            // commit writes synchronously, so IS_RATED is stored before the store page is opened.
            Utils.getPrefs(MainActivity.this).edit().putBoolean("IS_RATED", true).commit();
            Utils.openStorePage(MainActivity.this, getPackageName());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Titles and icons pair up by index, so both lists must keep the same length and order.
        AppConfig.customMenuTitles = Arrays.asList("Wallpaper Settings", "Privacy Policy");
        AppConfig.customMenuIcons = Arrays.asList(R.drawable.ic_settings, R.drawable.ic_privacy);
        menuAdapter = new MenuAdapter(this, BILLING_PUBLIC_KEY);
        menuAdapter.setSelectionListener(new MenuItemClickListener(this));
        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(menuAdapter);

        drawerMenu = findViewById(R.id.drawer_layout);
        DrawerToggleCallback toggle = new DrawerToggleCallback(this, this, drawerMenu, toolbar,
            R.string.drawer_open, R.string.drawer_close);
        drawerMenu.addDrawerListener(toggle);
        // Called after the listener is added so that the toggle icon matches the drawer's current
        // open or closed state.
        toggle.syncState();

        ((ListView) findViewById(R.id.color_list)).setAdapter(new ColorGridAdapter(this));

        AdView adView = findViewById(R.id.ad_view);
        RelativeLayout adContainer = findViewById(R.id.ad_container);
        // When ad-free, the method returns here before either interstitial is created, so
        // googleInterstitial and fbInterstitial stay null and the BANNER_AD counter does not
        // advance.
        if (Utils.isAdFree(this)) {
            adView.setVisibility(View.GONE);
            return;
        }
        // The two networks' banners take turns to be loaded first; each falls back to the other.
        if (Utils.shouldTrigger(this, "BANNER_AD", 2)) {
            // Reached when the BANNER_AD count is even: the first ad-showing start has count 1 and
            // loads the Google banner in the else branch, and the second start loads this one.
            com.facebook.ads.AdView fbBannerAd = new com.facebook.ads.AdView(this, fbBannerId, AdSize.BANNER_320_50);
            fbBannerAd.setAdListener(new BannerAdErrorListener(this, adView, adContainer));
            adContainer.addView(fbBannerAd);
            // The Google view is hidden and the container shown before loading, so the slot holds
            // the Audience Network banner from the start.
            adView.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
            fbBannerAd.loadAd();
        } else {
            adView.setAdListener(new BannerAdFallbackListener(this, adContainer, adView));
            adView.loadAd(new AdRequest.Builder().build());
        }
        // Both interstitials start loading here so that one may already be loaded when
        // showInterstitialAndSet runs.
        googleInterstitial = new InterstitialAd(this);
        loadGoogleInterstitial();
        fbInterstitial = new com.facebook.ads.InterstitialAd(this, FB_INTERSTITIAL_ID);
        fbInterstitial.loadAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // The buy item is hidden once the app is ad-free; this is evaluated each time the options
        // menu is created.
        menu.findItem(R.id.action_buy).setVisible(!Utils.isAdFree(this));
        menuAdapter.setMenu(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_buy) {
            // Returning true consumes the tap so the superclass does not handle it too.
            menuAdapter.purchasePremium();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void loadGoogleInterstitial() {
        googleInterstitial.loadAd(new AdRequest.Builder().build());
    }

    /** Google's and the Audience Network's interstitial in turn, each falling back to the other. */
    void showInterstitialAndSet(String colorName, String colorHex) {
        // Each call advances INTER_AD: even counts try Google first and odd counts try the
        // Audience Network first. With neither loaded, the wallpaper is set at once and no ad is
        // shown.
        if (Utils.shouldTrigger(this, "INTER_AD", 2)) {
            if (googleInterstitial.isLoaded()) {
                // The listener is attached just before show and carries this colour's name and
                // code.
                googleInterstitial.setAdListener(new AdClosedListener(this, colorName, colorHex));
                googleInterstitial.show();
            } else if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.setAdListener(new InterstitialDismissAltListener(this, colorName, colorHex));
                fbInterstitial.show();
            } else {
                setWallpaperColor(colorName, colorHex);
            }
        } else {
            if (fbInterstitial.isAdLoaded()) {
                fbInterstitial.setAdListener(new InterstitialDismissListener(this, colorName, colorHex));
                fbInterstitial.show();
            } else if (googleInterstitial.isLoaded()) {
                googleInterstitial.setAdListener(new AdClosedDialogListener(this, colorName, colorHex));
                googleInterstitial.show();
            } else {
                setWallpaperColor(colorName, colorHex);
            }
        }
    }

    void setWallpaperColor(String colorName, String colorHex) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The bitmap has the display's full pixel size. eraseColor fills every pixel, and
        // parseColor of a six-digit code gives a fully opaque colour.
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.parseColor(colorHex));
        // Defaults to 0 when never saved. Any value other than 1 or 2 keeps FLAG_SYSTEM, so only
        // the home screen changes.
        int option = Utils.getPrefs(this).getInt("WP_SET_OPTION", 0);
        int which = WallpaperManager.FLAG_SYSTEM;
        if (option == 1) {
            which = WallpaperManager.FLAG_LOCK;
        } else if (option == 2) {
            which = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;
        }
        try {
            // A null crop hint uses the whole bitmap, true allows backup, and which picks the
            // screens. Only IOException is caught, and it is reported as a failure message.
            WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, which);
            AppConfig.showFeedBack(this, colorName + " is set as wallpaper");
        } catch (IOException e) {
            AppConfig.showFeedBack(this, "Could not set " + colorName + " as wallpaper");
        }
    }

    void showRateDialog() {
        com.b.a.a.a.c dialog = new com.b.a.a.a.c(this);
        dialog.setContentView(R.layout.dialog_rate);
        // The buttons are looked up after setContentView, because findViewById searches the layout
        // that was just set.
        dialog.findViewById(R.id.button_ok).setOnClickListener(new DialogOkListener(this, dialog));
        dialog.findViewById(R.id.button_later).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    void showWallpaperSettings() {
        com.b.a.a.a.c dialog = new com.b.a.a.a.c(this);
        dialog.setContentView(R.layout.dialog_settings);
        RadioGroup optionGroup = dialog.findViewById(R.id.radio_group);
        SharedPreferences prefs = Utils.getPrefs(this);
        int option = prefs.getInt("WP_SET_OPTION", 0);
        ((RadioButton) optionGroup.getChildAt(option == 1 || option == 2 ? option : 0)).setChecked(true);
        dialog.findViewById(R.id.button_save).setOnClickListener(
            new RadioSaveListener(this, optionGroup, prefs.edit(), dialog));
        dialog.show();
    }
}
