/*
 * Shows the bitmap held in PhotoHolder and writes it to the app's save directory on a worker
 * thread. This happens once on its own when the screen opens and again from the save button.
 * mTargetView marks a save started by the button, mSavedFileName keeps the result, and onSaved
 * reads both on the UI thread to decide whether to report and close. After a successful save, the
 * button only returns RESULT_OK and closes without saving again.
 */
package com.zenreria.zdzq.activty

import android.Manifest
import android.content.Context
import android.view.View
import android.widget.Toast
import com.photo.editor.gallery.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.databinding.ActivityPsSaveBinding
import kotlin.concurrent.thread
import app.util.ImageSaver
import util.PermissionUtils
import app.util.PhotoHolder

class PsSaveActivity : AdActivity<ActivityPsSaveBinding>() {
    companion object {
        // 静态方法，启动该Activity
        fun start(context: Context?, picture: String?) {
            if (context != null) {
                navigation.ActivityNavigator.open(
                    context, PsSaveActivity::class.java, Pair("Picture", picture))
            }
        }
    }

    /**
     * Set to saveText only by the button's permission grant; onSaved clears it after every save.
     */
    private var mTargetView: View? = null  // 目标视图
    /**
     * Written by the worker thread in startSave; null or empty means no save has succeeded yet.
     */
    private var mSavedFileName: String? = null  // 保存的文件名

    // 处理返回按钮点击事件
    private fun onBackClick(view: View?) {
        finish()  // 结束Activity
    }

    // 处理保存按钮点击事件
    private fun onSaveClick(binding:ActivityPsSaveBinding, view: View?) {
        // Example: if the save on open failed, the name is still empty, so a tap asks for
        // permission and saves again.
        if (mSavedFileName.isNullOrEmpty()) {
            // 请求存储权限
            PermissionUtils.requestPermissionCallback(
                this,
                "请求存储权限：用于文件保存",
                object : PermissionUtils.PermissionCallback {
                    override fun onGranted() {
                        mTargetView = binding.saveText
                        showAd()  // 权限授予后调用
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            setResult(RESULT_OK)  // 设置返回结果
            finish()  // 结束Activity
        }
    }

    // 保存图片的实际实现
    private fun startSave() {
        showLoading("")  // 显示加载中
        // ImageSaver.save runs off the UI thread, and onSaved is posted back so views are touched
        // only on the UI thread.
        thread {
            mSavedFileName = ImageSaver.save(
                this, PhotoHolder.bitmap,
                App.getContext().saveDir()
            )  // 使用ImageSaver保存图片

            runOnUiThread(  // 在UI线程中更新UI
                Runnable{
                    onSaved()  // 处理保存完成后的操作
                })
        }
    }

    // 处理保存完成后的操作
    private fun onSaved() {
        hideLoading()  // 隐藏加载动画
        // A failed save leaves no file name: the button's save says so and keeps the screen.
        if (mTargetView === binding.saveText && mSavedFileName.isNullOrEmpty()) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show()
            mTargetView = null
        }
        // Reached only after a successful button save, because a failure cleared mTargetView
        // above. The save on open leaves the screen open.
        if (mTargetView === binding.saveText) {
            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show()  // 显示保存成功提示
            setResult(RESULT_OK)  // 设置返回结果
            finish()  // 结束Activity
        }
        mTargetView = null  // 清空目标视图
    }

    override fun initViews() {
        // 初始化视图
        binding.topBarBinding.run {
            titleText.text = "保存"  // 设置标题
            rightButton.visibility = View.GONE  // 隐藏右按钮
            binding.topBarBinding.backButton.setOnClickListener { v: View -> onBackClick(v) }  // 设置返回按钮点击事件

        }
        val bitmap = PhotoHolder.bitmap  // 获取存储的图片
        // Without a bitmap the screen closes before any listener or ad is set up.
        if (bitmap == null) {
            finish()  // 如果没有图片，结束Activity
            return
        }
        // 设置图片视图
        binding.imageView.setImageBitmap(bitmap)
        binding.saveText.setOnClickListener { v: View -> onSaveClick(binding,v) }  // 设置保存按钮点击事件
        // 显示横幅广告
        setupAds(binding.bannerView, findViewById(R.id.bannerView2))
    }

    // The save button calls showAd(); its save runs once the ad step is done.
    override fun onContentReady() {
        super.onContentReady()
        // Each call starts another save. When mTargetView is set, onSaved reports the result and
        // closes the screen.
        startSave()
    }

    override fun afterInitViews() {
        super.afterInitViews()
        // 启动保存
        binding.topBarBinding.titleText.post(Runnable {
            startSave()
        })
    }
}
