/*
 * The concrete welcome binding that the mapper builds; it only passes both arguments to its
 * parent.
 */
package com.special.integration.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InteActivityWelcomeBindingImpl extends InteActivityWelcomeBinding {
    public InteActivityWelcomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
