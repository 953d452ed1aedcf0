// Stand-in for the ad service's handle: shows no ads.
package ads

import android.app.Activity
import android.view.ViewGroup

class AdViewHandler(activity: Activity) {
    /** No banners: the containers stay empty. */
    fun showBanner(vararg containers: ViewGroup) {}

    /** No interstitial: returns false and never calls onClosed. */
    fun showInterstitial(onClosed: (AdViewHandler) -> Unit): Boolean = false
}
