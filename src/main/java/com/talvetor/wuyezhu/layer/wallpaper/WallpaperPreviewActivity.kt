package com.talvetor.wuyezhu.layer.wallpaper

import androidx.appcompat.app.AppCompatActivity

// SKELETON (issue 7 fills it in)
class WallpaperPreviewActivity : AppCompatActivity()
