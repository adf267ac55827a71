/*
 * Stand-in for the framework class android.app.wallpaper.WallpaperDescription (SDK 36), which the
 * host's android-all for SDK 35 lacks: Robolectric 4.18.1's WallpaperManager shadow names it in its
 * signatures, so WallpaperManager could not even load without it. Nothing calls it on SDK 35.
 */
package android.app.wallpaper;

/**
 * Empty here, unlike the framework class, which has members.
 */
public final class WallpaperDescription {
}
