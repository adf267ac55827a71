/*
 * Hosts the curated wallpaper screen. It posts an ad descriptor for the adContent container to
 * EventAny, sets up a toolbar whose up arrow acts as back, and puts the gallery fragment into
 * wallpaper_fragment_container. The fragment is looked up through ARouter by its route path
 * instead of being built directly.
 */
package com.talvetor.wuyezhu.layer.wallpaper

import android.widget.FrameLayout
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
import com.talvetor.wuyezhu.databinding.ActivityWallpaperGalleryBinding
import com.talvetor1.wuyezhu.R

@Route(path = "/ABB/Clayer/WallpaperGalleryActivity")
class WallpaperGalleryActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityWallpaperGalleryBinding, I : BaseInfo> : MVPActivity<M,V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int = R.layout.activity_wallpaper_gallery

    override fun initPresenter(): P {
        // The generic P is met by casting a plain BasePresenter, so this activity adds no
        // presenter behaviour of its own.
        return BasePresenter<M, V, I>(this, 0) as P
    }

    override fun initView() {
        val adGroup = bindingBaseView.root.findViewById<FrameLayout>(R.id.adContent)
        // An ADInfo is built from this activity, the adContent frame and a route string, then
        // posted to EventAny under the key AD; this activity does nothing further with ads.
        ADInfo(this, adGroup!!, "/ABB/Clayer/Home").let { EventAny.post("/Irp/Alayer/Main", "AD", it) }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.page_wallpaper_curated_title)
        // The navigation click goes to the back dispatcher, so the up arrow and the system back
        // follow the same path.
        toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        // After recreation the fragment manager restores the existing fragment into the container,
        // so this check stops a second gallery being created on top of it.
        if (supportFragmentManager.findFragmentById(R.id.wallpaper_fragment_container) == null) {
            // The path matches the @Route on WallpaperGalleryFragment, so ARouter returns an
            // instance of that fragment.
            val fragment = ARouter.getInstance()
                .build("/ABB/Clayer/WallpaperGallery")
                .navigation() as Fragment
            supportFragmentManager.beginTransaction()
                .replace(R.id.wallpaper_fragment_container, fragment)
                .commit()
        }
    }
}
