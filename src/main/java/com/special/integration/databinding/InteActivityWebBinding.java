/*
 * Holds the web screen's pull-to-refresh layout and its web view, each found by id under the root
 * once when the binding is built. A missing id leaves its field null rather than failing here.
 */
package com.special.integration.databinding;

import android.view.View;
import android.webkit.WebView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout inte_activity_web.
 */
public abstract class InteActivityWebBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final WebView webView;

    protected InteActivityWebBinding(Object component, View root) {
        super(component, root, 0);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        webView = root.findViewById(R.id.webView);
    }
}
