/*
 * Concrete binding for the wallpaper preview fragment that only forwards component and root to its
 * parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWallpaperPreviewBindingImpl extends FragmentWallpaperPreviewBinding {
    public FragmentWallpaperPreviewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
