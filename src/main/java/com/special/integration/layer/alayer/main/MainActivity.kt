package com.special.integration.layer.alayer.main

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.databinding.InteActivityMainBinding
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.talvetor1.wuyezhu.R

/**
 * The main screen: it hosts the app's main fragment ("/ABB/Blayer/Main").
 */
@Route(path = "/Irp/Alayer/Main")
class MainActivity : MVPActivity<MainContract.Model, MainContract.View, MainPresenter<MainContract.Model, MainContract.View, BaseInfo>, InteActivityMainBinding, BaseInfo>(),
    MainContract.View {
    override fun initBindLayout(): Int = R.layout.inte_activity_main

    override fun initPresenter(): MVPContract.Presenter<*, *, *> = MainPresenter<MainContract.Model, MainContract.View, BaseInfo>(this)

    override fun initView() {
        if (supportFragmentManager.findFragmentById(R.id.main_container) == null) {
            val fragment = ARouter.getInstance().build("/ABB/Blayer/Main").navigation() as Fragment
            supportFragmentManager.beginTransaction().replace(R.id.main_container, fragment).commit()
        }
    }
}
