/*
 * Lets screen tests walk the app as a user would. The intent a tap started is taken from the
 * shadow activity and then built into a real screen with Robolectric.
 */
package com.talvetor.wuyezhu.layer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.special.integration.layer.alayer.main.MainActivity
import com.talvetor1.wuyezhu.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.waitUntil

/** The main screen, started as the app starts it. */
fun startMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Taps [view] of [activity] and returns the intent of the activity that the tap started. */
fun tapAndTakeStarted(activity: Activity, view: View): Intent {
    view.performClick()
    // Waits with a peek and then takes the intent, so one call consumes exactly one started
    // intent.
    waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/** Switches [main] to the "Me" tab and taps its entry [id]; the intent the entry started. */
fun tapMeEntry(main: MainActivity, id: Int): Intent {
    main.findViewById<View>(R.id.radioButton_4).performClick()
    // Lets the tab switch settle so the Me fragment's entry views exist before the lookup.
    shadowOf(Looper.getMainLooper()).idle()
    return tapAndTakeStarted(main, main.findViewById(id))
}

/** Starts the activity that [intent] names, as the system would. */
@Suppress("UNCHECKED_CAST")
fun startScreen(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
