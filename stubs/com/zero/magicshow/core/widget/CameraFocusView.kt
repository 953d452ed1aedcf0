// Stand-in for the MagicShow focus indicator: a square drawn around the touched point.
package com.zero.magicshow.core.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class CameraFocusView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val half = 30 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = Color.WHITE
    }
    private var focusX = 0f
    private var focusY = 0f
    private var shown = false

    fun startFocus(x: Float, y: Float) {
        focusX = x
        focusY = y
        shown = true
        invalidate()
    }

    fun hideFocus() {
        shown = false
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (shown) canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint)
    }
}
