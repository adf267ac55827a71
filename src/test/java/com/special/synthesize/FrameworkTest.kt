/*
 * Tests the shared screen framework on real screens. It covers an activity's layout merged into
 * the base layout, with EventBus and ActivityManager registration over the activity's life, and a
 * lifecycle exception turned into an EventBus event. It also covers route jumps and
 * HttpPresenter's success and failure callbacks against a local HTTP server.
 */
package com.special.synthesize

import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.integration.layer.alayer.welcome.join.URLInfo
import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.essential.ActivityManager
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo
import com.sun.net.httpserver.HttpServer
import com.talvetor.wuyezhu.databinding.FragmentHomeBinding
import com.talvetor1.wuyezhu.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.waitUntil
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class FrameworkTest {
    /** A screen whose initView fails. */
    class FailingActivity : MVPActivity<MVPContract.Model, MVPContract.View, BasePresenter<MVPContract.Model, MVPContract.View, BaseInfo>, FragmentHomeBinding, BaseInfo>() {
        override fun initBindLayout() = R.layout.fragment_home
        override fun initPresenter() = BasePresenter<MVPContract.Model, MVPContract.View, BaseInfo>(this)
        /**
         * Throws during creation, so the test sees how the create step handles an exception.
         */
        override fun initView(): Unit = throw IllegalStateException("initView failed")
    }

    /**
     * Collects every EventAny posted on the default bus while it is registered.
     */
    class Events {
        val received = ArrayList<EventAny>()

        @Subscribe
        fun onEvent(any: EventAny) {
            received.add(any)
        }
    }

    @Test
    fun screenLivesFromCreateToDestroyThroughMerge() {
        val controller = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
        val activity = controller.get()
        // the screen's own layout sits inside the base layout, bound, and initView has run
        assertSame(activity.bindingBaseView.root, activity.binding.root.parent)
        assertNotNull(activity.bindingBaseView.root.findViewById(R.id.adContent))
        assertEquals("当前版本", activity.titleBinding.title.text.toString())
        assertTrue(EventBus.getDefault().isRegistered(activity))
        assertTrue(ActivityManager.get().activities.contains(activity))
        // After destroy, the activity is gone from both the bus and ActivityManager.
        controller.pause().stop().destroy()
        assertFalse(EventBus.getDefault().isRegistered(activity))
        assertFalse(ActivityManager.get().activities.contains(activity))
    }

    @Test
    fun exceptionInALifecycleStepArrivesAsAnEvent() {
        val events = Events()
        // Registered before the activity is built, so an event posted during create is caught.
        EventBus.getDefault().register(events)
        val activity = Robolectric.buildActivity(FailingActivity::class.java).setup().get()
        EventBus.getDefault().unregister(events)
        val event = events.received.single { it.event == "Exception" }
        assertEquals(FailingActivity::class.java.name, event.path)
        val info = event.data as ExceptionInfo
        assertEquals(ExceptionContract.Layer.ALAYER_ACTIVITY, info.layer)
        assertEquals(ExceptionContract.Lifecycle.CREATE, info.lifecycle)
        // The failure is reported only as an event; the activity is not finished.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun jumpWithARouteStartsTheRoutedScreen() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        activity.jump("/Irp/RDLAYER/FeedBack", 0)
        assertEquals(FeedBackActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun httpViewGetsSuccessAndFailure() {
        // Port 0 lets the system pick a free port, which is read back from server.address.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Each path answers with a fixed HTTP status and body.
        fun answer(path: String, status: Int, body: String) = server.createContext(path) { exchange ->
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        answer("/ok", 200, """{"code":200,"message":"fine","data":{"companyName":"示例","ipList":["1.2.3.4"]}}""")
        // HTTP 200 with a body code of 403 must still reach onFailure.
        answer("/refused", 200, """{"code":403,"message":"no","data":null}""")
        answer("/missing", 404, "gone")
        server.start()
        val results = ArrayList<String>()
        val view = object : HttpCommonView<URLInfo>() {
            override fun onSuccess(message: String, data: String?, code: Int, t: URLInfo?) {
                results.add("ok $message ${t?.companyName} ${t?.ipList}")
            }

            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                results.add("fail $code $subCode")
            }
        }
        try {
            val base = "http://127.0.0.1:${server.address.port}"
            for (path in listOf("/ok", "/refused", "/missing")) {
                HttpPresenter().get(base + path, URLInfo::class.java, view)
                // Waits for each answer before the next request, so results keep the order of the
                // paths.
                waitUntil { results.size == listOf("/ok", "/refused", "/missing").indexOf(path) + 1 }
            }
        } finally {
            // Stops the server even when a wait fails.
            server.stop(0)
        }
        // onFailure gets the body code, then the HTTP status: 403 and 200 for the refused path,
        // and 404 for both when the 404 answer has no JSON body.
        assertEquals(listOf("ok fine 示例 [1.2.3.4]", "fail 403 200", "fail 404 404"), results)
    }
}
