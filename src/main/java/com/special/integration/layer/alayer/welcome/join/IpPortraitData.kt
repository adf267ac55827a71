package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

/**
 * What the IP lookup knows of the device's public address.
 */
data class IpPortraitData(
    @SerializedName("ip") val ip: String?,
    @SerializedName("province") val province: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("isp") val isp: String?
)
