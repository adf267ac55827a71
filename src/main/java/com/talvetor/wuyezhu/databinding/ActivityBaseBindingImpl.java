/*
 * Concrete binding for the base activity layout; it only hands the binding component and root view
 * to its parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {
    public ActivityBaseBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
