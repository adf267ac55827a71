package com.talvetor.wuyezhu.layer.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.FragmentHomeBinding
import com.talvetor1.wuyezhu.R

// SKELETON (issue 6 fills it in)
@Route(path = "/ABB/Clayer/Home")
class HomeFragment : MVPFragment<MVPContract.Model, MVPContract.View, BasePresenter<MVPContract.Model, MVPContract.View, Any>, FragmentHomeBinding, Any>(), MVPContract.View {
    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun createPresenter(): MVPContract.Presenter<*, *, *> = BasePresenter<MVPContract.Model, MVPContract.View, Any>(requireActivity())

    override fun initView() {
    }
}
