/*
 * Fetches remote lists and settings, gets the user's consent, initialises analytics and a device
 * identifier, then requests an encrypted switch config that decides whether the ad SDK starts and
 * where the welcome screen goes next. The usual chain is getBklist, then onAgreement (which shows
 * the consent dialog until the stored "agreement" flag is "1"), then initSDK, an OAID lookup,
 * onUUID, getData and finally onTTAd. getDataTwo and getURL are separate entry points that also
 * end by navigating. The state they share is the activity captured by onAgreement, the bklist sent
 * with every config request and the number retry counter. Flags are persisted through
 * ReadAndWrite, and nearly every step reports a custom event through WelcomeApi.subuserActData.
 */
package com.special.integration.layer.alayer.welcome.assist

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.special.integration.databinding.InteDialogAgreementBinding
import com.special.integration.essential.Constants
import com.special.integration.essential.InteAPI
import com.special.integration.external.OAIDHelper
import com.special.integration.external.getDeviceId
import com.special.integration.external.ad.assist.TTAdManagerHolder
import com.special.integration.layer.alayer.welcome.WelcomeActivity
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.Jiamhel
import com.special.integration.layer.alayer.welcome.join.URLInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter
import com.talvetor1.wuyezhu.R
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener

import java.io.IOException
import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

/**
 * Results go back to the screen by casting getView() to WelcomeActivity and calling navigateNext,
 * jump, showAD or finishMVPActivity. Implementing OAIDHelper.AppIdsUpdater is what lets onIdsValid
 * receive the device identifier lookup.
 */
open class WelcomePresenter<M : WelcomeContract.Model, V : WelcomeContract.View, I : BaseInfo>(context: Context) : MVPPresenter<M, V, I>(context), WelcomeContract.Presenter<M, V, I>, OAIDHelper.AppIdsUpdater {

    /**
     * Companion members are shared by every presenter instance. The click handlers here receive
     * the presenter explicitly, and can still reach its private alertDialog because a companion
     * may access private members of its class.
     */
    companion object {
        const val dataFile = "Data"
        /**
         * Filled from the server's policy field in getBklist and passed as the web page content
         * when the privacy link is tapped, so it holds the server value only after that request
         * has succeeded.
         */
        var POLICY = ""
        @JvmField
        var PEM_NAME = ""
        /**
         * Read by onUM when UMConfigure is pre-initialised and initialised, so these must hold
         * their values before initSDK runs.
         */
        var Umeng_APPKEY = ""
        var Umeng_CHANNEL = ""

        private fun privacyClick(activity: Activity, presenter: WelcomePresenter<*, *, *>, view: View) {
            WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("click", mapOf("dec" to "点击查看隐私政策")))
            // Opening the policy is recorded before the page is shown; consent to the agreement
            // itself is stored separately by agreeClick under "agreement".
            ReadAndWrite.write(presenter.getContext(), "isAcceptPrivacy", "1")
            // Uses request code 0. The terms link below opens the same web route, but with a
            // bundled asset page instead of the server-provided policy.
            val postcard = ARouter.getInstance().build("/Irp/RDLAYER/Web")
                .withString("title", "隐私政策").withString("content", POLICY)
            (presenter.getView() as WelcomeActivity<*, *, *, *, *>).jump(postcard, 0)
        }

        private fun termsClick(activity: Activity, presenter: WelcomePresenter<*, *, *>, view: View) {
            WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("click", mapOf("dec" to "点击查看服务协议")))
            ReadAndWrite.write(presenter.getContext(), "isAcceptTerms", "1")
            val postcard = ARouter.getInstance().build("/Irp/RDLAYER/Web")
                .withString("title", "服务协议")
                .withString("content", "file:///android_asset/用户协议.html")
            (presenter.getView() as WelcomeActivity<*, *, *, *, *>).jump(postcard, 0)
        }

        private fun agreeClick(activity: Activity, presenter: WelcomePresenter<*, *, *>, view: View) {
            WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("click", mapOf("dec" to "点击同意协议并进入")))
            // The flag is written before onAgreement is called again, so that call takes the
            // initSDK branch instead of showing the dialog a second time.
            ReadAndWrite.write(activity, "agreement", "1")
            presenter.alertDialog?.dismiss()
            presenter.onAgreement(activity)
        }

        private fun declineClick(activity: Activity, presenter: WelcomePresenter<*, *, *>, view: View) {
            WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("click", mapOf("dec" to "点击不同意协议退出app")))
            presenter.alertDialog?.dismiss()
            // Declining stores nothing, so the dialog appears again on the next launch.
            presenter.getView().finishMVPActivity()
        }
    }

    /**
     * Captured by onAgreement and read later by onUM, onIdsValid and onUUID. Those run from SDK
     * callbacks that do not receive the activity themselves.
     */
    private var activity: Activity? = null
    private var alertDialog: AlertDialog? = null
    /**
     * Replaced by the package list from getBklist, even when that list is empty, and sent with
     * every getData and getDataTwo request.
     */
    var bklist: List<String> = ArrayList()
    /**
     * Failure counter shared by getData and getDataTwo. A failure increments it, a success resets
     * it to 0, and reaching 2 stops the retries.
     */
    var number = 0

    /**
     * Unchecked cast: the model type M is always given a WelcomeModel.
     */
    override fun initModel(): M = WelcomeModel() as M

    /**
     * Both callbacks end in onAgreement, so a failed list request leaves the previous lists and
     * POLICY in place and never blocks consent or start-up.
     */
    override fun getBklist(activity: Activity) {
        WelcomeApi.getBklist(activity, URLInfo::class.java, object : HttpCommonView<URLInfo>() {
            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("data_black", mapOf("dec" to "获取到拉黑裤数据：$data")))
                LogUtils.e("_Master", "getBklist=onFailure,message=$message,data=$data")
                onAgreement(activity)
            }

            override fun onSuccess(message: String, data: String?, code: Int, result: URLInfo?) {
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("data_black", mapOf("dec" to "获取到拉黑库数据：$data")))
                LogUtils.e("_Master", "getBklist=onSuccess,message=$message,data=$data")
                if (result != null) {
                    LogUtils.a("_Master", result.packageBkList)
                    // Each list below is forwarded only when it is non-empty, so an empty field in
                    // the response keeps whatever WelcomeApi already held.
                    bklist = result.packageBkList
                    if (bklist.isNotEmpty()) WelcomeApi.setPackageBkList(result.packageBkList)
                    if (result.oaidList.isNotEmpty()) WelcomeApi.setOaidList(result.oaidList)
                    if (result.ipList.isNotEmpty()) WelcomeApi.setIpList(result.ipList)
                    if (result.cityList.isNotEmpty()) WelcomeApi.setCityList(result.cityList)
                    if (result.ipBlockList.isNotEmpty()) WelcomeApi.setIpBlockList(result.ipBlockList)
                    if (result.companyName.isNotEmpty()) WebActivity.setCompanyName(result.companyName)
                    if (result.policy.isNotEmpty()) POLICY = result.policy
                }
                // Runs after the lists are applied, so POLICY already holds the new value if the
                // consent dialog opens.
                onAgreement(activity)
            }
        })
    }

    /**
     * Writing "0" first means the stored ad switch stays off unless a config is parsed
     * successfully below.
     */
    fun getData(activity: Activity) {
        ReadAndWrite.write(activity, "TTAd", "0")
        WelcomeApi.getData(activity, bklist, ConfigInfo::class.java, object : HttpCommonView<ConfigInfo>() {
            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                LogUtils.e("_Master", "getData=onFailure,message=$message,data=$data")
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "获取到第1次开关数据：$data")))
                // With number starting at 0, the first failure makes it 1 and retries once. The
                // second makes it 2 and moves on with the ad switch still "0".
                number += 1
                if (number >= 2) (getView() as WelcomeActivity<*, *, *, *, *>).navigateNext() else getData(activity)
            }

            override fun onSuccess(message: String, data: String?, code: Int, result: ConfigInfo?) {
                LogUtils.a("_Master", "getData=onSuccess,message=$message,data=$result")
                var configInfo: ConfigInfo? = null
                try {
                    // The real config sits inside encryptedData, which is decrypted and parsed a
                    // second time. A missing encryptedData gives Gson a null string, which returns
                    // null; malformed JSON is caught below. Both cases end in navigateNext.
                    configInfo = Gson().fromJson(result?.encryptedData?.let {
                        LogUtils.a("_Master", "getData=onSuccess,message=$message,data=${Jiamhel.decrypt(it)}")
                        Jiamhel.decrypt(it)
                    }, ConfigInfo::class.java)
                } catch (e: JsonSyntaxException) {
                    LogUtils.e("_Master", "getData=onSuccess,解析失败=$e")
                }
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "获取到第1次开关数据：$configInfo")))
                // Reset so that a later request starts with a full retry budget.
                number = 0
                LogUtils.e("_Master", "getData=onSuccess,message=$message,data=$configInfo")
                if (configInfo != null) {
                    var beizhu = configInfo.description ?: ""
                    // The first stored flag equal to "1" wins, checked in the order city, pkg,
                    // IPBlocked, ip. The result is its label plus the stored name, for example
                    // "pkg：" followed by the value under appDDIsSwitch_pkg_name; when no flag is
                    // set it is "".
                    val fallbackReason = when {
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_city") == "1" -> "city：${ReadAndWrite.read(getContext(), "appDDIsSwitch_city_name")}"
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_pkg") == "1" -> "pkg：${ReadAndWrite.read(getContext(), "appDDIsSwitch_pkg_name")}"
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_IPBlocked") == "1" -> "IPBlocked：${ReadAndWrite.read(getContext(), "appDDIsSwitch_IPBlocked_name")}"
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_ip") == "1" -> "ip：${ReadAndWrite.read(getContext(), "appDDIsSwitch_ip_name")}"
                        else -> ""
                    }
                    // the fallback reason is ignored on channel 71
                    val appDD = if (WelcomeApi.getChannelId() != "71") fallbackReason else ""
                    // When a reason applies, the server switch is replaced by defaultTTAd and the
                    // description is rewritten to record the reason and the original switch.
                    // setADData is skipped, so the ad ids in Constants keep their previous values.
                    if (appDD.isNotEmpty()) {
                        LogUtils.a("_Master", "appDD\tappDD：app兜底")
                        beizhu = "app兜底$appDD：开关${configInfo.adSwitch}"
                        configInfo.adSwitch = configInfo.defaultTTAd
                        WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "app兜底1$appDD：开关${configInfo.adSwitch}")))
                    } else setADData(activity, configInfo)
                    // The switch is persisted before any branching, so later screens read the same
                    // value the decision below uses.
                    ReadAndWrite.write(activity, "TTAd", configInfo.adSwitch)
                    LogUtils.e("_Master", "info_switch=${configInfo.adSwitch}")
                    // Switch "1", "2" or "3" starts the ad SDK only when no reason applied; in the
                    // fallback case even a defaultTTAd of "1" goes straight to navigateNext.
                    // Example: adSwitch "2" with no flags set leads to onTTAd and then
                    // showAD(false).
                    if ((configInfo.adSwitch == "1" || configInfo.adSwitch == "2" || configInfo.adSwitch == "3") && appDD.isEmpty()) onTTAd(activity, configInfo.adSwitch!!)
                    else {
                        // Only switch "0" is reported, with type FirstSwitchOff and the possibly
                        // rewritten description. Any other value just navigates.
                        if (configInfo.adSwitch == "0") submitData(activity, "0", WelcomeApi.Companion.EcpmType.FirstSwitchOff, beizhu, false)
                        (getView() as WelcomeActivity<*, *, *, *, *>).navigateNext()
                    }
                } else (getView() as WelcomeActivity<*, *, *, *, *>).navigateNext()
            }
        }, 1)
    }

    /**
     * Repeats the config request with 2 as the final argument instead of 1; the two flag is only
     * passed on to retries.
     */
    override fun getDataTwo(activity: Activity, two: Boolean) {
        WelcomeApi.getData(activity, bklist, ConfigInfo::class.java, object : HttpCommonView<ConfigInfo>() {
            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                LogUtils.e("_Master", "getData=onFailure,message=$message,data=$data")
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "获取到第2次开关数据：$data")))
                number += 1
                if (number >= 2) {
                    // Unlike getData, this path does not clear TTAd before the request, so the
                    // switch is set to "0" here only after the second failure.
                    ReadAndWrite.write(activity, "TTAd", "0")
                    (getView() as WelcomeActivity<*, *, *, *, *>).navigateNext()
                } else getDataTwo(activity, two)
            }

            override fun onSuccess(message: String, data: String?, code: Int, result: ConfigInfo?) {
                LogUtils.a("_Master", "getDataTwo=onSuccess,message=$message,data=$result")
                var configInfo: ConfigInfo? = null
                try {
                    configInfo = Gson().fromJson(result?.encryptedData?.let {
                        LogUtils.a("_Master", "getData=onSuccess,message=$message,data=${Jiamhel.decrypt(it)}")
                        Jiamhel.decrypt(it)
                    }, ConfigInfo::class.java)
                } catch (e: JsonSyntaxException) {
                    LogUtils.e("_Master", "getDataTwo=onSuccess,解析失败=$e")
                }
                number = 0
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "获取到第2次开关数据：$configInfo")))
                LogUtils.e("_Master", "getDataTwo=onSuccess,message=$message,data=$configInfo")
                if (configInfo != null) {
                    var beizhu = configInfo.description ?: ""
                    // Same flag order and labels as in getData, so both requests pick the same
                    // reason from the same stored flags.
                    val fallbackReason = when {
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_city") == "1" -> "city：${ReadAndWrite.read(getContext(), "appDDIsSwitch_city_name")}"
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_pkg") == "1" -> "pkg：${ReadAndWrite.read(getContext(), "appDDIsSwitch_pkg_name")}"
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_IPBlocked") == "1" -> "IPBlocked：${ReadAndWrite.read(getContext(), "appDDIsSwitch_IPBlocked_name")}"
                        ReadAndWrite.read(getContext(), "appDDIsSwitch_ip") == "1" -> "ip：${ReadAndWrite.read(getContext(), "appDDIsSwitch_ip_name")}"
                        else -> ""
                    }
                    // the fallback reason is ignored on channel 71
                    val appDD = if (WelcomeApi.getChannelId() != "71") fallbackReason else ""
                    if (appDD.isNotEmpty()) {
                        LogUtils.a("_Master", "appDD\tappDD：app兜底")
                        beizhu = "app兜底$appDD：开关${configInfo.adSwitch}"
                        configInfo.adSwitch = configInfo.defaultTTAd
                        WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("SWITCH_received", mapOf("dec" to "app兜底2$appDD：开关${configInfo.adSwitch}")))
                    } else setADData(activity, configInfo)
                    // As in getData, a fallback switch from defaultTTAd is stored in place of the
                    // server value.
                    ReadAndWrite.write(activity, "TTAd", configInfo.adSwitch)
                    LogUtils.a("_Master", "show2ndSplash=${configInfo.show2ndSplash} ; need3rdConfig=${configInfo.need3rdConfig}")
                    // Saved in its string form for later screens, whether or not the fallback
                    // applied.
                    ReadAndWrite.write(activity, "need3rdConfig", configInfo.need3rdConfig.toString())
                    // The second splash is shown only for switch "1" with show2ndSplash equal to 1
                    // and no reason. Switches "2" and "3" navigate without starting the SDK.
                    if (configInfo.adSwitch == "1" && configInfo.show2ndSplash == 1 && appDD.isEmpty()) {
                        // onTTAd_Again does not wait for the SDK to become ready, so the jump
                        // below happens at once, with request code 20 and the isWelcome extra.
                        onTTAd_Again()
                        val postcard = ARouter.getInstance().build("/Irp/Alayer/Excessive").withString("isWelcome", "isWelcome")
                        (getView() as WelcomeActivity<*, *, *, *, *>).jump(postcard, 20)
                    } else {
                        if (configInfo.adSwitch == "0") submitData(activity, "0", WelcomeApi.Companion.EcpmType.SecoendSwitchOff, beizhu, false)
                        (getView() as WelcomeActivity<*, *, *, *, *>).navigateNext()
                    }
                } else (getView() as WelcomeActivity<*, *, *, *, *>).navigateNext()
            }
        }, 2)
    }

    /**
     * Both outcomes open the main route and finish this activity, so the key request never holds
     * up navigation. Only non-null keys from a successful response are stored.
     */
    override fun getURL(activity: Activity) {
        WelcomeApi.getURL(activity, URLInfo::class.java, object : HttpCommonView<URLInfo>() {
            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("data_apikey", mapOf("dec" to "获取到在线apikey数据：$data")))
                LogUtils.e("_Master", "getURL=onFailure,message=$message,data=$data")
                val view = getView() as WelcomeActivity<*, *, *, *, *>
                view.jump("/Irp/Alayer/Main", 0)
                view.finishMVPActivity()
            }

            override fun onSuccess(message: String, data: String?, code: Int, result: URLInfo?) {
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("data_apikey", mapOf("dec" to "获取到在线apikey数据：$data")))
                LogUtils.e("_Master", "getURL=onSuccess,message=$message")
                if (result != null) {
                    // The same gaodeKey is stored through both setKEY and setGAODE.
                    result.gaodeKey?.let { InteAPI.setKEY(it);InteAPI.setGAODE(it) }
                    result.aliKey?.let { InteAPI.setALI(it) }
                    result.doubaoKey?.let { InteAPI.setDOUBAO(it) }
                    result.key1?.let { InteAPI.setKEY1(it) }
                    result.key2?.let { InteAPI.setKEY2(it) }
                    result.key3?.let { InteAPI.setKEY3(it) }
                    result.key4?.let { InteAPI.setKEY4(it) }
                    result.key5?.let { InteAPI.setKEY5(it) }
                }
                val view = getView() as WelcomeActivity<*, *, *, *, *>
                view.jump("/Irp/Alayer/Main", 0)
                view.finishMVPActivity()
            }
        })
    }

    /**
     * Analytics are initialised first. A stored UUID skips the OAID lookup, and onUUID("") leaves
     * that stored value untouched because onUUID only writes non-empty ids.
     */
    fun initSDK(activity: Activity) {
        onUM()
        val id = ReadAndWrite.read(getContext(), "UUID")
        // Otherwise the native library is loaded before OAIDHelper asks for device ids, and the
        // result comes back through onIdsValid.
        if (!id.isNullOrEmpty()) onUUID("")
        else System.loadLibrary("msaoaidsec").run { OAIDHelper(this@WelcomePresenter, "").getDeviceIds(activity) }
    }

    /**
     * Switches "2" and "3" call showAD(false); every other value, including "1", calls
     * showAD(true).
     */
    fun onAD(switch: String) {
        if (switch == "2" || switch == "3") (getView() as WelcomeActivity<*, *, *, *, *>).showAD(false)
        else (getView() as WelcomeActivity<*, *, *, *, *>).showAD(true)
    }

    /**
     * Entered from getBklist and again from agreeClick. It also stores the activity that the later
     * SDK callbacks rely on.
     */
    open fun onAgreement(activity: Activity) {
        this.activity = activity
        if ("1" == ReadAndWrite.read(activity, "agreement")) initSDK(activity)
        else {
            WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("Xieyi", mapOf("dec" to "展示协议")))
            showAgreement(activity)
        }
    }

    /**
     * Identifier sources are tried in order: the value passed by OAIDHelper, then
     * UMConfigure.getOaid, then getDeviceId. Every branch ends in exactly one onUUID call, which
     * continues the start-up chain.
     */
    override fun onIdsValid(oaid: String?) {
        LogUtils.e("_Master", "ids=$oaid")
        if (oaid.isNullOrEmpty()) UMConfigure.getOaid(this.activity, object : OnGetOaidListener {
            override fun onGetOaid(profile: String?) {
                LogUtils.e("_Master", "oaidUM=$profile")
                // When neither OAID source yields a value, the id from getDeviceId is used. An
                // empty result still calls onUUID with "", so getData runs without storing an id.
                if (profile.isNullOrEmpty()) {
                    val oaid = getDeviceId(activity!!)
                    if (activity != null) WelcomeApi.subuserActData("WelcomeActivity", activity!!, customEvent = CustomEvent("OAID", mapOf("dec" to "都没有oaid，获取安卓id=$oaid")))
                    if (oaid.isNotEmpty()) onUUID(oaid)
                    else {
                        getDeviceId(activity!!)
                        onUUID("")
                    }
                } else { ReadAndWrite.write(getContext(), "UUID", profile);if (activity != null) WelcomeApi.subuserActData("WelcomeActivity", activity!!, customEvent = CustomEvent("OAID", mapOf("dec" to "友盟返回oaid=$profile"))); onUUID(profile) }
            }
        }) else {
            // This value is not written here; onUUID stores it because it is non-empty.
            if (activity != null) WelcomeApi.subuserActData("WelcomeActivity", activity!!, customEvent = CustomEvent("OAID", mapOf("dec" to "移动联盟返回oaid=$oaid")))
            onUUID(oaid)
        }
    }

    /**
     * The ad SDK is initialised only while TTAdManagerHolder.isInit is false, then started if it
     * is not ready. The fail callback, the success callback and the already-ready case all end in
     * onAD, so start-up continues whatever the SDK does.
     */
    fun onTTAd(activity: Activity, switch: String) {
        val applicationContext = activity.applicationContext
        if (!TTAdManagerHolder.isInit) {
            // without a readable site config the SDK is initialised without a local mediation config
            var config: JSONObject? = null
            try {
                val stream = applicationContext.assets.open("site_config.json")
                val siteConfigData = TTAdManagerHolder.readStream(stream)
                stream.close()
                config = JSONObject(siteConfigData)
                LogUtils.a("site_config$config")
            } catch (e: JSONException) {
            } catch (e: IOException) {
            }
            // App id and name are read from Constants, so server ids apply only if setADData
            // stored them before this call.
            TTAdSdk.init(applicationContext, TTAdConfig.Builder().appId(Constants.APPID_AD).appName(Constants.APPName_AD).debug(false)
                .useMediation(true).setMediationConfig(MediationConfig.Builder().setCustomLocalConfig(config).build()).build())
            TTAdManagerHolder.isInit = true
        }
        // When the SDK is already ready, onAD runs immediately on this thread instead of from a
        // callback.
        if (!TTAdSdk.isSdkReady()) TTAdSdk.start(object : TTAdSdk.Callback {
            override fun fail(code: Int, msg: String) {
                LogUtils.e("_Master", "onTTAd-fail:  code = $code msg = $msg");onAD(switch)
            }

            override fun success() {
                WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("INIT", mapOf("dec" to "穿山甲初始化成功")))
                LogUtils.e("_Master", "onTTAd-success: ${TTAdSdk.isSdkReady()}");onAD(switch)
            }
        }) else onAD(switch)
    }

    /**
     * Starts the SDK without handling the result; it is called just before the second splash
     * screen opens.
     */
    fun onTTAd_Again() {
        if (!TTAdSdk.isSdkReady()) TTAdSdk.start(object : TTAdSdk.Callback {
            override fun fail(code: Int, msg: String) {
            }

            override fun success() {
            }
        })
    }

    /**
     * preInit runs on every call, while init and submitPolicyGrantResult run only while
     * UMConfigure.isInit is false. This is reached only after consent, through initSDK, and uses
     * the activity captured by onAgreement.
     */
    fun onUM() {
        if (activity != null) WelcomeApi.subuserActData("WelcomeActivity", activity!!, customEvent = CustomEvent("INIT", mapOf("dec" to "初始化友盟")))
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(activity, Umeng_APPKEY, Umeng_CHANNEL)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        if (!UMConfigure.isInit) {
            UMConfigure.init(activity, Umeng_APPKEY, Umeng_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
            UMConfigure.submitPolicyGrantResult(activity, true)
        }
    }

    /**
     * A non-empty id is persisted under "UUID"; an empty one keeps any stored value. The config
     * request then starts, and the first-install report is sent while "OnceSubmit" is unset.
     */
    fun onUUID(uuid: String) {
        if (uuid.isNotEmpty()) ReadAndWrite.write(getContext(), "UUID", uuid)
        getData(activity!!)
        val submit = ReadAndWrite.read(getContext(), "OnceSubmit")
        if (submit.isNullOrEmpty()) {
            WelcomeApi.subuserActData("WelcomeActivity", activity!!, customEvent = CustomEvent("data_sub", mapOf("dec" to "点击协议后首次上报")))
            // first is true here, so only a successful response writes "OnceSubmit"; after a
            // failure the report is sent again on the next launch.
            submitData(activity!!, "0", WelcomeApi.Companion.EcpmType.FirstSubmit, "", true)
        }
    }

    /**
     * Each ad id is overwritten only by a non-empty server value, so missing fields keep their
     * current values. mark is the exception and is cleared to "" when absent.
     */
    fun setADData(activity: Activity, info: ConfigInfo) {
        if (!info.appId.isNullOrEmpty()) Constants.APPID_AD = info.appId!!
        if (!info.adKp.isNullOrEmpty()) Constants.AD_KP = info.adKp!!
        if (!info.adCp.isNullOrEmpty()) Constants.AD_CP = info.adCp!!
        if (!info.adBn.isNullOrEmpty()) Constants.AD_BN = info.adBn!!
        if (!info.adJl.isNullOrEmpty()) Constants.AD_JL = info.adJl!!
        Constants.mark = if (!info.mark.isNullOrEmpty()) info.mark!! else ""
    }

    /**
     * Builds a consent dialog whose text has two clickable, coloured links, plus two buttons that
     * record the choice.
     */
    fun showAgreement(activity: Activity) {
        val binding = DataBindingUtil.inflate<InteDialogAgreementBinding>(activity.layoutInflater, R.layout.inte_dialog_agreement, null, false)
        val str1 = activity.getString(R.string.sp_hy_cont1)
        val str2 = activity.getString(R.string.sp_hy_cont2)
        val str3 = activity.getString(R.string.sp_hy_cont3)
        // Each link range is where the link text occurs inside the full text; with a full text
        // "Read P and T" and link "P", start is 5 and end is 6. str1 has to contain both link
        // texts, because indexOf otherwise returns -1 and a negative span start is rejected.
        val pAgreementStart1 = str1.indexOf(str2)
        val pAgreementEnd1 = pAgreementStart1 + str2.length
        val pAgreementStart2 = str1.indexOf(str3)
        val pAgreementEnd2 = pAgreementStart2 + str3.length
        val builder = SpannableStringBuilder(str1)
        builder.setSpan(ClickSpannable(View.OnClickListener { privacyClick(activity, this@WelcomePresenter, it) }), pAgreementStart1, pAgreementEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)), pAgreementStart1, pAgreementEnd1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ClickSpannable(View.OnClickListener { termsClick(activity, this@WelcomePresenter, it) }), pAgreementStart2, pAgreementEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(Utils.getApp(), R.color.colorPrimary)), pAgreementStart2, pAgreementEnd2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.hyCont.text = builder
        // LinkMovementMethod makes the TextView pass taps to the ClickableSpan ranges; without it
        // the links would not respond.
        binding.hyCont.movementMethod = LinkMovementMethod.getInstance()
        binding.bwlComitText.setOnClickListener { agreeClick(activity, this@WelcomePresenter, it) }
        binding.bwlComitTextCancle.setOnClickListener { declineClick(activity, this@WelcomePresenter, it) }
        val dialogView = binding.root
        // Kept in alertDialog so that agreeClick and declineClick can dismiss it.
        alertDialog = AlertDialog.Builder(activity).setView(dialogView).create()
        // Back presses and outside taps cannot close it, so the user has to pick one of the two
        // buttons.
        alertDialog!!.setCancelable(false)
        alertDialog!!.show()
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan, so a lambda can serve as a link handler.
     */
    class ClickSpannable(val listener: View.OnClickListener) : ClickableSpan(), View.OnClickListener {
        override fun onClick(widget: View) {
            listener.onClick(widget)
        }
    }

    /**
     * Logs the report as a custom event and then posts it; failures are only logged.
     */
    override fun submitData(activity: Activity, ecpm: String, ecpmType: WelcomeApi.Companion.EcpmType, description: String, first: Boolean) {
        WelcomeApi.subuserActData("WelcomeActivity", activity, customEvent = CustomEvent("data_sub", mapOf("dec" to "数据上报：ecpm=$ecpm，Submit=$ecpmType,description=$description")))
        WelcomeApi.submitData(activity, ecpm, ecpmType, description, ConfigInfo::class.java, object : HttpCommonView<ConfigInfo>() {
            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                LogUtils.e("_Master", "submitData=onFailure,first=$first,message=$message,data=$data")
            }

            override fun onSuccess(message: String, data: String?, code: Int, result: ConfigInfo?) {
                LogUtils.e("_Master", "submitData=onSuccess,first=$first,message=$message,data=$data")
                // first is set only by onUUID's first-install report; the switch-off reports pass
                // false and leave the marker alone.
                if (first) ReadAndWrite.write(getContext(), "OnceSubmit", "1")
            }
        })
    }
}
