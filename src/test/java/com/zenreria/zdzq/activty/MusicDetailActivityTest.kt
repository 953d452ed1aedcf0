/*
 * Tests the music detail screen opened with TYPE 1 and POS 9. The screen should start that song on
 * the shared player, move within the category with next and previous, and pause and resume with
 * the play button. Tracks are registered as 600-second sources, and playback is detected by the
 * position growing over one second of looper time.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.util.AudioPlayerManager
import com.qiqak.slllwrxgz.gfoxndxln.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import repository.SongRepository
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicDetailActivityTest {

    @Test
    fun playsPosWrapsAndToggles() {
        val player = AudioPlayerManager.getInstance()
        val looper = shadowOf(Looper.getMainLooper())
        val songs = SongRepository.getSongs()!!
        songs.forEach {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.content), ShadowMediaPlayer.MediaInfo(600_000, 100))
        }
        // Releasing the singleton first means the screen starts with no current track.
        player.release()
        val intent = Intent(RuntimeEnvironment.getApplication(), MusicDetailActivity::class.java)
            .putExtra("TYPE", 1).putExtra("POS", 9)
        val activity = Robolectric.buildActivity(MusicDetailActivity::class.java, intent).setup().get()
        fun advancing(): Boolean {
            val p = player.getCurrentPosition()
            looper.idleFor(Duration.ofSeconds(1))
            return player.getCurrentPosition() > p
        }
        fun click(id: Int) {
            activity.findViewById<View>(id).performClick()
            looper.idleFor(Duration.ofMillis(200))
        }
        // Lets the 100 ms preparation delay pass so playback can begin.
        looper.idleFor(Duration.ofMillis(200))
        assertEquals(songs[19], player.audio)
        assertEquals(songs[19].title, activity.findViewById<TextView>(R.id.tv_sound_title).text)
        assertTrue(advancing())
        click(R.id.btn_next)
        // Next from the category's last song wraps to its first, songs[10], and previous wraps
        // back to songs[19].
        assertEquals(songs[10], player.audio)
        click(R.id.btn_prev)
        assertEquals(songs[19], player.audio)
        // The song was playing, so the first click pauses it and the second resumes it.
        click(R.id.btn_play)
        assertFalse(advancing())
        click(R.id.btn_play)
        assertTrue(advancing())
    }
}
