/*
 * Starts an activity with extras given as key and value pairs, choosing the putExtra overload by
 * each value's runtime type.
 */
package navigation

import android.content.Context
import android.content.Intent
import java.io.Serializable

object ActivityNavigator {

    /** Starts cls with each pair as an extra of its value's type; null puts a null extra. */
    @Suppress("UNCHECKED_CAST")
    fun open(context: Context, cls: Class<*>, vararg extras: Pair<String, Any?>) {
        val intent = Intent(context, cls)
        for ((key, value) in extras) {
            // String, Int, Long and Boolean are Serializable too, so they must stay above the
            // Serializable branch to keep their typed extras. Values that match no branch are left
            // out of the intent.
            when (value) {
                null -> intent.putExtra(key, null as String?)
                is String -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is Array<*> -> intent.putExtra(key, value as Array<String>)
                is IntArray -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        context.startActivity(intent)
    }
}
