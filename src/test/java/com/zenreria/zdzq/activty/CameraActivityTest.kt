/*
 * Robolectric tests of CameraActivity. Taking a photo saves it in App's image folder and passes
 * the path to PsSaveActivity before finishing. A save that cannot write still opens that screen,
 * with the bitmap left in PhotoHolder. Countdown, picture size and filter choices carry over into
 * a new instance.
 */
package com.zenreria.zdzq.activty

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.PhotoHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    private fun start() = Robolectric.buildActivity(CameraActivity::class.java).setup().get()

    private fun RecyclerView.clickAt(position: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    @Test
    fun takingPhotoSavesFileAndOpensSaveScreen() {
        val activity = start()
        activity.findViewById<View>(R.id.qib_take_photo).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PsSaveActivity::class.java.name, intent.component!!.className)
        val file = File(intent.getStringExtra("Picture")!!)
        assertTrue(file.length() > 0)
        // The photo goes straight into getImagePath, not into the saved subfolder that saveDir
        // names.
        assertEquals(File(App.getContext().getImagePath()), file.parentFile)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedSaveStillOpensSaveScreen() {
        // a file where the photo folder should be, so the save fails
        File(App.getContext().getImagePath()).apply { deleteRecursively(); writeText("") }
        // getImagePath's mkdirs cannot replace the file but still returns the path, so the
        // activity starts normally and only the write fails.
        val activity = start()
        activity.findViewById<View>(R.id.qib_take_photo).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(PsSaveActivity::class.java.name, intent.component!!.className)
        // The bitmap must be left in PhotoHolder for the save screen.
        assertNotNull(PhotoHolder.bitmap)
    }

    @Test
    fun choicesAreRememberedForNextStart() {
        val first = start()
        first.findViewById<View>(R.id.qib_count_down).performClick()
        first.findViewById<View>(R.id.qib_filter).performClick()
        // Idling lets the filter list lay out, so its view holders exist for clickAt.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 1 is the second filter, since CameraFilterAdapter skips NONE.
        first.findViewById<RecyclerView>(R.id.recycler_camera_filter).clickAt(1)
        first.findViewById<View>(R.id.qib_size).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(first.application).latestPopupWindow.contentView
        // Searches the popup's view tree depth first for the first RecyclerView, which is the size
        // list.
        fun find(v: View): RecyclerView? = v as? RecyclerView
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(popup)!!.clickAt(1)

        val second = start()
        // One tap on the countdown button gave 3, and the new instance must show it.
        assertEquals("3", second.findViewById<TextView>(R.id.count_down).text.toString())
        assertEquals(R.mipmap.ic_camera_size2,
            shadowOf(second.findViewById<ImageView>(R.id.qib_size).drawable).createdFromResId)
        // Picking a filter hides the check mark on the original, unfiltered option.
        assertEquals(View.GONE, second.findViewById<View>(R.id.qiv2_filter_original_check).visibility)
        second.findViewById<View>(R.id.qib_filter).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = second.findViewById<RecyclerView>(R.id.recycler_camera_filter)
        // Only row 1, the filter picked earlier, shows its check mark.
        assertEquals(listOf(false, true),
            (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.filter_check).visibility == View.VISIBLE })
    }
}
