/*
 * Keeps the three home entry views, found under the given root at construction. HomeFragment
 * registers itself as their click listener and compares each clicked view against these fields to
 * pick a route.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public final View entryWallpaper;
    public final View entryWidget;
    public final View entryNotepad;

    protected FragmentHomeBinding(Object component, View root) {
        super(component, root, 0);
        entryWallpaper = root.findViewById(R.id.entry_wallpaper);
        entryWidget = root.findViewById(R.id.entry_widget);
        entryNotepad = root.findViewById(R.id.entry_notepad);
    }
}
