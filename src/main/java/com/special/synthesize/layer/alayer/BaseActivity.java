/*
 * Base of screens that hand almost all their work to an injected IMerge. onCreate runs the
 * framework step, injects the merge, then forwards to it. Each later lifecycle callback forwards
 * to the merge after the framework call. Every forward passes this screen's own LifecycleManager
 * and ExceptionManager, so the merge can record state and report failures per screen. jump and
 * EventBus events also go to the merge. Subclasses supply a layout id and initView, and when those
 * are used is up to the merge.
 */
package com.special.synthesize.layer.alayer;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import com.special.synthesize.essential.EventAny;
import com.special.synthesize.layer.alayer.assist.IMerge;
import com.special.synthesize.layer.alayer.assist.ViewInfo;
import com.special.synthesize.secret.inject.DaggerAppComponent;
import com.special.synthesize.secret.manager.exception.ExceptionManager;
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager;

import org.greenrobot.eventbus.Subscribe;

/**
 * A screen: its lifecycle, events and navigation go through the injected merge, which binds
 * viewInfo's base layout and inflates initBindLayout() into its ViewStub.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** The base layout of every activity; the Application sets it. */
    public static ViewInfo viewInfo;

    /**
     * Null until injection in onCreate, so jump or onEvent before then would throw.
     */
    public IMerge merge;
    /** Dark status bar icons. */
    public boolean statusBar;
    public ViewDataBinding bindingBaseView;
    /**
     * One manager per screen instance, so recorded state and reported failures are never shared
     * between screens.
     */
    protected final LifecycleManager lifecycleManager = new LifecycleManager();
    protected final ExceptionManager exceptionManager = new ExceptionManager();

    public abstract int initBindLayout();

    public abstract void initView();

    /** Receives the screen's own layout once it is inflated into the base layout. */
    public void onBetween(View view) {
    }

    public void jump(Object route, Object extra) {
        merge.navigate(this, route, extra);
    }

    /**
     * Events arrive here only while this screen is registered with EventBus, which this class
     * never does itself.
     */
    @Subscribe
    public void onEvent(EventAny any) {
        merge.onEvent(this, any);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds a new component for this screen and fills merge; the merge.onCreate call that
        // follows needs that field.
        DaggerAppComponent.create().injectActivity(this);
        // An activity has no inflater or container to hand over, so both are null and the merge
        // builds the view itself.
        merge.onCreate(this, null, null, lifecycleManager, exceptionManager);
    }

    @Override
    protected void onStart() {
        super.onStart();
        merge.onStart(this, lifecycleManager, exceptionManager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        merge.onResume(this, lifecycleManager, exceptionManager);
    }

    @Override
    protected void onPause() {
        super.onPause();
        merge.onPause(this, lifecycleManager, exceptionManager);
    }

    @Override
    protected void onStop() {
        super.onStop();
        merge.onStop(this, lifecycleManager, exceptionManager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        merge.onDestroy(this, lifecycleManager, exceptionManager);
    }
}
