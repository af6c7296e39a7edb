/*
 * Binds the single_finger_view layout to typed fields so callers reach its thirteen child views
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks each required child up by id, and the private constructor stores the root and
 * the results once, after which every field is final. bind can also be called on a tree inflated
 * elsewhere, but only if the root is a FrameLayout and every id is present; otherwise it throws
 * rather than returning a partial binding.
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
import com.lorromex.app.ui.viewcustom.AutoFitEditTextCustom;

public final class SingleFingerViewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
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
  public final ImageView sizeView1;

  @NonNull
  public final ImageView sizeView2;

  @NonNull
  public final ImageView sizeView3;

  @NonNull
  public final ImageView sizeView4;

  /**
   * Typed as AutoFitEditTextCustom, so the view under id view must be that class; the generic
   * lookup in bind casts on assignment and throws ClassCastException for any other type.
   */
  @NonNull
  public final AutoFitEditTextCustom view;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  /**
   * Private, so instances come only from bind, which returns only after every lookup has produced
   * a non-null view.
   */
  private SingleFingerViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton arrowDownButton, @NonNull ImageButton arrowLeftButton,
      @NonNull ImageButton arrowRightButton, @NonNull ImageButton arrowUpButton,
      @NonNull CardView cardView, @NonNull ImageView pushView, @NonNull ImageView sizeView1,
      @NonNull ImageView sizeView2, @NonNull ImageView sizeView3, @NonNull ImageView sizeView4,
      @NonNull AutoFitEditTextCustom view, @NonNull ImageButton zoomInButton,
      @NonNull ImageButton zoomOutButton) {
    this.rootView = rootView;
    this.arrowDownButton = arrowDownButton;
    this.arrowLeftButton = arrowLeftButton;
    this.arrowRightButton = arrowRightButton;
    this.arrowUpButton = arrowUpButton;
    this.cardView = cardView;
    this.pushView = pushView;
    this.sizeView1 = sizeView1;
    this.sizeView2 = sizeView2;
    this.sizeView3 = sizeView3;
    this.sizeView4 = sizeView4;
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
  public static SingleFingerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleFingerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view by hand below, so the parent still supplies layout params
    // while attaching follows attachToParent; parent must be non-null whenever attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.single_finger_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleFingerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // The label and the String variable after the block share the name missingId without clashing,
    // because Java keeps labels and variables in separate namespaces; each step sets id before its
    // null check, so on a break id names the view that failed.
    missingId: {
      // Views are checked in this fixed order and the first absent one ends the search; with both
      // arrow_left_button and cardView missing, the message names only arrow_left_button.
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

      id = R.id.size_view1;
      ImageView sizeView1 = ViewBindings.findChildViewById(rootView, id);
      if (sizeView1 == null) {
        break missingId;
      }

      id = R.id.size_view2;
      ImageView sizeView2 = ViewBindings.findChildViewById(rootView, id);
      if (sizeView2 == null) {
        break missingId;
      }

      id = R.id.size_view3;
      ImageView sizeView3 = ViewBindings.findChildViewById(rootView, id);
      if (sizeView3 == null) {
        break missingId;
      }

      id = R.id.size_view4;
      ImageView sizeView4 = ViewBindings.findChildViewById(rootView, id);
      if (sizeView4 == null) {
        break missingId;
      }

      id = R.id.view;
      AutoFitEditTextCustom view = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout root is not a FrameLayout.
      return new SingleFingerViewBinding((FrameLayout) rootView, arrowDownButton, arrowLeftButton,
          arrowRightButton, arrowUpButton, cardView, pushView, sizeView1, sizeView2, sizeView3,
          sizeView4, view, zoomInButton, zoomOutButton);
    }
    // getResourceName gives the qualified package:type/entry form, for example
    // com.lorromex.app:id/cardView, so the message points at the exact layout id rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that no longer matches these fields fails at bind time instead
    // of at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
