/*
 * Concrete binding for the widget gallery fragment, forwarding component and root to its parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentWidgetGalleryBindingImpl extends FragmentWidgetGalleryBinding {
    public FragmentWidgetGalleryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
