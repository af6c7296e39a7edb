/*
 * Binds chromeos_narration_selection_view, whose ConstraintLayout root holds three LinearLayout
 * buttons, left and right arrow images, a close image, and icon and label views for the built-in
 * and none choices. bind resolves the ten child views one after another in a fixed order and stops
 * at the first absent one, reporting its id. Only when all ten resolve does it build the binding.
 * Both inflate overloads reach the same bind, so a binding object always carries every view.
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

public final class ChromeosNarrationSelectionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBuiltIn;

  @NonNull
  public final LinearLayout btnDefaultAudio;

  @NonNull
  public final LinearLayout btnNone;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivBuiltIn;

  /**
   * Typed as AppCompatImageView rather than ImageView, so the lookup result is cast to that type.
   * A plain ImageView under this id would fail in bind with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivNone;

  @NonNull
  public final TextView tvBuiltIn;

  @NonNull
  public final TextView tvNone;

  /**
   * Parameter order mirrors the field order and the lookup order in bind. Swapping two arguments
   * of the same type, such as the two arrow ImageViews, would compile yet wire the wrong views.
   */
  private ChromeosNarrationSelectionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBuiltIn, @NonNull LinearLayout btnDefaultAudio,
      @NonNull LinearLayout btnNone, @NonNull ImageView ivArrowLeft,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivBuiltIn,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivNone, @NonNull TextView tvBuiltIn,
      @NonNull TextView tvNone) {
    this.rootView = rootView;
    this.btnBuiltIn = btnBuiltIn;
    this.btnDefaultAudio = btnDefaultAudio;
    this.btnNone = btnNone;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivBuiltIn = ivBuiltIn;
    this.ivClose = ivClose;
    this.ivNone = ivNone;
    this.tvBuiltIn = tvBuiltIn;
    this.tvNone = tvNone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosNarrationSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosNarrationSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chromeos_narration_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosNarrationSelectionViewBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named.
    int id;
    missingId: {
      id = R.id.btnBuiltIn;
      LinearLayout btnBuiltIn = ViewBindings.findChildViewById(rootView, id);
      if (btnBuiltIn == null) {
        break missingId;
      }

      // Checked only after btnBuiltIn was found. If btnBuiltIn is present and this lookup fails,
      // the message names btnDefaultAudio and the eight later views are never looked up.
      id = R.id.btnDefaultAudio;
      LinearLayout btnDefaultAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultAudio == null) {
        break missingId;
      }

      id = R.id.btnNone;
      LinearLayout btnNone = ViewBindings.findChildViewById(rootView, id);
      if (btnNone == null) {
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

      id = R.id.ivBuiltIn;
      ImageView ivBuiltIn = ViewBindings.findChildViewById(rootView, id);
      if (ivBuiltIn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNone;
      ImageView ivNone = ViewBindings.findChildViewById(rootView, id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.tvBuiltIn;
      TextView tvBuiltIn = ViewBindings.findChildViewById(rootView, id);
      if (tvBuiltIn == null) {
        break missingId;
      }

      id = R.id.tvNone;
      TextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      // All ten lookups have passed here, so every field is non-null. The root cast still throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ChromeosNarrationSelectionViewBinding((ConstraintLayout) rootView, btnBuiltIn,
          btnDefaultAudio, btnNone, ivArrowLeft, ivArrowRight, ivBuiltIn, ivClose, ivNone, tvBuiltIn,
          tvNone);
    }
    // id holds whichever of the ten ids was assigned last, because each step sets it just before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
