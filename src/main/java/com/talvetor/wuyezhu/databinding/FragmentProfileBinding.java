/*
 * Finds the version text and six row views of the profile layout once, inside the given root, and
 * keeps them as final public fields. The rows are typed as plain View, so callers get click
 * listeners, visibility and other View methods without a cast. An id absent from the layout leaves
 * its field null.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout fragment_profile.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
    public final TextView tvVersionValue;
    public final View titleMineYjfk;
    public final View titleMineYsxy;
    public final View titleMineYhxy;
    public final View titleMineMy;
    public final View titleMineList;
    public final View titleMineAppSettings;

    protected FragmentProfileBinding(Object component, View root) {
        super(component, root, 0);
        tvVersionValue = root.findViewById(R.id.tv_version_value);
        titleMineYjfk = root.findViewById(R.id.title_mine_yjfk);
        titleMineYsxy = root.findViewById(R.id.title_mine_ysxy);
        titleMineYhxy = root.findViewById(R.id.title_mine_yhxy);
        titleMineMy = root.findViewById(R.id.title_mine_my);
        titleMineList = root.findViewById(R.id.title_mine_list);
        titleMineAppSettings = root.findViewById(R.id.title_mine_app_settings);
    }
}
