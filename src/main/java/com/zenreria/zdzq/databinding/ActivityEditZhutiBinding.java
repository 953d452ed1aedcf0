/*
 * Binds the edit screen's layout to final fields: a banner frame, a text field, a save TextView
 * and a top bar under a QMUIWindowInsetLayout2 root. The inflate methods create the layout and
 * hand its root to bind. bind looks up the four children by id and fails with a
 * NullPointerException naming the first missing one, so an instance exists only when all four are
 * present.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityEditZhutiBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout bannerView;

  /**
   * Bound from id etContent. saveButton comes from btnSave and topBar from topbar.
   */
  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityEditZhutiBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout bannerView, @NonNull EditText etContent, @NonNull TextView btnSave,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.contentEditText = etContent;
    this.saveButton = btnSave;
    this.topBar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditZhutiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditZhutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and attaching happens below. This way bind
    // always gets the layout's own root.
    View root = inflater.inflate(R.layout.activity_edit_zhuti, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditZhutiBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go bannerView, btnSave, etContent, topbar. When a break leaves the block, `id` holds
    // the id that failed, and it is reported below.
    missingId: {
      id = R.id.bannerView;
      FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a
      // QMUIWindowInsetLayout2 therefore throws ClassCastException only when no child is missing.
      return new ActivityEditZhutiBinding((QMUIWindowInsetLayout2) rootView, bannerView, etContent,
          btnSave, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
