/*
 * Binds the inflated computer-audio picker by looking up each required child by id and handing
 * them all to a private constructor. inflate always calls the inflater with attachment off, adds
 * the root to the parent itself when asked, then passes the root to bind. bind checks the seven
 * ids one by one and stops at the first that is absent, turning it into an exception that names
 * that id.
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

/**
 * View binding for chromeos_recording_computer_audio_view, the inside of the computer audio picker:
 * a close button and the Yes and No rows, each with its label and check mark.
 */
public final class ChromeosRecordingComputerAudioViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnNo;

  @NonNull
  public final LinearLayout btnYes;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  private ChromeosRecordingComputerAudioViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNo, @NonNull LinearLayout btnYes,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivNo, @NonNull ImageView ivYes,
      @NonNull TextView tvNo, @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivClose = ivClose;
    this.ivNo = ivNo;
    this.ivYes = ivYes;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosRecordingComputerAudioViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosRecordingComputerAudioViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent still lets the inflater build layout parameters from it, while false keeps
    // the inflater from attaching; attaching is done on the next lines only when requested.
    View root = inflater.inflate(R.layout.chromeos_recording_computer_audio_view, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosRecordingComputerAudioViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before its lookup, so a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.btnNo;
      // findChildViewById searches below rootView, so the root's own id never matches here.
      LinearLayout btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      LinearLayout btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.ivYes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ChromeosRecordingComputerAudioViewBinding((ConstraintLayout) rootView, btnNo,
          btnYes, ivClose, ivNo, ivYes, tvNo, tvYes);
    }
    // Turns the id into its full resource name. If both btnNo and tvYes are absent, only btnNo is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
