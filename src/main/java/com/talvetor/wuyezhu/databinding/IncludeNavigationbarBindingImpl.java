/*
 * Concrete binding for the navigation bar, forwarding component and root to its parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class IncludeNavigationbarBindingImpl extends IncludeNavigationbarBinding {
    public IncludeNavigationbarBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
