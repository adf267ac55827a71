/*
 * A presenter with its context, its model and the view it serves. The constructor stores the
 * context and takes the model from initModel. The view is null until attachView, which both MVP
 * screens call right after creating the presenter.
 */
package com.special.synthesize.layer.clayer.assist;

import android.content.Context;

/**
 * A presenter with its context, the view it serves and the model that initModel() supplies.
 */
public abstract class MVPPresenter<M extends MVPContract.Model, V extends MVPContract.View, I> implements MVPContract.Presenter<M, V, I> {
    protected Context context;
    protected V view;
    public M model;

    @SuppressWarnings("unchecked")
    public MVPPresenter(Context context) {
        this.context = context;
        // Called from the constructor, before a subclass's field initialisers run, so initModel
        // must not rely on them.
        this.model = (M) initModel();
    }

    public abstract MVPContract.Model initModel();

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    public V getView() {
        return view;
    }
}
