package com.talvetor.wuyezhu.layer.wallpaper

import androidx.recyclerview.widget.RecyclerView

// SKELETON (issue 7 fills it in)
class WallpaperGalleryGridSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration()
