/*
 * Checks the 48-hour trial window. No recorded start means outside, a start just recorded means
 * inside, and a start 49 hours back means outside.
 */
package app.util

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrialPeriodCheckerTest {

    @Test
    fun trialHoldsFor48HoursAfterTheRecordedStart() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(TrialPeriodChecker.isWithinTrialPeriod(app, "trial"))
        TrialPeriodChecker.recordStartTime(app, "trial")
        // The short sleep lets the clock move past the recorded start.
        Thread.sleep(5)
        assertTrue(TrialPeriodChecker.isWithinTrialPeriod(app, "trial"))
        val longAgo = System.currentTimeMillis() - 49 * 3600 * 1000L
        // Writes a time 176,400,000 ms before now under trialtime in the prefs file named like the
        // key. commit makes it synchronous, so the next check sees it.
        app.getSharedPreferences("trial", 0).edit().putLong("trialtime", longAgo).commit()
        assertFalse(TrialPeriodChecker.isWithinTrialPeriod(app, "trial"))
    }
}
