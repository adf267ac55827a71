/*
 * Checks the main screen. The bottom tabs show and hide one kept fragment instance each while
 * swapping their top icons. Home entries start their gallery and notepad screens and raise the
 * overlay-permission dialog. Me entries start feedback, web pages, about and system settings.
 */
package com.talvetor.wuyezhu.layer

import android.content.DialogInterface
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.integration.layer.dlayer.web.WebActivity
import com.talvetor.wuyezhu.layer.home.HomeFragment
import com.talvetor.wuyezhu.layer.me.MeFragment
import com.talvetor.wuyezhu.layer.notepad.NotepadActivity
import com.talvetor.wuyezhu.layer.wallpaper.WallpaperGalleryActivity
import com.talvetor.wuyezhu.layer.widget.WidgetGalleryActivity
import com.talvetor1.wuyezhu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Runs pending main-looper work so fragment transactions and posted clicks have taken effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Index 1 of compoundDrawablesRelative is the top drawable; the test compares the resource it
     * was created from.
     */
    private fun topIcon(button: RadioButton) = shadowOf(button.compoundDrawablesRelative[1]).createdFromResId

    @Test
    fun tabsSwitchTheShownFragmentAndTheIcons() {
        val main = startMain()
        // The tab fragments live in the child fragment manager of the fragment in main_container,
        // tagged by their route paths.
        val tabs = main.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager
        val home = main.findViewById<RadioButton>(R.id.radioButton_0)
        val me = main.findViewById<RadioButton>(R.id.radioButton_4)
        val homeFragment = tabs.findFragmentByTag("/ABB/Clayer/Home")!!
        assertTrue(homeFragment is HomeFragment && homeFragment.isVisible)
        // Home starts selected, so only its icon is the "on" variant.
        assertEquals(R.drawable.ic_home_on, topIcon(home))
        assertEquals(R.drawable.ic_me_off, topIcon(me))

        me.performClick()
        idle()
        val meFragment: Fragment = tabs.findFragmentByTag("/ABB/Clayer/Me")!!
        assertTrue(meFragment is MeFragment<*, *, *, *, *> && meFragment.isVisible)
        // Switching tabs hides the previous fragment instead of removing it.
        assertTrue(homeFragment.isHidden)
        assertEquals(R.drawable.ic_home_off, topIcon(home))
        assertEquals(R.drawable.ic_me_on, topIcon(me))

        home.performClick()
        idle()
        // Going back shows the same Home instance, not a new one.
        assertSame(homeFragment, tabs.findFragmentByTag("/ABB/Clayer/Home"))
        assertTrue(homeFragment.isVisible && meFragment.isHidden)
        assertEquals(R.drawable.ic_home_on, topIcon(home))
    }

    @Test
    fun homeEntriesStartTheirScreensAndTheDialogAsksForOverlays() {
        val main = startMain()
        val entries = mapOf(
            R.id.entry_wallpaper to WallpaperGalleryActivity::class.java,
            R.id.entry_widget to WidgetGalleryActivity::class.java,
            R.id.entry_notepad to NotepadActivity::class.java,
        )
        // Each tap must start exactly its own screen; tapAndTakeStarted consumes the intent, so
        // the next tap is checked alone.
        for ((id, screen) in entries) {
            assertEquals(screen.name, tapAndTakeStarted(main, main.findViewById(id)).component!!.className)
        }

        // Robolectric grants no overlay permission, so Home asks for it.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The positive button starts the overlay settings page for this package.
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.action)
        assertEquals(Uri.parse("package:" + main.packageName), settings.data)
    }

    @Test
    fun meEntriesStartTheirTargets() {
        // POLICY is a shared static value, so it is saved, set to a known data URL for the
        // comparison and restored in finally.
        val policy = WelcomePresenter.POLICY
        WelcomePresenter.POLICY = "data:text/html,policy"
        try {
            val main = startMain()
            val feedback = tapMeEntry(main, R.id.title_mine_yjfk)
            assertEquals(FeedBackActivity::class.java.name, feedback.component!!.className)
            val pages = mapOf(
                R.id.title_mine_ysxy to ("隐私政策" to "data:text/html,policy"),
                R.id.title_mine_yhxy to ("服务协议" to "file:///android_asset/用户协议.html"),
                R.id.title_mine_list to ("个人信息收集清单" to "file:///android_asset/collected_info.html"),
            )
            for ((id, page) in pages) {
                val web = tapMeEntry(main, id)
                assertEquals(WebActivity::class.java.name, web.component!!.className)
                assertEquals(page, web.getStringExtra("title") to web.getStringExtra("content"))
            }
            // The collected-information page's file must exist in the assets root.
            assertTrue(main.assets.list("")!!.contains("collected_info.html"))
            val about = tapMeEntry(main, R.id.title_mine_my)
            assertEquals(AboutUsActivity::class.java.name, about.component!!.className)

            val settings = tapMeEntry(main, R.id.title_mine_app_settings)
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            assertEquals(Uri.fromParts("package", main.packageName, null), settings.data)
            // The Me page also shows the version name.
            assertEquals("1.0.0", main.findViewById<TextView>(R.id.tv_version_value).text.toString())
        } finally {
            WelcomePresenter.POLICY = policy
        }
    }
}
