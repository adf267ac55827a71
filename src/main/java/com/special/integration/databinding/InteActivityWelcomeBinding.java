package com.special.integration.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout inte_activity_welcome.
 */
public abstract class InteActivityWelcomeBinding extends ViewDataBinding {
    public final WebView webView;

    protected InteActivityWelcomeBinding(Object component, View root) {
        super(component, root, 0);
        webView = root.findViewById(R.id.webView);
    }
}
