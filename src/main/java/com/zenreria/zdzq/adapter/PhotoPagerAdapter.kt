/*
 * Pages through a mix of web images and drawable resources, one full-size ImageView per page. The
 * pager asks for these views as pages come near and removes them when they leave.
 */
package com.zenreria.zdzq.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/** Page i shows urls[i] when there is one, else resIds[i]. */
class PhotoPagerAdapter(
    private val context: Context,
    private val urls: List<String>,
    private val resIds: List<Int>
) : PagerAdapter() {

    /**
     * With 2 urls and 3 resIds there are 3 pages. Pages 0 and 1 load urls[0] and urls[1], and page
     * 2 shows resIds[2], so resIds[0] and resIds[1] are never shown.
     */
    override fun getCount(): Int = maxOf(urls.size, resIds.size)

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        if (position < urls.size) {
            Glide.with(image).load(urls[position]).into(image)
        } else {
            image.setImageResource(resIds[position])
        }
        container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return image
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
