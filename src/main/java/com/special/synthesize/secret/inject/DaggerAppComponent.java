/*
 * Every create() builds a new component with a new CommonModule, so callers never share one.
 */
package com.special.synthesize.secret.inject;

import com.special.synthesize.secret.inject.module.CommonModule;

public final class DaggerAppComponent {
    private DaggerAppComponent() {
    }

    public static AppComponent create() {
        return new DaggerAppComponent$AppComponentImpl(new CommonModule());
    }
}
