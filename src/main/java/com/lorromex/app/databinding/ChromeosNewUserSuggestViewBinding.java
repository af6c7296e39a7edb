/*
 * Binds chromeos_new_user_suggest_view: a TextView named btnNavigatePurchase, left and right arrow
 * images and an AppCompatImageView close button under a ConstraintLayout root. bind checks the
 * four children in that order. It returns a binding only when all are present and otherwise throws
 * a NullPointerException naming the first missing one. inflate builds the tree without attaching
 * it, adds it to the parent on request, then hands it to bind.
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

public final class ChromeosNewUserSuggestViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a TextView, so the layout's view under this id must be a TextView or subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnNavigatePurchase;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final AppCompatImageView ivClose;

  private ChromeosNewUserSuggestViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNavigatePurchase, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.btnNavigatePurchase = btnNavigatePurchase;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosNewUserSuggestViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosNewUserSuggestViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chromeos_new_user_suggest_view, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosNewUserSuggestViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.btnNavigatePurchase;
      TextView btnNavigatePurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigatePurchase == null) {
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

      // Example: with the three earlier views present and no ivClose, the block exits here and the
      // exception message names ivClose.
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      return new ChromeosNewUserSuggestViewBinding((ConstraintLayout) rootView, btnNavigatePurchase,
          ivArrowLeft, ivArrowRight, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
