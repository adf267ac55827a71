package com.talvetor.wuyezhu.layer.wallpaper.assist

import android.content.Context

// SKELETON (issue 7 fills it in)
class WallpaperRepository(val context: Context)
