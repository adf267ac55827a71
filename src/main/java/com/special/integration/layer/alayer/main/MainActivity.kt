package com.special.integration.layer.alayer.main

import androidx.databinding.ViewDataBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract

// SKELETON (issue 5 fills it in)
@Route(path = "/Irp/Alayer/Main")
class MainActivity : MVPActivity<MainContract.Model, MainContract.View, MainPresenter<MainContract.Model, MainContract.View, BaseInfo>, ViewDataBinding, BaseInfo>(),
    MainContract.View {
    override fun initBindLayout(): Int = 0

    override fun initPresenter(): MVPContract.Presenter<*, *, *> = MainPresenter<MainContract.Model, MainContract.View, BaseInfo>(this)

    override fun initView() {
    }
}
