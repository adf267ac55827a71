/*
 * Holds the feedback screen's five views, each looked up by id under the root once, when the
 * binding is built. The fields are final, so a view added later is never picked up, and a missing
 * id leaves its field null.
 */
package com.special.integration.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout inte_activity_feedback.
 */
public abstract class InteActivityFeedbackBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so any widget with id enter fits.
     */
    public final View enter;
    public final EditText sjh;
    public final TextView lxfs;
    public final EditText edittext;
    public final TextView num;

    protected InteActivityFeedbackBinding(Object component, View root) {
        super(component, root, 0);
        enter = root.findViewById(R.id.enter);
        sjh = root.findViewById(R.id.sjh);
        lxfs = root.findViewById(R.id.lxfs);
        edittext = root.findViewById(R.id.edittext);
        num = root.findViewById(R.id.num);
    }
}
