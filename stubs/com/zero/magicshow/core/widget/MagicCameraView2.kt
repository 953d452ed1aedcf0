// Stand-in for the MagicShow camera preview: no camera device or GPU filters; it keeps the
// settings and, through its engine, hands out a plain bitmap as the photo.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Bitmap
import android.view.SurfaceView
import com.zero.magicshow.core.camera.CameraEngine2
import com.zero.magicshow.core.filter.FilterType

class MagicCameraView2(context: Context) : SurfaceView(context) {
    private val engine = CameraEngine2(this)
    private var heightRatio = 0f
    private var isBack = true
    private var onInitFilter: (() -> Unit)? = null
    internal var photoListener: ((Bitmap) -> Unit)? = null
    private var currentFilter = FilterType.NONE

    /** Height over width. */
    fun setRatio(ratio: Float) {
        heightRatio = ratio
        requestLayout()
    }

    fun setIsBackCamera(back: Boolean) {
        isBack = back
    }

    fun setInitFilterListener(listener: () -> Unit) {
        onInitFilter = listener
    }

    fun setFilter(filter: FilterType) {
        currentFilter = filter
    }

    fun setTakePhotoListener(listener: (Bitmap) -> Unit) {
        photoListener = listener
    }

    fun getCameraEngine2(): CameraEngine2 = engine

    /** Switches camera; returns whether the back camera was in use. */
    fun switchCamera(): Boolean {
        isBack = !isBack
        return !isBack
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onInitFilter?.invoke()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (heightRatio > 0) setMeasuredDimension(measuredWidth, (measuredWidth * heightRatio).toInt())
    }
}
