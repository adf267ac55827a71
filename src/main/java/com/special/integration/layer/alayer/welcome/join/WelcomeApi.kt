/*
 * Talks to the backend whose base is the backend_base_url setting: every call builds its URL as
 * that base plus "api/" and a path, and each posted body carries the stored device id and an
 * AppInfo of package, version and channel. getData is the launch sequence. It asks for the
 * device's public address first. Whether that answer comes or fails, it then runs BkListCheck with
 * the lists held in the companion, and only after that posts the config request. The lists are
 * read when the address answer arrives, so setters called before then are the ones that count.
 * Answers reach callers through the HttpCommonView they pass in.
 */
package com.special.integration.layer.alayer.welcome.join

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.talvetor1.wuyezhu.R

/**
 * The app's backend (its address is the setting backend_base_url): block lists, config, online keys,
 * reports and events, and the lookup of the device's public address.
 */
class WelcomeApi {
    companion object {
        /**
         * submitData sends the constant's name, not its ordinal, so renaming a constant changes
         * what the backend receives.
         */
        enum class EcpmType { FirstSwitchOff, SecoendSwitchOff, ThirdSwitchOff, FirstSubmit, SplashShow }

        /** The channel this build is published on (setting channel_id). */
        @JvmField
        var channelId: String = Utils.getApp().getString(R.string.channel_id)

        /**
         * Each list stays empty until its setter runs. getData's address callback is the only
         * reader, and it reads the lists as they stand when that callback runs.
         */
        private var packageBkList: List<String> = emptyList()
        private var oaidList: List<String> = emptyList()
        private var ipList: List<String> = emptyList()
        private var cityList: List<String> = emptyList()
        private var ipBlockList: List<String> = emptyList()

        fun getChannelId(): String = channelId

        /**
         * Reports [customEvent] of the screen [name]; the answer is not waited for.
         */
        fun subuserActData(name: String, activity: Activity, customEvent: CustomEvent) {
            // A missing stored UUID makes device_id an empty string rather than leaving the key
            // out.
            val body = mapOf("page" to name, "device_id" to deviceId(activity), "app_info" to appInfo(), "event" to customEvent)
            // The result type is Any and onSuccess ignores it, so only failures leave a trace: a
            // log line with the event type.
            HttpPresenter().post(url(activity, "event"), body, Any::class.java, object : HttpCommonView<Any>() {
                override fun onSuccess(message: String, data: String?, code: Int, t: Any?) {
                }

                override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                    LogUtils.e("_Master", "subuserActData=onFailure,event=${customEvent.eventType},message=$message")
                }
            })
        }

        fun <T> getBklist(activity: Activity, clazz: Class<T>, view: HttpCommonView<T>) {
            HttpPresenter().get(url(activity, "bklist"), clazz, view)
        }

        /**
         * Checks the device against the block lists (the package list is [bklist], or the stored one
         * when it is empty), which needs the device's public address and city first, then fetches
         * the config: its [number]-th fetch in this launch.
         */
        fun <T> getData(activity: Activity, bklist: List<String>, clazz: Class<T>, view: HttpCommonView<T>, number: Int) {
            // The address lookup only decides what BkListCheck receives. A failed lookup passes
            // null, and the config request is still sent.
            HttpPresenter().get(url(activity, "ip"), IpPortraitData::class.java, object : HttpCommonView<IpPortraitData>() {
                override fun onSuccess(message: String, data: String?, code: Int, t: IpPortraitData?) {
                    fetchConfig(t)
                }

                override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                    LogUtils.e("_Master", "ip=onFailure,message=$message")
                    fetchConfig(null)
                }

                private fun fetchConfig(ip: IpPortraitData?) {
                    // An empty bklist falls back to the stored package list. Example: passing an
                    // empty list uses packageBkList, while passing a one-package list uses only
                    // that package.
                    BkListCheck.run(activity, bklist.ifEmpty { packageBkList }, oaidList, ipList, cityList, ipBlockList, ip)
                    val body = mapOf("number" to number, "device_id" to deviceId(activity), "app_info" to appInfo())
                    // The config answer goes straight to the caller's view; the address answer is
                    // never handed to it.
                    HttpPresenter().post(url(activity, "config"), body, clazz, view)
                }
            })
        }

        fun <T> getURL(activity: Activity, clazz: Class<T>, view: HttpCommonView<T>) {
            HttpPresenter().get(url(activity, "keys"), clazz, view)
        }

        fun <T> submitData(activity: Activity, ecpm: String?, ecpmType: EcpmType, description: String, clazz: Class<T>, view: HttpCommonView<T>) {
            val body = mapOf(
                "ecpm" to ecpm, "ecpmType" to ecpmType.name, "description" to description,
                "device_id" to deviceId(activity), "app_info" to appInfo()
            )
            HttpPresenter().post(url(activity, "submit"), body, clazz, view)
        }

        fun setPackageBkList(list: List<String>) {
            packageBkList = list
        }

        fun setOaidList(list: List<String>) {
            oaidList = list
        }

        fun setIpList(list: List<String>) {
            ipList = list
        }

        fun setCityList(list: List<String>) {
            cityList = list
        }

        fun setIpBlockList(list: List<String>) {
            ipBlockList = list
        }

        /**
         * The base is joined without a separator, so the setting must end with a slash for the
         * path to read base, then api/, then the path.
         */
        private fun url(context: Context, path: String) = context.getString(R.string.backend_base_url) + "api/" + path

        private fun appInfo() = AppInfo(AppUtils.getAppPackageName(), AppUtils.getAppVersionName(), channelId)

        /**
         * Returns an empty string when nothing has been stored under "UUID"; nothing in this class
         * writes that key.
         */
        private fun deviceId(context: Context) = ReadAndWrite.read(context, "UUID") ?: ""
    }
}
