/*
 * Checks that the image list filters Images rows, which hold a url and a type, by the requested
 * type. Tapping a row should open Photo2ViewActivity with all listed URLs and the tapped one.
 */
package com.zenreria.zdzq.activty

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.entity.Images
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShowImgListActivityTest {

    private fun show(type: String) = Robolectric.buildActivity(ShowImgListActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShowImgListActivity::class.java).putExtra("type", type)).setup().get()

    @Test
    fun listsImagesOfTypeAndOpensTappedOne() {
        listOf("w1" to "魔女", "w2" to "黑魔女团", "c1" to "猫", "c2" to "猫咪").forEach { (u, t) ->
            Images().apply { url = u; type = t }.save()
        }
        // The type must match exactly: "猫" lists c1 but not c2, whose type is "猫咪".
        assertEquals(setOf("c1"), show("猫").adapter.data.map { it.url }.toSet())

        // "壁纸大全" is expected to list w1 and w2, whose types are "魔女" and "黑魔女团", so this type
        // selects other stored types rather than matching itself; sets are compared because the
        // order is not fixed.
        val activity = show("壁纸大全")
        val urls = activity.adapter.data.map { it.url }
        assertEquals(setOf("w1", "w2"), urls.toSet())
        activity.findViewById<RecyclerView>(R.id.recycle_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Photo2ViewActivity::class.java.name, intent.component!!.className)
        // The whole list goes over in adapter order, with only the tapped URL as the shown one.
        assertArrayEquals(urls.toTypedArray(), intent.getStringArrayExtra("extra_list_image_urls"))
        assertArrayEquals(arrayOf(urls[1]), intent.getStringArrayExtra("extra_image_urls"))
    }
}
