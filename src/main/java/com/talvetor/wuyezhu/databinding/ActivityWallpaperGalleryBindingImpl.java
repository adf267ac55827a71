/*
 * Concrete binding for the wallpaper gallery activity that only forwards component and root to its
 * parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWallpaperGalleryBindingImpl extends ActivityWallpaperGalleryBinding {
    public ActivityWallpaperGalleryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
