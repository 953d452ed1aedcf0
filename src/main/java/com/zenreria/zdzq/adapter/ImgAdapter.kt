/*
 * Shows each Images entry by having Glide load its url into the img view of the layout the caller
 * passes. Glide ties the load to that view, so a recycled row drops its earlier request.
 */
package com.zenreria.zdzq.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Images

/** The layout must hold an ImageView with id img. */
class ImgAdapter(layoutResId: Int) : BaseQuickAdapter<Images, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Images) {
        val img = holder.getView<ImageView>(R.id.img)
        Glide.with(img).load(item.url).into(img)
    }
}
