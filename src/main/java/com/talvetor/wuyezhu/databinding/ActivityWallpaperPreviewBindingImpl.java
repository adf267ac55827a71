/*
 * Concrete binding for the wallpaper preview layout that only forwards component and root to its
 * parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWallpaperPreviewBindingImpl extends ActivityWallpaperPreviewBinding {
    public ActivityWallpaperPreviewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
