package com.special.integration.external.ad

import com.special.integration.layer.alayer.welcome.join.WelcomeApi

/**
 * A report asked for by a "SubmitData" event.
 */
data class SubmitInfo(val switchId: String, val ecpmType: WelcomeApi.Companion.EcpmType, val description: String)
