/*
 * Where an exception happened: an activity or fragment screen, and which lifecycle step.
 */
package com.special.synthesize.secret.manager.exception.assist

interface ExceptionContract {
    enum class Layer { ALAYER_ACTIVITY, ALAYER_FRAGMENT }

    enum class Lifecycle { CREATE, START, RESUME, PAUSE, STOP, DESTROY }
}
