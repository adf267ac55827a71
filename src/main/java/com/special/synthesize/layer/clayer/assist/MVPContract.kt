/*
 * Marker types that tie models, views and presenters together. The only thing a presenter can ask
 * a view is to finish its screen.
 */
package com.special.synthesize.layer.clayer.assist

interface MVPContract {
    interface Model

    interface View {
        fun finishMVPActivity()
    }

    interface Presenter<M : Model, V : View, I> {
        fun attachView(view: V)
    }
}
