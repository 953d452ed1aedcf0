// Stand-in for the media picker library's helper.
package com.doris.media.picker.utils

import android.content.Context
import android.media.MediaScannerConnection

object MediaUtils {
    /** Asks the system media scanner to index path. */
    fun refreshSystemMedia(context: Context, path: String) {
        MediaScannerConnection.scanFile(context, arrayOf(path), null, null)
    }
}
