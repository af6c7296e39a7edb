/*
 * Gives typed access to the views of the item_toolkit_spinner layout: a ColorPicker, icons, texts,
 * a vertical LinearLayout, two constraint Barriers and a plain middle View. Calls to inflate
 * create the tree from the layout resource, attach it to the parent only when asked, and pass the
 * root to bind. bind finds the ten children by id in a fixed order and stops at the first one
 * missing. It then throws with that view's resource name, so a binding is returned only when every
 * child exists.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.ColorPicker;

public final class ItemToolkitSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final ImageView dropdownIcon;

  /**
   * Barrier is a ConstraintLayout helper, but it is found by id and held like any other child.
   */
  @NonNull
  public final Barrier leadingBarrier;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView leadingText;

  @NonNull
  public final LinearLayout leadingVGrid;

  @NonNull
  public final Barrier middleBarrier;

  @NonNull
  public final TextView middleText;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View middleView;

  @NonNull
  public final ImageView selectedIcon;

  private ItemToolkitSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPicker colorPicker, @NonNull ImageView dropdownIcon,
      @NonNull Barrier leadingBarrier, @NonNull ImageView leadingIcon,
      @NonNull TextView leadingText, @NonNull LinearLayout leadingVGrid,
      @NonNull Barrier middleBarrier, @NonNull TextView middleText, @NonNull View middleView,
      @NonNull ImageView selectedIcon) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.dropdownIcon = dropdownIcon;
    this.leadingBarrier = leadingBarrier;
    this.leadingIcon = leadingIcon;
    this.leadingText = leadingText;
    this.leadingVGrid = leadingVGrid;
    this.middleBarrier = middleBarrier;
    this.middleText = middleText;
    this.middleView = middleView;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolkitSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolkitSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_toolkit_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolkitSpinnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown, and each one records its id first. If both dropdownIcon and
    // middleText are missing, the message names dropdownIcon, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.colorPicker;
      // findChildViewById returns the type the assignment asks for, so a view of another class
      // under this id throws ClassCastException instead of returning null.
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.dropdownIcon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.leadingBarrier;
      Barrier leadingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leadingBarrier == null) {
        break missingId;
      }

      id = R.id.leadingIcon;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = R.id.leadingText;
      TextView leadingText = ViewBindings.findChildViewById(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      id = R.id.leadingVGrid;
      LinearLayout leadingVGrid = ViewBindings.findChildViewById(rootView, id);
      if (leadingVGrid == null) {
        break missingId;
      }

      id = R.id.middleBarrier;
      Barrier middleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (middleBarrier == null) {
        break missingId;
      }

      id = R.id.middleText;
      TextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.middleView;
      // Only null triggers the missing-view path, because any View type is accepted here.
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type throws
      // ClassCastException.
      return new ItemToolkitSpinnerBinding((ConstraintLayout) rootView, colorPicker, dropdownIcon,
          leadingBarrier, leadingIcon, leadingText, leadingVGrid, middleBarrier, middleText,
          middleView, selectedIcon);
    }
    // This is reached only through a break. id then holds the id of the missing view, and
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
