/*
 * Formats milliseconds as minutes and seconds. For example, 83,456 ms becomes 01:23, and minutes
 * keep counting past 59.
 */
package util

object TimeUtils {

    /** Milliseconds as "mm:ss". */
    fun formatTime(ms: Int): String = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)
}
