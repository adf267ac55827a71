package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

/**
 * A reported event of any type, with its details (e.g. "dec", a description).
 */
class CustomEvent(
    eventType: String,
    @SerializedName("properties")
    val properties: Map<String, String>
) : BaseEvent(eventType)
