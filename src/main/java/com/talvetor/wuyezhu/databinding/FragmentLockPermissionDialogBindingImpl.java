/*
 * Concrete binding for the permission dialog fragment that only forwards component and root to its
 * parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentLockPermissionDialogBindingImpl extends FragmentLockPermissionDialogBinding {
    public FragmentLockPermissionDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
