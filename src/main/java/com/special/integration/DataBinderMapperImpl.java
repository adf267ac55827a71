/*
 * Turns an inflated view of the integration module into its binding. getDataBinder finds the
 * layout id's position in LAYOUTS, checks that the view's tag is the TAGS entry at that position,
 * and builds the binding class for that position. getLayoutId goes the other way, from a tag to
 * its layout id. So LAYOUTS, TAGS and the switch cases must all keep the same order. A layout or
 * tag not listed yields null or 0, which lets the merged app mapper ask another module's mapper.
 */
package com.special.integration;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.special.integration.databinding.InteActivityAboutusBindingImpl;
import com.special.integration.databinding.InteActivityExcessiveBindingImpl;
import com.special.integration.databinding.InteActivityFeedbackBindingImpl;
import com.special.integration.databinding.InteActivityMainBindingImpl;
import com.special.integration.databinding.InteActivityWebBindingImpl;
import com.special.integration.databinding.InteActivityWelcomeBindingImpl;
import com.special.integration.databinding.InteDialogAgreementBindingImpl;
import com.talvetor1.wuyezhu.R;

/**
 * Maps the integration module's layouts (inte_*) to their bindings; a layout's root carries the tag
 * "layout/name_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Parallel to TAGS: entry i of each array belongs to the same layout, and i is also the case
     * number in getDataBinder's switch.
     */
    private static final int[] LAYOUTS = {R.layout.inte_activity_welcome, R.layout.inte_dialog_agreement,
            R.layout.inte_activity_aboutus, R.layout.inte_activity_feedback, R.layout.inte_activity_web,
            R.layout.inte_activity_main, R.layout.inte_activity_excessive};
    private static final String[] TAGS = {"layout/inte_activity_welcome_0", "layout/inte_dialog_agreement_0",
            "layout/inte_activity_aboutus_0", "layout/inte_activity_feedback_0", "layout/inte_activity_web_0",
            "layout/inte_activity_main_0", "layout/inte_activity_excessive_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = indexOf(layoutId);
        // A layout of another module gives null, not an exception, so the caller can try further
        // mappers.
        if (index < 0) return null;
        Object tag = view.getTag();
        // The tag must match exactly. For example, a view of inte_activity_web (index 4) that is
        // untagged (null), or tagged with anything but "layout/inte_activity_web_0", throws.
        if (!TAGS[index].equals(tag)) {
            throw new IllegalArgumentException("The tag for " + TAGS[index] + " is invalid. Received: " + tag);
        }
        switch (index) {
            case 0:
                return new InteActivityWelcomeBindingImpl(component, view);
            case 1:
                return new InteDialogAgreementBindingImpl(component, view);
            case 2:
                return new InteActivityAboutusBindingImpl(component, view);
            case 3:
                return new InteActivityFeedbackBindingImpl(component, view);
            case 4:
                return new InteActivityWebBindingImpl(component, view);
            case 5:
                return new InteActivityMainBindingImpl(component, view);
            // Index 6 is the last entry, inte_activity_excessive. A layout appended to the arrays
            // needs its own case above this one, or it would get this binding.
            default:
                return new InteActivityExcessiveBindingImpl(component, view);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views, so this form builds nothing.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        // 0 means that no layout of this module carries the tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; any other id gives null.
        return id == 0 ? "_all" : null;
    }

    /**
     * A linear search over the seven layouts, giving -1 when the id is not one of them.
     */
    private static int indexOf(int layoutId) {
        for (int i = 0; i < LAYOUTS.length; i++) {
            if (LAYOUTS[i] == layoutId) return i;
        }
        return -1;
    }
}
