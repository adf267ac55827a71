/*
 * show loads one splash ad for slot Constants.AD_KP and puts the ad's view into the container.
 * When the ad closes, the container is cleared and onFinish runs; a load error only logs and then
 * runs onFinish. The loaded ad is kept so that destroy can release it. If destroy runs before the
 * load answers, it finds nothing to release.
 */
package com.special.integration.external.ad

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.special.integration.essential.Constants
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.essential.EventAny

/**
 * A splash ad of the slot [Constants.AD_KP] over [container]. Its ecpm is reported through a
 * "SubmitData" event to [route] when it shows; [onFinish] runs once it closes or fails to load.
 */
class MediationSplash(
    private val activity: Activity,
    private val container: ViewGroup,
    private val route: String,
    private val onFinish: () -> Unit
) {
    private var splashAd: TTSplashAd? = null

    fun show() {
        // Constants.AD_KP must be set from the config before show is called; otherwise the request
        // carries its empty initial slot id.
        TTAdNative(activity).loadSplashAd(Constants.AD_KP, object : TTAdNative.SplashAdListener {
            override fun onSplashLoaded(ad: TTSplashAd) {
                splashAd = ad
                ad.setInteractionListener(object : TTSplashAd.InteractionListener {
                    override fun onShow() {
                        // The event is posted to route, not handled here, and it carries the ad's
                        // ecpm in the field named switchId.
                        EventAny.post(route, "SubmitData", SubmitInfo(ad.ecpm, WelcomeApi.Companion.EcpmType.SplashShow, "开屏展示"))
                    }

                    override fun onClose() {
                        container.removeAllViews()
                        onFinish()
                    }
                })
                container.addView(ad.splashView)
            }

            override fun onError(code: Int, message: String) {
                LogUtils.e("_Master", "splash onError: code=$code message=$message")
                onFinish()
            }
        })
    }

    fun destroy() {
        splashAd?.destroy()
        splashAd = null
    }
}
