/*
 * Holds the welcome screen's web view and splash container, found by id under the root once when
 * the binding is built. Unlike the excessive binding, the container here is a child view, not the
 * root itself.
 */
package com.special.integration.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout inte_activity_welcome.
 */
public abstract class InteActivityWelcomeBinding extends ViewDataBinding {
    public final WebView webView;
    public final FrameLayout splashContainer;

    protected InteActivityWelcomeBinding(Object component, View root) {
        super(component, root, 0);
        webView = root.findViewById(R.id.webView);
        splashContainer = root.findViewById(R.id.splash_container);
    }
}
