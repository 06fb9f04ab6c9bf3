/*
 * Stand-in helper shared by the ad SDK stand-ins (com.google.android.gms.ads, com.facebook.ads):
 * the plain placeholders that they show in place of real ads. No network is used.
 */
package placeholder;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public final class PlaceholderAd {

    /** A 50dp banner strip labelled as an ad. */
    public static TextView banner(Context context, String label) {
        TextView view = new TextView(context);
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(Color.YELLOW);
        view.setHeight((int) (50 * context.getResources().getDisplayMetrics().density));
        return view;
    }

    /** An interstitial: a dialog with a Close button, which runs onClose. */
    public static void showInterstitial(Context context, String label, Runnable onClose) {
        new AlertDialog.Builder(context).setMessage(label).setCancelable(false)
            .setPositiveButton("Close", (dialog, which) -> onClose.run()).show();
    }
}
