/*
 * Opens the music list with TYPE 2 and checks that it shows that category's ten songs, indices 20
 * to 29 of SongRepository. Tapping a row should open MusicDetailActivity with the same TYPE and
 * the row's position as POS.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.qiqak.slllwrxgz.gfoxndxln.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.SongRepository

@RunWith(RobolectricTestRunner::class)
class MusicListActivityTest {

    @Test
    fun showsTypeAndOpensDetail() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MusicListActivity::class.java).putExtra("TYPE", 2)
        val activity = Robolectric.buildActivity(MusicListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_music_list)
        // TYPE 2 covers indices 20 until 30, at ten songs per category.
        val songs = SongRepository.getSongs()!!.subList(20, 30)
        assertEquals(10, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView
        assertEquals(songs[3].title, row.findViewById<TextView>(R.id.music_title).text)
        row.performClick()
        // Idling runs anything the click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MusicDetailActivity::class.java.name, next.component!!.className)
        assertEquals(2, next.getIntExtra("TYPE", -1))
        assertEquals(3, next.getIntExtra("POS", -1))
    }
}
