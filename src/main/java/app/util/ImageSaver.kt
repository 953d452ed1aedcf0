/*
 * Saves a bitmap as a full-quality JPEG in a given folder and returns the file's absolute path, or
 * null when there is no bitmap or the write fails.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object ImageSaver {

    /**
     * Writes bitmap as <millis>.jpg into dirPath (created when missing) and returns the file's
     * path; null without a bitmap or when the write fails.
     */
    fun save(context: Context, bitmap: Bitmap?, dirPath: String): String? {
        if (bitmap == null) return null
        val file = File(File(dirPath).apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
        return try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            file.absolutePath
        } catch (e: IOException) {
            null
        }
    }
}
