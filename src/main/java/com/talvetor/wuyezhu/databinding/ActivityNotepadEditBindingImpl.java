/*
 * Concrete binding for the note edit layout that only forwards component and root to its parent.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityNotepadEditBindingImpl extends ActivityNotepadEditBinding {
    public ActivityNotepadEditBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
    }
}
