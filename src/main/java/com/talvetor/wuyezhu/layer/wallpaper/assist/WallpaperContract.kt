package com.talvetor.wuyezhu.layer.wallpaper.assist

// SKELETON (issue 7 fills it in)
interface WallpaperContract {
    data class CategoryTab(val key: String, val title: String)
}
