/*
 * Builds the framework's parts by string key, with a new instance on every call.
 */
package com.special.synthesize.secret.danger;

import com.special.synthesize.common.http.HttpModel;
import com.special.synthesize.secret.turth.MergeTurth;

/**
 * Creates the framework's parts by key: "IMerge" the screens' merge, "IModel" the HTTP model.
 */
public final class Certificate {
    public static final Certificate INSTANCE = new Certificate();

    private Certificate() {
    }

    public Object onIntent(CertificateContract$Order order, String key, String arg) {
        // The result depends on key alone; any key other than the two below gives null.
        switch (key) {
            case "IMerge":
                return new MergeTurth();
            case "IModel":
                return new HttpModel();
            default:
                return null;
        }
    }
}
