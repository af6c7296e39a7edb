/*
 * Wraps the inflated chromeos_setting_view layout in an object holding typed references to its
 * ConstraintLayout root and 30 named children. Both inflate overloads inflate the layout and end
 * in bind, and bind can also be called directly on a view tree that already exists. bind resolves
 * every child once, so later code reads fields instead of searching the tree again. A tree that
 * lacks any listed ID fails inside bind, not at the first use of that child.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.WavingView;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * non-null once construction succeeds.
 */
public final class ChromeosSettingViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same view object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four btn fields are typed as ConstraintLayout, not as a button class, so callers work with
   * them through the layout and View APIs.
   */
  @NonNull
  public final ConstraintLayout btnComputerAudio;

  @NonNull
  public final ConstraintLayout btnMaxTime;

  @NonNull
  public final ConstraintLayout btnNarration;

  @NonNull
  public final ConstraintLayout btnSize;

  @NonNull
  public final LinearLayout containerVolume;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBoth;

  /**
   * ivClose and ivWebCam are AppCompatImageView while the other icons are ImageView.
   * findChildViewById casts to whatever type the field declares, so if the widget class in the
   * layout changes, the field type must change with it or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivRight1;

  @NonNull
  public final ImageView ivRight2;

  @NonNull
  public final ImageView ivRight3;

  @NonNull
  public final ImageView ivScreen;

  @NonNull
  public final AppCompatImageView ivWebCam;

  @NonNull
  public final TextView tvBoth;

  @NonNull
  public final TextView tvCurrentSize;

  @NonNull
  public final TextView tvMaxTime;

  @NonNull
  public final TextView tvMaxTimeTitle;

  @NonNull
  public final TextView tvNarration;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvWebCam;

  @NonNull
  public final LinearLayout viewBoth;

  @NonNull
  public final LinearLayout viewScreen;

  @NonNull
  public final LinearLayout viewWebCam;

  @NonNull
  public final ImageView volumeComputerAudioOffIcon;

  @NonNull
  public final ImageView volumeOffIcon;

  @NonNull
  public final WavingView wavingComputerAudioView;

  @NonNull
  public final WavingView wavingView;

  /**
   * All arguments are positional and many neighbours share a type, such as the run of ImageView
   * parameters. Swapping two of them in the call inside bind would still compile but would wire
   * the wrong views to the fields.
   */
  private ChromeosSettingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnComputerAudio, @NonNull ConstraintLayout btnMaxTime,
      @NonNull ConstraintLayout btnNarration, @NonNull ConstraintLayout btnSize,
      @NonNull LinearLayout containerVolume, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBoth,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivRight, @NonNull ImageView ivRight1,
      @NonNull ImageView ivRight2, @NonNull ImageView ivRight3, @NonNull ImageView ivScreen,
      @NonNull AppCompatImageView ivWebCam, @NonNull TextView tvBoth,
      @NonNull TextView tvCurrentSize, @NonNull TextView tvMaxTime,
      @NonNull TextView tvMaxTimeTitle, @NonNull TextView tvNarration, @NonNull TextView tvScreen,
      @NonNull TextView tvSize, @NonNull TextView tvWebCam, @NonNull LinearLayout viewBoth,
      @NonNull LinearLayout viewScreen, @NonNull LinearLayout viewWebCam,
      @NonNull ImageView volumeComputerAudioOffIcon, @NonNull ImageView volumeOffIcon,
      @NonNull WavingView wavingComputerAudioView, @NonNull WavingView wavingView) {
    this.rootView = rootView;
    this.btnComputerAudio = btnComputerAudio;
    this.btnMaxTime = btnMaxTime;
    this.btnNarration = btnNarration;
    this.btnSize = btnSize;
    this.containerVolume = containerVolume;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBoth = ivBoth;
    this.ivClose = ivClose;
    this.ivRight = ivRight;
    this.ivRight1 = ivRight1;
    this.ivRight2 = ivRight2;
    this.ivRight3 = ivRight3;
    this.ivScreen = ivScreen;
    this.ivWebCam = ivWebCam;
    this.tvBoth = tvBoth;
    this.tvCurrentSize = tvCurrentSize;
    this.tvMaxTime = tvMaxTime;
    this.tvMaxTimeTitle = tvMaxTimeTitle;
    this.tvNarration = tvNarration;
    this.tvScreen = tvScreen;
    this.tvSize = tvSize;
    this.tvWebCam = tvWebCam;
    this.viewBoth = viewBoth;
    this.viewScreen = viewScreen;
    this.viewWebCam = viewWebCam;
    this.volumeComputerAudioOffIcon = volumeComputerAudioOffIcon;
    this.volumeOffIcon = volumeOffIcon;
    this.wavingComputerAudioView = wavingComputerAudioView;
    this.wavingView = wavingView;
  }

  /**
   * The return type is narrowed to ConstraintLayout because bind has already cast the root to that
   * type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container, and the
   * caller must add it to one itself.
   */
  @NonNull
  public static ChromeosSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params for
    // the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.chromeos_setting_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      // Otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout and must have every listed ID somewhere
   * beneath it. The same rootView becomes the binding's root.
   */
  @NonNull
  public static ChromeosSettingViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block returns from inside on success. Control leaves it only through a break,
    // and then id still holds the ID that failed.
    missingId: {
      // The lookup order fixes which ID is reported when several are absent. For example, if both
      // btnMaxTime and tvSize are missing, the lookup stops at btnMaxTime and the message names
      // it.
      id = R.id.btnComputerAudio;
      ConstraintLayout btnComputerAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnComputerAudio == null) {
        break missingId;
      }

      id = R.id.btnMaxTime;
      ConstraintLayout btnMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxTime == null) {
        break missingId;
      }

      id = R.id.btnNarration;
      ConstraintLayout btnNarration = ViewBindings.findChildViewById(rootView, id);
      if (btnNarration == null) {
        break missingId;
      }

      id = R.id.btnSize;
      ConstraintLayout btnSize = ViewBindings.findChildViewById(rootView, id);
      if (btnSize == null) {
        break missingId;
      }

      id = R.id.containerVolume;
      LinearLayout containerVolume = ViewBindings.findChildViewById(rootView, id);
      if (containerVolume == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivBoth;
      ImageView ivBoth = ViewBindings.findChildViewById(rootView, id);
      if (ivBoth == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivRight1;
      ImageView ivRight1 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight1 == null) {
        break missingId;
      }

      id = R.id.ivRight2;
      ImageView ivRight2 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight2 == null) {
        break missingId;
      }

      id = R.id.ivRight3;
      ImageView ivRight3 = ViewBindings.findChildViewById(rootView, id);
      if (ivRight3 == null) {
        break missingId;
      }

      id = R.id.ivScreen;
      ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivScreen == null) {
        break missingId;
      }

      id = R.id.ivWebCam;
      AppCompatImageView ivWebCam = ViewBindings.findChildViewById(rootView, id);
      if (ivWebCam == null) {
        break missingId;
      }

      id = R.id.tvBoth;
      TextView tvBoth = ViewBindings.findChildViewById(rootView, id);
      if (tvBoth == null) {
        break missingId;
      }

      id = R.id.tvCurrentSize;
      TextView tvCurrentSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentSize == null) {
        break missingId;
      }

      id = R.id.tvMaxTime;
      TextView tvMaxTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTime == null) {
        break missingId;
      }

      id = R.id.tvMaxTimeTitle;
      TextView tvMaxTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvNarration;
      TextView tvNarration = ViewBindings.findChildViewById(rootView, id);
      if (tvNarration == null) {
        break missingId;
      }

      id = R.id.tvScreen;
      TextView tvScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvWebCam;
      TextView tvWebCam = ViewBindings.findChildViewById(rootView, id);
      if (tvWebCam == null) {
        break missingId;
      }

      id = R.id.viewBoth;
      LinearLayout viewBoth = ViewBindings.findChildViewById(rootView, id);
      if (viewBoth == null) {
        break missingId;
      }

      id = R.id.viewScreen;
      LinearLayout viewScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewScreen == null) {
        break missingId;
      }

      id = R.id.viewWebCam;
      LinearLayout viewWebCam = ViewBindings.findChildViewById(rootView, id);
      if (viewWebCam == null) {
        break missingId;
      }

      id = R.id.volumeComputerAudioOffIcon;
      ImageView volumeComputerAudioOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeComputerAudioOffIcon == null) {
        break missingId;
      }

      id = R.id.volumeOffIcon;
      ImageView volumeOffIcon = ViewBindings.findChildViewById(rootView, id);
      if (volumeOffIcon == null) {
        break missingId;
      }

      id = R.id.wavingComputerAudioView;
      WavingView wavingComputerAudioView = ViewBindings.findChildViewById(rootView, id);
      if (wavingComputerAudioView == null) {
        break missingId;
      }

      id = R.id.wavingView;
      WavingView wavingView = ViewBindings.findChildViewById(rootView, id);
      if (wavingView == null) {
        break missingId;
      }

      // The cast comes after all lookups. A root of another type whose children are all present
      // therefore throws ClassCastException here, not the missing-view exception below.
      return new ChromeosSettingViewBinding((ConstraintLayout) rootView, btnComputerAudio,
          btnMaxTime, btnNarration, btnSize, containerVolume, ivArrowLeft, ivArrowRight, ivBoth,
          ivClose, ivRight, ivRight1, ivRight2, ivRight3, ivScreen, ivWebCam, tvBoth, tvCurrentSize,
          tvMaxTime, tvMaxTimeTitle, tvNarration, tvScreen, tvSize, tvWebCam, viewBoth, viewScreen,
          viewWebCam, volumeComputerAudioOffIcon, volumeOffIcon, wavingComputerAudioView,
          wavingView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
