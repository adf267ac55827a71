/*
 * The main screen's binding keeps no view fields; MainActivity finds its fragment container by id
 * itself.
 */
package com.special.integration.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout inte_activity_main.
 */
public abstract class InteActivityMainBinding extends ViewDataBinding {
    protected InteActivityMainBinding(Object component, View root) {
        super(component, root, 0);
    }
}
