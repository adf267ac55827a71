/*
 * Concrete binding for the widget gallery activity, forwarding component and root to its parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityWidgetGalleryBindingImpl extends ActivityWidgetGalleryBinding {
    public ActivityWidgetGalleryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
