/*
 * Holds the last value passed to dispatch. It stays 0 until the first dispatch, and only dispatch
 * can change it.
 */
package com.special.synthesize.secret.manager.lifecycle

/**
 * Keeps the lifecycle state (a LifecycleState value) that MergeTurth last dispatched for one screen.
 */
class LifecycleManager {
    var state: Int = 0
        private set

    fun dispatch(value: Int) {
        state = value
    }
}
