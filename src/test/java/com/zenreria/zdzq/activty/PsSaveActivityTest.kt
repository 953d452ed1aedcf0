/*
 * Tests the screen that saves the photo handed over through PhotoHolder.bitmap. The screen saves
 * on start while a loading dialog shows, and its save button sets RESULT_OK and finishes it. A
 * failed automatic save leaves the screen open so the button can save again. With no bitmap, the
 * screen closes at once.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.util.PhotoHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PsSaveActivityTest {

    private fun startAndAwaitSave(): PsSaveActivity {
        // The bitmap must be set before the activity is built, because the screen reads it on
        // start.
        PhotoHolder.bitmap = Bitmap.createBitmap(20, 30, Bitmap.Config.ARGB_8888)
        val activity = Robolectric.buildActivity(PsSaveActivity::class.java).setup().get()
        awaitSave()
        return activity
    }

    // the save runs on a thread; onSaved hides the loading dialog
    private fun awaitSave() {
        // Polls up to 500 times, about five seconds, until the latest dialog is no longer showing;
        // while no dialog exists yet, it keeps waiting.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (ShadowDialog.getLatestDialog()?.isShowing == false) break
            Thread.sleep(10)
        }
    }

    @Test
    fun savesPhotoOnStartThenSaveButtonReturnsOk() {
        val activity = startAndAwaitSave()
        val files = File(App.getContext().saveDir()).listFiles()!!
        // Exactly one non-empty file comes from the automatic save.
        assertEquals(1, files.size)
        assertTrue(files[0].length() > 0)
        // The automatic save alone does not close the screen.
        assertTrue(!activity.isFinishing)

        activity.findViewById<View>(R.id.qtv_save).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun saveButtonSavesAfterFailedAutomaticSave() {
        // a file where the save folder should be, so the automatic save fails
        val blocker = File(App.getContext().saveDir()).apply { writeText("") }
        // The automatic save fails here because the folder path is taken by a file.
        val activity = startAndAwaitSave()
        assertTrue(!activity.isFinishing)
        // Removing the blocking file lets the folder be created for the manual save.
        blocker.delete()
        // The manual save is expected to need storage permission.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.findViewById<View>(R.id.qtv_save).performClick()
        awaitSave()
        assertEquals(1, File(App.getContext().saveDir()).listFiles()!!.size)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun closesWithoutPhoto() {
        // Without a bitmap, the screen finishes during setup.
        PhotoHolder.bitmap = null
        assertTrue(Robolectric.buildActivity(PsSaveActivity::class.java).setup().get().isFinishing)
    }
}
