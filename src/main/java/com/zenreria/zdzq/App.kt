/*
 * Application class that stores itself in a static field on start, sets up LitePal, and gives out
 * the picture folders. getContext throws if it is called before onCreate has run, because app is
 * lateinit.
 */
package com.zenreria.zdzq

import android.app.Application
import android.os.Environment
import org.litepal.LitePal
import java.io.File

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        LitePal.initialize(this)
    }

    /** Folder the camera writes its photos to. */
    fun getImagePath(): String =
        (getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir).apply { mkdirs() }.path

    /** Folder for saved pictures; callers create it with mkdir. */
    fun saveDir(): String = File(getImagePath(), "saved").path

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun getContext(): App = app
    }
}
