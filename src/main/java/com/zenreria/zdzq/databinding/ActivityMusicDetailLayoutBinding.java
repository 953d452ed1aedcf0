/*
 * Binds the music detail layout, R.layout.activity_music_detail_layout, to typed fields so callers
 * avoid repeated view lookups. A caller either inflates the layout through an inflate overload,
 * which then delegates to bind, or passes an already inflated root straight to bind. bind resolves
 * sixteen child views by ID in a fixed order and builds the binding only when all of them are
 * found; otherwise it throws and names the first absent ID. getRoot returns the inflated root so
 * it can be placed in a window or parent.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

/**
 * Every field is final and set once in the private constructor, so a binding keeps referring to
 * the same view instances for its whole lifetime.
 */
public final class ActivityMusicDetailLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * QMUIWindowInsetLayout2 type.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  @NonNull
  public final CardView btnNext;

  @NonNull
  public final CardView btnPlay;

  @NonNull
  public final CardView btnPrev;

  @NonNull
  public final CardView cardCover;

  @NonNull
  public final CardView cardPlayer;

  /**
   * Bound to R.id.fl; the field name differs from the layout ID, so search the layout for fl
   * rather than playerFrame.
   */
  @NonNull
  public final FrameLayout playerFrame;

  /**
   * Bound to R.id.iv_cover.
   */
  @NonNull
  public final ImageView coverImage;

  /**
   * Bound to R.id.iv_play.
   */
  @NonNull
  public final ImageView playImage;

  /**
   * Bound to R.id.rv1.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to R.id.seekBar.
   */
  @NonNull
  public final SeekBar progressSeekBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSceneTitle;

  /**
   * Bound to R.id.tv_sound_title.
   */
  @NonNull
  public final TextView soundTitleText;

  @NonNull
  public final TextView soundTypeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes in views it has already found;
   * parameter names follow the layout IDs, while the fields use longer names.
   */
  private ActivityMusicDetailLayoutBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull CardView btnNext, @NonNull CardView btnPlay, @NonNull CardView btnPrev,
      @NonNull CardView cardCover, @NonNull CardView cardPlayer, @NonNull FrameLayout fl,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull RecyclerView rv1,
      @NonNull SeekBar seekBar, @NonNull Toolbar toolbar, @NonNull TextView tvSceneTitle,
      @NonNull TextView tvSoundTitle, @NonNull TextView tvSoundType, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.cardCover = cardCover;
    this.cardPlayer = cardPlayer;
    this.playerFrame = fl;
    this.coverImage = ivCover;
    this.playImage = ivPlay;
    this.recyclerView = rv1;
    this.progressSeekBar = seekBar;
    this.toolbar = toolbar;
    this.tvSceneTitle = tvSceneTitle;
    this.soundTitleText = tvSoundTitle;
    this.soundTypeText = tvSoundType;
    this.timeText = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes get no parent to build layout params
    // from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params; attaching
    // happens separately below because inflating with attach set to true would return the parent,
    // not this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_music_detail_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicDetailLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found; for
    // example, if btn_next and btn_play exist but btn_prev does not, the block stops at the third
    // lookup and the exception names btn_prev.
    missingId: {
      id = R.id.btn_next;
      CardView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_play;
      CardView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      CardView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = R.id.card_cover;
      CardView cardCover = ViewBindings.findChildViewById(rootView, id);
      if (cardCover == null) {
        break missingId;
      }

      id = R.id.card_player;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_scene_title;
      TextView tvSceneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneTitle == null) {
        break missingId;
      }

      id = R.id.tv_sound_title;
      TextView tvSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      id = R.id.tv_sound_type;
      TextView tvSoundType = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundType == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a QMUIWindowInsetLayout2; any other type
      // throws ClassCastException even when all the children exist.
      return new ActivityMusicDetailLayoutBinding((QMUIWindowInsetLayout2) rootView, btnNext,
          btnPlay, btnPrev, cardCover, cardPlayer, fl, ivCover, ivPlay, rv1, seekBar, toolbar,
          tvSceneTitle, tvSoundTitle, tvSoundType, tvTime, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
