/*
 * Wraps the inflated chromeos_toolkit_view layout in an object holding typed references to its
 * ConstraintLayout root and 17 named children, nine of them FSpinner instances. The inflate
 * overloads inflate the layout and pass it to bind, which can also be called on an existing tree.
 * bind looks up every ID in a fixed order and builds the binding only when all are present.
 * Otherwise it throws an exception that names the first missing ID.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.FSpinner;

/**
 * Instances come only from bind, because the constructor is private. Each field is final and
 * non-null once built.
 */
public final class ChromeosToolkitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FSpinner colorSpinner;

  @NonNull
  public final FSpinner cursorSpinner;

  @NonNull
  public final AppCompatImageButton deleteButton;

  /**
   * deleteButtonBorder and toolSpinnerBorder are declared as plain View, so any widget class under
   * those IDs satisfies the lookup.
   */
  @NonNull
  public final View deleteButtonBorder;

  /**
   * eraserGroup is a ConstraintLayout Group helper. It is found like any other child view, but
   * visibility set on it applies to the views it references in the layout.
   */
  @NonNull
  public final Group eraserGroup;

  @NonNull
  public final FSpinner eraserSpinner;

  @NonNull
  public final FSpinner fontFamilySpinner;

  @NonNull
  public final FSpinner fontSizeSpinner;

  /**
   * helpButton is a plain ImageButton, while undo, redo and delete are AppCompatImageButton. Each
   * field type must match the layout's widget class, because findChildViewById casts to the
   * declared type.
   */
  @NonNull
  public final ImageButton helpButton;

  @NonNull
  public final AppCompatImageButton redoButton;

  @NonNull
  public final FSpinner strokeSpinner;

  @NonNull
  public final FSpinner textBackgroundColorSpinner;

  @NonNull
  public final FSpinner textColorSpinner;

  @NonNull
  public final FSpinner toolSpinner;

  @NonNull
  public final View toolSpinnerBorder;

  /**
   * toolsWrapper is a CardView and is still required, so bind fails if the layout drops it.
   */
  @NonNull
  public final CardView toolsWrapper;

  @NonNull
  public final AppCompatImageButton undoButton;

  /**
   * Arguments are positional, and nine FSpinner parameters sit among them. Reordering the call in
   * bind would compile but would assign spinners to the wrong fields.
   */
  private ChromeosToolkitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FSpinner colorSpinner, @NonNull FSpinner cursorSpinner,
      @NonNull AppCompatImageButton deleteButton, @NonNull View deleteButtonBorder,
      @NonNull Group eraserGroup, @NonNull FSpinner eraserSpinner,
      @NonNull FSpinner fontFamilySpinner, @NonNull FSpinner fontSizeSpinner,
      @NonNull ImageButton helpButton, @NonNull AppCompatImageButton redoButton,
      @NonNull FSpinner strokeSpinner, @NonNull FSpinner textBackgroundColorSpinner,
      @NonNull FSpinner textColorSpinner, @NonNull FSpinner toolSpinner,
      @NonNull View toolSpinnerBorder, @NonNull CardView toolsWrapper,
      @NonNull AppCompatImageButton undoButton) {
    this.rootView = rootView;
    this.colorSpinner = colorSpinner;
    this.cursorSpinner = cursorSpinner;
    this.deleteButton = deleteButton;
    this.deleteButtonBorder = deleteButtonBorder;
    this.eraserGroup = eraserGroup;
    this.eraserSpinner = eraserSpinner;
    this.fontFamilySpinner = fontFamilySpinner;
    this.fontSizeSpinner = fontSizeSpinner;
    this.helpButton = helpButton;
    this.redoButton = redoButton;
    this.strokeSpinner = strokeSpinner;
    this.textBackgroundColorSpinner = textBackgroundColorSpinner;
    this.textColorSpinner = textColorSpinner;
    this.toolSpinner = toolSpinner;
    this.toolSpinnerBorder = toolSpinnerBorder;
    this.toolsWrapper = toolsWrapper;
    this.undoButton = undoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosToolkitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root carries no parent layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosToolkitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. The inflater never attaches the
    // root, so it cannot end up added twice.
    View root = inflater.inflate(R.layout.chromeos_toolkit_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout containing all 17 IDs beneath it. Any
   * missing ID leads to the exception at the end, not to a partial binding.
   */
  @NonNull
  public static ChromeosToolkitViewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    // A successful lookup of every child returns from inside this block. A break skips the return
    // and leaves id set to the ID that was not found.
    missingId: {
      // Lookups run in this order, so with both colorSpinner and undoButton missing, the message
      // names colorSpinner.
      id = R.id.colorSpinner;
      FSpinner colorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (colorSpinner == null) {
        break missingId;
      }

      id = R.id.cursorSpinner;
      FSpinner cursorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (cursorSpinner == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteButtonBorder;
      View deleteButtonBorder = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonBorder == null) {
        break missingId;
      }

      id = R.id.eraserGroup;
      Group eraserGroup = ViewBindings.findChildViewById(rootView, id);
      if (eraserGroup == null) {
        break missingId;
      }

      id = R.id.eraserSpinner;
      FSpinner eraserSpinner = ViewBindings.findChildViewById(rootView, id);
      if (eraserSpinner == null) {
        break missingId;
      }

      id = R.id.fontFamilySpinner;
      FSpinner fontFamilySpinner = ViewBindings.findChildViewById(rootView, id);
      if (fontFamilySpinner == null) {
        break missingId;
      }

      id = R.id.fontSizeSpinner;
      FSpinner fontSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSpinner == null) {
        break missingId;
      }

      id = R.id.helpButton;
      ImageButton helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.redoButton;
      AppCompatImageButton redoButton = ViewBindings.findChildViewById(rootView, id);
      if (redoButton == null) {
        break missingId;
      }

      id = R.id.strokeSpinner;
      FSpinner strokeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (strokeSpinner == null) {
        break missingId;
      }

      id = R.id.textBackgroundColorSpinner;
      FSpinner textBackgroundColorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textBackgroundColorSpinner == null) {
        break missingId;
      }

      id = R.id.textColorSpinner;
      FSpinner textColorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (textColorSpinner == null) {
        break missingId;
      }

      id = R.id.toolSpinner;
      FSpinner toolSpinner = ViewBindings.findChildViewById(rootView, id);
      if (toolSpinner == null) {
        break missingId;
      }

      id = R.id.toolSpinnerBorder;
      View toolSpinnerBorder = ViewBindings.findChildViewById(rootView, id);
      if (toolSpinnerBorder == null) {
        break missingId;
      }

      id = R.id.toolsWrapper;
      CardView toolsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (toolsWrapper == null) {
        break missingId;
      }

      id = R.id.undoButton;
      AppCompatImageButton undoButton = ViewBindings.findChildViewById(rootView, id);
      if (undoButton == null) {
        break missingId;
      }

      // The cast runs only after every child is found. A root of another type therefore throws
      // ClassCastException instead of the missing-view exception.
      return new ChromeosToolkitViewBinding((ConstraintLayout) rootView, colorSpinner, cursorSpinner,
          deleteButton, deleteButtonBorder, eraserGroup, eraserSpinner, fontFamilySpinner,
          fontSizeSpinner, helpButton, redoButton, strokeSpinner, textBackgroundColorSpinner,
          textColorSpinner, toolSpinner, toolSpinnerBorder, toolsWrapper, undoButton);
    }
    // Converts the failing numeric ID into its package:type/entry resource name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
