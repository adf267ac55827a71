/*
 * Configures Glide so that image loads by GlideUrl go through a dedicated OkHttp client with
 * 30-second timeouts and a custom interceptor. The interceptor adds a browser User-Agent to
 * requests whose host matches either name, and a Referer for one of them. It retries a 305
 * response that has no Location header once, with a cache-busting query parameter.
 */
package com.talvetor.wuyezhu.essential

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@GlideModule
class WallpaperGlideModule : AppGlideModule() {
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        val client =
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .followRedirects(true)
                .followSslRedirects(true)
                .addInterceptor(WallpaperImageNetworkInterceptor())
                .build()
        // replace removes Glide's default GlideUrl loaders, so URL loads cannot bypass this
        // client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    class WallpaperImageNetworkInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val originalRequest = chain.request()
            val request = originalRequest.applyHeaders()
            val response = chain.proceed(request)

            // A 305 carrying a Location header, or a response to a request already marked as the
            // retry, is returned unchanged; the marker header limits retries to one.
            if (response.code != 305) return response
            // 仅在 305 且没有 Location 时，带时间戳参数重试一次
            if (!response.header("Location").isNullOrBlank() || request.header("X-Glide-305-Retry") != null) {
                return response
            }

            // The first response's body is closed before the second proceed so that its connection
            // is released.
            response.body?.close()
            // The _nc parameter holds the current time in milliseconds, so the retry URL differs
            // from the first one; for example, /a.jpg becomes /a.jpg?_nc= followed by that number.
            val retryUrl =
                request.url.newBuilder()
                    .addQueryParameter("_nc", System.currentTimeMillis().toString())
                    .build()
            // header() replaces existing values, so applying the headers again leaves one copy of
            // each.
            val retryRequest =
                request.newBuilder()
                    .url(retryUrl)
                    .header("X-Glide-305-Retry", "1")
                    .build()
                    .applyHeaders()

            return chain.proceed(retryRequest)
        }

        private fun Request.applyHeaders(): Request {
            val host = url.host
            // Hosts are matched by case-insensitive substring, so a subdomain such as
            // i.picsum.photos qualifies; other hosts pass through untouched.
            if (!host.contains("haowallpaper", ignoreCase = true) &&
                !host.contains("picsum.photos", ignoreCase = true)
            ) {
                return this
            }

            val builder =
                newBuilder()
                    .header(
                        "User-Agent",
                        "Mozilla/5.0 (Linux; Android 13; Mobile) AppleWebKit/537.36 " +
                            "(KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36",
                    )

            if (host.contains("haowallpaper", ignoreCase = true)) {
                builder.header("Referer", "https://haowallpaper.com/")
            }

            return builder.build()
        }
    }
}
