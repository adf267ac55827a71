/*
 * Wraps a navigation bar that is already inflated: the radio group and two of its buttons are
 * looked up under the given root. The static bind entry point builds the concrete subclass with no
 * binding component.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of an included layout, found inside the root it is given.
 */
public abstract class IncludeNavigationbarBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final RadioButton radioButton0;
    public final RadioButton radioButton4;

    protected IncludeNavigationbarBinding(Object component, View root) {
        super(component, root, 0);
        radioGroup = root.findViewById(R.id.radioGroup);
        radioButton0 = root.findViewById(R.id.radioButton_0);
        radioButton4 = root.findViewById(R.id.radioButton_4);
    }

    /**
     * Nothing is inflated here; root must already contain the bar's views, otherwise the fields
     * come back null.
     */
    public static IncludeNavigationbarBinding bind(View root) {
        return new IncludeNavigationbarBindingImpl(null, root);
    }
}
