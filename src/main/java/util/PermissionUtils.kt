/*
 * Runs code once runtime permissions are held. It checks them all first, and only when one is
 * missing does it show a toast and ask through a launcher registered on the activity's result
 * registry for that one request.
 */
package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object PermissionUtils {

    interface PermissionCallback {
        fun onGranted()
    }

    /**
     * Runs onGranted at once when every permission is granted; else shows desc, asks for them
     * (key names the request) and runs it when all are granted. context must be a ComponentActivity.
     */
    fun requestPermission(
        context: Context,
        desc: String,
        key: String,
        onGranted: () -> Unit,
        vararg permissions: String
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        Toast.makeText(context, desc, Toast.LENGTH_SHORT).show()
        // lateinit lets the result callback reach its own launcher and unregister it after the
        // first result, so repeated requests under the same key do not pile up registrations.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = (context as ComponentActivity).activityResultRegistry
            .register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
                launcher.unregister()
                // If any permission is refused, onGranted does not run and nothing else reports
                // it.
                if (result.values.all { it }) onGranted()
            }
        launcher.launch(arrayOf(*permissions))
    }

    fun requestPermissionCallback(
        activity: Activity,
        desc: String,
        callback: PermissionCallback,
        vararg permissions: String
    ) = requestPermission(activity, desc, "PermissionUtils", callback::onGranted, *permissions)
}
