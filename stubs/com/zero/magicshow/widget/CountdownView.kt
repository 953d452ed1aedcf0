// Stand-in for the MagicShow countdown label: counts down once a second, then calls the listener.
package com.zero.magicshow.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class CountdownView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {
    private var listener: (() -> Unit)? = null

    fun setSecond(text: String) {
        this.text = text
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    fun start(seconds: Int) {
        if (seconds <= 0) {
            listener?.invoke()
            return
        }
        text = seconds.toString()
        postDelayed({ start(seconds - 1) }, 1000)
    }
}
