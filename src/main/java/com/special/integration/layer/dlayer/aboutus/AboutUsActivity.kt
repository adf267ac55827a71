/*
 * Shows an about screen with a title bar, the installed app's version name and the app's own
 * launcher icon, all read from the package manager in initView. The title include is bound onto
 * the same root view as the main binding. Its back button routes through this activity's onClick,
 * which closes the screen. The status bar style is reapplied on every resume.
 */
package com.special.integration.layer.dlayer.aboutus

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteActivityAboutusBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor1.wuyezhu.R

@Route(path = "/Irp/RDLAYER/Aboutus")
class AboutUsActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : InteActivityAboutusBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View ,View.OnClickListener{
    lateinit var titleBinding: InteIncludeEscTitleBinding

    override fun initBindLayout(): Int {
        return R.layout.inte_activity_aboutus
    }
    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<M, V, I>(context)
    }

    override fun initView() {
        titleBinding = InteIncludeEscTitleBinding.bind(binding.root)
        titleBinding.back.setOnClickListener(this)
        titleBinding.title.text = "当前版本"

        // The version name is appended straight after the label with no separator.
        binding.value.text = "当前版本" +  packageManager.getPackageInfo(packageName, 0).versionName

        // The icon stays null if the lookup throws, and the image view then keeps whatever its
        // layout sets.
        var icon: Int? = null
        try {
            val info: ApplicationInfo = packageManager.getApplicationInfo(packageName, 0)
            icon = info.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        if (icon != null) {
            binding.appIcon.setImageResource(icon)
        }
    }

    override fun onClick(view: View?) {
        // This compares references, so only the bound back view closes the activity.
        if (view == titleBinding.back) {
            finishMVPActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        Tool.setStatusBarStyle(this, false)
    }
}
