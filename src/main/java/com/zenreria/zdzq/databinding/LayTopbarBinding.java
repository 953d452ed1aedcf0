/*
 * View binding for the top bar layout. bind looks up the back button, title text and right button
 * under a root view and keeps them with the root, and getRoot returns that root. Lookups run in
 * that order and stop at the first view that is not found.
 */
package com.zenreria.zdzq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;

/**
 * Binds R.layout.lay_topbar, e.g. as included under topBar in activity_ps_save.
 */
public final class LayTopbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView rightButton;

  private LayTopbarBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull TextView titleText, @NonNull ImageView rightButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayTopbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.rightButton;
      ImageView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      return new LayTopbarBinding(rootView, backButton, titleText, rightButton);
    }
    // id still holds the ID of the lookup that failed, so the message names that view, for example
    // backButton's resource name when the first lookup fails. getResourceName itself throws if the
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
