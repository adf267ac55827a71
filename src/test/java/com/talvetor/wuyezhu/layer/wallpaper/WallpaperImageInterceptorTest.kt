/*
 * Unit tests of the wallpaper OkHttp interceptor with no network: the interceptor runs first, and
 * a second one records each request it passes on in seen and answers with the given status codes
 * in turn. The tests read the recorded requests to see which headers, query parameters and retries
 * the interceptor added.
 */
package com.talvetor.wuyezhu.layer.wallpaper

import com.talvetor.wuyezhu.essential.WallpaperGlideModule
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

class WallpaperImageInterceptorTest {
    private val seen = ArrayList<Request>()

    /** Loads [url] through the interceptor; the network behind it answers [statuses] in turn. */
    private fun load(url: String, vararg statuses: Int, location: String? = null): Response {
        val first = seen.size
        val client = OkHttpClient.Builder()
            .addInterceptor(WallpaperGlideModule.WallpaperImageNetworkInterceptor())
            .addInterceptor { chain ->
                seen += chain.request()
                val answer = Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(statuses[seen.size - 1 - first]).message("").body("".toResponseBody())
                location?.let { answer.header("Location", it) }
                answer.build()
            }
            .build()
        return client.newCall(Request.Builder().url(url).build()).execute()
    }

    @Test
    fun a305IsRetriedOnceWithItsMarker() {
        // The retry's own 305 is returned as it is, not retried again.
        assertEquals(305, load("https://img.haowallpaper.com/a.jpg", 305, 305).code)
        assertEquals(2, seen.size)
        assertNull(seen[0].header("X-Glide-305-Retry"))
        assertEquals("1", seen[1].header("X-Glide-305-Retry"))
        assertNotNull(seen[1].url.queryParameter("_nc"))
        assertEquals("https://haowallpaper.com/", seen[1].header("Referer"))
    }

    @Test
    fun headersOnlyForTheNamedHosts() {
        load("https://fastly.picsum.photos/id/1/720/960.jpg", 200)
        // The local host's 305 with a Location is not retried: both loads together leave only two
        // requests in seen.
        load("http://127.0.0.1:18080/wallpaper/image/text/0.png", 305, location = "http://127.0.0.1/")
        assertNotNull(seen[0].header("User-Agent"))
        assertNull(seen[0].header("Referer"))
        assertEquals(2, seen.size)
        assertNull(seen[1].header("User-Agent"))
    }
}
