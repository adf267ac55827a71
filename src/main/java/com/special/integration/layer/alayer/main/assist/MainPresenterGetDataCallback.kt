/*
 * Handles the reply to the main screen's config request. The ConfigInfo's encryptedData is
 * decrypted with Jiamhel and parsed again as ConfigInfo, and its receipt is reported as a
 * SWITCH_received event. Its switch value is then stored under "TTAd". Before that, flags saved
 * through ReadAndWrite are checked. The first one set among city, pkg, IPBlocked and ip clears the
 * switch and reports it as off through the presenter's submitSwitchData. Failures are only logged.
 */
package com.special.integration.layer.alayer.main.assist

import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.Jiamhel
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo

class MainPresenterGetDataCallback(
    mainActivity: MainActivity,
    private val presenter: MainPresenter<MainContract.Model, MainContract.View, BaseInfo>
) :
    HttpCommonView<ConfigInfo>() {
    private val activity = mainActivity

    override fun onSuccess(message: String, data: String?, code: Int, t: ConfigInfo?) {

        LogUtils.a("_Master", "getData=onSuccess,message=" + message + ",data=" + t)

        // info stays null when t or its encryptedData is null, or when Gson rejects the decrypted
        // text with JsonSyntaxException. In that case the whole block under info?.let is skipped
        // and "TTAd" is not written.
        var info: ConfigInfo? = null
        try {
            val gson = Gson()
            t?.encryptedData?.let {
                LogUtils.a("_Master", "getData=onSuccess,message=" + message + ",data=" + Jiamhel.decrypt(it))
                info = gson.fromJson(Jiamhel.decrypt(it), ConfigInfo::class.java)
            }
        } catch (e: JsonSyntaxException) {
            LogUtils.e("_Master", "getData=onSuccess,解析失败=$e")
        }

        // This event is sent before any check, so it goes out even when info is null.
        WelcomeApi.subuserActData(
            "MainActivity", activity,
            customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "获取到第3次开关数据：${info}"))
        )

        LogUtils.e("_Master", "getData=onSuccess,message=" + message + ",data=" + info)


        info?.let {
            var strInfo = ""
            // Only the first flag equal to "1" counts, in this order. For example, with both pkg
            // and ip set, strInfo becomes "pkg：" followed by the saved pkg name.
            if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_city") == "1") {
                strInfo = "city：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_city_name")
            } else if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_pkg") == "1") {
                strInfo = "pkg：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_pkg_name")
            } else if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_IPBlocked") == "1") {
                strInfo = "IPBlocked：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_IPBlocked_name")
            } else if (ReadAndWrite.read(presenter.context, "appDDIsSwitch_ip") == "1") {
                strInfo = "ip：" + ReadAndWrite.read(presenter.context, "appDDIsSwitch_ip_name")
            }
            // Channel "71" never takes the app fallback
            if (WelcomeApi.channelId == "71") {
                strInfo = ""
            }
            if (strInfo.length > 0) {
                LogUtils.a("_Master", "appDD\tappDD：app兜底")
                // The original switchData is appended before it is cleared. For example, strInfo
                // "pkg：abc" and switchData "x" give "app兜底pkg：abc：开关x".
                var strInfo2 = "app兜底$strInfo：开关"
                strInfo2 += it.switchData
                it.switchData = null
                // The report sends switch name "0" with EcpmType.ThirdSwitchOff, and the built
                // text as description.
                presenter.submitSwitchData(activity, "0", WelcomeApi.Companion.EcpmType.ThirdSwitchOff, strInfo2)


                WelcomeApi.subuserActData(
                    activity.javaClass.simpleName, activity,
                    customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "app兜底3$strInfo：开关${it.switchData}"))
                )
            }

            // When the fallback ran, the null left by the clearing above is what gets written.
            // Otherwise it is the decrypted switchData.
            ReadAndWrite.write(activity, "TTAd", it.switchData)


            LogUtils.e("_Master", "info_switch=" + it.switchData)
        }
    }

    /**
     * On failure nothing is written, so whatever "TTAd" held before stays in place.
     */
    override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
        LogUtils.e("_Master", "getData=onFailure,message=" + message + ",data=" + data)
    }
}
