/*
 * Launcher screen built in code as a ListView over fixed labels. The tapped row's position picks
 * the screen to start: some through plain intents, others through their own show or start helpers
 * or through ActivityNavigator with extras.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import navigation.ActivityNavigator

/**
 * The launcher screen: a plain list whose rows open the app's screens.
 */
class MainActivity : AppCompatActivity() {

    /**
     * open matches these labels by index, so adding or moving a label means changing the matching
     * branch in open.
     */
    private val rows = listOf("拍照", "录像", "轻音乐", "壁纸大全", "笔记", "视频", "编辑选项")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@MainActivity, android.R.layout.simple_list_item_1, rows)
            setOnItemClickListener { _, _, position, _ -> open(position) }
        })
    }

    private fun open(position: Int) {
        when (position) {
            0 -> startActivity(Intent(this, CameraActivity::class.java))
            1 -> startActivity(Intent(this, Camera2Activity::class.java))
            2 -> startActivity(Intent(this, LightMusicActivity::class.java))
            3 -> ShowImgListActivity.show(this, "壁纸大全")
            4 -> ShowNoteListActivity.show(this, "笔记")
            // The video list gets the same text as both its type extra and its title extra.
            5 -> ActivityNavigator.open(
                this,
                ShowVideoListActivity::class.java,
                ShowVideoListActivity.EXTRA_TYPE to "视频",
                ShowVideoListActivity.EXTRA_TITLE to "视频"
            )
            6 -> EditZhutiActivity.start(this, "选项", false)
        }
    }
}
