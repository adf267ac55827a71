/*
 * Adds a presenter and the binding of the screen's own layout to BaseActivity. The presenter is
 * created and attached before super.onCreate, so it exists when the merge starts. The own layout
 * is bound in onBetween once it is inflated. Subclasses override createPresenter and getLayoutId;
 * the defaults give no presenter and layout 0.
 */
package com.special.synthesize.layer.clayer;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.special.synthesize.layer.alayer.BaseActivity;
import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract;

/**
 * A BaseActivity with a presenter (initPresenter(), also named createPresenter()) and the binding
 * of its own layout (binding / getBinding()).
 */
public abstract class MVPActivity<M extends MVPContract.Model, V extends MVPContract.View, P extends MVPContract.Presenter<M, V, I>, B extends ViewDataBinding, I extends BaseInfo>
        extends BaseActivity implements MVPContract.View {
    public P presenter;
    public B binding;
    /**
     * Assigned at construction; it is this activity.
     */
    public Context context = this;

    public MVPContract.Presenter initPresenter() {
        return createPresenter();
    }

    public MVPContract.Presenter createPresenter() {
        return null;
    }

    public int initBindLayout() {
        return getLayoutId();
    }

    public int getLayoutId() {
        return 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // A null from createPresenter leaves presenter null and skips attachView.
        presenter = (P) initPresenter();
        if (presenter != null) presenter.attachView((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBetween(View view) {
        // Keeps the binding of the screen's own layout, separate from bindingBaseView.
        binding = (B) DataBindingUtil.bind(view);
    }

    public B getBinding() {
        return binding;
    }

    /**
     * Both this getter and getBaseBinding return the base layout's binding.
     */
    public ViewDataBinding getBindingBaseView() {
        return bindingBaseView;
    }

    public ViewDataBinding getBaseBinding() {
        return bindingBaseView;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void finishMVPActivity() {
        finish();
    }
}
