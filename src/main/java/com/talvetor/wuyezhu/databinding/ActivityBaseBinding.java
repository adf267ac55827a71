/*
 * The binding class for the activity_base layout.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_base.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    protected ActivityBaseBinding(Object component, View root) {
        // 0 local fields: this binding observes no variables.
        super(component, root, 0);
    }
}
