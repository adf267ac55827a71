/*
 * Hosts the main screen: a bottom radio group switches between a home tab and a "me" tab, each a
 * child fragment fetched by ARouter path. initView first posts an ad request for the ad container,
 * then binds the navigation bar and checks the first button. onCheckedChanged updates the tab
 * icons, creates and caches the selected tab's fragment, and swaps it in with Tool.switchFragment.
 * onEvent separately replaces the content container with any fragment route sent in a "Content"
 * event.
 */
package com.talvetor.wuyezhu.layer.main

import android.widget.FrameLayout
import android.widget.RadioGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.external.ad.ADInfo
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.talvetor.wuyezhu.databinding.FragmentMainBinding
import com.talvetor.wuyezhu.databinding.IncludeNavigationbarBinding
import com.talvetor1.wuyezhu.R

@Route(path = "/ABB/Blayer/Main")
class MainFragment<M: MainContract.Model, V: MainContract.View, P: MainContract.Presenter<M, V, I>, B: FragmentMainBinding, I: BaseInfo>: MVPFragment<M, V, P, B, I>(), MainContract.View, RadioGroup.OnCheckedChangeListener {

    /**
     * The fragment now shown, handed to switchFragment as the one being left; null until the first
     * tab switch.
     */
    private var currentFragment: Fragment? = null
    /**
     * Each tab's fragment is cached so it is built through ARouter only once and reused on later
     * switches.
     */
    private var homeFragment: Fragment? = null
    private var meFragment: Fragment? = null
    /**
     * Assigned in initView before updateTabIcons is first called, which reads it.
     */
    private lateinit var navigationBinding: IncludeNavigationbarBinding

    override fun getLayoutId(): Int {
        return R.layout.fragment_main
    }

    override fun initView() {
        val adContent = getBaseBinding().root.findViewById<FrameLayout>(R.id.adContent)
        // Sends the activity, the ad container and a route string to the "/Irp/Alayer/Main"
        // listener under the "AD" event.
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adContent, "/ABB/Clayer/Home"))

        navigationBinding = IncludeNavigationbarBinding.bind(getBinding().root)
        navigationBinding.run {
            // Set the initial tab without triggering the listener
            radioGroup.setOnCheckedChangeListener(null)
            // Icons are set to the home state while no listener is attached.
            updateTabIcons(radioButton0.id)
            radioGroup.setOnCheckedChangeListener(this@MainFragment)
            // The listener is attached by now, so checking a button that was not already checked
            // runs onCheckedChanged and loads the home tab.
            radioButton0.isChecked = true
        }
    }

    override fun createPresenter(): MVPContract.Presenter<M, V, I> {
        return MainPresenter<M, V, I>(requireActivity())
    }

    /**
     * An icon is "on" only when its own button is the checked id; for example, radioButton_4 gives
     * home off and me on, and any other id turns both off.
     */
    private fun updateTabIcons(checkedId: Int) {
        val homeIcon = if (checkedId == R.id.radioButton_0) R.drawable.ic_home_on else R.drawable.ic_home_off
        val meIcon = if (checkedId == R.id.radioButton_4) R.drawable.ic_me_on else R.drawable.ic_me_off
        navigationBinding.radioButton0.setCompoundDrawablesRelativeWithIntrinsicBounds(0, homeIcon, 0, 0)
        navigationBinding.radioButton4.setCompoundDrawablesRelativeWithIntrinsicBounds(0, meIcon, 0, 0)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // RadioGroup reports -1 when the check is cleared, so the icons and the shown fragment are
        // left as they are.
        if (checkedId == -1) {
            return
        }

        updateTabIcons(checkedId)

        if (
            checkedId == R.id.radioButton_0
        ) {
            Tool.setStatusBarStyle(requireActivity(), true)
            // On the first selection, the fragment is built from the route, cast and stored; after
            // that, the cached instance is used.
            val fragment = homeFragment ?: (ARouter.getInstance()
                .build("/ABB/Clayer/Home")
                .navigation() as Fragment)
                .also { homeFragment = it }
            // currentFragment is null on the first switch; the route string is passed along as the
            // tag.
            Tool.switchFragment(this, currentFragment, fragment, "/ABB/Clayer/Home")
            currentFragment = fragment
        } else if (checkedId == R.id.radioButton_4) {
            Tool.setStatusBarStyle(requireActivity(), true)
            val fragment = meFragment ?: (ARouter.getInstance()
                .build("/ABB/Clayer/Me")
                .navigation() as Fragment)
                .also { meFragment = it }
            Tool.switchFragment(this, currentFragment, fragment, "/ABB/Clayer/Me")
            currentFragment = fragment
        }
    }

    override fun onEvent(any: EventAny?) {
        // Events must be non-null, because the !! throws on null.
        when (any!!.path) {
            "/ABB/Blayer/Main" -> {
                when (any.event) {
                    "Content" -> {
                        // For "Content", the event data must be a String route path to a fragment.
                        val path = any.data as String
                        (ARouter.getInstance().build(path).navigation() as Fragment).let { fragment ->
                            Tool.beginTransaction2(this).run {
                                // This targets R.id.content rather than the tab switching;
                                // commitAllowingStateLoss lets the commit go through even after
                                // state has been saved.
                                replace(R.id.content, fragment)
                                commitAllowingStateLoss()
                            }
                        }
                    }
                    "Checked" -> {
                    }
                }
            }
            else -> {}
        }
    }
}
