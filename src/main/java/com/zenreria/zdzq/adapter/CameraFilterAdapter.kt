package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import i6.b_2

/** The camera filters but NONE; checkedPosition -1 means none is checked. */
class CameraFilterAdapter(private var checkedPosition: Int) :
    BaseQuickAdapter<b_2, BaseViewHolder>(
        R.layout.item_camera_filter,
        b_2.values().filter { it != b_2.NONE }.toMutableList()
    ) {

    override fun convert(holder: BaseViewHolder, item: b_2) {
        holder.setText(R.id.filter_name, item.filterName)
            .setVisible(R.id.filter_check, holder.layoutPosition == checkedPosition)
    }

    /** Moves the check to position; false when it is already there. */
    fun updateCheckPosition(position: Int): Boolean {
        if (position == checkedPosition) return false
        val old = checkedPosition
        checkedPosition = position
        if (old != -1) notifyItemChanged(old)
        if (position != -1) notifyItemChanged(position)
        return true
    }
}
