/*
 * Follows a video from the list to the player. The list opened for type "视频" shows only that
 * type's Videos rows, and tapping a row starts VideoPlayerActivity. The player is expected to show
 * the title, set the row's url on its VideoView and start playback.
 */
package com.zenreria.zdzq.activty

import android.os.Looper
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Videos
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVideoView

@RunWith(RobolectricTestRunner::class)
class VideoScreensTest {

    private fun video(title: String, type: String) = Videos().apply {
        // The url is built from the title, so the player's path can be checked against it.
        this.title = title; this.type = type; url = "http://localhost:8080/$title.mp4"; img = ""; save()
    }

    @Test
    fun aListedVideoPlaysItsAddress() {
        video("海边", "视频")
        // A video of another type, which the list must leave out.
        video("山谷", "其他")
        val app = RuntimeEnvironment.getApplication()
        val intent = android.content.Intent(app, ShowVideoListActivity::class.java)
            .putExtra(ShowVideoListActivity.EXTRA_TYPE, "视频").putExtra(ShowVideoListActivity.EXTRA_TITLE, "视频")
        val list = Robolectric.buildActivity(ShowVideoListActivity::class.java, intent).setup().get()
        // Idling first lets any posted loading finish before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("海边"), list.adapter.data.map { it.title })
        list.findViewById<RecyclerView>(R.id.recycle_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // The intent is taken from the application's record of started activities and used to
        // build the player.
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(app).nextStartedActivity)
            .setup().get()
        assertEquals("海边", player.findViewById<TextView>(R.id.tv_title).text.toString())
        val shadow = shadowOf(player.findViewById<VideoView>(R.id.video_view))
        assertEquals("http://localhost:8080/海边.mp4", shadow.videoPath)
        // START records that start() was called on the view.
        assertEquals(ShadowVideoView.START, shadow.currentVideoState)
    }
}
