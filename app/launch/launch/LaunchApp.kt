package launch

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.special.integration.layer.alayer.main.MainActivity
import com.talvetor1.wuyezhu.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The README's start command: starts the stand-in server, then the app from its launcher activity
 * under Robolectric, and follows it screen by screen up to the main screen, printing each screen's
 * visible texts. It agrees to the agreement dialog the first time it shows.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    private class Screen(val controller: ActivityController<out Activity>, val requestCode: Int)

    @Test
    fun launch() {
        testing.startStandInServer()
        val app = RuntimeEnvironment.getApplication()
        val stack = ArrayList<Screen>()
        stack.add(Screen(Robolectric.buildActivity(launcherClass(), app.packageManager.getLaunchIntentForPackage(app.packageName)).setup(), -1))
        var printed = ""
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val top = stack.last().controller.get()
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            val screen = describe(top, dialog)
            if (screen != printed) {
                println(screen)
                printed = screen
            }
            dialog?.findViewById<View>(R.id.bwl_comit_text)?.let {
                println("> agree")
                it.performClick()
            }
            if (top is MainActivity && screen.contains("首页")) return
            val next = shadowOf(top).nextStartedActivityForResult
            if (next != null) {
                val cls = Class.forName(next.intent.component!!.className).asSubclass(Activity::class.java)
                stack.add(Screen(Robolectric.buildActivity(cls, next.intent).setup(), next.requestCode))
            } else if (top.isFinishing) {
                val done = stack.removeAt(stack.size - 1)
                if (stack.isEmpty()) return println("(the app closed)")
                if (done.requestCode >= 0) {
                    val shadow = shadowOf(top)
                    shadowOf(stack.last().controller.get()).receiveResult(done.controller.intent, shadow.resultCode, shadow.resultIntent)
                }
                done.controller.pause().stop().destroy()
            }
        }
        println("(stopped after 60 s)")
    }

    private fun launcherClass(): Class<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
    }

    private fun describe(activity: Activity, dialog: Dialog?): String {
        val texts = ArrayList<String>()
        collect(activity.window.decorView, texts)
        val out = StringBuilder("== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}")
        if (dialog != null) {
            val dialogTexts = ArrayList<String>()
            collect(dialog.window!!.decorView, dialogTexts)
            out.append("\n   [dialog] ${dialogTexts.joinToString(" | ")}")
        }
        return out.toString()
    }

    private fun collect(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        when (view) {
            is WebView -> shadowOf(view).lastLoadedUrl?.let { texts.add("[page $it]") }
            is TextView -> view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { texts.add(it) }
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), texts)
    }
}
