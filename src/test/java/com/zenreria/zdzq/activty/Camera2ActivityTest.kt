/*
 * Robolectric test of Camera2Activity's video capture. It fakes an installed camera app and
 * catches the capture intent that the record button sends. It then checks that a cancelled result
 * deletes the prepared file, while a finished one stores exactly one VideoItem row with the path,
 * a thumbnail file and a formatted duration.
 */
package com.zenreria.zdzq.activty

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Camera2ActivityTest {

    // plays the camera app: writes the video to the output address, then returns result
    private fun record(result: Int): Pair<Camera2Activity, File> {
        val info = ActivityInfo().apply {
            packageName = "cam"; name = "cam.Record"; applicationInfo = ApplicationInfo().apply { packageName = "cam" }
        }
        // Registers a match for the capture action so the activity finds a camera app to send its
        // request to.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(MediaStore.ACTION_VIDEO_CAPTURE), ResolveInfo().apply { activityInfo = info })
        val activity = Robolectric.buildActivity(Camera2Activity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_record).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val uri = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output file is found by the URI's last segment inside the app's Movies folder.
        val file = File(activity.getExternalFilesDir(Environment.DIRECTORY_MOVIES), uri.lastPathSegment!!)
        file.writeBytes(ByteArray(16) { 1 })
        // The shadow retriever reports 83,456 ms for this path and an 8 by 6 frame at time 1, so a
        // thumbnail and duration can be produced without a real video.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "83456")
        ShadowMediaMetadataRetriever.addFrame(file.path, 1, Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888))
        shadowOf(activity).receiveResult(started, result, null)
        return activity to file
    }

    @Test
    fun cancelledRecordingDeletesItsFileAndAFinishedOneSavesAVideoItem() {
        assertFalse(record(Activity.RESULT_CANCELED).second.exists())
        val (activity, file) = record(Activity.RESULT_OK)
        // Saving may finish after the result arrives, so this idles the looper and waits up to
        // about 5 s, 500 tries of 10 ms, for the activity to finish.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.isFinishing) break
            Thread.sleep(10)
        }
        RuntimeEnvironment.getApplication().openOrCreateDatabase("litepal.db", 0, null).use { db ->
            db.rawQuery("select path, thumbPath, durationStr from VideoItem", null).use {
                // Only one row exists, because the cancelled recording made earlier in this test
                // must not be saved.
                assertEquals(1, it.count)
                it.moveToFirst()
                assertEquals(file.path, it.getString(0))
                assertTrue(File(it.getString(1)).length() > 0)
                // 83,456 ms reads here as 1 minute, 23 seconds and 45 hundredths.
                assertEquals("01:23:45", it.getString(2))
            }
        }
    }
}
