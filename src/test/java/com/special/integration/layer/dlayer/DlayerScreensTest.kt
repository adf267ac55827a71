/*
 * Exercises the screens opened from the "Me" page: feedback validation and submit, the about
 * page's version and icon, the terms page's script and scroll marks, and the web chrome's answers
 * to permission prompts. Each test reaches its screen the way a user would, by tapping the entry
 * on the main screen and starting the intent that the tap produced.
 */
package com.special.integration.layer.dlayer

import android.net.Uri
import android.os.Looper
import android.webkit.PermissionRequest
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.common.ReadAndWrite
import com.talvetor.wuyezhu.layer.startMain
import com.talvetor.wuyezhu.layer.startScreen
import com.talvetor.wuyezhu.layer.tapMeEntry
import com.talvetor1.wuyezhu.R
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class DlayerScreensTest {
    @Test
    fun feedbackHintsThenSubmits() {
        val page = startScreen(tapMeEntry(startMain(), R.id.title_mine_yjfk))
        val enter = page.findViewById<TextView>(R.id.enter)
        val text = page.findViewById<EditText>(R.id.edittext)
        // With both fields empty, the phone number is checked first.
        enter.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())

        page.findViewById<EditText>(R.id.sjh).setText("13800000000")
        assertEquals("联系方式", page.findViewById<TextView>(R.id.lxfs).text.toString())
        enter.performClick()
        assertEquals("请输入您要反馈的内容~", ShadowToast.getTextOfLatestToast())

        text.setText("好用")
        // The counter shows the content length, so "好用", two characters, gives "2".
        assertEquals("2", page.findViewById<TextView>(R.id.num).text.toString())
        enter.performClick()
        val progress = ShadowDialog.getLatestDialog()
        assertTrue(progress.isShowing)
        // One second of main-looper time lets the submit finish, hide the progress dialog, clear
        // the text and reset the counter.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(progress.isShowing)
        assertEquals("", text.text.toString())
        assertEquals("0", page.findViewById<TextView>(R.id.num).text.toString())
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aboutShowsVersionAndIcon() {
        val page = startScreen(tapMeEntry(startMain(), R.id.title_mine_my))
        assertEquals("当前版本", page.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("当前版本1.0.0", page.findViewById<TextView>(R.id.value).text.toString())
        val icon = page.findViewById<ImageView>(R.id.app_icon).drawable
        // The icon drawable must be created from the application's icon resource.
        assertEquals(page.applicationInfo.icon, shadowOf(icon).createdFromResId)
    }

    @Test
    fun termsLoadTheBaseAssetFillNamesAndStoreTheReadMark() {
        val page = startScreen(tapMeEntry(startMain(), R.id.title_mine_yhxy))
        val webView = page.findViewById<WebView>(R.id.webView)
        assertEquals("服务协议", page.findViewById<TextView>(R.id.title).text.toString())
        // The page loads the base asset, not the file named in the entry's content extra.
        val url = "file:///android_asset/用户协议base.html"
        assertEquals(url, shadowOf(webView).lastLoadedUrl)

        WebActivity.setCompanyName("测试企业")
        // Calling onPageFinished by hand fires the script that fills in the app name and the
        // company name set just above, each as a quoted string.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        val script = shadowOf(webView).lastEvaluatedJavascript
        assertTrue(script.contains("'${page.getString(R.string.app_name)}'") && script.contains("'测试企业'"))

        // Robolectric's WebView has no page: give it a content height of 10000 px.
        val provider = ReflectionHelpers.getField<Any>(webView, "mProvider")
        val type = Class.forName("android.webkit.WebViewProvider")
        ReflectionHelpers.setField(webView, "mProvider", Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            if (method.name == "getContentHeight") 10000 else method.invoke(provider, *(args ?: arrayOf()))
        })
        fun scrollTo(y: Int) {
            webView.scrollTo(0, y)
            // Dispatches the tree observer's scroll callback by reflection, so listeners
            // registered there see the new position.
            ReflectionHelpers.callInstanceMethod<Any>(webView.viewTreeObserver, "dispatchOnScrollChanged")
        }
        scrollTo(5000)
        // Scrolled to 5000 of 10000 px, half the page, the stored mark is "2"; at the bottom it
        // becomes "3".
        assertEquals("2", ReadAndWrite.read(page, "isAcceptTerms"))
        scrollTo(10000)
        assertEquals("3", ReadAndWrite.read(page, "isAcceptTerms"))
    }

    @Test
    fun webPagesGiveNoDeviceOrLocationAccess() {
        val page = startScreen(tapMeEntry(startMain(), R.id.title_mine_yhxy))
        val chrome = shadowOf(page.findViewById<WebView>(R.id.webView)).webChromeClient
        val answers = ArrayList<String>()
        // A camera and microphone request must be answered with deny, not grant.
        chrome.onPermissionRequest(object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://example.com")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
            override fun grant(resources: Array<String>) { answers.add("grant") }
            override fun deny() { answers.add("deny") }
        })
        // The geolocation callback must be called with allow false, after the deny.
        chrome.onGeolocationPermissionsShowPrompt("https://example.com") { _, allow, _ -> answers.add("location $allow") }
        assertEquals(listOf("deny", "location false"), answers)
    }
}
