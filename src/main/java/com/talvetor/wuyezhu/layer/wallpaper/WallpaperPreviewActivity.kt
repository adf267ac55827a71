/*
 * Full-screen preview that Glide loads from the intent's image URL, with a button that sets it as
 * the wallpaper. Each press starts a new plain thread that blocks on Glide's bitmap future. It
 * then passes the bitmap and a result callback to DispatchTask with 4. The callback always
 * switches to the UI thread before showing a hint.
 */
package com.talvetor.wuyezhu.layer.wallpaper

import app.tasks.DispatchTask
import com.bumptech.glide.Glide
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.talvetor.wuyezhu.databinding.ActivityWallpaperPreviewBinding
import com.talvetor1.wuyezhu.R

/**
 * One wallpaper ("extra_image_url") full screen. Its button fetches the image as a bitmap and sets
 * it as the wallpaper through DispatchTask on a background thread, then tells whether that worked.
 */
class WallpaperPreviewActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityWallpaperPreviewBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int = R.layout.activity_wallpaper_preview

    override fun initPresenter(): P {
        return BasePresenter<M, V, I>(this, 0) as P
    }

    override fun initView() {
        val imageUrl = intent.getStringExtra("extra_image_url")
        Glide.with(this).load(imageUrl).into(binding.previewImage)
        binding.btnSetWallpaper.setOnClickListener {
            // DispatchTask calls back on the background thread; the hint is shown on the main one.
            val done: (Boolean) -> Unit = { ok ->
                runOnUiThread {
                    Hint.show(this, getString(if (ok) R.string.wallpaper_set_success else R.string.wallpaper_set_failed))
                }
            }
            Thread {
                try {
                    // submit().get() waits for the download and decode, which is why this runs off
                    // the main thread. A failure here throws and ends in done(false).
                    val bitmap = Glide.with(applicationContext).asBitmap().load(imageUrl).submit().get()
                    // Every kind of DispatchTask runs its wallpaper branch.
                    DispatchTask(4, this, bitmap, done).run()
                } catch (e: Exception) {
                    // Any exception, from loading or from DispatchTask, is reported as a failure
                    // hint instead of ending the thread uncaught.
                    done(false)
                }
            }.start()
        }
    }
}
