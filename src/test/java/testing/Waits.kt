/*
 * Helpers that tests use to wait for results from other threads and to start the server.
 */
package testing

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import standin.StandInServer
import android.net.Uri
import com.talvetor1.wuyezhu.R

/**
 * Runs the main looper until [condition] holds: answers from the stand-in server arrive on other
 * threads and are handed to the main thread.
 */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // Sleeping 20 ms of real time lets other threads post their answers before the next idle.
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("condition not met in $timeoutMs ms", condition())
}

/** The stand-in server at the port of the app's backend setting. */
fun startStandInServer() {
    val app = RuntimeEnvironment.getApplication()
    // The port comes from backend_base_url; a URL without an explicit port gives -1 from
    // Uri.getPort.
    StandInServer.start(Uri.parse(app.getString(R.string.backend_base_url)).port)
}
