/*
 * Extends the sound list so the row at selectedPosition gets isSelected set, which the row's
 * drawable state can reflect.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.ZxModel

/** MusicAdapter that marks the playing item as selected. */
class MusicListAdapter : MusicAdapter() {

    private var selectedPosition = -1

    /**
     * Rebinds every row because the old selection isn't tracked separately. -1, the start value,
     * marks no row.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ZxModel) {
        super.convert(holder, item)
        holder.itemView.isSelected = holder.layoutPosition == selectedPosition
    }
}
