/*
 * Edits one stored note. It loads the Record named by the id extra into the text box, and on save
 * trims the text, shows a tip instead of saving when the text is empty, and otherwise writes it
 * back and closes.
 */
package com.zenreria.zdzq.activty

import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityEditZhutiBinding
import com.zenreria.zdzq.entity.Record
import org.litepal.LitePal

/**
 * Shows one note (extras "title" and "id", the Record's id) for editing; save writes the content
 * back to that Record.
 */
class AddNoteActivity : AdActivity<ActivityEditZhutiBinding>() {

    private var record: Record? = null

    override fun initViews() {
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.topBar.setTitle(intent.getStringExtra("title"))
        binding.saveButton.setOnClickListener { save() }
        // Without an id extra the lookup uses 0. When no Record matches, record stays null, the
        // box stays empty, and save just closes the screen.
        record = LitePal.find(Record::class.java, intent.getLongExtra("id", 0))
        binding.contentEditText.setText(record?.content)
    }

    private fun save() {
        val value = binding.contentEditText.text.toString().trim()
        if (value.isEmpty()) {
            showTip(binding.topBar, "请输入内容")
            return
        }
        record?.let {
            it.content = value
            it.save()
        }
        finish()
    }
}
