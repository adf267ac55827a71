/*
 * The payload of the "Exception" event that ExceptionManager.handle builds.
 */
package com.special.synthesize.secret.manager.exception.assist

data class ExceptionInfo(
    val name: String,
    val layer: ExceptionContract.Layer,
    val lifecycle: ExceptionContract.Lifecycle,
    val exception: Exception
)
