/*
 * Forwards get and post to an HttpContract$Model that a freshly built component injects when each
 * presenter is constructed. The model is therefore in place before any request.
 */
package com.special.synthesize.common.http.assist;

import com.special.synthesize.common.http.assist.view.HttpCommonView;
import com.special.synthesize.secret.inject.DaggerAppComponent;

/**
 * Sends requests through the injected HTTP model.
 */
public class HttpPresenter {
    public HttpContract$Model model;

    public HttpPresenter() {
        // This call fills model; get and post use the field with no null check.
        DaggerAppComponent.create().injectPresenter(this);
    }

    public <T> void get(String url, Class<T> clazz, HttpCommonView<T> view) {
        model.get(url, clazz, view);
    }

    public <T> void post(String url, Object body, Class<T> clazz, HttpCommonView<T> view) {
        model.post(url, body, clazz, view);
    }
}
