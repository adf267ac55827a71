package launch

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.runApp
import testing.startStandInServer

/**
 * The README's start command: starts the stand-in server, then runs the app from its launcher
 * activity under Robolectric up to the main screen, printing each screen it reaches.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchApp {
    @Test
    fun launch() {
        startStandInServer()
        runApp { println(it) }
    }
}
