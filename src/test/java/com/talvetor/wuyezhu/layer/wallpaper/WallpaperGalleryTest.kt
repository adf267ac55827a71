package com.talvetor.wuyezhu.layer.wallpaper

import android.app.WallpaperManager
import com.talvetor.wuyezhu.layer.startMain
import com.talvetor.wuyezhu.layer.startScreen
import com.talvetor.wuyezhu.layer.tapAndTakeStarted
import com.talvetor1.wuyezhu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.startStandInServer
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class WallpaperGalleryTest {
    /** The gallery as Home opens it, its first page (12 of scenery's 30) shown. */
    private fun openGallery(): WallpaperGalleryFragment<*, *, *, *, *> {
        startStandInServer()
        val main = startMain()
        val activity = startScreen(tapAndTakeStarted(main, main.findViewById(R.id.entry_wallpaper))) as WallpaperGalleryActivity<*, *, *, *, *>
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.wallpaper_fragment_container) as WallpaperGalleryFragment<*, *, *, *, *>
        waitUntil { fragment.gridAdapter.urls.size == 12 }
        return fragment
    }

    @Test
    fun scrollingLoadsTheNextPagesUntilTheEnd() {
        val fragment = openGallery()
        val urls = fragment.gridAdapter.urls
        assertTrue(urls.all { "/wallpaper/image/scenery/" in it })
        val recycler = fragment.binding.recyclerWallpapers
        // Scrolling far past the bottom asks for the next page: 12 more make 24.
        recycler.scrollBy(0, 100_000)
        waitUntil { urls.size == 24 }
        recycler.scrollBy(0, 100_000)
        // The third page brings the last 6 of 30, with no url repeated.
        waitUntil { urls.size == 30 }
        assertEquals(30, urls.toSet().size)
        assertTrue(fragment.galleryPresenter.reachedEnd)
        // Scrolling away and back to the bottom after the end starts no load, checked at once
        // without waiting.
        recycler.scrollBy(0, -500)
        recycler.scrollBy(0, 100_000)
        assertFalse(fragment.galleryPresenter.isLoading)
    }

    @Test
    fun tabSwitchLoadsTheOtherCategory() {
        val fragment = openGallery()
        val urls = fragment.gridAdapter.urls
        fragment.binding.tabCategories.getTabAt(2)!!.select()
        // Tab 2 is the text category; its urls replace the list rather than extend it, so the size
        // is 12 again and the end flag is cleared.
        waitUntil { urls.all { "/wallpaper/image/text/" in it } }
        assertEquals(12, urls.size)
        assertFalse(fragment.galleryPresenter.reachedEnd)
    }

    @Test
    fun tappedTileIsSetAsTheWallpaper() {
        val fragment = openGallery()
        val recycler = fragment.binding.recyclerWallpapers
        waitUntil { recycler.findViewHolderForAdapterPosition(0) != null }
        val intent = tapAndTakeStarted(fragment.requireActivity(), recycler.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(fragment.gridAdapter.urls[0], intent.getStringExtra("extra_image_url"))
        val preview = startScreen(intent) as WallpaperPreviewActivity<*, *, *, *, *>
        preview.binding.btnSetWallpaper.performClick()
        val success = preview.getString(R.string.wallpaper_set_success)
        // Waiting for either toast makes a failed set show as a wrong message rather than a
        // timeout.
        waitUntil { ShadowToast.getTextOfLatestToast() in listOf(success, preview.getString(R.string.wallpaper_set_failed)) }
        assertEquals(success, ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(WallpaperManager.getInstance(preview)).getBitmap(WallpaperManager.FLAG_SYSTEM) != null)
    }
}
