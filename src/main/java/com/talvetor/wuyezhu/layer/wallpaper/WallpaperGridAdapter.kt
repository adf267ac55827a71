/*
 * Binds each URL in a mutable list to an image tile through Glide. If the original fails to load,
 * a seeded fallback thumbnail is shown. A click reports the URL recorded for that tile.
 */
package com.talvetor.wuyezhu.layer.wallpaper

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.talvetor1.wuyezhu.R

class WallpaperGridAdapter(
    val onClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The owner changes this list directly and must send the matching notify call itself.
     */
    val urls = ArrayList<String>()

    override fun getItemCount(): Int = urls.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wallpaper_tile, parent, false)
        // The item layout's root must be a ViewGroup for this cast to succeed.
        return Holder(v as ViewGroup)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as Holder
        val originUrl = urls[position]
        // Masking keeps the low 15 bits, so the result is always in 0..32767; a hashCode of -1
        // gives 32767.
        val sign = originUrl.hashCode() and 0x7fff
        val thumbUrl =
            "https://picsum.photos/seed/wallpaper_fb_${sign}_$position/720/960"
        // This starts as the original URL, so a click before any load finishes opens that URL.
        var openUrlRef = originUrl
        // This request is used only as the error request when the original fails.
        val fallback = Glide.with(h.image)
            .load(thumbUrl)
            .centerCrop()
            .dontAnimate()
            .disallowHardwareConfig()
        Glide.with(h.image)
            .load(originUrl)
            .centerCrop()
            .dontAnimate()
            .error(fallback)
            .listener(object : RequestListener<Drawable?> {
                // Returning false lets Glide go on to the error request.
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ) = false

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Remember the URL that was actually shown so a click opens it
                    val success = model as? String
                    // The click URL is replaced with the model of the load that reported ready,
                    // when that model is a String.
                    if (success != null) {
                        openUrlRef = success
                    }
                    // Returning false lets Glide put the drawable into the ImageView itself.
                    return false
                }
            })
            .into(h.image)
        // The lambda captures the variable rather than its value, so a click reads whatever URL
        // was recorded last.
        h.itemRoot.setOnClickListener { onClick(openUrlRef) }
    }

    class Holder(
        val itemRoot: ViewGroup,
    ) : RecyclerView.ViewHolder(itemRoot) {
        val image: ImageView = itemView.findViewById(R.id.wallpaper_image)
    }
}
