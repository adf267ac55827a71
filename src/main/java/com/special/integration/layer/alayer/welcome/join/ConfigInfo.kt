package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

/**
 * The config from the backend: its answer carries only [encryptedData], which Jiamhel decrypts
 * into the JSON of a ConfigInfo with the switches and ad ids.
 */
class ConfigInfo(
    @SerializedName("encryptedData") var encryptedData: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("adSwitch") var adSwitch: String? = null,
    @SerializedName("switchData") var switchData: String? = null,
    @SerializedName("show2ndSplash") var show2ndSplash: Int = 0,
    @SerializedName("need3rdConfig") var need3rdConfig: Int = 0,
    @SerializedName("appId") var appId: String? = null,
    @SerializedName("adKp") var adKp: String? = null,
    @SerializedName("adCp") var adCp: String? = null,
    @SerializedName("adBn") var adBn: String? = null,
    @SerializedName("adJl") var adJl: String? = null,
    @SerializedName("mark") var mark: String? = null
) {
    /** The app's fallback: ads off. */
    val defaultTTAd: String
        get() = "0"

    override fun toString(): String =
        "ConfigInfo(adSwitch=$adSwitch, switchData=$switchData, show2ndSplash=$show2ndSplash, need3rdConfig=$need3rdConfig, appId=$appId, description=$description)"
}
