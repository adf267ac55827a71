package com.special.integration.external.ad

import android.app.Activity
import android.view.ViewGroup

/**
 * An ad slot of a screen: the "AD" event asks MainActivity to fill [container].
 */
data class ADInfo(val activity: Activity, val container: ViewGroup?, val route: String)
