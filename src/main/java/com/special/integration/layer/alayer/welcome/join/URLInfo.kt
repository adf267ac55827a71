package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

/**
 * The backend's block lists, company name and policy (getBklist), or its online keys (getURL).
 */
class URLInfo(
    @SerializedName("packageBkList") val packageBkList: List<String> = emptyList(),
    @SerializedName("oaidList") val oaidList: List<String> = emptyList(),
    @SerializedName("ipList") val ipList: List<String> = emptyList(),
    @SerializedName("cityList") val cityList: List<String> = emptyList(),
    @SerializedName("ipBlockList") val ipBlockList: List<String> = emptyList(),
    @SerializedName("companyName") val companyName: String = "",
    @SerializedName("policy") val policy: String = "",
    @SerializedName("gaodeKey") val gaodeKey: String? = null,
    @SerializedName("aliKey") val aliKey: String? = null,
    @SerializedName("doubaoKey") val doubaoKey: String? = null,
    @SerializedName("key1") val key1: String? = null,
    @SerializedName("key2") val key2: String? = null,
    @SerializedName("key3") val key3: String? = null,
    @SerializedName("key4") val key4: String? = null,
    @SerializedName("key5") val key5: String? = null
)
