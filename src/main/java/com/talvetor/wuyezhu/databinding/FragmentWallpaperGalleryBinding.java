/*
 * Holds the category tabs, the pull-to-refresh container and the wallpaper grid, all found under
 * the given root when the binding is built. WallpaperPresenter reaches the refresh container
 * through this binding to stop its spinner after a page load succeeds or fails.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout fragment_wallpaper_gallery.
 */
public abstract class FragmentWallpaperGalleryBinding extends ViewDataBinding {
    public final TabLayout tabCategories;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerWallpapers;

    protected FragmentWallpaperGalleryBinding(Object component, View root) {
        super(component, root, 0);
        tabCategories = root.findViewById(R.id.tabCategories);
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        recyclerWallpapers = root.findViewById(R.id.recyclerWallpapers);
    }
}
