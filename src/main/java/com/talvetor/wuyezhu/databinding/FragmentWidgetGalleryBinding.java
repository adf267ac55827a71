/*
 * Exposes the single list view of the widget gallery layout. It is found once under the given root
 * when the binding is constructed.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout fragment_widget_gallery.
 */
public abstract class FragmentWidgetGalleryBinding extends ViewDataBinding {
    public final RecyclerView recycler;

    protected FragmentWidgetGalleryBinding(Object component, View root) {
        super(component, root, 0);
        recycler = root.findViewById(R.id.recycler);
    }
}
