/*
 * Concrete binding that only forwards the binding component and root view to its parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityNotepadBindingImpl extends ActivityNotepadBinding {
    public ActivityNotepadBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
