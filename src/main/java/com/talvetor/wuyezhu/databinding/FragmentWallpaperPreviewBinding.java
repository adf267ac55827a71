/*
 * Binds no views; zero local fields are declared to ViewDataBinding, so nothing is observed for
 * changes.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout fragment_wallpaper_preview.
 */
public abstract class FragmentWallpaperPreviewBinding extends ViewDataBinding {
    protected FragmentWallpaperPreviewBinding(Object component, View root) {
        super(component, root, 0);
    }
}
