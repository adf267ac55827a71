/*
 * Prepares the process before any screen runs. It first registers three generated route groups
 * with ARouter's LogisticsCenter, then starts ARouter and blankj Utils. Last, it sets the static
 * base layouts that BaseActivity and BaseFragment read. Every step sits in onCreate because the
 * Application is created before any activity, so screens always find the routes, Utils and
 * viewInfo ready.
 */
package com.talvetor.wuyezhu

import android.app.Application
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$ABB`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$Irp`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.blankj.utilcode.util.Utils
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.alayer.BaseFragment
import com.special.synthesize.layer.alayer.assist.ViewInfo
import com.talvetor1.wuyezhu.R

/**
 * The program's start: the route tables that arouter-compiler generated (ARouter cannot scan for
 * them without dex files) and arouter-api's own services, ARouter, blankj Utils, and the base
 * layouts that every screen is bound into.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Each group is registered under its own group name; routes are looked up under that name.
        LogisticsCenter.addRouteGroupDynamic("Irp", `ARouter$$Group$$Irp`())
        LogisticsCenter.addRouteGroupDynamic("ABB", `ARouter$$Group$$ABB`())
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        ARouter.init(this)
        // Must run before WelcomeApi is first used, since its channelId reads Utils.getApp().
        Utils.init(this)
        // Static fields set once per process and shared by every screen of each kind.
        BaseActivity.viewInfo = ViewInfo(R.layout.activity_base)
        BaseFragment.viewInfo = ViewInfo(R.layout.fragment_base)
    }
}
