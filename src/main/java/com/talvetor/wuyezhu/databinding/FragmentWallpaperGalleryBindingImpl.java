/*
 * Concrete binding for the wallpaper gallery fragment that only forwards component and root to its
 * parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWallpaperGalleryBindingImpl extends FragmentWallpaperGalleryBinding {
    public FragmentWallpaperGalleryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
