/*
 * Holds the agreement dialog's three text views, each found by id under the dialog's root once
 * when the binding is built. A missing id leaves its field null, and the first use of that field
 * would then throw.
 */
package com.special.integration.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout inte_dialog_agreement.
 */
public abstract class InteDialogAgreementBinding extends ViewDataBinding {
    public final TextView hyCont;
    public final TextView bwlComitText;
    public final TextView bwlComitTextCancle;

    protected InteDialogAgreementBinding(Object component, View root) {
        super(component, root, 0);
        hyCont = root.findViewById(R.id.hy_cont);
        bwlComitText = root.findViewById(R.id.bwl_comit_text);
        bwlComitTextCancle = root.findViewById(R.id.bwl_comit_text_cancle);
    }
}
