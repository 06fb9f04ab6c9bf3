/*
 * Starts MainActivity once on a fixed 360 by 640 dp xhdpi screen with native graphics. It saves
 * the window as an image before and after opening the drawer. It prints the toolbar title, the
 * texts of each laid-out colour row and drawer entry, and the banner area's texts. It relies on
 * AppTest's start, frames and texts helpers.
 */
package com.melvinor.black.wallpaper;

import android.graphics.Bitmap;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start, not a test (surefire's patterns leave it out): runs MainActivity as Android
 * would, prints what the screen holds and saves target/start.png and target/start-drawer.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTest {

    @Test
    public void run() throws Exception {
        MainActivity activity = start();
        save("target/start.png");
        System.out.println("Toolbar title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        ViewGroup list = (ViewGroup) activity.findViewById(R.id.color_list);
        // ListView children are only the rows currently laid out, so this prints the visible rows,
        // not all 200 colours.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("Colour row " + i + ": " + texts(list.getChildAt(i)));
        }
        System.out.println("Banner area: " + texts(activity.findViewById(R.id.ad_view))
            + texts(activity.findViewById(R.id.ad_container)));
        // false opens the drawer without animation, so the next image shows it fully open.
        activity.drawerMenu.openDrawer(GravityCompat.START, false);
        save("target/start-drawer.png");
        ViewGroup drawer = (ViewGroup) activity.findViewById(R.id.drawer_list);
        for (int i = 0; i < drawer.getChildCount(); i++) {
            System.out.println("Drawer entry " + i + ": " + texts(drawer.getChildAt(i)));
        }
        System.out.println("Saved target/start.png and target/start-drawer.png");
    }

    private void save(String png) throws Exception {
        // frames() first runs about a second of frames, so the image shows a settled screen rather
        // than one mid-animation.
        View decor = frames();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
