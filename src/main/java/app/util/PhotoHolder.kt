/*
 * Holds one bitmap in process memory that any screen can read or replace.
 */
package app.util

import android.graphics.Bitmap

/** The photo handed from CameraActivity to PsSaveActivity. */
object PhotoHolder {
    var bitmap: Bitmap? = null
}
