/*
 * Home screen with three entries that open the wallpaper gallery, widget gallery and notepad
 * screens by route path. When its view is set up it registers itself as the click listener on each
 * entry. If the app may not draw over other apps, it shows a dialog whose positive button is
 * handled by a DialogClickListener built with 2 and this fragment. The presenter is a plain
 * BasePresenter built on the host activity.
 */
package com.talvetor.wuyezhu.layer.home

import android.provider.Settings
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.FragmentHomeBinding
import com.talvetor.wuyezhu.layer.widget.DialogClickListener
import com.talvetor1.wuyezhu.R

// Not generic: DialogClickListener casts its owner to the plain HomeFragment type.
@Route(path = "/ABB/Clayer/Home")
class HomeFragment : MVPFragment<MVPContract.Model, MVPContract.View, BasePresenter<MVPContract.Model, MVPContract.View, Any>, FragmentHomeBinding, Any>(), MVPContract.View, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView() {
        getBinding().entryWallpaper.setOnClickListener(this)
        getBinding().entryWidget.setOnClickListener(this)
        getBinding().entryNotepad.setOnClickListener(this)

        // The clock shows over other apps, so the permission is asked for while it is missing.
        if (!Settings.canDrawOverlays(requireContext())) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.home_overlay_title)
                .setMessage(R.string.home_overlay_message)
                .setPositiveButton(R.string.home_overlay_open, DialogClickListener(2, this))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()
        }
    }

    override fun createPresenter(): MVPContract.Presenter<*, *, *> {
        return BasePresenter<MVPContract.Model, MVPContract.View, Any>(requireActivity())
    }

    /**
     * Clicked views are matched by identity against the binding's entry fields; any other view
     * falls through the when and does nothing. Each match passes 0 as the second argument of jump.
     */
    override fun onClick(view: View) {
        when (view) {
            getBinding().entryWallpaper -> jump("/ABB/Clayer/WallpaperGalleryActivity", 0)
            getBinding().entryWidget -> jump("/ABB/Clayer/WidgetGalleryActivity", 0)
            getBinding().entryNotepad -> jump("/ABB/Clayer/NotepadActivity", 0)
        }
    }
}
