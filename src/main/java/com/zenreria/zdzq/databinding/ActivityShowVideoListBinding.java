/*
 * Binds R.layout.activity_show_video_list, with a QMUIWindowInsetLayout2 root, a FrameLayout, a
 * RecyclerView and a QMUI top bar, to typed fields. The inflate overloads create the layout and
 * delegate to bind. bind resolves the three children by ID in a fixed order and either returns the
 * binding or throws with the name of the first ID it could not find.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityShowVideoListBinding implements ViewBinding {
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final RecyclerView recycleList;

  /**
   * Looked up with R.id.topbar in lowercase, although the field is spelled topBar.
   */
  @NonNull
  public final QMUITopBarLayout topBar;

  private ActivityShowVideoListBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull FrameLayout fl, @NonNull RecyclerView recycleList,
      @NonNull QMUITopBarLayout topbar) {
    this.rootView = rootView;
    this.fl = fl;
    this.recycleList = recycleList;
    this.topBar = topbar;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached separately so that bind gets
    // this layout's root.
    View root = inflater.inflate(R.layout.activity_show_video_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowVideoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a missing fl stops the block at once and the message names
    // fl without checking the other two views.
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.recycle_list;
      RecyclerView recycleList = ViewBindings.findChildViewById(rootView, id);
      if (recycleList == null) {
        break missingId;
      }

      id = R.id.topbar;
      QMUITopBarLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a QMUIWindowInsetLayout2.
      return new ActivityShowVideoListBinding((QMUIWindowInsetLayout2) rootView, fl, recycleList,
          topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
