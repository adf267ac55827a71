/*
 * A presenter for screens with no logic of their own, whose model is an empty anonymous Model.
 */
package com.special.synthesize.layer.clayer.base;

import android.content.Context;

import com.special.synthesize.layer.clayer.assist.MVPContract;
import com.special.synthesize.layer.clayer.assist.MVPPresenter;

/**
 * The presenter of a screen with no logic of its own: a context, the view, and an empty model.
 */
public class BasePresenter<M extends MVPContract.Model, V extends MVPContract.View, I> extends MVPPresenter<M, V, I> {
    public BasePresenter(Context context) {
        super(context);
    }

    /**
     * type is ignored, so this constructor behaves like the one-argument one.
     */
    public BasePresenter(Context context, int type) {
        super(context);
    }

    @Override
    public MVPContract.Model initModel() {
        return new MVPContract.Model() {
        };
    }
}
