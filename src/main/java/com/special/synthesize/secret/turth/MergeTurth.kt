/*
 * Implements the framework's per-page hooks for activities and fragments. Each lifecycle hook
 * first dispatches its state to the LifecycleManager, then does its own work, and passes any
 * Exception to the ExceptionManager tagged with the host's layer and lifecycle stage. onCreate
 * drives the companion's setUpComponents, which registers the host with EventBus and ARouter and
 * tracks activities in ActivityManager. It then binds the shared base layout, fills its ViewStub
 * with the page's own layout, and calls onBetween and then initView. onDestroy undoes the EventBus
 * registration and the ActivityManager entry made there, so the two hooks work as a pair.
 */
package com.special.synthesize.secret.turth

import android.content.pm.PackageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.essential.ActivityManager
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.alayer.BaseFragment
import com.special.synthesize.layer.alayer.assist.CoreUtils
import com.special.synthesize.secret.inject.tags.Merge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.manager.lifecycle.assist.LifecycleState
import com.talvetor1.wuyezhu.R
import org.greenrobot.eventbus.EventBus

/**
 * MergeTurth 是 Merge 抽象类的实现。
 * 它包含了处理框架各项事务的默认逻辑，如 DataBinding 布局的装配、路由导航的执行、异常的统一处理以及生命周期的分发。
 */
internal class MergeTurth : Merge() {

    /**
     * 异常处理辅助方法。
     * @param owner 发生异常的宿主对象 (Activity 或 Fragment)
     * @param exceptionManager 异常管理器实例
     * @param lifecycle 发生异常的生命周期阶段
     * @param it 捕获到的异常对象
     */
    private fun handleException(owner: Any?, exceptionManager: ExceptionManager, lifecycle: ExceptionContract.Lifecycle, it: Exception) {
        // 根据宿主对象的类型分发异常，并指定对应的架构层级 (Activity 或 Fragment)
        when (owner) {
            is BaseActivity -> exceptionManager.handle(owner.javaClass.name, ExceptionContract.Layer.ALAYER_ACTIVITY, lifecycle, it)
            is BaseFragment -> exceptionManager.handle(owner.javaClass.name, ExceptionContract.Layer.ALAYER_FRAGMENT, lifecycle, it)
        }
    }

    /**
     * 在 onCreate 阶段执行，负责初始化视图组件。
     */
    override fun onCreate(any: Any?, inflater: LayoutInflater?, container: ViewGroup?, laM: LifecycleManager, exM: ExceptionManager) {
        // The CREATE state is dispatched before any setup, so if a lifecycle observer throws, no
        // EventBus registration, injection or layout binding happens for this host.
        try {
            // 触发生命周期回调
            laM.dispatch(LifecycleState.CREATE.value)

            // 设置并绑定布局
            setUpComponents(any, inflater, container)
        } catch (it: Exception) {
            // A host that is neither BaseActivity nor BaseFragment matches no branch in
            // handleException, so its exception is not reported.
            handleException(any, exM, ExceptionContract.Lifecycle.CREATE, it)
        }
    }

    /**
     * 针对特殊事件的通用处理方法。
     */
    override fun onEvent(any: Any?, eventAny: EventAny?) {
        // 处理宿主对象内部发生的异常事件
        when (eventAny?.event) {
            "Exception" -> {
                val it = eventAny?.data as ExceptionInfo
                // Only the host object is logged; events with any other name are ignored.
                Log.i("_Master", "Exception=$any")
            }
        }
    }

    /**
     * 在 onDestroy 阶段执行，负责释放资源。
     */
    override fun onDestroy(any: Any?, laM: LifecycleManager, exM: ExceptionManager) {
        // Dispatch comes first here too: if it throws, the EventBus unregister and the
        // ActivityManager removal below are skipped and only the exception is reported.
        try {
            // 触发生命周期回调
            laM.dispatch(LifecycleState.DESTROY.value)

            // 必须显式解除 EventBus 订阅，防止内存泄漏
            EventBus.getDefault().unregister(any)

            // 从管理器中移除 Activity
            if (any is BaseActivity) ActivityManager.get().activities.remove(any)
        } catch (it: Exception) {
            handleException(any, exM, ExceptionContract.Lifecycle.DESTROY, it)
        }
    }

    /**
     * 在 onPause 阶段执行，负责分发生命周期回调。
     */
    override fun onPause(any: Any?, laM: LifecycleManager, exM: ExceptionManager) {
        try {
            // 触发生命周期回调
            laM.dispatch(LifecycleState.PAUSE.value)
        } catch (it: Exception) {
            handleException(any, exM, ExceptionContract.Lifecycle.PAUSE, it)
        }
    }

    /**
     * 执行路由跳转逻辑。
     * 支持传入路径字符串或 Postcard 对象，并根据 extra 参数执行导航（支持 requestCode 和自定义 Callback）。
     */
    override fun navigate(any: Any?, route: Any, extra: Any) {
        // A String path is turned into a Postcard and fed back through this method, so both forms
        // end in the Postcard branch; a route of any other type does nothing.
        when (route) {
            is String -> {
                // 如果传入的是路径字符串，构建 Postcard 后递归执行
                val postcard: Postcard = ARouter.getInstance().build(route)
                navigate(any, postcard, extra)
            }

            is Postcard -> {
                // The type of extra selects the navigation overload: an Int is passed as the
                // request code and a NavigationCallback as the callback; an extra of any other
                // type starts no navigation.
                when (extra) {
                    is Int -> { // 带 requestCode 的跳转，由宿主 Activity 发起
                        // Fragments navigate through their host activity via requireActivity,
                        // which throws if the fragment is not attached; any other host type is
                        // ignored. This method has no try, so such failures reach the caller.
                        when (any) {
                            is BaseActivity -> route.navigation(any, extra)
                            is BaseFragment -> route.navigation(any.requireActivity(), extra)
                        }
                    }

                    is NavigationCallback -> { // 执行带有跳转过程回调的导航，如 onLost, onFound 等
                        when (any) {
                            is BaseActivity -> route.navigation(any, extra)
                            is BaseFragment -> route.navigation(any.requireActivity(), extra)
                        }
                    }
                }
            }
        }
    }

    /**
     * 在 onResume 阶段执行。
     */
    override fun onResume(any: Any?, laM: LifecycleManager, exM: ExceptionManager) {
        // Status bar styling is applied again on every resume, using the activity's own statusBar
        // flag for activities and a fixed false for a fragment's host activity.
        try {
            // 触发生命周期回调
            laM.dispatch(LifecycleState.RESUME.value)

            // 恢复页面时重新确保状态栏样式
            if (any is BaseActivity) with(any) { CoreUtils.applyStatusBar(this,statusBar) }
            else if (any is BaseFragment) CoreUtils.applyStatusBar(any.requireActivity(), false)
        } catch (it: Exception) {
            handleException(any, exM, ExceptionContract.Lifecycle.RESUME, it)
        }
    }

    /**
     * 在 onStart 阶段执行。
     */
    override fun onStart(any: Any?, laM: LifecycleManager, exM: ExceptionManager) {
        try {
            // 触发生命周期回调
            laM.dispatch(LifecycleState.START.value)
        } catch (it: Exception) {
            handleException(any, exM, ExceptionContract.Lifecycle.START, it)
        }
    }

    /**
     * 在 onStop 阶段执行。
     */
    override fun onStop(any: Any?, laM: LifecycleManager, exM: ExceptionManager) {
        try {
            // 触发生命周期回调
            laM.dispatch(LifecycleState.STOP.value)
        } catch (it: Exception) {
            handleException(any, exM, ExceptionContract.Lifecycle.STOP, it)
        }
    }

    /**
     * Setup helpers live in the companion, so they need no MergeTurth instance; setUpComponents is
     * internal and callable elsewhere in the module, while bindLayout is private.
     */
    companion object {

        /**
         * 核心装配方法：负责初始化视图、注入依赖。
         * 包含以下步骤：
         * 1. 注册 EventBus。
         * 2. 执行 ARouter 依赖注入。
         * 3. 调用 bindLayout 进行 DataBinding 装配。
         * 4. 调用 initView 执行业务初始化。
         * 5. 设置状态栏样式。
         */
        @Throws(PackageManager.NameNotFoundException::class)
        internal fun setUpComponents(any: Any?, inflater: LayoutInflater?, container: ViewGroup?) {
            // 注册 EventBus 以便接收事件
            EventBus.getDefault().register(any)
            // 执行路由依赖注入（@Autowired）
            ARouter.getInstance().inject(any)

            // Activities are added to ActivityManager before their layout is bound, matching the
            // removal in onDestroy; fragments are not tracked. The fragment branch needs a
            // non-null inflater, or the !! throws NullPointerException, which onCreate reports as
            // a CREATE exception. Hosts of other types are registered and injected but get no
            // layout.
            when (any) {
                is BaseActivity -> {
                    // 将当前 Activity 加入管理器
                    ActivityManager.get().activities.add(any)
                    // 执行布局绑定
                    bindLayout(any, null, null)
                    // 执行初始化视图回调
                    any.initView()
                    // 为 Activity 设置状态栏样式
                    with(any) { CoreUtils.applyStatusBar(this,statusBar) }
                }

                is BaseFragment -> {
                    // 执行布局绑定
                    bindLayout(any, inflater!!, container)
                    // 执行初始化视图回调
                    any.initView()
                    // 为宿主 Activity 设置状态栏样式
                    CoreUtils.applyStatusBar(any.requireActivity(), false)
                }
            }
        }

        /**
         * 基于 DataBinding 的布局绑定逻辑。
         * 流程：读取 viewInfo -> 初始化 Binding 对象 -> 通过 ViewStub 加载子布局 -> 回调 onBetween。
         */
        private fun bindLayout(any: Any?, inflater: LayoutInflater?, container: ViewGroup?) {
            // Both branches take the same steps. The base layout named by the shared
            // viewInfo.layoutId is bound, then its R.id.viewStub is filled with the layout id
            // returned by the host's initBindLayout. The activity binds via setContentView, while
            // the fragment inflates with attachToParent false, leaving the fragment machinery to
            // attach the root.
            if (any is BaseActivity) with(any) {
                // 1. 初始化宿主布局的 Binding
                bindingBaseView = DataBindingUtil.setContentView(any, BaseActivity.viewInfo.layoutId)

                // 2. 利用 ViewStub 加载子布局
                val viewStub: ViewStub = bindingBaseView.root.findViewById(R.id.viewStub)
                // The layout resource must be set before inflate(); inflate replaces the stub in
                // its parent with the new view and returns that view.
                viewStub.layoutResource = initBindLayout()
                val view: View = viewStub.inflate()

                // 3. 将加载完成的子视图通知给宿主 Activity
                onBetween(view)
            } else if (any is BaseFragment) with(any) {
                // 1. 初始化宿主布局的 Binding
                binding = DataBindingUtil.inflate(inflater!!, BaseFragment.viewInfo.layoutId, container, false)

                // 2. 利用 ViewStub 加载子布局
                val viewStub: ViewStub = binding.root.findViewById(R.id.viewStub)
                viewStub.layoutResource = initBindLayout()
                val view: View = viewStub.inflate()

                // 3. 将加载完成的子视图通知给宿主 Fragment
                onBetween(view)
            }
        }
    }
}
