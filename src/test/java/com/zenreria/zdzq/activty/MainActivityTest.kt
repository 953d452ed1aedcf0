/*
 * Clicks each row of the main screen's list in order and checks that it starts the expected
 * screen. It then builds that screen from the received intent, so each target's startup runs with
 * what the main screen sends.
 */
package com.zenreria.zdzq.activty

import android.widget.ListView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachRowOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The list is expected to be the content view itself, the first child of
        // android.R.id.content.
        val list = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val expected = listOf(
            CameraActivity::class.java, Camera2Activity::class.java, LightMusicActivity::class.java,
            ShowImgListActivity::class.java, ShowNoteListActivity::class.java,
            ShowVideoListActivity::class.java, EditZhutiActivity::class.java
        )
        expected.forEachIndexed { position, screen ->
            list.performItemClick(null, position, 0)
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // Setting each target up with its own intent catches screens that fail to start from
            // what the main screen passes.
            Robolectric.buildActivity(screen, intent).setup()
        }
    }
}
