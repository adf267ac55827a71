package com.special.integration.external.ad

// SKELETON (issue 5 fills it in)
class MediationSplash {
    fun destroy() {
    }
}
