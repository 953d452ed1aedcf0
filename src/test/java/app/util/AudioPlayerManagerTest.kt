/*
 * Robolectric test that drives the shared AudioPlayerManager through audio focus, preparation,
 * same-song toggling, and stop, using the first two bundled sounds. The fake media player fails
 * the test on any call made in the wrong state. Progress is judged by whether the playback
 * position grows while the main looper runs.
 */
package app.util

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import repository.SongRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioPlayerManagerTest {

    @Test
    fun focusPrepareToggleAndStop() {
        val app = RuntimeEnvironment.getApplication()
        val player = AudioPlayerManager.getInstance()
        val looper = shadowOf(Looper.getMainLooper())
        val (a, b) = SongRepository.getSongs()!!
        listOf(a, b).forEach {
            // Each sound gets a 600,000 ms duration and a 500 ms preparation delay in the shadow
            // player.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.content), ShadowMediaPlayer.MediaInfo(600_000, 500))
        }
        fun advancing(): Boolean {
            val p = player.getCurrentPosition()
            looper.idleFor(Duration.ofSeconds(1))
            return player.getCurrentPosition() > p
        }
        // a device refuses calls in the wrong state
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.ASSERT }
        // The manager is a singleton, so release and then init give a fresh player whatever
        // earlier tests left behind.
        player.release()
        player.init(app)
        player.setListener(object : AudioPlayerManager.PlaybackListener { // replaces a previous screen's
            override fun onStart() {}
            override fun onPause() {}
            override fun onStop() {}
            override fun onCompletion() {}
            override fun onError(errorMsg: String) {}
            override fun onProgress(currentPos: Int, duration: Int) {}
            override fun onDurationReady(duration: Int) {}
        })
        val audio = shadowOf(app.getSystemService(Context.AUDIO_SERVICE) as AudioManager)

        // With focus refused, playing a sound must not start it.
        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED)
        player.playAudio(a)
        looper.idleFor(Duration.ofSeconds(1))
        assertFalse(advancing())

        audio.setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
        player.playAudio(b)
        player.resume() // focus comes back while preparing
        // 400 ms is under the 500 ms preparation delay, so playback has not begun and the position
        // is still 0. The next second finishes preparing and plays.
        looper.idleFor(Duration.ofMillis(400))
        assertEquals(0, player.getCurrentPosition())
        assertTrue(advancing())
        // Playing the sound that is already playing pauses it.
        player.playAudio(b)
        assertFalse(advancing())

        player.resume()
        looper.idleFor(Duration.ofSeconds(3))
        player.stop()
        player.resume()
        looper.idle()
        // stop followed by resume starts over: after stopping 3 s in, the position is back under
        // 100 ms and moving again.
        assertTrue(player.getCurrentPosition() < 100)
        assertTrue(advancing())
    }
}
