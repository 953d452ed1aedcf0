/*
 * Checks that setThrottledClickListener drops a click that comes within 200 ms of the last counted
 * one, and counts the next click once that interval has passed.
 */
package app.util

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickThrottleTest {

    @Test
    fun aSecondClickWithinTheIntervalIsDropped() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setThrottledClickListener(interval = 200) { clicks++ }
        Thread.sleep(600)
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // 250 ms is past the 200 ms interval, so this click counts.
        Thread.sleep(250)
        view.performClick()
        assertEquals(2, clicks)
    }
}
