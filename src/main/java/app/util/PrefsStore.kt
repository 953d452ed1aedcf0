/*
 * Wraps one private SharedPreferences file. Each getter takes the value to return when the key is
 * absent. Each setter opens its own editor and calls apply, so the value is visible in memory at
 * once and reaches disk in the background.
 */
package app.util

import android.content.Context

/** Typed access to the SharedPreferences file name. */
class PrefsStore(context: Context, name: String) {

    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
}
