/*
 * Hosts the widget gallery page: it reports its ad container to the ad module, sets up a toolbar
 * whose up arrow runs the normal back handling, and attaches the gallery fragment obtained from
 * ARouter. On a fresh start it may show a desktop shortcut guide whose dismiss button stores an
 * acknowledgement in shared preferences, and the same file and key are written by
 * DialogClickListener kind 1.
 */
package com.talvetor.wuyezhu.layer.widget

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.FrameLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.ActivityWidgetGalleryBinding
import com.talvetor1.wuyezhu.R

/**
 * 桌面小组件独立页面的 Activity 容器。
 *
 * 此 Activity 将 [WidgetGalleryFragment] 作为独立页面展示。
 */
@Route(path = "/ABB/Clayer/WidgetGalleryActivity")
class WidgetGalleryActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityWidgetGalleryBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    /**
     * 初始化 P 层，Fragment 已内部管理各自的 Presenter
     */
    override fun initPresenter(): P {
        @Suppress("UNCHECKED_CAST")
        return BasePresenter<M, V, I>(this, 0) as P
    }

    override fun initBindLayout(): Int {
        return R.layout.activity_widget_gallery
    }

    override fun initView() {
        // 向广告模块发送广告位信息
        val layout = getBindingBaseView().root.findViewById<FrameLayout>(R.id.adContent)
        // The !! throws NullPointerException if the layout has no adContent view, so that id must
        // stay in activity_widget_gallery.
        EventAny.send("/Irp/Alayer/Main", "AD", ADInfo(this, layout!!, "/ABB/Clayer/Home"))

        // 配置返回按钮（Toolbar）
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.page_widget_gallery_title)

        // 返回按钮点击事件委托给系统的返回处理
        toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // After a configuration change the fragment manager restores the earlier fragment into
        // this container, so this check keeps a second gallery fragment from being created on top
        // of it.
        if (supportFragmentManager.findFragmentById(R.id.widget_fragment_container) == null) {
            val fragment = ARouter.getInstance()
                .build("/ABB/Clayer/WidgetGallery")
                .navigation() as Fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.widget_fragment_container, fragment)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the activity is being recreated, so the guide is not shown again
        // after a rotation.
        if (savedInstanceState == null) {
            maybeShowDesktopShortcutGuide()
        }
    }

    /**
     * 用户尚未确认过时，展示桌面组件引导对话框。
     */
    private fun maybeShowDesktopShortcutGuide() {
        val prefs = getSharedPreferences("widget_shortcut_guide", MODE_PRIVATE)
        // Once the negative button has stored true, the guide is never shown again while the app's
        // preferences are kept.
        if (prefs.getBoolean("user_ack_desktop_shortcut_guide", false)) return
        AlertDialog.Builder(this)
            .setTitle(R.string.widget_shortcut_guide_title)
            .setMessage(getString(R.string.widget_shortcut_guide_message, getString(R.string.app_name)))
            .setPositiveButton(R.string.widget_shortcut_guide_open_settings) { _, _ ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton(R.string.widget_shortcut_guide_got_it) { _, _ ->
                getSharedPreferences("widget_shortcut_guide", MODE_PRIVATE)
                    .edit()
                    .putBoolean("user_ack_desktop_shortcut_guide", true)
                    .apply()
            }
            .show()
    }
}
