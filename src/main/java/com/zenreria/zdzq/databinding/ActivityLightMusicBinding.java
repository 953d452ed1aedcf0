/*
 * Binds the light music screen's layout to final, typed fields under a QMUIWindowInsetLayout2
 * root. The fields are eleven CardViews, a ConstraintLayout, three ImageViews, a
 * QMUIRadiusImageView2, a SeekBar and nine TextViews. Callers create an instance either through
 * inflate, which inflates the layout and passes its root to bind, or by calling bind on a root
 * they already have. bind fetches all twenty-six children by id in a fixed order and builds the
 * instance only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first missing id. The root is kept only for getRoot and is not also exposed as a public field.
 */
package com.zenreria.zdzq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qiqak.slllwrxgz.gfoxndxln.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public final class ActivityLightMusicBinding implements ViewBinding {
  /**
   * Filled from the view given to bind, cast to QMUIWindowInsetLayout2.
   */
  @NonNull
  private final QMUIWindowInsetLayout2 rootView;

  /**
   * These three controls are CardViews bound from ids btn_next, btn_play and btn_prev.
   */
  @NonNull
  public final CardView nextButton;

  @NonNull
  public final CardView playButton;

  @NonNull
  public final CardView prevButton;

  @NonNull
  public final CardView cardCover;

  /**
   * Bound from card_fire. forestCard, rainCard and waveCard likewise come from card_forest,
   * card_rain and card_wave, while cardCover, cardPlayer and cardTimer keep names matching their
   * ids.
   */
  @NonNull
  public final CardView fireCard;

  @NonNull
  public final CardView forestCard;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final CardView rainCard;

  @NonNull
  public final CardView cardTimer;

  /**
   * Bound from card_timer_select, a different view from cardTimer.
   */
  @NonNull
  public final CardView timerSelectCard;

  @NonNull
  public final CardView waveCard;

  @NonNull
  public final ConstraintLayout gridScenes;

  /**
   * Bound from img_back. coverImage comes from iv_cover and playImage from iv_play.
   */
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final QMUIRadiusImageView2 coverImage;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final ImageView ivTimerArrow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSceneTitle;

  /**
   * Bound from tv_sound_title. timeText comes from tv_time and timerValueText from tv_timer_value.
   */
  @NonNull
  public final TextView soundTitleText;

  @NonNull
  public final TextView tvSoundType;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tvTimerDesc;

  @NonNull
  public final TextView tvTimerTitle;

  @NonNull
  public final TextView timerValueText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, with arguments in the same order as its parameters. Eleven CardViews
   * and nine TextViews are passed in runs of the same type, so swapping two of them compiles but
   * binds the wrong view.
   */
  private ActivityLightMusicBinding(@NonNull QMUIWindowInsetLayout2 rootView,
      @NonNull CardView btnNext, @NonNull CardView btnPlay, @NonNull CardView btnPrev,
      @NonNull CardView cardCover, @NonNull CardView cardFire, @NonNull CardView cardForest,
      @NonNull CardView cardPlayer, @NonNull CardView cardRain, @NonNull CardView cardTimer,
      @NonNull CardView cardTimerSelect, @NonNull CardView cardWave,
      @NonNull ConstraintLayout gridScenes, @NonNull ImageView imgBack,
      @NonNull QMUIRadiusImageView2 ivCover, @NonNull ImageView ivPlay,
      @NonNull ImageView ivTimerArrow, @NonNull SeekBar seekBar, @NonNull TextView tvDescription,
      @NonNull TextView tvSceneTitle, @NonNull TextView tvSoundTitle, @NonNull TextView tvSoundType,
      @NonNull TextView tvTime, @NonNull TextView tvTimerDesc, @NonNull TextView tvTimerTitle,
      @NonNull TextView tvTimerValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.nextButton = btnNext;
    this.playButton = btnPlay;
    this.prevButton = btnPrev;
    this.cardCover = cardCover;
    this.fireCard = cardFire;
    this.forestCard = cardForest;
    this.cardPlayer = cardPlayer;
    this.rainCard = cardRain;
    this.cardTimer = cardTimer;
    this.timerSelectCard = cardTimerSelect;
    this.waveCard = cardWave;
    this.gridScenes = gridScenes;
    this.backImage = imgBack;
    this.coverImage = ivCover;
    this.playImage = ivPlay;
    this.ivTimerArrow = ivTimerArrow;
    this.seekBar = seekBar;
    this.tvDescription = tvDescription;
    this.tvSceneTitle = tvSceneTitle;
    this.soundTitleText = tvSoundTitle;
    this.tvSoundType = tvSoundType;
    this.timeText = tvTime;
    this.tvTimerDesc = tvTimerDesc;
    this.tvTimerTitle = tvTimerTitle;
    this.timerValueText = tvTimerValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIWindowInsetLayout2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root then gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so bind receives the
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_light_music, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightMusicBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with `id` set to the missing view's id. The
    // statements after the block turn that id into the error. Reaching the return inside the block
    // means all lookups passed.
    missingId: {
      // Lookups follow resource-name order from btn_next to tv_title. If, say, both tv_time and
      // tv_title are missing, only tv_time is reported, since it is checked first.
      id = R.id.btn_next;
      // findChildViewById returns null when no descendant has the id. A view with the id but
      // another class fails the implied cast with ClassCastException instead.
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

      id = R.id.card_fire;
      CardView cardFire = ViewBindings.findChildViewById(rootView, id);
      if (cardFire == null) {
        break missingId;
      }

      id = R.id.card_forest;
      CardView cardForest = ViewBindings.findChildViewById(rootView, id);
      if (cardForest == null) {
        break missingId;
      }

      id = R.id.card_player;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.card_rain;
      CardView cardRain = ViewBindings.findChildViewById(rootView, id);
      if (cardRain == null) {
        break missingId;
      }

      id = R.id.card_timer;
      CardView cardTimer = ViewBindings.findChildViewById(rootView, id);
      if (cardTimer == null) {
        break missingId;
      }

      id = R.id.card_timer_select;
      CardView cardTimerSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardTimerSelect == null) {
        break missingId;
      }

      id = R.id.card_wave;
      CardView cardWave = ViewBindings.findChildViewById(rootView, id);
      if (cardWave == null) {
        break missingId;
      }

      id = R.id.grid_scenes;
      ConstraintLayout gridScenes = ViewBindings.findChildViewById(rootView, id);
      if (gridScenes == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      QMUIRadiusImageView2 ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_timer_arrow;
      ImageView ivTimerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimerArrow == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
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

      id = R.id.tv_timer_desc;
      TextView tvTimerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerDesc == null) {
        break missingId;
      }

      id = R.id.tv_timer_title;
      TextView tvTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerTitle == null) {
        break missingId;
      }

      id = R.id.tv_timer_value;
      TextView tvTimerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimerValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes after every lookup. A root of the wrong type throws ClassCastException
      // only when all twenty-six children were found.
      return new ActivityLightMusicBinding((QMUIWindowInsetLayout2) rootView, btnNext, btnPlay,
          btnPrev, cardCover, cardFire, cardForest, cardPlayer, cardRain, cardTimer, cardTimerSelect,
          cardWave, gridScenes, imgBack, ivCover, ivPlay, ivTimerArrow, seekBar, tvDescription,
          tvSceneTitle, tvSoundTitle, tvSoundType, tvTime, tvTimerDesc, tvTimerTitle, tvTimerValue,
          tvTitle);
    }
    // Converts the failing id into its package:id/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here, so callers never receive a binding with an absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
