/*
 * Holds the about-us screen's two views, each found by id under the root once when the binding is
 * built. If the layout lacks an id, its field stays null.
 */
package com.special.integration.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout inte_activity_aboutus.
 */
public abstract class InteActivityAboutusBinding extends ViewDataBinding {
    public final TextView value;
    public final ImageView appIcon;

    protected InteActivityAboutusBinding(Object component, View root) {
        super(component, root, 0);
        value = root.findViewById(R.id.value);
        appIcon = root.findViewById(R.id.app_icon);
    }
}
