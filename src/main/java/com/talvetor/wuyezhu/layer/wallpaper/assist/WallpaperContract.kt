/*
 * Groups the two value types that the wallpaper gallery passes between the service, the presenter
 * and the screen.
 */
package com.talvetor.wuyezhu.layer.wallpaper.assist

interface WallpaperContract {
    /** A gallery tab: [key] names the category to the wallpaper service, [title] is shown. */
    data class CategoryTab(val key: String, val title: String)

    /** One page of a category from the wallpaper service; [hasMore] is false on its last page. */
    data class WallpaperPage(val urls: List<String>?, val hasMore: Boolean)
}
