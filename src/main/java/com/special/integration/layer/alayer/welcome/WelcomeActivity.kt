/*
 * Launch screen. It reports a launch event, shows a local progress page in a WebView and asks the
 * presenter for the block list. navigateNext either opens the main route or asks for a URL,
 * depending on Constants.CATEGORY_ID. showAD runs a splash ad whose completion triggers
 * presenter.getDataTwo. SubmitData events posted for this route are forwarded to the presenter. A
 * result for request code 20 either continues navigation or closes the screen.
 */
package com.special.integration.layer.alayer.welcome

import android.content.Intent
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteActivityWelcomeBinding
import com.special.integration.essential.Constants
import com.special.integration.external.ad.MediationSplash
import com.special.integration.external.ad.SubmitInfo
import com.special.integration.layer.alayer.welcome.assist.WelcomeContract
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.talvetor1.wuyezhu.R

/**
 * 启动页
 */
@Route(path = "/Irp/Alayer/Welcome")
class WelcomeActivity<M : WelcomeContract.Model, V : WelcomeContract.View, P : WelcomeContract.Presenter<M, V, I>,
        B : InteActivityWelcomeBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(),
    WelcomeContract.View {

    override fun initBindLayout(): Int {
        return R.layout.inte_activity_welcome
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return WelcomePresenter(context)
    }

    var mediationSplash: MediationSplash? = null

    override fun initView() {

        // The launch event is sent before the task-root check, so a duplicate launch that closes
        // at once is still reported.
        WelcomeApi.subuserActData(
            "WelcomeActivity", this,
            customEvent = CustomEvent("Lanuncher", mapOf("dec" to "启动"))
        )

        //检测Activity是否处于任务栈的最底部
        if (!isTaskRoot) {
            // When other activities already sit below this one in the task, the screen closes
            // right away. Neither the progress page nor the block-list request starts.
            finishMVPActivity()
            return
        }
        binding?.let {
            it.webView.loadUrl("file:///android_asset/inte_progress.html")
            // Color value 0 is fully transparent, so the window behind shows through the loaded
            // page.
            it.webView.setBackgroundColor(0)
        }

        presenter.getBklist(this)
    }

    /**
     * 下一步导航
     */
    fun navigateNext() {
        // A null or empty category id skips the URL request and goes straight to the main route.
        if (Constants.CATEGORY_ID.isNullOrEmpty()) {
            jump("/Irp/Alayer/Main", 0)
            finishMVPActivity()
        } else {
            presenter.getURL(this)
        }
    }


    /**
     * Shows the splash ad over the page; once it closes or fails, the config is fetched a second
     * time.
     */
    fun showAD(two: Boolean) {
        // The splash is kept in the field so onDestroy can release it. The value of two is passed
        // unchanged to getDataTwo.
        mediationSplash = MediationSplash(this, binding.splashContainer, "/Irp/Alayer/Welcome") { presenter.getDataTwo(this, two) }
        mediationSplash?.show()
    }

    override fun onResume() {
        super.onResume()
        Tool.setStatusBarStyle(this, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 20 is handled. Result code 20 continues with navigateNext, and any
        // other result ends the screen.
        if (requestCode == 20) {
            if (resultCode == 20) {
                navigateNext()
            } else finishMVPActivity()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-safe call covers screens where showAD never ran and no splash exists.
        mediationSplash?.destroy()
    }

    override fun onEvent(any: EventAny?) {
        // A null event throws at !!. The event must match both this route and "SubmitData", and
        // its data must be a SubmitInfo or the cast throws. The last argument, false, goes to
        // submitData as is.
        if (any!!.path == "/Irp/Alayer/Welcome" && any.event == "SubmitData") {
            Log.i("_Master", "WelcomeActivity_SubmitData")
            (any.data as SubmitInfo).let {
                presenter.submitData(
                    this,
                    it.switchId,
                    it.ecpmType,
                    it.description,
                    false
                )
            }

        }
    }
}
