/*
 * Holds a single process-wide list of activities. Nothing in this class adds to or removes from
 * the list, so its contents are whatever callers put there.
 */
package com.special.synthesize.essential

import android.app.Activity

/**
 * The screens that are open, in the order they were created.
 */
class ActivityManager private constructor() {
    val activities = ArrayList<Activity>()

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun get(): ActivityManager = instance
    }
}
