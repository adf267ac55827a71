/*
 * Lifecycle steps with values 1 to 6 in call order, so 0 in LifecycleManager means none yet.
 */
package com.special.synthesize.secret.manager.lifecycle.assist

enum class LifecycleState(val value: Int) {
    CREATE(1), START(2), RESUME(3), PAUSE(4), STOP(5), DESTROY(6)
}
