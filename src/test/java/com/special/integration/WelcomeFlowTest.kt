/*
 * Drives the welcome screen against the local server. It covers the agreement dialog on first
 * launch, its privacy link, agreeing and declining, and the later launch that skips the dialog.
 * Each test stages backend data with serve(), launches from the package's launch intent and waits
 * until MainActivity is the next started screen. The block-list fallbacks for packages, addresses
 * and cities, and the missing-config path, are checked through the values the flow stores and the
 * requests BackendHandler records.
 */
package com.special.integration

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.google.gson.Gson
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.WelcomeActivity
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.common.ReadAndWrite
import com.talvetor1.wuyezhu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendHandler
import java.time.Duration
import testing.startStandInServer
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WelcomeFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        startStandInServer()
        // Every test starts from an empty request record, so the received() checks see only its
        // own requests.
        BackendHandler.received.clear()
    }

    @After
    fun reset() = BackendHandler.setData(null)

    private fun launch(): WelcomeActivity<*, *, *, *, *> {
        // Uses the launcher's own intent, so the activity starts as it would from the home screen.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        return Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get()
    }

    private fun waitForMain(activity: WelcomeActivity<*, *, *, *, *>) =
        waitUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }

    /**
     * True when one recorded request line contains every given part, in any order.
     */
    private fun received(vararg parts: String) = BackendHandler.received.any { line -> parts.all { it in line } }

    /** Data for the server: lists that match nothing on this host unless given, and the channel's config. */
    private fun serve(config: Map<String, Any>?, vararg lists: Pair<String, List<String>>) {
        // The defaults are chosen to match nothing on this host. Pairs passed in lists replace the
        // default of the same key, because Map plus keeps the right-hand value.
        val all = mapOf("packageBkList" to listOf("none.pkg"), "oaidList" to listOf("none"), "ipList" to listOf("0.0.0.1"),
            "cityList" to listOf("无"), "ipBlockList" to listOf("0.0.0.")) + lists
        val data = mapOf("lists" to all, "policyHtml" to "<p>p</p>", "keys" to emptyMap<String, String>(),
            "configs" to (config?.let { mapOf(WelcomeApi.channelId to it) } ?: emptyMap()),
            "ipCities" to mapOf("127." to mapOf("city" to "本地")))
        BackendHandler.setData(Gson().toJson(data))
    }

    @Test
    fun firstLaunchShowsAgreementAndAgreeReachesMain() {
        serve(mapOf("adSwitch" to "0", "description" to "渠道1：广告关闭"))
        val activity = launch()
        assertTrue(activity.isTaskRoot)
        assertEquals("file:///android_asset/inte_progress.html", shadowOf(activity.binding!!.webView).lastLoadedUrl)
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()

        // the privacy link opens the web page with the backend's policy
        val text = dialog.findViewById<TextView>(R.id.hy_cont).text as Spanned
        val privacy = app.getString(R.string.sp_hy_cont2)
        val start = text.indexOf(privacy)
        // Clicks the span that covers the privacy text inside the agreement body.
        text.getSpans(start, start + privacy.length, ClickableSpan::class.java)[0].onClick(dialog.findViewById(R.id.hy_cont))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The policy reaches the web screen as a data URL built from the served policyHtml, not as
        // a file.
        assertTrue(web.getStringExtra("content")!!.startsWith("data:text/html"))

        dialog.findViewById<TextView>(R.id.bwl_comit_text).performClick()
        waitForMain(activity)
        assertTrue(activity.isFinishing)
        // Agreeing stores "1" under agreement, the mark that later launches check.
        assertEquals("1", ReadAndWrite.read(app, "agreement"))
        // With adSwitch "0", the first switch report carries the channel's description text.
        waitUntil { received("/api/submit", "FirstSubmit") && received("/api/submit", "FirstSwitchOff", "渠道1：广告关闭") }
        assertTrue(received("/api/event", "Lanuncher", app.packageName, "\"channel\":\"1\""))
        waitUntil { ReadAndWrite.read(app, "OnceSubmit") == "1" }

        // Takes the MainActivity intent that waitForMain only peeked and builds the main screen
        // from it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_container) != null)
    }

    @Test
    fun declineClosesTheApp() {
        val activity = launch()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.bwl_comit_text_cancle).performClick()
        assertTrue(activity.isFinishing)
        assertNull(ReadAndWrite.read(app, "agreement"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        serve(mapOf("adSwitch" to "0"))
        ReadAndWrite.write(app, "agreement", "1")
        waitForMain(launch())
        assertNull(ShadowDialog.getLatestDialog())
    }

    /**
     * Registers a package with the shadow package manager so the flow sees it as installed.
     */
    private fun installBlockedTool() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.example.blocked.tool"
        applicationInfo = ApplicationInfo().apply { packageName = "com.example.blocked.tool" }
    })

    @Test
    fun installedPackageOnTheBlockListTakesTheFallback() {
        installBlockedTool()
        // ads on: without the fallback the flow would wait for an ad instead of going to main
        serve(mapOf("adSwitch" to "1", "description" to "on"), "packageBkList" to listOf("com.example.blocked.tool"))
        ReadAndWrite.write(app, "agreement", "1")
        waitForMain(launch())
        // The fallback records its flag and the package name, and it stores TTAd "0" although the
        // config's adSwitch is "1".
        assertEquals("1", ReadAndWrite.read(app, "appDDIsSwitch_pkg"))
        assertEquals("com.example.blocked.tool", ReadAndWrite.read(app, "appDDIsSwitch_pkg_name"))
        assertEquals("0", ReadAndWrite.read(app, "TTAd"))
        waitUntil { received("/api/submit", "FirstSwitchOff", "app兜底pkg：com.example.blocked.tool：开关1") }
    }

    @Test
    fun blockedPackageFoundAtTheSecondFetchTakesTheFallback() {
        // show2ndSplash makes the flow fetch the config again after the first splash.
        serve(mapOf("adSwitch" to "1", "show2ndSplash" to 1), "packageBkList" to listOf("com.example.blocked.tool"))
        ReadAndWrite.write(app, "agreement", "1")
        val activity = launch()
        // Waits until the first fetch has stored the served adSwitch "1", so the package is
        // installed only after that first check.
        waitUntil { ReadAndWrite.read(app, "TTAd") == "1" }
        // installed while the first splash shows: the second fetch finds it
        installBlockedTool()
        // Advancing the main looper by the splash's show time ends the first splash and leads to
        // the second fetch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTSplashAd.SHOW_MILLIS))
        waitForMain(activity)
        assertEquals("0", ReadAndWrite.read(app, "TTAd"))
        waitUntil { received("/api/submit", "SecoendSwitchOff", "app兜底pkg：com.example.blocked.tool：开关1") }
    }

    @Test
    fun addressChecksMatchExactIpsRangesAndCities() {
        serve(mapOf("adSwitch" to "0"), "ipList" to listOf("127.0.0.10"), "ipBlockList" to listOf("10.0.0.0-10.255.255.255", "127.0.0.0-127.0.0.255"),
            "cityList" to listOf("本地"))
        ReadAndWrite.write(app, "agreement", "1")
        waitForMain(launch())
        assertEquals("0", ReadAndWrite.read(app, "appDDIsSwitch_ip"))
        assertEquals("1", ReadAndWrite.read(app, "appDDIsSwitch_IPBlocked"))
        assertEquals("127.0.0.1", ReadAndWrite.read(app, "appDDIsSwitch_IPBlocked_name"))
        assertEquals("本地", ReadAndWrite.read(app, "appDDIsSwitch_city_name"))
        waitUntil { received("/api/submit", "FirstSwitchOff", "app兜底city：本地") }
    }

    @Test
    fun configFailingTwiceStillReachesMain() {
        serve(null)
        ReadAndWrite.write(app, "agreement", "1")
        waitForMain(launch())
        // With no channel config served, the config is requested exactly twice before the flow
        // goes to main, and no switch report is sent.
        assertEquals(2, BackendHandler.received.count { "/api/config" in it })
        assertTrue(BackendHandler.received.none { "FirstSwitchOff" in it })
    }
}
