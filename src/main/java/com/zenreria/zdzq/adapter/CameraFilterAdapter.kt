/*
 * Lists every camera filter except NONE, each with its name and a check mark on at most one row.
 * It remembers the checked row and redraws only the rows that gain or lose the mark.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zero.magicshow.core.filter.FilterType

/** The camera filters but NONE; checkedPosition -1 means none is checked. */
class CameraFilterAdapter(private var checkedPosition: Int) :
    BaseQuickAdapter<FilterType, BaseViewHolder>(
        R.layout.item_camera_filter,
        FilterType.values().filter { it != FilterType.NONE }.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: FilterType) {
        // layoutPosition counts in the list without NONE, so position 0 is the first FilterType
        // left after skipping NONE, not values()[0].
        holder.setText(R.id.filter_name, item.filterName)
            .setVisible(R.id.filter_check, holder.layoutPosition == checkedPosition)
    }

    /** Moves the check to position; false when it is already there. */
    fun updateCheckPosition(position: Int): Boolean {
        if (position == checkedPosition) return false
        val old = checkedPosition
        checkedPosition = position
        // -1 has no row to redraw, so it is skipped on either side.
        if (old != -1) notifyItemChanged(old)
        if (position != -1) notifyItemChanged(position)
        return true
    }
}
