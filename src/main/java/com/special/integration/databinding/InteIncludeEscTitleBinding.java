package com.special.integration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The title bar (layout inte_include_esc_title), found inside the root it is given; goBack and
 * titleTV are other names of back and title.
 */
public abstract class InteIncludeEscTitleBinding extends ViewDataBinding {
    public final View back;
    public final TextView title;
    public final View goBack;
    public final TextView titleTV;

    protected InteIncludeEscTitleBinding(Object component, View root) {
        super(component, root, 0);
        back = root.findViewById(R.id.back);
        title = root.findViewById(R.id.title);
        goBack = back;
        titleTV = title;
    }

    public static InteIncludeEscTitleBinding bind(View root) {
        return new InteIncludeEscTitleBindingImpl(null, root);
    }
}
