package android.app.wallpaper;

/**
 * Test-only placeholder for an SDK 36 class. Robolectric 4.18.1's ShadowWallpaperManager names it
 * in its method signatures, but the SDK 35 android-all jar lacks it, so without this class
 * WallpaperManager can't be loaded in tests at all (NoClassDefFoundError).
 */
public class WallpaperDescription {
}
