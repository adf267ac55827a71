/*
 * Checks the ad flow end to end. A full app run must show both splash screens, report the splash
 * show, store the last config switch and end on a main screen with a banner. The main screen's AD
 * event must add a banner view only when the stored switch allows it. Both tests read and write
 * the TTAd value through ReadAndWrite.
 */
package com.special.integration

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.special.integration.essential.Constants
import com.special.integration.external.ad.ADInfo
import com.special.integration.layer.alayer.excessive.ExcessiveActivity
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.essential.EventAny
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendHandler
import testing.runApp
import testing.startStandInServer
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class MainAdsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun adsOnRunBothSplashesThenMainStoresTheThirdSwitchAndShowsTheBanner() {
        startStandInServer()
        // Clears the recorded requests so the submit check sees only this run.
        BackendHandler.received.clear()
        val screens = ArrayList<String>()
        // Each screen arrives as a text dump whose first line starts with "== " and the class
        // name; the assertions below search these dumps.
        runApp { screens.add(it) }
        // the welcome splash, then the second splash (result 20), then main
        assertTrue(screens.any { it.startsWith("== WelcomeActivity") && "开屏广告" in it })
        assertTrue(screens.any { it.startsWith("== ${ExcessiveActivity::class.java.simpleName}") && "开屏广告" in it })
        assertTrue(BackendHandler.received.any { "/api/submit" in it && "SplashShow" in it })
        // the third config fetch stores its switch ("2"; the first two gave "1")
        waitUntil { ReadAndWrite.read(app, "TTAd") == "2" }
        // The final screen's first line, split on " | ", must hold the banner's "广告" text.
        assertTrue(screens.last().lines().first().split(" | ").contains("广告"))
    }

    @Test
    fun adEventFillsTheContainerOnlyWhileAdsAreOn() {
        // Initialises and starts the ad SDK with empty callbacks before the main screen is built.
        TTAdSdk.init(app, TTAdConfig.Builder().build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}
            override fun fail(code: Int, msg: String) {}
        })
        Constants.AD_BN = "banner"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val container = FrameLayout(main)
        ReadAndWrite.write(app, "TTAd", "0")
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(main, container, "/ABB/Clayer/Home"))
        // Runs the queued main-looper work so the event is handled before the container is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, container.childCount)
        // With the switch at "3", the same event adds a TextView that reads "广告".
        ReadAndWrite.write(app, "TTAd", "3")
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(main, container, "/ABB/Clayer/Home"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("广告", (container.getChildAt(0) as TextView).text.toString())
    }
}
