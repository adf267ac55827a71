/*
 * Test helper that walks the app from launch to its main screen. runApp keeps its own stack of
 * activity controllers: each round it runs the main looper, describes the top activity and any
 * showing dialog, agrees to the agreement dialog, then pushes whatever the top started or pops it
 * once it is finishing, passing results down. describe and collect turn a screen into one line of
 * visible texts, which also tells when the screen has stopped changing.
 */
package testing

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.special.integration.layer.alayer.main.MainActivity
import com.talvetor1.wuyezhu.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Runs the app from its launcher activity as the system would: it starts each activity the top one
 * starts, hands results back, lets time pass for splashes, and agrees to the agreement dialog, until
 * the main screen shows its Home tab and has settled for a second. [print] gets each new screen's
 * visible texts.
 */
fun runApp(print: (String) -> Unit = {}): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    // Each entry pairs a controller with the request code that started it; the launcher's -1 means
    // no result is owed.
    val stack = ArrayList<Pair<ActivityController<out Activity>, Int>>()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    stack.add(Robolectric.buildActivity(activityClass(launch.component!!.className), launch).setup() to -1)
    var printed = ""
    var settled = 0
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        // Each round moves looper time by 100 ms and then gives other threads 10 ms of real time;
        // the 10 unchanged rounds the settled check needs are one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
        val (controller, requestCode) = stack.last()
        val top = controller.get()
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val screen = describe(top, dialog)
        settled = if (screen == printed) settled + 1 else 0
        if (settled == 0) print(screen.also { printed = it })
        dialog?.findViewById<View>(R.id.bwl_comit_text)?.let {
            print("> agree")
            it.performClick()
        }
        if (top is MainActivity && app.getString(R.string.home_entry_wallpaper) in screen && settled >= 10) return top
        val next = shadowOf(top).nextStartedActivityForResult
        if (next != null) {
            stack.add(Robolectric.buildActivity(activityClass(next.intent.component!!.className), next.intent).setup() to next.requestCode)
        } else if (top.isFinishing) {
            stack.removeAt(stack.size - 1)
            // Popping the last activity means the app closed before the main screen showed.
            check(stack.isNotEmpty()) { "the app closed" }
            // Only a start for a result, with a code of 0 or more, has its result handed to the
            // activity below.
            if (requestCode >= 0) shadowOf(stack.last().first.get()).receiveResult(controller.intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
            controller.pause().stop().destroy()
        }
    }
    error("no main screen after 60 s")
}

private fun activityClass(name: String) = Class.forName(name).asSubclass(Activity::class.java)

private fun describe(activity: Activity, dialog: Dialog?): String {
    val texts = ArrayList<String>()
    collect(activity.window.decorView, texts)
    var out = "== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}"
    if (dialog != null) {
        val dialogTexts = ArrayList<String>()
        collect(dialog.window!!.decorView, dialogTexts)
        out += "\n   [dialog] ${dialogTexts.joinToString(" | ")}"
    }
    return out
}

private fun collect(view: View, texts: MutableList<String>) {
    if (view.visibility != View.VISIBLE) return
    when (view) {
        is WebView -> shadowOf(view).lastLoadedUrl?.let { texts.add("[page $it]") }
        is TextView -> view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { texts.add(it) }
    }
    // Children of a hidden view are never visited, since the visibility check returns first.
    if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
}
