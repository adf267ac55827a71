package com.talvetor.wuyezhu.layer.wallpaper.assist

import android.content.Context
import com.talvetor.wuyezhu.layer.wallpaper.WallpaperGalleryFragment

// SKELETON (issue 7 fills it in)
class WallpaperPresenter(val repository: WallpaperRepository, val context: Context) {
    var view: WallpaperGalleryFragment<*, *, *, *, *>? = null
    var categories: List<WallpaperContract.CategoryTab> = emptyList()
    var currentCategory = ""
    var nextPage = 1
    val loadedUrls = LinkedHashSet<String>()
    var reachedEnd = false
    var isLoading = false

    fun loadPage(page: Int, reset: Boolean) {
    }

    fun refresh() {
    }
}
