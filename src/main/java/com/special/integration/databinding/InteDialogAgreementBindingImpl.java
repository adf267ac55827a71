/*
 * The concrete agreement-dialog binding that the mapper builds; it only passes both arguments to
 * its parent.
 */
package com.special.integration.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InteDialogAgreementBindingImpl extends InteDialogAgreementBinding {
    public InteDialogAgreementBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
