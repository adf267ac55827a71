package com.special.integration.layer.alayer.welcome.join

import android.app.Activity
import com.special.synthesize.common.http.assist.view.HttpCommonView

// SKELETON (issue 4 fills it in)
class WelcomeApi {
    companion object {
        enum class EcpmType { FirstSwitchOff, SecoendSwitchOff, ThirdSwitchOff, FirstSubmit, SplashShow }

        @JvmField
        var channelId: String = ""

        fun getChannelId(): String = channelId

        fun subuserActData(name: String, activity: Activity, customEvent: CustomEvent) {
        }

        fun <T> getBklist(activity: Activity, clazz: Class<T>, view: HttpCommonView<T>) {
        }

        fun <T> getData(activity: Activity, bklist: List<String>, clazz: Class<T>, view: HttpCommonView<T>, number: Int) {
        }

        fun <T> getURL(activity: Activity, clazz: Class<T>, view: HttpCommonView<T>) {
        }

        fun <T> submitData(activity: Activity, ecpm: String?, ecpmType: EcpmType, description: String, clazz: Class<T>, view: HttpCommonView<T>) {
        }

        fun setPackageBkList(list: List<String>) {
        }

        fun setOaidList(list: List<String>) {
        }

        fun setIpList(list: List<String>) {
        }

        fun setCityList(list: List<String>) {
        }

        fun setIpBlockList(list: List<String>) {
        }
    }
}
