/*
 * Shows a short toast through the application context, so any code can call it without an
 * activity.
 */
package toast

import android.widget.Toast
import com.zenreria.zdzq.App

object ToastUtils {

    fun showDefaultToast(msg: String) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show()
    }
}
