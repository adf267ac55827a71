/*
 * Binds no views and declares zero observed local fields, so no bound variables are tracked.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout fragment_base.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
    protected FragmentBaseBinding(Object component, View root) {
        super(component, root, 0);
    }
}
