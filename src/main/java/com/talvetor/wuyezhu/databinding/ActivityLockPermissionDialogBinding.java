/*
 * Binds no views; the constructor tells ViewDataBinding that zero local fields are observed, so no
 * bound variables are watched for changes.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The views of layout activity_lock_permission_dialog.
 */
public abstract class ActivityLockPermissionDialogBinding extends ViewDataBinding {
    protected ActivityLockPermissionDialogBinding(Object component, View root) {
        super(component, root, 0);
    }
}
