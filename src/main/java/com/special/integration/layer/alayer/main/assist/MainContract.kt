/*
 * Groups the main screen's model, view and presenter types, each only narrowing the shared MVP
 * contract.
 */
package com.special.integration.layer.alayer.main.assist

import com.special.synthesize.layer.clayer.assist.MVPContract

interface MainContract {
    interface Model : MVPContract.Model

    interface View : MVPContract.View

    interface Presenter<M : Model, V : View, I> : MVPContract.Presenter<M, V, I>
}
