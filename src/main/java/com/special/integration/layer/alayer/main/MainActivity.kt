/*
 * Builds the main screen and serves requests that other screens send through events. initView adds
 * the fragment from route "/ABB/Blayer/Main" only when the container is empty. It also starts
 * another config fetch when the stored flag need3rdConfig is "1". onEvent drops events for other
 * paths. An "AD" event loads a banner into the event's container. A "SubmitData" event forwards
 * its report to the presenter.
 */
package com.special.integration.layer.alayer.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTBannerAd
import com.special.integration.databinding.InteActivityMainBinding
import com.special.integration.essential.Constants
import com.special.integration.external.ad.ADInfo
import com.special.integration.external.ad.SubmitInfo
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.integration.layer.alayer.main.assist.MainPresenterGetDataCallback
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.talvetor1.wuyezhu.R

/**
 * The main screen: it hosts the app's main fragment ("/ABB/Blayer/Main"), fetches the config a
 * third time when the second fetch asked for it, fills every screen's ad container on its "AD"
 * event while the stored switch allows ads, and reports what "SubmitData" events carry.
 */
@Route(path = "/Irp/Alayer/Main")
class MainActivity : MVPActivity<MainContract.Model, MainContract.View, MainPresenter<MainContract.Model, MainContract.View, BaseInfo>, InteActivityMainBinding, BaseInfo>(),
    MainContract.View {
    override fun initBindLayout(): Int = R.layout.inte_activity_main

    override fun initPresenter(): MVPContract.Presenter<*, *, *> = MainPresenter<MainContract.Model, MainContract.View, BaseInfo>(this)

    override fun initView() {
        // After the activity is recreated, the fragment manager has already restored the fragment;
        // replacing it again would build a second instance.
        if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
            val fragment = ARouter.getInstance().build("/ABB/Blayer/Main").navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
        }
        if (ReadAndWrite.read(this, "need3rdConfig") == "1") {
            // The answer goes to MainPresenterGetDataCallback together with this screen's
            // presenter.
            WelcomeApi.getData(this, emptyList(), ConfigInfo::class.java, MainPresenterGetDataCallback(this, presenter), 3)
        }
    }

    override fun onEvent(any: EventAny?) {
        // This also returns on a null event, because the null path then differs from the route.
        if (any?.path != "/Irp/Alayer/Main") return
        when (any.event) {
            "AD" -> showBanner(any.data as ADInfo)
            "SubmitData" -> (any.data as SubmitInfo).let {
                presenter.submitSwitchData(this, it.switchId, it.ecpmType, it.description)
            }
        }
    }

    private fun showBanner(info: ADInfo) {
        val container = info.container ?: return
        // Only the stored values "1", "2" or "3" allow a banner. "0", any other value or a missing
        // entry leaves the container untouched.
        if (ReadAndWrite.read(this, "TTAd") !in listOf("1", "2", "3")) return
        TTAdNative(info.activity).loadBannerAd(Constants.AD_BN, object : TTAdNative.BannerAdListener {
            override fun onBannerLoaded(ad: TTBannerAd) {
                // Clearing first keeps one banner per container when the same container asks
                // again.
                container.removeAllViews()
                container.addView(ad.bannerView)
            }

            override fun onError(code: Int, message: String) {
                LogUtils.e("_Master", "banner onError: code=$code message=$message")
            }
        })
    }
}
