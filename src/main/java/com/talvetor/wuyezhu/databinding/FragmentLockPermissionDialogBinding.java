/*
 * Binds no views; the constructor declares zero observed local fields, so no bound variables are
 * watched for changes.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout fragment_lock_permission_dialog.
 */
public abstract class FragmentLockPermissionDialogBinding extends ViewDataBinding {
    protected FragmentLockPermissionDialogBinding(Object component, View root) {
        super(component, root, 0);
    }
}
