/*
 * Runs a camera screen that builds a MagicCameraView2 inside cameraFrame and hands each captured
 * bitmap to PsSaveActivity. It restores the aspect ratio, camera facing, filter and countdown from
 * a PrefsStore. initViews fixes the order: initData creates the store, which initFilters and
 * initCameraView then read. The filter adapter must also exist before the camera's filter-ready
 * callback asks it for an item. Each control click goes through a small toggle method that updates
 * the view, stores the new choice under its key and collapses the filter panel through
 * setControlsVisible. Capture either runs at once or goes through the countDown view, whose
 * listener calls takePhoto.
 */
package com.zenreria.zdzq.activty

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.zenreria.zdzq.App
import com.zenreria.zdzq.ad.AdActivity
import com.zenreria.zdzq.adapter.CameraFilterAdapter
import com.zenreria.zdzq.databinding.ActivityCameraBinding
import com.qiqak.slllwrxgz.gfoxndxln.R
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.zero.magicshow.core.widget.MagicCameraView2
import com.zero.magicshow.core.filter.FilterType
import app.util.ImageSaver
import app.util.PhotoHolder
import app.util.PrefsStore

@SuppressLint("all")
class CameraActivity : AdActivity<ActivityCameraBinding>() {

    /**
     * Preview mode stored under sizeKey: 0 is the full 9:16 preview, 2 is 3:4 and 3 is 1:1; any
     * other stored value falls to the else branch in initData and leaves the container as it is.
     */
    private var sizeMode: Int = 0
    /**
     * Seconds to wait before capture, where 0 means capture at once; toggleCountDown only switches
     * between 0 and 3.
     */
    private var countDown: Int = 0
    /**
     * Stays null until the posted block in initCameraView runs, so every engine call goes through
     * a safe call and does nothing before then.
     */
    private var cameraView: MagicCameraView2? = null
    private lateinit var mFilterAdapter: CameraFilterAdapter
    private lateinit var mSpUtils: PrefsStore

    private val spName = "sp_camear"
    private val sizeKey = "camera_size"
    private val backKey = "camera_is_back"
    private val filterKey = "camera_filter"
    private val countDownKey = "camera_count_down"

    /**
     * Order matters: initData creates mSpUtils, which the later steps read, and initFilters
     * assigns mFilterAdapter before the camera's filter-ready callback can use it.
     */
    override fun initViews() {
        setupAds(binding.bannerView, binding.bannerView2)
        initData()
        initFilters()
        initListeners()
        initCameraView()
    }

    fun initCameraView() {
        // Posting defers the build until the container has been laid out, so the ratio below reads
        // the frame's measured size rather than zero.
        binding.cameraContainer.post {
            binding.cameraFrame.removeAllViews()
            cameraView = MagicCameraView2(this@CameraActivity).apply {
                setZOrderOnTop(false)
                // The ratio is height over width, the same convention as applyRatio; for example,
                // a 1080x1920 frame gives about 1.78.
                setRatio(binding.cameraFrame.height.toFloat() / binding.cameraFrame.width.toFloat())
                setIsBackCamera(mSpUtils.getBoolean(backKey, true))
                // Restores the last selected filter once the camera filters are ready
                setInitFilterListener {
                    // -1 means the original, unfiltered image, the same value the original tile's
                    // click stores.
                    val index = mSpUtils.getInt(filterKey, -1)
                    if (index != -1) {
                        cameraView?.setFilter(mFilterAdapter.getItem(index))
                    }
                }
                // Saves the captured photo and opens the save screen
                setTakePhotoListener { bitmap ->
                    runOnUiThread {
                        // View changes run inside runOnUiThread blocks, while ImageSaver.save is
                        // called directly in the callback, outside them.
                        binding.flashButton.isSelected = false
                        binding.flashButton.setImageResource(R.mipmap.ic_camera_flash_off)
                    }
                    val path = ImageSaver.save(
                        this@CameraActivity,
                        bitmap,
                        App.getContext().getImagePath()
                    )
                    // Only the path goes into the start call, so the bitmap is shared with the
                    // save screen through PhotoHolder.
                    PhotoHolder.bitmap = bitmap
                    runOnUiThread {
                        // Turns the shutter back on after onCaptureClick turned it off, and resets
                        // the countdown label to the chosen number of seconds.
                        binding.takePhotoButton.isClickable = true
                        if (countDown > 0) {
                            binding.countDown.setSecond(countDown.toString())
                        }
                        // path is null when the save failed; the save screen still gets the photo
                        // from PhotoHolder. This activity finishes right after handing off to it.
                        PsSaveActivity.start(this@CameraActivity, path)
                        finish()
                    }
                }
            }
            binding.cameraFrame.addView(cameraView)
        }
    }

    override fun onDestroy() {
        // If the flash button is still selected, the engine gets the same setFlash call that
        // toggleFlash uses, here with false, before teardown.
        if (binding.flashButton.isSelected) {
            cameraView?.getCameraEngine2()?.setFlash(false)
        }
        super.onDestroy()
    }

    /**
     * The first back press only closes an open filter panel; default back handling runs only when
     * the panel is already hidden.
     */
    override fun doOnBackPressed() {
        if (binding.filterContainer.visibility == View.VISIBLE) {
            setControlsVisible(false)
        } else {
            super.doOnBackPressed()
        }
    }

    private fun initData() {
        mSpUtils = PrefsStore(context, spName)
        // The current field value, 0, is the default when nothing is stored, and mode 0 needs no
        // layout change here.
        sizeMode = mSpUtils.getInt(sizeKey, sizeMode)
        when (sizeMode) {
            2 -> applyRatio(3, 4, R.mipmap.ic_camera_size2)
            3 -> applyRatio(1, 1, R.mipmap.ic_camera_size3)
            else -> Unit
        }
        countDown = mSpUtils.getInt(countDownKey, countDown)
        // Only a value of 3 shows the label at start; any value above 0 still delays capture in
        // onCaptureClick.
        if (countDown == 3) {
            binding.countDown.setSecond(countDown.toString())
        }
        // Tap to focus on the touched point
        binding.cameraFrame.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // Any touch-down closes the filter panel, even before the camera view exists.
                setControlsVisible(false)
                if (cameraView != null) {
                    binding.cameraFocusView.startFocus(event.x, event.y)
                    // The engine gets the focus view's size and the touch point; its trailing
                    // callback hides the focus indicator.
                    cameraView?.getCameraEngine2()?.focus(
                        binding.cameraFocusView.width,
                        binding.cameraFocusView.height,
                        event.x,
                        event.y
                    ) {
                        binding.cameraFocusView.hideFocus()
                    }
                }
            }
            // Returning false reports the touch as not consumed.
            false
        }
    }

    private fun initFilters() {
        val index = mSpUtils.getInt(filterKey, -1)
        // The adapter is built with the saved index so that the stored filter shows as checked.
        mFilterAdapter = CameraFilterAdapter(index).apply {
            setOnItemClickListener { _, _, position ->
                if (mFilterAdapter.updateCheckPosition(position)) {
                    cameraView?.setFilter(mFilterAdapter.getItem(position))
                    binding.filterOriginalCheck.visibility = View.GONE
                    mSpUtils.putInt(filterKey, position)
                }
            }
        }
        binding.cameraFilterList.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        (binding.cameraFilterList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.cameraFilterList.adapter = mFilterAdapter
        // A saved filter hides the check mark on the original tile.
        if (index != -1) {
            binding.filterOriginalCheck.visibility = View.GONE
        }
        binding.filterOriginalImage.setOnClickListener {
            binding.filterOriginalCheck.visibility = View.VISIBLE
            // -1 clears the adapter's checked item, matching the value stored for the original
            // image.
            mFilterAdapter.updateCheckPosition(-1)
            cameraView?.setFilter(FilterType.NONE)
            mSpUtils.putInt(filterKey, -1)
        }
    }

    private fun initListeners() {
        binding.sizeButton.setOnClickListener { showSizeMenu() }
        binding.countDownButton.setOnClickListener { toggleCountDown() }
        // The countDown view calls this listener to take the photo, so a timed capture goes
        // through the same engine call as an immediate one.
        binding.countDown.setListener { cameraView?.getCameraEngine2()?.takePhoto() }
        binding.flashButton.setOnClickListener { toggleFlash() }
        binding.switchButton.setOnClickListener { toggleCamera() }
        binding.backButton.setOnClickListener { doOnBackPressed() }
        binding.takePhotoButton.setOnClickListener { onCaptureClick() }
        binding.filterButton.setOnClickListener {
            setControlsVisible(binding.filterContainer.visibility != View.VISIBLE)
        }
        binding.gridToggle.setOnClickListener {
            binding.wgImage.visibility =
                if (binding.wgImage.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private fun showSizeMenu() {
        setControlsVisible(false)
        // The two sizes are given in dp and converted to pixels for the popup's actions.
        QMUIPopups.quickAction(
            context,
            QMUIDisplayHelper.dp2px(context, 60),
            QMUIDisplayHelper.dp2px(context, 70)
        ).apply {
            bgColor(Color.WHITE)
            borderColor(Color.WHITE)
            radius(QMUIDisplayHelper.dp2px(this@CameraActivity.context, 5))
            skinManager(QMUISkinManager.defaultInstance(this@CameraActivity.context))
            shadow(false)
            addAction(QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size1).onClick { action, _, _ ->
                action.dismiss()
                // Choosing the mode already in use only dismisses the popup; the same guard is in
                // the other two actions.
                if (sizeMode != 0) {
                    sizeMode = 0
                    mSpUtils.putInt(sizeKey, sizeMode)
                    applyFullRatio()
                }
            })
            addAction(QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size2).onClick { action, _, _ ->
                action.dismiss()
                if (sizeMode != 2) {
                    sizeMode = 2
                    mSpUtils.putInt(sizeKey, sizeMode)
                    applyRatio(3, 4, R.mipmap.ic_camera_size2)
                }
            })
            addAction(QMUIQuickAction.Action().icon(R.mipmap.ic_camera_size3).onClick { action, _, _ ->
                action.dismiss()
                if (sizeMode != 3) {
                    sizeMode = 3
                    mSpUtils.putInt(sizeKey, sizeMode)
                    applyRatio(1, 1, R.mipmap.ic_camera_size3)
                }
            })
            show(binding.sizeButton)
        }
    }

    private fun onCaptureClick() {
        setControlsVisible(false)
        // The shutter stays off until the take-photo callback turns it back on, which blocks a
        // second capture during a countdown.
        binding.takePhotoButton.isClickable = false
        if (countDown > 0) {
            binding.countDown.start(countDown)
        } else {
            cameraView?.getCameraEngine2()?.takePhoto()
        }
    }

    private fun toggleCountDown() {
        setControlsVisible(false)
        // Any stored value other than 0 switches the countdown off, so the value only ever toggles
        // between 0 and 3.
        if (countDown == 0) {
            countDown = 3
            binding.countDown.setSecond("3")
        } else {
            countDown = 0
            binding.countDown.setSecond("")
        }
        mSpUtils.putInt(countDownKey, countDown)
    }

    private fun toggleFlash() {
        setControlsVisible(false)
        // The button state follows the Boolean that setFlash returns, not the requested one; with
        // no engine the result is false and the button is deselected.
        binding.flashButton.isSelected = cameraView?.getCameraEngine2()
            ?.setFlash(binding.flashButton.isSelected.not()) ?: false
        if (binding.flashButton.isSelected) {
            binding.flashButton.setImageResource(R.mipmap.ic_camera_flash)
        } else {
            binding.flashButton.setImageResource(R.mipmap.ic_camera_flash_f)
        }
    }

    private fun toggleCamera() {
        // performClick runs toggleFlash, which turns the flash off and also closes the panel, so
        // both branches hide the filter panel.
        if (binding.flashButton.isSelected) {
            binding.flashButton.performClick()
        } else {
            setControlsVisible(false)
        }
        // The stored flag is the negation of switchCamera's result; with no camera view, true is
        // stored.
        val isBack = cameraView?.switchCamera() ?: false
        mSpUtils.putBoolean(backKey, !isBack)
    }

    private fun applyFullRatio() {
        // Full mode uses a 16/9 height-over-width ratio, pins the container to the top only and
        // sizes it by a 9:16 dimension ratio, with height 0 letting the constraint set it.
        cameraView?.setRatio(16f / 9f)
        (binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams).run {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            dimensionRatio = "9:16"
            height = 0
            // Assigning layoutParams back to the view makes it lay out again with the edited
            // constraints.
            binding.cameraContainer.layoutParams = this
        }
        binding.sizeButton.setImageResource(R.mipmap.ic_camera_size1)
    }

    private fun applyRatio(width: Int, height: Int, resId: Int) {
        // For example, applyRatio(3, 4) gives a camera ratio of 4/3, about 1.33, and the string
        // "3:4"; with top and bottom both tied to the parent, the container is centred vertically.
        cameraView?.setRatio(height.toFloat() / width.toFloat())
        (binding.cameraContainer.layoutParams as ConstraintLayout.LayoutParams).run {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            dimensionRatio = "$width:$height"
            this.height = 0
            binding.cameraContainer.layoutParams = this
        }
        binding.sizeButton.setImageResource(resId)
    }

    /**
     * Only the filter panel's visibility depends on the flag.
     */
    private fun setControlsVisible(visible: Boolean) {
        val filterVisible = if (visible) View.VISIBLE else View.GONE
        binding.filterContainer.visibility = filterVisible
    }
}
