/*
 * Presenter for the main screen that supplies MainModel as its model and sends switch reports
 * through WelcomeApi.submitData. It asks for the reply to be parsed as ConfigInfo and handled by
 * MainPresenterSubmitDataCallback.
 */
package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.content.Context

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class MainPresenter<M : MainContract.Model, V : MainContract.View, I : BaseInfo>(
    context: Context?
) : MVPPresenter<M, V, I>(context), MainContract.Presenter<M, V, I> {
    override fun initModel(): MVPContract.Model {
        return MainModel()
    }

    /**
     * Each call builds a new MainPresenterSubmitDataCallback, so separate submissions share no
     * response state. The cast below throws ClassCastException unless the model is the MainModel
     * that initModel returns.
     */
    fun submitSwitchData(
        activity: Activity,
        switchName: String?,
        ecpmType: WelcomeApi.Companion.EcpmType,
        description: String
    ) {
        (model as MainModel).let {
            WelcomeApi.submitData(
                activity, switchName, ecpmType, description, ConfigInfo::class.java,
                MainPresenterSubmitDataCallback()
            )
        }
    }
}
