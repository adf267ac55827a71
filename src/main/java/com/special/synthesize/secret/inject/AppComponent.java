/*
 * Injection entry points. Each is called when the passed object is created, before that object
 * uses its injected field.
 */
package com.special.synthesize.secret.inject;

import com.special.synthesize.common.http.assist.HttpPresenter;
import com.special.synthesize.layer.alayer.BaseActivity;
import com.special.synthesize.layer.alayer.BaseFragment;

/**
 * Hands the framework's parts to the screens and presenters that use them.
 */
public interface AppComponent {
    void injectActivity(BaseActivity activity);

    void injectFragment(BaseFragment fragment);

    void injectPresenter(HttpPresenter presenter);
}
