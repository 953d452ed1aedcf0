/*
 * Binds the save screen layout, R.layout.activity_ps_save, to typed fields, including a nested
 * binding for the top bar view. inflate creates the layout and hands its root to bind. bind finds
 * six views by ID in a fixed order, wraps the top bar view with LayTopbarBinding.bind and then
 * builds the binding. If any lookup returns null, bind throws and names the first missing ID.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityPsSaveBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final FrameLayout bannerView2;

  /**
   * Bound to an ID taken from another package's R class rather than the app's own.
   */
  @NonNull
  public final ImageView imageView;

  /**
   * Bound to R.id.qtv_save.
   */
  @NonNull
  public final QMUIAlphaTextView saveText;

  @NonNull
  public final QMUIAlphaTextView qtvShare;

  /**
   * Holds a nested binding rather than a view, so the top bar's children are reached through this
   * object.
   */
  @NonNull
  public final LayTopbarBinding topBarBinding;

  private ActivityPsSaveBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull FrameLayout bannerView2, @NonNull ImageView image,
      @NonNull QMUIAlphaTextView qtvSave, @NonNull QMUIAlphaTextView qtvShare,
      @NonNull LayTopbarBinding topBar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bannerView2 = bannerView2;
    this.imageView = image;
    this.saveText = qtvSave;
    this.qtvShare = qtvShare;
    this.topBarBinding = topBar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is attached separately so that bind gets this
    // layout's root.
    View root = inflater.inflate(R.layout.activity_ps_save, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in the order bannerView, bannerView2, image, qtv_save, qtv_share, topBar; the
    // first one that returns null decides which ID the exception names.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bannerView2;
      FrameLayout bannerView2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerView2 == null) {
        break missingId;
      }

      // This ID comes from another library's R class, so the image view in this layout must carry
      // that library's image ID.
      id = com.doris.media.picker.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.qtv_save;
      QMUIAlphaTextView qtvSave = ViewBindings.findChildViewById(rootView, id);
      if (qtvSave == null) {
        break missingId;
      }

      id = R.id.qtv_share;
      QMUIAlphaTextView qtvShare = ViewBindings.findChildViewById(rootView, id);
      if (qtvShare == null) {
        break missingId;
      }

      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after topBar has been found, so the nested bind always receives a non-null view.
      LayTopbarBinding binding_topBar = LayTopbarBinding.bind(topBar);

      // The cast requires the root passed to bind to be a QMUIWindowInsetLayout2.
      return new ActivityPsSaveBinding((QMUIWindowInsetLayout2) rootView, bannerView, bannerView2,
          image, qtvSave, qtvShare, binding_topBar);
    }
    // Reached only through a break, with id still holding the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
