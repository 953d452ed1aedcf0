/*
 * Binds each Record's title and content into the two text views of item_record, one row per note.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Record

class RecordsAdapter : BaseQuickAdapter<Record, BaseViewHolder>(R.layout.item_record) {

    override fun convert(holder: BaseViewHolder, item: Record) {
        holder.setText(R.id.record_title, item.title)
            .setText(R.id.record_content, item.content)
    }
}
