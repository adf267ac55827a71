package com.special.integration.external.ad.assist

import java.io.InputStream

object TTAdManagerHolder {
    /** Set once the ad SDK has been initialised in this process. */
    var isInit = false

    @JvmStatic
    fun readStream(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()
}
