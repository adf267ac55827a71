package com.special.integration.layer.alayer.welcome.join

// SKELETON (issue 4 fills it in)
object Jiamhel {
    fun decrypt(text: String): String = text
}
