/*
 * Holds the views of the single emoji view layout: four arrow buttons, two zoom buttons, a card
 * and two image views under a root FrameLayout. inflate builds the layout without attaching, adds
 * it to the parent only when asked, and hands it to bind. bind resolves the nine children by id in
 * a fixed order and returns the binding only when all of them are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing child.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class SingleEmojiViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton arrowDownButton;

  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final ImageButton arrowUpButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView pushView;

  @NonNull
  public final ImageView view;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  /**
   * Only bind calls this private constructor, and it does so after each argument has passed its
   * null check.
   */
  private SingleEmojiViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton arrowDownButton, @NonNull ImageButton arrowLeftButton,
      @NonNull ImageButton arrowRightButton, @NonNull ImageButton arrowUpButton,
      @NonNull CardView cardView, @NonNull ImageView pushView, @NonNull ImageView view,
      @NonNull ImageButton zoomInButton, @NonNull ImageButton zoomOutButton) {
    this.rootView = rootView;
    this.arrowDownButton = arrowDownButton;
    this.arrowLeftButton = arrowLeftButton;
    this.arrowRightButton = arrowRightButton;
    this.arrowUpButton = arrowUpButton;
    this.cardView = cardView;
    this.pushView = pushView;
    this.view = view;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleEmojiViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout parameters are not resolved against a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleEmojiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens below, so the view handed to bind is
    // the inflated layout, not parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.single_emoji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleEmojiViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // When several views are absent, only the earliest in this order is reported; for example, if
    // both cardView and view are missing, the message names cardView.
    missingId: {
      id = R.id.arrow_down_button;
      ImageButton arrowDownButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownButton == null) {
        break missingId;
      }

      id = R.id.arrow_left_button;
      ImageButton arrowLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftButton == null) {
        break missingId;
      }

      id = R.id.arrow_right_button;
      ImageButton arrowRightButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightButton == null) {
        break missingId;
      }

      id = R.id.arrow_up_button;
      ImageButton arrowUpButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.push_view;
      ImageView pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout fails here
      // with ClassCastException instead of the missing-view error.
      return new SingleEmojiViewBinding((FrameLayout) rootView, arrowDownButton, arrowLeftButton,
          arrowRightButton, arrowUpButton, cardView, pushView, view, zoomInButton, zoomOutButton);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
