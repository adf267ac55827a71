package com.special.synthesize.common.http.assist;

import com.special.synthesize.common.http.assist.view.HttpCommonView;

/**
 * The HTTP client: a JSON envelope {code, message, data} whose data is parsed into the view's type.
 */
public interface HttpContract$Model {
    <T> void get(String url, Class<T> clazz, HttpCommonView<T> view);

    <T> void post(String url, Object body, Class<T> clazz, HttpCommonView<T> view);
}
