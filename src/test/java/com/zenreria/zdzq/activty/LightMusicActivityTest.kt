/*
 * Robolectric tests for the light-music screen, which drives the process-wide AudioPlayerManager
 * over the songs from SongRepository. Every song's address is registered with ShadowMediaPlayer as
 * a 600-second track with a 100 ms preparation delay, so the shadow player can prepare and advance
 * it. advancing() tells playing from paused by letting one second of looper time pass and checking
 * whether the position grew. The tests cover play and pause, skipping to another track, the four
 * category cards, the sleep-timer cycle and its stop, and a source that fails.
 */
package com.zenreria.zdzq.activty

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.util.AudioPlayerManager
import com.qiqak.slllwrxgz.gfoxndxln.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import repository.SongRepository
import java.io.IOException
import java.time.Duration

/**
 * Instrumenting the activity's class routes its System.currentTimeMillis calls to Robolectric's
 * simulated clock, which idleFor moves forward, so the countdown follows looper time.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.zenreria.zdzq.activty.LightMusicActivity"]) // timer reads System.currentTimeMillis
class LightMusicActivityTest {
    private val player = AudioPlayerManager.getInstance()
    private val looper = shadowOf(Looper.getMainLooper())
    private lateinit var activity: LightMusicActivity

    private fun advancing(): Boolean {
        val p = player.getCurrentPosition()
        looper.idleFor(Duration.ofSeconds(1))
        return player.getCurrentPosition() > p
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // 200 ms of looper time covers the 100 ms preparation delay, so a newly chosen track is
        // ready before the next check.
        looper.idleFor(Duration.ofMillis(200))
    }

    private fun timerText() = activity.findViewById<TextView>(R.id.tv_timer_value).text.toString()

    @Before
    fun setUp() {
        // The player is a singleton that outlives each test, so it is released before every setup.
        player.release()
        SongRepository.getSongs()!!.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.content), ShadowMediaPlayer.MediaInfo(600_000, 100))
        }
        // Runs the androidx.startup initializers declared in the manifest before the activity is
        // built, as the app process would on launch.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        activity = Robolectric.buildActivity(LightMusicActivity::class.java).setup().get()
        // The first track gets time to prepare, but it is expected to stay paused until play is
        // clicked.
        looper.idleFor(Duration.ofMillis(200))
    }

    @Test
    fun playPauseNextAndCategories() {
        val first = player.audio!!
        assertEquals(first.title, activity.findViewById<TextView>(R.id.tv_sound_title).text)
        assertFalse(advancing())
        click(R.id.btn_play)
        assertTrue(advancing())
        click(R.id.btn_play)
        assertFalse(advancing())
        // Clicks next at most 20 times and stops as soon as the song differs, so the test does not
        // depend on how the next song is chosen.
        repeat(20) { if (player.audio == first) click(R.id.btn_next) }
        assertNotEquals(first, player.audio)
        assertEquals(player.audio!!.title, activity.findViewById<TextView>(R.id.tv_sound_title).text)
        // The list index is the TYPE each card must send: rain 0, forest 1, wave 2, fire 3.
        listOf(R.id.card_rain, R.id.card_forest, R.id.card_wave, R.id.card_fire).forEachIndexed { type, id ->
            click(id)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(MusicListActivity::class.java.name, intent.component!!.className)
            assertEquals(type, intent.getIntExtra("TYPE", -1))
        }
    }

    @Test
    fun sleepTimerCyclesAndStopsPlayback() {
        // Each tap moves one step through this cycle, and the sixth tap returns to "0分钟".
        for (text in listOf("30分钟", "60分钟", "90分钟", "120分钟", "30秒", "0分钟")) {
            click(R.id.card_timer_select)
            assertEquals(text, timerText())
        }
        click(R.id.btn_play)
        // Five taps from "0分钟" land on "30秒".
        repeat(5) { click(R.id.card_timer_select) }
        assertEquals("30秒", timerText())
        assertTrue(advancing())
        // Once 30 simulated seconds have passed, the timer has stopped playback, so the position
        // no longer grows.
        looper.idleFor(Duration.ofSeconds(30))
        assertFalse(advancing())
    }

    @Test
    fun timerChangedWhilePausedRestartsCountdown() {
        click(R.id.btn_play)
        click(R.id.card_timer_select)
        click(R.id.btn_play)
        click(R.id.card_timer_select)
        looper.idleFor(Duration.ofSeconds(2))
        // The second tap picked 60 minutes while paused, and two seconds later the label reads
        // "59分钟". So the countdown restarted from 60, keeps running while paused, and the label
        // drops partial minutes.
        assertEquals("59分钟", timerText())
    }

    @Test
    fun failingTrackIsNotRetriedAtOnce() {
        SongRepository.getSongs()!!.forEach {
            // setDataSource throws for every source, so no track can be played.
            ShadowMediaPlayer.addException(DataSource.toDataSource(it.content), IOException("no network"))
        }
        click(R.id.btn_next)
        // Exactly one toast: the failure is reported once and no other track is tried straight
        // away.
        assertEquals(1, ShadowToast.shownToastCount())
    }
}
