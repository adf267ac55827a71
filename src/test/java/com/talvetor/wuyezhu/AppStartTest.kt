/*
 * Checks that startup runs through App and that the launcher intent opens WelcomeActivity. It also
 * checks that ARouter resolves a fragment route and that a layout binds through DataBindingUtil,
 * both when inflated and when bound to an existing root.
 */
package com.talvetor.wuyezhu

import android.content.Intent
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.layer.alayer.welcome.WelcomeActivity
import com.talvetor.wuyezhu.databinding.FragmentProfileBinding
import com.talvetor.wuyezhu.layer.home.HomeFragment
import com.talvetor1.wuyezhu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherStartsThroughTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(WelcomeActivity::class.java.name, launch.component!!.className)
        // Navigating the home route returns a HomeFragment instance, so routes resolve once the
        // application exists.
        assertTrue(ARouter.getInstance().build("/ABB/Clayer/Home").navigation() is HomeFragment)
        val activity = Robolectric.buildActivity(WelcomeActivity::class.java, Intent(launch)).setup().get()
        assertNotNull(activity.binding)
    }

    @Test
    fun mappedLayoutBindsThroughDataBindingUtil() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataBindingUtil.inflate<FragmentProfileBinding>(inflater, R.layout.fragment_profile, null, false)
        assertNotNull(binding.tvVersionValue)
        // Binding the already inflated root again must still yield the same binding type.
        assertTrue(DataBindingUtil.bind<FragmentProfileBinding>(binding.root) is FragmentProfileBinding)
    }
}
