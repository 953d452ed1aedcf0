/*
 * Shows a pager of images given as URLs and/or drawable resource IDs, plus a horizontal strip of
 * up to four other URLs picked at random from a wider list, and saves the page on screen as a
 * JPEG. Callers pass the three lists through start(), which puts them in intent extras that
 * initViews reads back, falling back to empty lists. The pager and the save both index imageUrls
 * and imageResIds by the same page number, and a URL wins over a resource ID. Saving asks for
 * storage permission, then either loads the bitmap with Glide or decodes the resource, and ends in
 * saveBitmap. Tapping a related image reopens this screen on that URL and closes the current one.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.doris.media.picker.utils.MediaUtils
import com.photo.editor.gallery.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.PhotoPagerAdapter
import com.zenreria.zdzq.databinding.ActivityPhoto2ViewBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import toast.ToastUtils
import util.PermissionUtils
import app.util.setThrottledClickListener

class Photo2ViewActivity : AdActivity<ActivityPhoto2ViewBinding>() {

    /**
     * Read by page number in saveCurrentImage; an entry here wins over imageResIds at the same
     * index.
     */
    private lateinit var imageUrls: List<String>  // 图片链接列表
    private lateinit var imageResIds: List<Int>  // 图片资源ID列表
    /**
     * Pool for the related strip; it is passed on unchanged when a related image is opened.
     */
    private lateinit var listImageUrl: List<String>  // 所有图片链接列表

    // 相关图片的列表，取前四个
    private val relatedUrls = mutableListOf<String>()
    override fun initViews() {
        // 获取从Intent传递的图片列表
        listImageUrl = intent.getStringArrayExtra(EXTRA_LIST_IMAGE_URLS)?.toList() ?: emptyList()
        imageUrls = intent.getStringArrayExtra(EXTRA_IMAGE_URLS)?.toList() ?: emptyList()
        imageResIds = intent.getIntArrayExtra(EXTRA_IMAGE_RES_IDS)?.toList() ?: emptyList()
        // 设置关闭按钮
        binding.closeButton.setOnClickListener {
            onCloseClick(it)  // 点击关闭按钮时关闭页面
        }
        // 设置下载按钮
        binding.downloadButton.setThrottledClickListener { onDownloadClick(it) }

        // 设置ViewPager
        setupPager()
        // 初始化RecyclerView
        binding.recycleList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,
            false)
        // 排除第一个链接，打乱剩余链接后添加到相关图片列表中
        imageUrls.getOrNull(0)?.let { firstUrl ->
            listImageUrl.filter { it != firstUrl }.shuffled().take(4).let {
                // Runs only when imageUrls has a first entry, so with no URLs the strip stays
                // empty. take(4) gives fewer when the pool is small: a pool of three URLs that
                // includes the first one yields two.
                relatedUrls.addAll(it)  // 只取前四个相关图片
            }
        }

        // 设置RecyclerView的适配器
        binding.recycleList.adapter = RelatedImageAdapter(relatedUrls)

    }

    // 点击关闭按钮的回调
    private fun onCloseClick(view: View) {
        finish()  // 关闭当前页面
    }

    // 点击下载按钮的回调
    private fun onDownloadClick(view: View) {
        // The save starts only from the grant callback, so a denied permission saves nothing.
        PermissionUtils.requestPermission(
            context,
            "请求存储权限:保存图片",
            "PhotoViewActivity_downloadButton",
            {
                // 权限授予后执行的操作
                saveCurrentImage()  // 保存当前图片
            },
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    // 设置ViewPager
    private fun setupPager() {
        val adapter = PhotoPagerAdapter(this, imageUrls, imageResIds)  // 使用图片链接和资源ID
        binding.viewPager.adapter = adapter  // 设置ViewPager适配器
    }

    companion object {
        // 启动这个Activity的静态方法
        fun start(
            context: Context,
            listImageUrls: List<String> = emptyList(),  // 图片链接列表
            imageUrls: List<String> = emptyList(),  // 图片链接列表
            imageResIds: List<Int>? = emptyList()  // 图片资源ID列表
        ) {
            // A null imageResIds puts a null extra, which initViews reads as an empty list, the
            // same as the default.
            navigation.ActivityNavigator.open(
                context, Photo2ViewActivity::class.java,
                EXTRA_LIST_IMAGE_URLS to listImageUrls.toTypedArray(),  // 传递图片链接列表
                EXTRA_IMAGE_URLS to imageUrls.toTypedArray(),  // 传递图片链接列表
                EXTRA_IMAGE_RES_IDS to imageResIds?.toIntArray()  // 传递图片资源ID列表
            )  // 启动Activity
        }

        const val EXTRA_IMAGE_URLS = "extra_image_urls"  // 图片链接的Extra键
        const val EXTRA_IMAGE_RES_IDS = "extra_image_res_ids"  // 图片资源ID的Extra键
        const val EXTRA_LIST_IMAGE_URLS = "extra_list_image_urls"  // 图片链接的Extra键
    }

    // 保存当前显示的图片
    private fun saveCurrentImage() {
        // Example: with 1 URL and 3 resource IDs, page 2 has no URL and is saved from
        // imageResIds[2]. A page in neither list makes this method do nothing.
        val currentPage = binding.viewPager.currentItem
        val url = if (currentPage < imageUrls.size) imageUrls[currentPage] else null  // 获取当前图片的链接
        val resId = if (currentPage < imageResIds.size) imageResIds[currentPage] else -1  // 获取当前图片的资源ID

        // 如果URL存在，保存网络图片
        if (url != null) {
            loadImage(url)
        } else if (resId != -1) {  // 如果资源ID存在，保存本地图片
            val bitmap = BitmapFactory.decodeResource(resources, resId)  // 解码资源图片
            saveBitmap(bitmap)  // 保存图片
        }
    }

    // 加载图片并保存
    private fun loadImage(url: String) {
        // Only onResourceReady saves, so a failed load shows no toast. onLoadCleared has nothing
        // to release because the bitmap goes straight to saveBitmap.
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                saveBitmap(resource)  // 保存加载后的图片
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                // 清除加载时的处理
            }
        })
    }

    // 保存图片
    private fun saveBitmap(bitmap: Bitmap) {
        val dir = File(App.getContext().saveDir())  // 获取保存目录
        if (!dir.exists()) dir.mkdir()  // 如果目录不存在则创建
        // The file is named after the current time in milliseconds.
        val filename = System.currentTimeMillis().toString() + ".jpg"  // 生成文件名
        val file = File(dir, filename)  // 创建文件
        // A false from compress and a file that cannot be opened both end in the IOException
        // branch and show the failure toast. The media refresh runs only after a successful write.
        try {
            FileOutputStream(file).use { fos ->  // 创建文件输出流，用完即关闭
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {  // 将Bitmap压缩为JPEG格式
                    throw IOException("compress failed")
                }
                fos.flush()  // 刷新输出流
            }
            ToastUtils.showDefaultToast("图片保存成功~")  // 显示成功提示
            MediaUtils.refreshSystemMedia(context,App.getContext().saveDir())
        } catch (e: IOException) {
            e.printStackTrace()  // 打印异常
            ToastUtils.showDefaultToast("图片保存失败")  // 显示失败提示
        }
    }

    // 适配器类，用于显示相关图片
    inner class RelatedImageAdapter(private val urls: List<String>) :
        RecyclerView.Adapter<RelatedImageAdapter.ViewHolder>() {

        // 当项被点击时的回调
        private fun onItemClick(url: String, activity: Photo2ViewActivity, view: View) {
            // 启动新的Photo2ViewActivity
            start(activity.context, listImageUrl, listOf(url))
            // Starts the new screen with the full pool and only the tapped URL, without resource
            // IDs, then finishes this one so repeated taps don't stack screens.
            activity.finish()  // 关闭当前Activity
        }

        // 创建视图持有者
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val itemView = inflater.inflate(R.layout.item_show_photo, parent, false)
            return ViewHolder(itemView)
        }

        // 绑定数据到视图持有者
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val url = urls[position]  // 获取当前项的图片链接
            // 使用Glide加载图片
            if (url.isNotEmpty()) {
                Glide.with(holder.itemView.context).load(url).into(holder.img)
            }
            // The listener is set on each bind, so a reused holder opens the URL of its current
            // position.
            holder.itemView.setOnClickListener { view ->
                // 点击项时调用onItemClick
                onItemClick(url, this@Photo2ViewActivity, view)
            }
        }

        // 返回列表的项数
        override fun getItemCount(): Int {
            return urls.size
        }

        // 自定义视图持有者
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val img: ImageView = view.findViewById(R.id.album_img)  // 获取图片视图
        }
    }
}
