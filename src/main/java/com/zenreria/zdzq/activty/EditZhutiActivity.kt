/*
 * Edits the list of options stored under one title. loadContent joins every ZhutiContent row that
 * matches the title from the intent into newline-separated text. save then replaces all of that
 * title's rows with one row per non-blank line, and every row written in one save shares the same
 * ztSysId timestamp.
 */
package com.zenreria.zdzq.activty

import android.content.Context
import android.view.ViewGroup
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityEditZhutiBinding
import com.zenreria.zdzq.entity.ZhutiContent
import com.qiqak.slllwrxgz.gfoxndxln.R
import org.litepal.LitePal
import navigation.ActivityNavigator

class EditZhutiActivity : AdActivity<ActivityEditZhutiBinding>() {

    private var title: String = ""
    private var isFromIntent: Boolean = false

    override fun initViews() {
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.topBar.setTitle("编辑选项")
        binding.saveButton.setOnClickListener { save() }
        // A missing extra becomes the text "null" through toString, and the lookups then match
        // that text as the title.
        title = intent.getStringExtra("title").toString()
        loadContent()
        isFromIntent = intent.getBooleanExtra("isintnt", false)
        setupAds(binding.bannerView, findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun loadContent() {
        val items = LitePal.where("title = ?", title).find(ZhutiContent::class.java)
        var value = ""
        // Each row is followed by a newline, so the text ends with one, which save removes with
        // trim.
        items!!.forEach {
            value = value + it.content + "\n"
        }
        binding.contentEditText.setText(value)
    }

    private fun save() {
        val value = binding.contentEditText.text.toString().trim()
        if (value.isEmpty()) {
            showTip(binding.topBar, "请输入内容选项")
            return
        }
        // The count is checked before blank lines are dropped: "a\n\nb" splits into 3 items,
        // passes, and saves 2 rows.
        val list = value.split("\n")
        if (list.size < 2) {
            showTip(binding.topBar, "内容选项不能少于2个")
            return
        }
        val now = System.currentTimeMillis()
        // The title's existing rows are deleted first, so saving replaces the list instead of
        // adding to it.
        LitePal.deleteAll(ZhutiContent::class.java, "title = ?", title)
        list.forEach { item ->
            if (item.isNotBlank()) {
                ZhutiContent().apply {
                    content = item
                    ztSysId = now
                    title = this@EditZhutiActivity.title
                }.save()
            }
        }
        showSuccess(binding.topBar, "保存成功")
        finish()
    }

    companion object {
        /**
         * The "title" and "isintnt" extras are the keys that initViews reads.
         */
        fun start(context: Context, title: String, isFromIntent: Boolean) {
            ActivityNavigator.open(
                context,
                EditZhutiActivity::class.java,
                "title" to title,
                "isEdit" to true,
                "isintnt" to isFromIntent
            )
        }
    }
}
