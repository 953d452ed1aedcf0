/*
 * Binds the camera screen's layout to final, typed fields so callers can reach each control
 * without their own view lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up twenty-three child views by id and builds the instance only if none is missing.
 * The root itself must be a QMUIWindowInsetLayout2 and fills two fields, rootView and
 * fragmentCamera. Every field is final, so the set of bound views cannot change after
 * construction.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;
import com.zero.magicshow.core.widget.CameraFocusView;
import com.zero.magicshow.widget.CountdownView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object here and to fragmentCamera, so both names
   * refer to one view.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Also a FrameLayout, bound from id bannerView2; the constructor takes the two banners by
   * position, so their order there decides which is which.
   */
  @NonNull
  public final FrameLayout bannerView2;

  /**
   * Bound from id qib_album. Like the other buttons in this class, the field name differs from the
   * id, so a search of the layout for the field name finds nothing.
   */
  @NonNull
  public final QMUIAlphaTextView albumButton;

  @NonNull
  public final QMUIAlphaImageButton backButton;

  @NonNull
  public final CameraFocusView cameraFocusView;

  @NonNull
  public final RecyclerView cameraFilterList;

  /**
   * Bound from id cl_filter.
   */
  @NonNull
  public final ConstraintLayout filterContainer;

  @NonNull
  public final QMUIAlphaTextView countDownButton;

  /**
   * Bound from id count_down; countDownButton is a separate view from qib_count_down.
   */
  @NonNull
  public final CountdownView countDown;

  @NonNull
  public final QMUIAlphaTextView filterButton;

  @NonNull
  public final QMUIRadiusImageView2 filterOriginalCheck;

  @NonNull
  public final QMUIRadiusImageView2 filterOriginalImage;

  @NonNull
  public final ImageView filterLine;

  /**
   * Not looked up by id: it is the root view itself, cast in bind.
   */
  @NonNull
  public final QMUIWindowInsetLayout2 fragmentCamera;

  @NonNull
  public final QMUIAlphaImageButton flashButton;

  @NonNull
  public final ImageView wgImage;

  /**
   * Bound from fl_camera, while cameraContainer comes from fl_camera_container; both are
   * FrameLayouts and are easy to swap.
   */
  @NonNull
  public final FrameLayout cameraFrame;

  @NonNull
  public final FrameLayout cameraContainer;

  /**
   * Bound from id grid.
   */
  @NonNull
  public final QMUIAlphaTextView gridToggle;

  @NonNull
  public final View ivCameraBottom;

  @NonNull
  public final View ivCameraTop;

  @NonNull
  public final QMUIAlphaImageButton sizeButton;

  @NonNull
  public final QMUIAlphaImageButton switchButton;

  @NonNull
  public final QMUIAlphaImageButton takePhotoButton;

  /**
   * Called only from bind. Arguments are positional and many share a type: four
   * QMUIAlphaTextViews, five QMUIAlphaImageButtons and four FrameLayouts. Swapping two of the same
   * type still compiles but binds the wrong view to a field.
   */
  private ActivityCameraBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2,
      @NonNull QMUIAlphaTextView albumButton, @NonNull QMUIAlphaImageButton backButton,
      @NonNull CameraFocusView cameraFocusView,
      @NonNull RecyclerView cameraFilterList, @NonNull ConstraintLayout clFilter,
      @NonNull QMUIAlphaTextView countDownButton, @NonNull CountdownView countDownCountdownView,
      @NonNull QMUIAlphaTextView filterButton,
      @NonNull QMUIRadiusImageView2 filterOriginalCheck,
      @NonNull QMUIRadiusImageView2 filterOriginalImage, @NonNull ImageView filterLine,
      @NonNull QMUIWindowInsetLayout2 fragmentCamera,
      @NonNull QMUIAlphaImageButton flashButton,
      @NonNull ImageView wgImage, @NonNull FrameLayout flCamera,
      @NonNull FrameLayout flCameraContainer, @NonNull QMUIAlphaTextView gridToggleButton,
      @NonNull View ivCameraBottom, @NonNull View ivCameraTop,
      @NonNull QMUIAlphaImageButton sizeButton, @NonNull QMUIAlphaImageButton switchButton,
      @NonNull QMUIAlphaImageButton takePhotoButton) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.albumButton = albumButton;
    this.backButton = backButton;
    this.cameraFocusView = cameraFocusView;
    this.cameraFilterList = cameraFilterList;
    this.filterContainer = clFilter;
    this.countDownButton = countDownButton;
    this.countDown = countDownCountdownView;
    this.filterButton = filterButton;
    this.filterOriginalCheck = filterOriginalCheck;
    this.filterOriginalImage = filterOriginalImage;
    this.filterLine = filterLine;
    this.fragmentCamera = fragmentCamera;
    this.flashButton = flashButton;
    this.wgImage = wgImage;
    this.cameraFrame = flCamera;
    this.cameraContainer = flCameraContainer;
    this.gridToggle = gridToggleButton;
    this.ivCameraBottom = ivCameraBottom;
    this.ivCameraTop = ivCameraTop;
    this.sizeButton = sizeButton;
    this.switchButton = switchButton;
    this.takePhotoButton = takePhotoButton;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done separately below, so `root` is always the layout's own root and not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with `id` still holding the id that failed, so
    // the code after the block can name it. A full success returns from inside the block, so the
    // throw is reached only when a view is missing.
    missingId: {
      // Lookups run in order of resource name, and only the first missing one is reported. For
      // example, if both qib_flash and qib_size are absent, the message names qib_flash because it
      // is checked first.
      id = R.id.bannerView;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id. Its generic result is cast to the local's type, so a view with this id but a
      // different class throws ClassCastException rather than taking the break.
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      id = R.id.camera_focus_view;
      CameraFocusView cameraFocusView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFocusView == null) {
        break missingId;
      }

      id = R.id.cl_filter;
      ConstraintLayout clFilter = ViewBindings.findChildViewById(rootView, id);
      if (clFilter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a QMUIWindowInsetLayout2. It runs
      // before the count_down lookup, so a wrong root type is reported ahead of any missing view
      // checked after it.
      QMUIWindowInsetLayout2 fragmentCamera = (QMUIWindowInsetLayout2) rootView;

      id = R.id.count_down;
      CountdownView countDownCountdownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownCountdownView == null) {
        break missingId;
      }

      id = R.id.fl_camera;
      FrameLayout flCamera = ViewBindings.findChildViewById(rootView, id);
      if (flCamera == null) {
        break missingId;
      }

      id = R.id.fl_camera_container;
      FrameLayout flCameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCameraContainer == null) {
        break missingId;
      }

      id = R.id.grid;
      QMUIAlphaTextView gridToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (gridToggleButton == null) {
        break missingId;
      }

      id = R.id.iv_camera_bottom;
      View ivCameraBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBottom == null) {
        break missingId;
      }

      id = R.id.iv_camera_top;
      View ivCameraTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraTop == null) {
        break missingId;
      }

      id = R.id.iv_filter_line;
      ImageView filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.iv_wg;
      ImageView wgImage = ViewBindings.findChildViewById(rootView, id);
      if (wgImage == null) {
        break missingId;
      }

      id = R.id.qib_album;
      QMUIAlphaTextView albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.qib_back;
      QMUIAlphaImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.qib_count_down;
      QMUIAlphaTextView countDownButton = ViewBindings.findChildViewById(rootView, id);
      if (countDownButton == null) {
        break missingId;
      }

      id = R.id.qib_filter;
      QMUIAlphaTextView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.qib_flash;
      QMUIAlphaImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.qib_size;
      QMUIAlphaImageButton sizeButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeButton == null) {
        break missingId;
      }

      id = R.id.qib_switch;
      QMUIAlphaImageButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.qib_take_photo;
      QMUIAlphaImageButton takePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (takePhotoButton == null) {
        break missingId;
      }

      id = R.id.qiv2_filter_original;
      QMUIRadiusImageView2 filterOriginalImage = ViewBindings.findChildViewById(rootView, id);
      if (filterOriginalImage == null) {
        break missingId;
      }

      id = R.id.qiv2_filter_original_check;
      QMUIRadiusImageView2 filterOriginalCheck = ViewBindings.findChildViewById(rootView, id);
      if (filterOriginalCheck == null) {
        break missingId;
      }

      id = R.id.recycler_camera_filter;
      RecyclerView cameraFilterList = ViewBindings.findChildViewById(rootView, id);
      if (cameraFilterList == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as fragmentCamera.
      return new ActivityCameraBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2,
          albumButton, backButton, cameraFocusView, cameraFilterList, clFilter,
          countDownButton, countDownCountdownView, filterButton, filterOriginalCheck,
          filterOriginalImage, filterLine, fragmentCamera, flashButton, wgImage,
          flCamera, flCameraContainer, gridToggleButton, ivCameraBottom, ivCameraTop, sizeButton,
          switchButton, takePhotoButton);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/qib_flash, so the message tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a missing view always surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
