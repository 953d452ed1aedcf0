/*
 * Gives typed access to the five child views of R.layout.activity_music_list and to its
 * ConstraintLayout root. The inflate overloads create the layout and pass the root to bind. bind
 * looks the views up by ID in order and either returns a complete binding or throws, naming the
 * first ID it could not find.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;

public final class ActivityMusicListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying the divider ID satisfies bind.
   */
  @NonNull
  public final View divider;

  /**
   * Bound to R.id.fl.
   */
  @NonNull
  public final FrameLayout listFrame;

  /**
   * Bound to R.id.rv_music_list.
   */
  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityMusicListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout fl, @NonNull RecyclerView rvMusicList, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.listFrame = fl;
    this.musicList = rvMusicList;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params; attaching is done below so that bind receives
    // the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_music_list, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is updated before each lookup, so after a break it names the first absent view; with
    // divider present but fl absent, the message names fl.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.rv_music_list;
      RecyclerView rvMusicList = ViewBindings.findChildViewById(rootView, id);
      if (rvMusicList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout.
      return new ActivityMusicListBinding((ConstraintLayout) rootView, divider, fl, rvMusicList,
          toolbar, tvTitle);
    }
    // Reached only by a break; the numeric ID is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
