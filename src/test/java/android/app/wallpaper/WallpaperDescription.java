package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager needs this API 36 class, which the SDK 35 jar lacks;
 * without it WallpaperManager.getInstance throws NoClassDefFoundError under test.
 */
public final class WallpaperDescription {
}
