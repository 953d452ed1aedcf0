/*
 * Robolectric tests for the screen that edits the options stored under one title, where each
 * option is a ZhutiContent row holding that title. The helpers seed rows through LitePal, read
 * back the contents saved under "选项", and open the screen for that title, type text and press
 * save. The tests expect three things: existing options appear one per line, a valid save replaces
 * only that title's rows and finishes the screen, and blank or single-option input keeps the rows
 * and shows a dialog.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.ZhutiContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EditZhutiActivityTest {

    private fun saveOptions(title: String, vararg options: String) =
        options.forEach { ZhutiContent().apply { content = it; this.title = title }.save() }

    /**
     * Only rows titled "选项" are read, with no order clause, so the expected lists rely on rows
     * coming back in the order they were saved.
     */
    private fun saved() = LitePal.where("title = ?", "选项").find(ZhutiContent::class.java).map { it.content }

    /**
     * Each call builds a fresh screen for "选项" and clicks save, and the caller checks isFinishing
     * on the returned activity to see whether the save was accepted.
     */
    private fun enter(text: String): EditZhutiActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditZhutiActivity::class.java)
            .putExtra("title", "选项")
        val activity = Robolectric.buildActivity(EditZhutiActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.etContent).setText(text)
        activity.findViewById<View>(R.id.btnSave).performClick()
        return activity
    }

    @Test
    fun showsTheOptionsOfItsTitleAndSavingReplacesThem() {
        saveOptions("选项", "甲", "乙")
        saveOptions("别的", "丙")
        val intent = Intent(RuntimeEnvironment.getApplication(), EditZhutiActivity::class.java)
            .putExtra("title", "选项")
        val shown = Robolectric.buildActivity(EditZhutiActivity::class.java, intent).setup().get()
        // Every option is followed by a newline, the last one included, and the row under "别的"
        // stays out of the text.
        assertEquals("甲\n乙\n", shown.findViewById<EditText>(R.id.etContent).text.toString())

        // The empty line between 一 and 二 is dropped, so three options replace the two seeded rows.
        assertTrue(enter("一\n\n二\n三").isFinishing)
        assertEquals(listOf("一", "二", "三"), saved())
        // Saving replaces rows only under its own title.
        assertEquals(1, LitePal.where("title = ?", "别的").find(ZhutiContent::class.java).size)
    }

    @Test
    fun emptyInputOrASingleOptionShowsTheTipAndSavesNothing() {
        saveOptions("选项", "甲", "乙")
        // Whitespace-only text yields no option and one line yields a single option, and both are
        // refused.
        for (text in listOf("  \n ", "只有一个")) {
            assertFalse(enter(text).isFinishing)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            assertEquals(listOf("甲", "乙"), saved())
        }
    }
}
