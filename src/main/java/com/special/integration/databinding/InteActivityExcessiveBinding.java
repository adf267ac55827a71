package com.special.integration.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout inte_activity_excessive: its root is the splash container.
 */
public abstract class InteActivityExcessiveBinding extends ViewDataBinding {
    public final FrameLayout splashContainer;

    protected InteActivityExcessiveBinding(Object component, View root) {
        super(component, root, 0);
        splashContainer = (FrameLayout) root;
    }
}
