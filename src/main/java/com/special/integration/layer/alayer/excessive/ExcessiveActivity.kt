package com.special.integration.layer.alayer.excessive

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteActivityExcessiveBinding
import com.special.integration.external.ad.MediationSplash
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor1.wuyezhu.R

/**
 * The second splash, started by the welcome screen with request code 20: it shows a splash ad and
 * returns result 20 once the ad closes (or fails), so the welcome screen goes on.
 */
@Route(path = "/Irp/Alayer/Excessive")
class ExcessiveActivity : MVPActivity<MVPContract.Model, MVPContract.View, BasePresenter<MVPContract.Model, MVPContract.View, BaseInfo>, InteActivityExcessiveBinding, BaseInfo>() {

    var mediationSplash: MediationSplash? = null

    override fun initBindLayout(): Int = R.layout.inte_activity_excessive

    override fun initPresenter(): MVPContract.Presenter<*, *, *> = BasePresenter<MVPContract.Model, MVPContract.View, BaseInfo>(this)

    override fun initView() {
        mediationSplash = MediationSplash(this, binding.splashContainer, "/Irp/Alayer/Welcome") {
            setResult(20)
            finishMVPActivity()
        }
        mediationSplash?.show()
    }

    override fun onResume() {
        super.onResume()
        Tool.setStatusBarStyle(this, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediationSplash?.destroy()
    }
}
