/*
 * Posts an ExceptionInfo as an "Exception" event on the path passed as name. The event carries the
 * layer, the lifecycle step and the exception. handle never rethrows, so the caller carries on.
 * The report reaches only receivers subscribed to EventBus.
 */
package com.special.synthesize.secret.manager.exception

import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo

/**
 * Turns an exception thrown in a screen's lifecycle step into an "Exception" event on the screen's
 * own path (its class name), instead of letting it crash the app.
 */
class ExceptionManager {
    fun handle(name: String, layer: ExceptionContract.Layer, lifecycle: ExceptionContract.Lifecycle, e: Exception) {
        EventAny.post(name, "Exception", ExceptionInfo(name, layer, lifecycle, e))
    }
}
