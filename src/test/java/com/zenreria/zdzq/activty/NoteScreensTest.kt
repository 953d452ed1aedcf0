/*
 * Covers the path from the note list to the note editor, where notes are Record rows with a title,
 * type and content. The list opened for type "笔记" shows only matching notes, and tapping the row
 * opens AddNoteActivity with an intent that the editor then loads. Saving edited content updates
 * that same row and finishes the editor. Blank content keeps the editor open and leaves the row
 * unchanged.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Record
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoteScreensTest {

    /**
     * save() runs inside apply, so the returned Record already carries its assigned id.
     */
    private fun note(title: String, type: String, content: String) =
        Record().apply { this.title = title; this.type = type; this.content = content; save() }

    @Test
    fun aListedNoteOpensAndItsEditedContentIsSaved() {
        // A note of another type, which the list must leave out.
        note("其他", "日记", "不列出")
        val note = note("购物", "笔记", "牛奶")
        val list = Robolectric.buildActivity(ShowNoteListActivity::class.java, Intent().putExtra("type", "笔记"))
            .setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recycler = list.findViewById<RecyclerView>(R.id.recycle_list)
        assertEquals(listOf("购物"), list.adapter.data.map { it.title })
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(AddNoteActivity::class.java.name, opened.component!!.className)

        val editor = Robolectric.buildActivity(AddNoteActivity::class.java, opened).setup().get()
        val content = editor.findViewById<EditText>(R.id.etContent)
        assertEquals("牛奶", content.text.toString())
        content.setText("鸡蛋")
        editor.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(editor.isFinishing)
        assertEquals("鸡蛋", LitePal.find(Record::class.java, note.id)!!.content)
        // Still two rows, so the edit updated the existing note instead of inserting a new one.
        assertEquals(2, LitePal.where("id > 0").find(Record::class.java).size)

        // A second editor built from the same intent; a single space counts as blank and is not
        // saved.
        val refused = Robolectric.buildActivity(AddNoteActivity::class.java, opened).setup().get()
        refused.findViewById<EditText>(R.id.etContent).setText(" ")
        refused.findViewById<View>(R.id.btnSave).performClick()
        assertFalse(refused.isFinishing)
        assertEquals("鸡蛋", LitePal.find(Record::class.java, note.id)!!.content)
    }
}
