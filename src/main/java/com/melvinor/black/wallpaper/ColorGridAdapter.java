/*
 * Backs the color grid. Row 0 is a single black button, and each later row shows two oval swatches
 * taken pairwise from MainActivity's parallel colorNames and colorCodes arrays. Clicks go to the
 * Black, Left and RightColorClickListener classes, which route through MainActivity so non-ad-free
 * users see an interstitial before the wallpaper changes. While rows are built, every 100th row
 * may also show an interstitial. The static MainActivity.isAdShowing flag keeps two ads from
 * showing at once, and GridAdClosedListener or GridInterstitialDismissListener clear it when the
 * ad closes.
 */
package com.melvinor.black.wallpaper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.balysv.materialripple.MaterialRippleLayout;
import com.melvinor.util.Utils;

class ColorGridAdapter extends BaseAdapter {
    /**
     * Read by the click and ad listeners this adapter creates, so they can reach the activity's ad
     * and wallpaper methods.
     */
    final MainActivity mainActivity;
    
    private int lastPosition;
    LayoutInflater inflater;

    ColorGridAdapter(MainActivity activity) {
        super();
        mainActivity = activity;
        inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Builds the round swatch background: an oval filled with the parsed color and a 5-pixel white
     * outline. Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    private GradientDrawable createSwatchDrawable(String strColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.parseColor(strColor));
        drawable.setStroke(5, Color.WHITE);
        return drawable;
    }

    @Override
    public int getCount() {
        // There are two colors per row, so 10 names give 5 rows (positions 0 to 4). With an odd
        // length, integer division drops the last name.
        return MainActivity.colorNames.length/2;
    }

    @Override
    public Object getItem(int position) {
        return MainActivity.colorNames[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // convertView is not reused, so every call inflates a fresh row with no parent.
        View rowView = null;
        // Row 0 is the black button, so array entries 0 and 1 never appear as swatches. Row k
        // shows entries 2k and 2k+1; for example, row 3 shows indices 6 and 7.
        if (position == 0) {
            rowView = inflater.inflate(R.layout.button_black, null);
            Button blackButton = rowView.findViewById(R.id.button_black);
            
            // Utils.getContrastColor picks the label color from the background color so text stays
            // readable. Each swatch below does the same.
            blackButton.setTextColor(Utils.getContrastColor(Color.BLACK));
            
            // The ripple wrapper is applied only from API 14 on; older devices get plain buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                MaterialRippleLayout.on(blackButton)
                .rippleColor(Color.WHITE)
                .rippleRoundedCorners(250)
                .rippleAlpha(0.4f)
                .rippleOverlay(true)
                .rippleHover(true)
                .create();
            }
            
            blackButton.setOnClickListener(new BlackSwatchClickListener(this));
        } else {
            rowView = inflater.inflate(R.layout.color_list, null);
            
            String leftLabel = MainActivity.colorNames[position*2];
            String leftStrColor = MainActivity.colorCodes[position*2];
            String rightLabel = MainActivity.colorNames[position*2+1];
            String rightStrColor = MainActivity.colorCodes[position*2+1];
            
            Button leftButton = rowView.findViewById(R.id.button_left);
            leftButton.setText(leftLabel);
            leftButton.setTextColor(Utils.getContrastColor(Color.parseColor(leftStrColor)));
            
            leftButton.setBackgroundDrawable(createSwatchDrawable(leftStrColor));
            
            Button rightButton = rowView.findViewById(R.id.button_right);
            rightButton.setText(rightLabel);
            rightButton.setTextColor(Utils.getContrastColor(Color.parseColor(rightStrColor)));
            
            rightButton.setBackgroundDrawable(createSwatchDrawable(rightStrColor));
            
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                MaterialRippleLayout.on(leftButton)
                .rippleColor(Color.BLACK)
                .rippleRoundedCorners(150)
                .rippleAlpha(0.4f)
                .rippleOverlay(true)
                .rippleHover(true)
                .create();

                MaterialRippleLayout.on(rightButton)
                .rippleColor(Color.BLACK)
                .rippleRoundedCorners(150)
                .rippleAlpha(0.4f)
                .rippleOverlay(true)
                .rippleHover(true)
                .create();
            }

            leftButton.setOnClickListener(new LeftColorClickListener(this, leftLabel, leftStrColor));
            
            rightButton.setOnClickListener(new RightColorClickListener(this, rightLabel, rightStrColor));
            
            // Each newly built row plays a grow-and-fade entrance animation.
            Animation animation = AnimationUtils.loadAnimation(mainActivity.getApplicationContext(), 
                R.anim.abc_grow_fade_in_from_bottom);
            rowView.startAnimation(animation);
            lastPosition = position;
            
            // Show Interstitial Ad on every 100th row
            if ((position+1) % 100 == 0) {
                if (!Utils.isAdFree(mainActivity.getApplicationContext())) {
                    // shouldTrigger with key SCROLL_INTER_AD and 2 picks the network: true tries
                    // the Google interstitial, false the Facebook one. Either ad shows only if it
                    // is loaded and no other ad is flagged as showing; otherwise nothing happens
                    // on this row.
                    if (Utils.shouldTrigger(mainActivity.getApplicationContext(), "SCROLL_INTER_AD", 2)) {
                        if (mainActivity.googleInterstitial != null) {
                            if (mainActivity.googleInterstitial.isLoaded() && (!MainActivity.isAdShowing)) {
                                // The flag is set before show() so a row built during the show
                                // cannot start a second ad. The listener attached next clears the
                                // flag on close and reloads the ad.
                                MainActivity.isAdShowing = true;
                                mainActivity.googleInterstitial.show();
                                mainActivity.googleInterstitial.setAdListener(new GridAdClosedListener(this));
                            }
                        }
                    } else {
                        if (mainActivity.fbInterstitial != null) {
                            if (mainActivity.fbInterstitial.isAdLoaded() && (!MainActivity.isAdShowing)) {
                                MainActivity.isAdShowing = true;
                                mainActivity.fbInterstitial.show();
                                mainActivity.fbInterstitial.setAdListener(new GridInterstitialDismissListener(this));
                            }
                        }
                    }
                }
            }
        }
        
        return rowView;
    }
}
