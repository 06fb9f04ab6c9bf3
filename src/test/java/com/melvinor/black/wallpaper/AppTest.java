/*
 * Base for the activity tests. Each test starts MainActivity through a Robolectric controller and
 * drains the main looper so that posted work runs. It then acts on views found by their visible
 * text and reads results from Robolectric shadows: the wallpaper bitmap, the latest dialog, the
 * next started intent and the Snackbar text. controller holds the activity last started, so idle,
 * frames, tap and snackbar all act on it.
 */
package com.melvinor.black.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.melvinor.util.Utils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Starts MainActivity as Android would and works it as a person would: by what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public abstract class AppTest {
    /**
     * Replaced by each start(); a recreated activity is read through controller.get().
     */
    ActivityController<MainActivity> controller;

    @After
    public void resetStandIns() {
        // These are static, so a no-fill switch or ad flag left set by one test would change the
        // next one.
        AdRequest.noFill = false;
        AdError.noFill = false;
        MainActivity.isAdShowing = false;
    }

    MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return idle();
    }

    /** Runs what is due on the main thread and returns the activity now shown. */
    MainActivity idle() {
        // Runs every task already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Lets animations run for a second, drawing each frame of the window. */
    View frames() {
        View decor = controller.get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // 60 steps of 16 ms advance the clock by about 0.96 s, and each frame is drawn so that
        // animations progress as on a device.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(new Canvas(bitmap));
        }
        return decor;
    }

    static SharedPreferences prefs() {
        return Utils.getPrefs(RuntimeEnvironment.getApplication());
    }

    /** Taps what shows this text, or the row that holds it, in the dialog on top, else the activity. */
    void tap(String text) {
        // If no view shows the text, find returns null and the loop below throws, so a missing
        // label fails the test.
        View view = find(dialog() != null ? dialog().getWindow().getDecorView()
            : controller.get().getWindow().getDecorView(), text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static List<TextView> textViews(View view) {
        List<TextView> found = new ArrayList<TextView>();
        if (view instanceof TextView) found.add((TextView) view);
        // A depth-first walk that lists each TextView before the texts inside its children, in
        // child order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(textViews(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    static String texts(View view) {
        List<String> texts = new ArrayList<String>();
        for (TextView text : textViews(view)) texts.add(text.getText().toString());
        return texts.toString();
    }

    static TextView find(View root, String text) {
        // Returns the first exact, case-sensitive match in that walk.
        for (TextView view : textViews(root)) if (view.getText().toString().equals(text)) return view;
        return null;
    }

    static Dialog dialog() {
        // Returns the most recent dialog only while it is showing, so a dismissed one counts as
        // none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The wallpaper's colour on that screen (FLAG_SYSTEM or FLAG_LOCK), 0 when none was set. */
    static int wallpaper(int which) {
        Bitmap bitmap = shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(which);
        // The bitmap is a single solid colour, so pixel (0, 0) stands for the whole image.
        return bitmap == null ? 0 : bitmap.getPixel(0, 0);
    }

    String snackbar() {
        // Null when no Snackbar view is attached to the activity.
        TextView text = (TextView) controller.get().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so each call reports the next one.
        // Explicit intents yield the class name and others yield their data string, such as a
        // market URI.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName()
            : intent.getDataString();
    }
}
