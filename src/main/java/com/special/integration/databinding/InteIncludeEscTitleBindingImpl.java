/*
 * The concrete title-bar binding that bind builds with a null component; it only passes both
 * arguments on.
 */
package com.special.integration.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class InteIncludeEscTitleBindingImpl extends InteIncludeEscTitleBinding {
    public InteIncludeEscTitleBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
