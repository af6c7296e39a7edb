/*
 * Holds typed references to a layout's root ConstraintLayout and fifteen of its descendant views,
 * so callers reach them without repeated id lookups. An instance is made in one of two ways:
 * inflate the layout through one of the two inflate methods, or hand an already inflated root to
 * bind. Both paths end in bind, which looks up each required child by id and passes them all to
 * the private constructor. All fields are final, so the references stay fixed for the life of the
 * binding.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosRecordingSizeViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
   * the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btn1080p;

  @NonNull
  public final ConstraintLayout btn480p;

  @NonNull
  public final ConstraintLayout btn720p;

  @NonNull
  public final ConstraintLayout btnFullscreen;

  @NonNull
  public final ImageView iv1080p;

  @NonNull
  public final ImageView iv480p;

  @NonNull
  public final ImageView iv720p;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final TextView tv1080p;

  @NonNull
  public final TextView tv480p;

  @NonNull
  public final TextView tv720p;

  @NonNull
  public final TextView tvFullscreen;

  /**
   * Private, so instances come only from bind, which has already checked that every child argument
   * was found.
   */
  private ChromeosRecordingSizeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btn1080p, @NonNull ConstraintLayout btn480p,
      @NonNull ConstraintLayout btn720p, @NonNull ConstraintLayout btnFullscreen,
      @NonNull ImageView iv1080p, @NonNull ImageView iv480p, @NonNull ImageView iv720p,
      @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivFullscreen,
      @NonNull TextView tv1080p, @NonNull TextView tv480p, @NonNull TextView tv720p,
      @NonNull TextView tvFullscreen) {
    this.rootView = rootView;
    this.btn1080p = btn1080p;
    this.btn480p = btn480p;
    this.btn720p = btn720p;
    this.btnFullscreen = btnFullscreen;
    this.iv1080p = iv1080p;
    this.iv480p = iv480p;
    this.iv720p = iv720p;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivClose = ivClose;
    this.ivFullscreen = ivFullscreen;
    this.tv1080p = tv1080p;
    this.tv480p = tv480p;
    this.tv720p = tv720p;
    this.tvFullscreen = tvFullscreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosRecordingSizeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosRecordingSizeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // attaching is done separately below because inflating with attach set to true would return
    // the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.chromeos_recording_size_view, parent, false);
    // Precondition: when attachToParent is true the parent must be non-null, or addView is called
    // on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosRecordingSizeViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups run in field order and stop at the first failure. For example, if btn480p and tv720p
    // are both absent, the exception names btn480p only.
    missingId: {
      id = R.id.btn1080p;
      ConstraintLayout btn1080p = ViewBindings.findChildViewById(rootView, id);
      if (btn1080p == null) {
        break missingId;
      }

      id = R.id.btn480p;
      ConstraintLayout btn480p = ViewBindings.findChildViewById(rootView, id);
      if (btn480p == null) {
        break missingId;
      }

      id = R.id.btn720p;
      ConstraintLayout btn720p = ViewBindings.findChildViewById(rootView, id);
      if (btn720p == null) {
        break missingId;
      }

      id = R.id.btnFullscreen;
      ConstraintLayout btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.iv1080p;
      ImageView iv1080p = ViewBindings.findChildViewById(rootView, id);
      if (iv1080p == null) {
        break missingId;
      }

      id = R.id.iv480p;
      ImageView iv480p = ViewBindings.findChildViewById(rootView, id);
      if (iv480p == null) {
        break missingId;
      }

      id = R.id.iv720p;
      ImageView iv720p = ViewBindings.findChildViewById(rootView, id);
      if (iv720p == null) {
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

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFullscreen;
      ImageView ivFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreen == null) {
        break missingId;
      }

      id = R.id.tv1080p;
      TextView tv1080p = ViewBindings.findChildViewById(rootView, id);
      if (tv1080p == null) {
        break missingId;
      }

      id = R.id.tv480p;
      TextView tv480p = ViewBindings.findChildViewById(rootView, id);
      if (tv480p == null) {
        break missingId;
      }

      id = R.id.tv720p;
      TextView tv720p = ViewBindings.findChildViewById(rootView, id);
      if (tv720p == null) {
        break missingId;
      }

      id = R.id.tvFullscreen;
      TextView tvFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (tvFullscreen == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException, even after every lookup has succeeded.
      return new ChromeosRecordingSizeViewBinding((ConstraintLayout) rootView, btn1080p, btn480p,
          btn720p, btnFullscreen, iv1080p, iv480p, iv720p, ivArrowLeft, ivArrowRight, ivClose,
          ivFullscreen, tv1080p, tv480p, tv720p, tvFullscreen);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null;
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
