/*
 * Checks the picture viewer's download. The viewer gets three list URLs plus one shown URL that
 * points at a real PNG in the cache. It is expected to hold two items, and on download to write
 * one file into the app's save folder whose first two bytes are the JPEG start-of-image marker FF
 * D8.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Photo2ViewActivityTest {

    @Test
    fun downloadSavesShownPictureAsJpeg() {
        val app = RuntimeEnvironment.getApplication()
        // A real 12×8 PNG on disk gives the download an actual image to read and write out again
        // as JPEG.
        val shown = File(app.cacheDir, "shown.png").apply {
            outputStream().use { Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.path
        // The download is expected to need storage permission, so it is granted beforehand.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(app, Photo2ViewActivity::class.java)
            .putExtra("extra_list_image_urls", arrayOf("a.jpg", shown, "b.jpg"))
            .putExtra("extra_image_urls", arrayOf(shown))
        val activity = Robolectric.buildActivity(Photo2ViewActivity::class.java, intent).setup().get()
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recycle_list).adapter!!.itemCount)

        Thread.sleep(500) // past the click throttle's interval, which all views share
        activity.findViewById<View>(R.id.download_button).performClick()
        val dir = File(App.getContext().saveDir())
        // The file is written off the main thread, so the loop polls up to 500 times, about five
        // seconds, idling the looper each time so posted callbacks run.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (dir.list()?.isNotEmpty() == true) break
            Thread.sleep(10)
        }
        // single() fails unless exactly one file was written.
        val bytes = dir.listFiles()!!.single().readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
    }
}
