/*
 * Concrete, instantiable binding that only passes the binding component and root view up to its
 * abstract parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityLockPermissionDialogBindingImpl extends ActivityLockPermissionDialogBinding {
    public ActivityLockPermissionDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
