/*
 * Base of fragment screens, working like BaseActivity, but injection and the merge's onCreate
 * happen in onCreateView. The view returned is the root of binding, the base layout that the merge
 * is expected to set during onCreate. Later lifecycle callbacks forward after the framework call,
 * with this fragment's own managers.
 */
package com.special.synthesize.layer.alayer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.databinding.ViewDataBinding;

import com.special.synthesize.essential.EventAny;
import com.special.synthesize.layer.alayer.assist.IMerge;
import com.special.synthesize.layer.alayer.assist.ViewInfo;
import com.special.synthesize.secret.inject.DaggerAppComponent;
import com.special.synthesize.secret.manager.exception.ExceptionManager;
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * A fragment screen: as BaseActivity, with the base layout (binding) as its view.
 */
public abstract class BaseFragment extends Fragment {
    /** The base layout of every fragment; the Application sets it. */
    public static ViewInfo viewInfo;

    /**
     * Null until onCreateView injects it, so events or jumps before the view exists would throw.
     */
    public IMerge merge;
    /**
     * Must be set during merge.onCreate; if it is still null, onCreateView returns no view.
     */
    public ViewDataBinding binding;
    protected final LifecycleManager lifecycleManager = new LifecycleManager();
    protected final ExceptionManager exceptionManager = new ExceptionManager();

    public abstract int initBindLayout();

    public abstract void initView();

    public void onBetween(View view) {
    }

    public void jump(Object route, Object extra) {
        merge.navigate(this, route, extra);
    }

    @Subscribe
    public void onEvent(EventAny any) {
        merge.onEvent(this, any);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs at every view creation, so a fragment whose view is rebuilt gets a fresh
        // merge.
        DaggerAppComponent.create().injectFragment(this);
        merge.onCreate(this, inflater, container, lifecycleManager, exceptionManager);
        // A null binding yields a null view, and the fragment then shows nothing.
        return binding == null ? null : binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        merge.onStart(this, lifecycleManager, exceptionManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        merge.onResume(this, lifecycleManager, exceptionManager);
    }

    @Override
    public void onPause() {
        super.onPause();
        merge.onPause(this, lifecycleManager, exceptionManager);
    }

    @Override
    public void onStop() {
        super.onStop();
        merge.onStop(this, lifecycleManager, exceptionManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        merge.onDestroy(this, lifecycleManager, exceptionManager);
    }
}
