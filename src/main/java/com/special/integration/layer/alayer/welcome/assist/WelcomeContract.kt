/*
 * Declares the welcome screen's MVP types. Its presenter adds four launch steps, each taking the
 * calling activity: getBklist for the block lists, getDataTwo, getURL for the online keys, and
 * submitData for an ecpm report.
 */
package com.special.integration.layer.alayer.welcome.assist

import android.app.Activity
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.layer.clayer.assist.MVPContract

interface WelcomeContract {
    interface Model : MVPContract.Model

    interface View : MVPContract.View

    interface Presenter<M : Model, V : View, I> : MVPContract.Presenter<M, V, I> {
        fun getBklist(activity: Activity)

        fun getDataTwo(activity: Activity, two: Boolean)

        fun getURL(activity: Activity)

        fun submitData(activity: Activity, ecpm: String, ecpmType: WelcomeApi.Companion.EcpmType, description: String, first: Boolean)
    }
}
