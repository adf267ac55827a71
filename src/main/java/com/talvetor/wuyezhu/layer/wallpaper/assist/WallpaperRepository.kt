/*
 * Builds one list request per page and sends it through HttpPresenter, which parses the body into
 * a WallpaperPage.
 */
package com.talvetor.wuyezhu.layer.wallpaper.assist

import android.content.Context
import android.net.Uri
import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.talvetor1.wuyezhu.R

/**
 * The wallpaper service at the setting wallpaper_base_url: pages of image URLs per category.
 */
class WallpaperRepository(val context: Context) {
    private val http = HttpPresenter()

    /** The answer reaches [view] on the main thread. */
    fun fetchPage(category: String, page: Int, view: HttpCommonView<WallpaperContract.WallpaperPage>) {
        // The category is URL-encoded and joined to the base string as is. For example, "sea life"
        // and page 2 give base + list?category=sea%20life&page=2.
        val url = context.getString(R.string.wallpaper_base_url) + "list?category=" + Uri.encode(category) + "&page=" + page
        http.get(url, WallpaperContract.WallpaperPage::class.java, view)
    }
}
