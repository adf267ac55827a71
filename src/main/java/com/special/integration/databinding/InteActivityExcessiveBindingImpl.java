/*
 * The concrete excessive-screen binding that the mapper builds; it only passes both arguments to
 * its parent.
 */
package com.special.integration.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InteActivityExcessiveBindingImpl extends InteActivityExcessiveBinding {
    public InteActivityExcessiveBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
