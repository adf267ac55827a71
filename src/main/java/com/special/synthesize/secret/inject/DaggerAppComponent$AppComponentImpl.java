/*
 * Fills dependency fields of presenters, fragments and activities by asking
 * Certificate.INSTANCE.onIntent with the PERMISSION order and a key string, then casting the
 * returned object to the field's type. Each inject method takes the same path: null-check the held
 * CommonModule, fetch by key, then assign or throw. The module is held only for that null check;
 * none of its methods are called here.
 */
package com.special.synthesize.secret.inject;

import com.special.synthesize.common.http.assist.HttpContract$Model;
import com.special.synthesize.common.http.assist.HttpPresenter;
import com.special.synthesize.layer.alayer.BaseActivity;
import com.special.synthesize.layer.alayer.BaseFragment;
import com.special.synthesize.layer.alayer.assist.IMerge;
import com.special.synthesize.secret.danger.Certificate;
import com.special.synthesize.secret.danger.CertificateContract$Order;
import com.special.synthesize.secret.inject.module.CommonModule;

final class DaggerAppComponent$AppComponentImpl implements AppComponent {
    /**
     * Set once by the constructor; if it is null, every inject method throws before any lookup.
     */
    public final CommonModule module;

    @Override // com.special.synthesize.secret.inject.AppComponent
    public final void injectPresenter(HttpPresenter presenter) {
        // Calling getClass() on a null module throws NullPointerException, so the method fails
        // before the lookup runs.
        module.getClass();
        HttpContract$Model iModel = (HttpContract$Model) Certificate.INSTANCE.onIntent(CertificateContract$Order.PERMISSION, "IModel", "");
        if (iModel != null) {
            presenter.model = iModel;
            return;
        }
        // A null lookup result is refused with an exception instead of leaving presenter.model
        // null.
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    public DaggerAppComponent$AppComponentImpl(CommonModule commonModule) {
        this.module = commonModule;
    }

    @Override // com.special.synthesize.secret.inject.AppComponent
    public final void injectFragment(BaseFragment fragment) {
        this.module.getClass();
        // Fragments and activities both receive the object stored under the "IMerge" key, each
        // fetched afresh per call.
        IMerge merge = (IMerge) Certificate.INSTANCE.onIntent(CertificateContract$Order.PERMISSION, "IMerge", "");
        if (merge != null) {
            fragment.merge = merge;
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // com.special.synthesize.secret.inject.AppComponent
    public final void injectActivity(BaseActivity activity) {
        this.module.getClass();
        IMerge merge = (IMerge) Certificate.INSTANCE.onIntent(CertificateContract$Order.PERMISSION, "IMerge", "");
        if (merge != null) {
            activity.merge = merge;
            return;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
}
