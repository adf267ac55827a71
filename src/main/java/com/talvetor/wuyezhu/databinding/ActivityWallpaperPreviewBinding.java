/*
 * Holds the preview image and the set-wallpaper button, found once under the given root.
 * WallpaperPreviewActivity loads the picture into the image and starts setting the wallpaper from
 * the button.
 */
package com.talvetor.wuyezhu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.talvetor1.wuyezhu.R;

/**
 * The views of layout activity_wallpaper_preview.
 */
public abstract class ActivityWallpaperPreviewBinding extends ViewDataBinding {
    public final ImageView previewImage;
    public final Button btnSetWallpaper;

    protected ActivityWallpaperPreviewBinding(Object component, View root) {
        super(component, root, 0);
        previewImage = root.findViewById(R.id.preview_image);
        btnSetWallpaper = root.findViewById(R.id.btn_set_wallpaper);
    }
}
