/*
 * Lists sounds with their title and a cover that Glide loads from imgPath, showing qd_02 until the
 * image arrives. It is open so MusicListAdapter can add selection marking.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.ZxModel

open class MusicAdapter : BaseQuickAdapter<ZxModel, BaseViewHolder>(R.layout.item_music) {

    override fun convert(holder: BaseViewHolder, item: ZxModel) {
        holder.setText(R.id.music_title, item.title)
        val cover = holder.getView<ImageView>(R.id.music_cover)
        Glide.with(cover).load(item.imgPath).placeholder(R.mipmap.qd_02).into(cover)
    }
}
