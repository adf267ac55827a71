/*
 * Binds no views; zero local fields are declared to ViewDataBinding, so nothing is observed for
 * changes.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_wallpaper_gallery.
 */
public abstract class ActivityWallpaperGalleryBinding extends ViewDataBinding {
    protected ActivityWallpaperGalleryBinding(Object component, View root) {
        super(component, root, 0);
    }
}
