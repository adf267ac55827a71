/*
 * Carries events on EventBus's default bus; post and send do the same thing. Each event holds a
 * target path, an event name and optional data, and receivers judge by the path.
 */
package com.special.synthesize.essential

import org.greenrobot.eventbus.EventBus

/**
 * An event for the screen registered under [path]; every screen receives it through its onEvent.
 */
class EventAny(val path: String, val event: String, val data: Any?) {
    companion object {
        @JvmStatic
        fun post(path: String, event: String, data: Any?) {
            EventBus.getDefault().post(EventAny(path, event, data))
        }

        @JvmStatic
        fun send(path: String, event: String, data: Any?) = post(path, event, data)
    }
}
