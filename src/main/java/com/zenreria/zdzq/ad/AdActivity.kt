/*
 * Base activity that builds each screen's view binding by reflection and offers shared helpers to
 * every screen. These are banner and interstitial ads through one AdViewHandler, tip dialogs that
 * close themselves, a loading dialog, and a back action that screens can override. Screens
 * override the hook methods rather than onCreate.
 */
package com.zenreria.zdzq.ad

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import ads.AdViewHandler
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.reflect.ParameterizedType

/**
 * Base of the screens: inflates VB, then calls initViews and afterInitViews. Screens set a pending
 * action, call showAd() and run the action in onContentReady().
 */
abstract class AdActivity<VB : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: VB

    @JvmField
    val context: Context = this

    @JvmField
    val activity: Activity = this

    private val adHandler = AdViewHandler(this)
    private var loadingDialog: QMUITipDialog? = null

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // VB is the type argument given to AdActivity by the screen's class chain.
        var cls: Class<*> = javaClass
        // Climbs from the concrete class to the direct subclass of AdActivity, so a screen that
        // extends another screen still finds the type argument. That argument must be a concrete
        // binding class, or the Class cast below throws.
        while (cls.superclass != AdActivity::class.java) cls = cls.superclass
        val vbClass = (cls.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Calls the static inflate(LayoutInflater) of the binding class. binding is only usable
        // after this line.
        binding = vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        initViews()
        afterInitViews()
    }

    protected open fun initViews() {}

    protected open fun afterInitViews() {}

    fun setupAds(vararg containers: ViewGroup) {
        adHandler.showBanner(*containers)
    }

    fun showAd() {
        // showInterstitial returning false means no ad was shown, so onContentReady runs at once.
        // Otherwise it runs after adClose when the ad's callback fires.
        if (!adHandler.showInterstitial { adClose(it); onContentReady() }) onContentReady()
    }

    open fun adClose(currentAdViewHandler: AdViewHandler) {}

    open fun onContentReady() {}

    fun showTip(view: View, msg: String) = showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO)

    fun showSuccess(view: View, msg: String) = showTipDialog(view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS)

    private fun showTipDialog(view: View, msg: String, iconType: Int) {
        val dialog = QMUITipDialog.Builder(this).setIconType(iconType).setTipWord(msg).create()
        dialog.show()
        // Posted on the given view, so the tip closes 1500 ms after it appears.
        view.postDelayed({ dialog.dismiss() }, 1500)
    }

    fun showLoading(msg: String) {
        // Each call replaces loadingDialog, so hideLoading only dismisses the latest one. An
        // earlier dialog still showing is no longer reachable.
        loadingDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(msg).create().apply { show() }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onBackPressed() {
        // Sends back presses to doOnBackPressed, whose default finishes the screen. Override that
        // method to intercept back.
        doOnBackPressed()
    }

    open fun doOnBackPressed() {
        finish()
    }
}
