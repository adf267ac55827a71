/*
 * Shows the list of widget styles and lets the user pin a chosen style to the home screen.
 * initView reports the ad container, creates a WidgetGalleryPresenter bound to this fragment, and
 * installs a WidgetStyleAdapter. The adapter's pick callback checks whether the launcher supports
 * pinning, records the picked style id under pending_style_id in desk_widget_prefs, asks
 * AppWidgetManager to pin a DeskClockAppWidgetProvider widget and reports the outcome with a
 * toast.
 */
package com.talvetor.wuyezhu.layer.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.FragmentWidgetGalleryBinding
import com.talvetor.wuyezhu.layer.widget.assist.WidgetGalleryPresenter
import com.talvetor.wuyezhu.layer.widget.assist.WidgetGalleryRepository
import com.talvetor.wuyezhu.layer.widget.assist.WidgetModel
import com.talvetor1.wuyezhu.R

/**
 * 桌面小组件样式列表 Fragment，可由 [WidgetGalleryActivity] 容纳。
 */
@Route(path = "/ABB/Clayer/WidgetGallery")
class WidgetGalleryFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentWidgetGalleryBinding, I> : MVPFragment<M, V, P, B, I>(), MVPContract.View {

    /**
     * Set in initView; reading it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var galleryPresenter: WidgetGalleryPresenter
    override fun initPresenter(): P {
        @Suppress("UNCHECKED_CAST")
        return BasePresenter<M, V, I>(requireActivity(), 0) as P
    }

    override fun initBindLayout(): Int {
        return R.layout.fragment_widget_gallery
    }

    override fun initView() {
        val layout = getBindingBaseView().root.findViewById<FrameLayout>(R.id.adContent)
        val activity = requireActivity()
        // The !! throws if fragment_widget_gallery has no adContent view.
        EventAny.send("/Irp/Alayer/Main", "AD", ADInfo(activity, layout!!, "/ABB/Clayer/Home"))

        galleryPresenter = WidgetGalleryPresenter(WidgetModel(), this)
        val recycler = getBinding().recycler
        recycler.layoutManager = LinearLayoutManager(requireContext())

        // 展示样式列表，点击预览时请求把对应样式固定到桌面
        val galleryFragment = galleryPresenter.fragment
        galleryFragment.getBinding().recycler.adapter = WidgetStyleAdapter { styleId ->
            val presenter = galleryFragment.galleryPresenter
            val ctx = galleryFragment.requireActivity()
            // When the launcher cannot pin widgets, only a toast is shown and no preference is
            // written.
            val supported = AppWidgetManager.getInstance(ctx).isRequestPinAppWidgetSupported
            val host: Fragment = presenter.fragment
            if (!supported) {
                Toast.makeText(host.requireContext(), ctx.getString(R.string.widget_pin_unsupported), Toast.LENGTH_SHORT).show()
            } else {
                val appWidgetManager = AppWidgetManager.getInstance(ctx)
                // Only one pending value exists: picking style 3 and then 7 before placing a
                // widget leaves 7 stored, and the value stays even when the request below returns
                // false.
                val launched = if (!appWidgetManager.isRequestPinAppWidgetSupported) {
                    false
                } else {
                    // 记录待固定的样式，供新建的小组件读取
                    ctx.getSharedPreferences("desk_widget_prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putInt("pending_style_id", styleId)
                        .apply()
                    // This returns true when the request is handed to the launcher. With no
                    // callback PendingIntent the app is not told whether the user actually placed
                    // the widget, so the success toast means it was requested, not that it was
                    // added.
                    appWidgetManager.requestPinAppWidget(
                        ComponentName(ctx, DeskClockAppWidgetProvider::class.java),
                        null,
                        null
                    )
                }
                if (launched) {
                    Toast.makeText(host.requireContext(), ctx.getString(R.string.widget_pin_requested), Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(host.requireContext(), ctx.getString(R.string.widget_pin_failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
