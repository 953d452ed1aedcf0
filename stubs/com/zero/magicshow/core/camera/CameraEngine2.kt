// Stand-in for the MagicShow camera engine: flash, focus and capture without a device.
package com.zero.magicshow.core.camera

import android.graphics.Bitmap
import android.graphics.Color
import com.zero.magicshow.core.widget.MagicCameraView2
import kotlin.math.max

class CameraEngine2(private val view: MagicCameraView2) {
    private var flash = false

    /** Sets the flash; returns its new state. */
    fun setFlash(on: Boolean): Boolean {
        flash = on
        return flash
    }

    /** Focuses at (x, y) in a width×height area, then calls done. */
    fun focus(width: Int, height: Int, x: Float, y: Float, done: () -> Unit) {
        view.postDelayed({ done() }, 500)
    }

    /** Takes the photo: a plain bitmap of the view's size. */
    fun takePhoto() {
        val bitmap = Bitmap.createBitmap(max(view.width, 1), max(view.height, 1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.DKGRAY)
        view.photoListener?.invoke(bitmap)
    }
}
