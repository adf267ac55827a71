/*
 * Binds no views; zero local fields are declared to ViewDataBinding, so nothing is observed for
 * changes.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_widget_gallery.
 */
public abstract class ActivityWidgetGalleryBinding extends ViewDataBinding {
    protected ActivityWidgetGalleryBinding(Object component, View root) {
        super(component, root, 0);
    }
}
