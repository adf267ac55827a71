/*
 * Shows the profile screen: initView requests an ad into its container, fills in the app's version
 * name and gives six title rows click handlers. Each row gets an AgreementClickListener built with
 * this fragment and a distinct index from 0 to 5. The status bar style is reapplied on resume and
 * whenever an activity result comes back.
 */
package com.talvetor.wuyezhu.layer.me

import listener.AgreementClickListener

import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.FragmentProfileBinding
import com.talvetor1.wuyezhu.R

@Route(path = "/ABB/Clayer/Me")
class MeFragment<M: MVPContract.Model, V: MVPContract.View, P: MVPContract.Presenter<M, V, I>, B: FragmentProfileBinding, I>: MVPFragment<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    override fun initView() {
        val adContent = getBaseBinding().root.findViewById<FrameLayout>(R.id.adContent)
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adContent, "/ABB/Clayer/Home"))

        // versionName is read from this app's own package info, requested with flags 0.
        getBinding().tvVersionValue.text = requireContext().packageManager
            .getPackageInfo(requireContext().packageName, 0).versionName

        // Only the index differs between rows; what each index opens is decided inside
        // AgreementClickListener.
        getBinding().titleMineYjfk.setOnClickListener(AgreementClickListener(this, 0))
        getBinding().titleMineYsxy.setOnClickListener(AgreementClickListener(this, 1))
        getBinding().titleMineYhxy.setOnClickListener(AgreementClickListener(this, 2))
        getBinding().titleMineMy.setOnClickListener(AgreementClickListener(this, 3))
        getBinding().titleMineList.setOnClickListener(AgreementClickListener(this, 4))
        getBinding().titleMineAppSettings.setOnClickListener(AgreementClickListener(this, 5))
    }

    override fun createPresenter(): MVPContract.Presenter<M, V, I> {
        // A plain BasePresenter is used because this screen has no screen-specific contract.
        return BasePresenter<M, V, I>(requireActivity())
    }

    override fun onClick(view: View) {
        when(view.id) {

        }
    }

    override fun onResume() {
        super.onResume()
        // This restores the same status bar style that MainFragment applies on tab selection each
        // time the screen comes back to the foreground.
        Tool.setStatusBarStyle(requireActivity(), true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reapplied after returning from an activity started for a result.
        Tool.setStatusBarStyle(requireActivity(), true)
    }

    override fun onEvent(any: EventAny?) {
        when (any!!.path) {
            "/ABB/Clayer/Me" -> {

            }
            else -> {}
        }
    }
}
