/*
 * Lists videos as a title plus a cover that Glide loads from img. url, the address that plays, is
 * not used here; VideoPlayerActivity reads it.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Videos

class VideosAdapter : BaseQuickAdapter<Videos, BaseViewHolder>(R.layout.item_video) {

    override fun convert(holder: BaseViewHolder, item: Videos) {
        holder.setText(R.id.video_title, item.title)
        val cover = holder.getView<ImageView>(R.id.video_cover)
        Glide.with(cover).load(item.img).into(cover)
    }
}
