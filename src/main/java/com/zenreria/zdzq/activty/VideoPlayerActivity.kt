/*
 * Plays one video: it takes the Serializable Videos from the intent, shows its title, and starts
 * its url in a VideoView with standard media controls right away.
 */
package com.zenreria.zdzq.activty

import android.os.Bundle
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Videos

/**
 * Plays the url of the Videos passed as the extra "video".
 */
class VideoPlayerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_player)
        // The cast throws when the extra is missing or holds another type, so every caller has to
        // pass a Videos under the key video.
        val video = intent.getSerializableExtra("video") as Videos
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = video.title
        findViewById<VideoView>(R.id.video_view).apply {
            setMediaController(MediaController(this@VideoPlayerActivity))
            setVideoPath(video.url)
            start()
        }
    }
}
