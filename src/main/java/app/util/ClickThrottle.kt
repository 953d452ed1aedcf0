package app.util

import android.view.View

/**
 * 文件描述：
 * - 防重复点击工具类
 * - 提供View点击事件防抖功能，避免用户快速重复点击
 * - 使用扩展函数的方式为View添加防抖点击监听器
 * - 默认防抖间隔500毫秒，可自定义
 */
private var lastClickTime: Long = 0

/**
 * View的防抖点击扩展函数
 * @param interval 防抖间隔时间(毫秒)，默认500ms
 * @param action 点击事件回调函数
 */
fun View.setThrottledClickListener(interval: Long = 500, action: (View) -> Unit) {
    setOnClickListener { view ->
        val now = System.currentTimeMillis()
        // lastClickTime is shared by every view using this. A click on one view blocks clicks on
        // all others for the interval.
        if (lastClickTime != 0L && (now - lastClickTime) < interval) return@setOnClickListener
        lastClickTime = now
        action(view)
    }
}
