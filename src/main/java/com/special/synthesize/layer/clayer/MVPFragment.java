/*
 * The fragment counterpart of MVPActivity. The presenter is created and attached before
 * BaseFragment's onCreateView injects the merge. onBetween binds the fragment's own layout. The
 * base layout stays reachable as super.binding.
 */
package com.special.synthesize.layer.clayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.special.synthesize.layer.alayer.BaseFragment;
import com.special.synthesize.layer.clayer.assist.MVPContract;

/**
 * A BaseFragment with a presenter and the binding of its own layout (binding / getBinding());
 * the base layout is bindingBaseView / getBindingBaseView() / getBaseBinding().
 */
public abstract class MVPFragment<M extends MVPContract.Model, V extends MVPContract.View, P extends MVPContract.Presenter<M, V, I>, B extends ViewDataBinding, I>
        extends BaseFragment implements MVPContract.View {
    public P presenter;
    /**
     * Hides BaseFragment.binding. Inside this class, binding means the own layout, while
     * super.binding is the base layout returned as the fragment's view.
     */
    public B binding;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null from createPresenter leaves presenter null and skips attachView.
        presenter = (P) initPresenter();
        if (presenter != null) presenter.attachView((V) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBetween(View view) {
        binding = (B) DataBindingUtil.bind(view);
    }

    public B getBinding() {
        return binding;
    }

    public ViewDataBinding getBindingBaseView() {
        // The base layout's binding, the field onCreateView returns the root of.
        return super.binding;
    }

    public ViewDataBinding getBaseBinding() {
        return super.binding;
    }

    @Override
    public void finishMVPActivity() {
        // Finishes the host activity, not just this fragment.
        requireActivity().finish();
    }
}
