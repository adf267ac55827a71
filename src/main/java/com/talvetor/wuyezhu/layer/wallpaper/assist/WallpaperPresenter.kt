/*
 * Holds the gallery's paging state. The fragment calls loadPage or refresh, and the repository
 * answers on the main thread. Results go back through view.loadUrls and the fragment's refresh
 * spinner. isLoading, nextPage and reachedEnd are left public for callers to read.
 */
package com.talvetor.wuyezhu.layer.wallpaper.assist

import android.content.Context
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.talvetor.wuyezhu.layer.wallpaper.WallpaperGalleryFragment

/**
 * Pages through the image URLs of [currentCategory]: a reset page replaces the grid, a later page
 * appends only the URLs not shown yet, and the last page sets [reachedEnd].
 */
class WallpaperPresenter(val repository: WallpaperRepository, val context: Context) {
    var view: WallpaperGalleryFragment<*, *, *, *, *>? = null
    var categories: List<WallpaperContract.CategoryTab> = emptyList()
    var currentCategory = ""
    var nextPage = 1
    val loadedUrls = LinkedHashSet<String>()
    var reachedEnd = false
    var isLoading = false

    fun loadPage(page: Int, reset: Boolean) {
        isLoading = true
        // The category is captured when the request is sent, so the answer can be compared with
        // currentCategory once it arrives.
        val category = currentCategory
        repository.fetchPage(category, page, object : HttpCommonView<WallpaperContract.WallpaperPage>() {
            override fun onSuccess(message: String, data: String?, code: Int, t: WallpaperContract.WallpaperPage?) {
                // An answer for a category that was left meanwhile is dropped.
                if (category != currentCategory) return
                isLoading = false
                if (reset) loadedUrls.clear()
                // add returns false for URLs already in loadedUrls, so only unseen ones pass. For
                // example, with {a, b} loaded, the page [b, c] yields [c]. A null page or null
                // list yields nothing.
                val fresh = t?.urls.orEmpty().filter { loadedUrls.add(it) }
                nextPage = page + 1
                reachedEnd = t?.hasMore != true
                view?.binding?.swipeRefresh?.isRefreshing = false
                view?.loadUrls(fresh, append = !reset)
            }

            override fun onFailure(code: Int, subCode: Int, message: String?, data: String?) {
                if (category != currentCategory) return
                isLoading = false
                view?.binding?.swipeRefresh?.isRefreshing = false
            }
        })
    }

    /** Pull to refresh: page 1 of the current category again. */
    fun refresh() {
        reachedEnd = false
        loadPage(1, reset = true)
    }
}
