/*
 * Binds the item_shared_video layout to typed fields with view binding. inflate builds the tree
 * and passes its root to bind, which resolves ten child views by id and wraps them with the
 * ConstraintLayout root. Besides the buttons, text fields and progress bar, the lookups include
 * the ConstraintLayout helpers borderBarrier and guidelineThumbnail, so those helpers must also
 * exist in the layout. The first id that cannot be found ends binding with a NullPointerException
 * naming it.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ItemSharedVideoBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper rather than a visible widget, still required to be present by bind.
   */
  @NonNull
  public final Barrier borderBarrier;

  @NonNull
  public final Button btShareUploaded;

  @NonNull
  public final Button copyLinkButton;

  @NonNull
  public final EditText descriptionField;

  /**
   * Also a constraint helper; bind fails if the layout lacks it.
   */
  @NonNull
  public final Guideline guidelineThumbnail;

  @NonNull
  public final View lightBorder;

  @NonNull
  public final Button openUploadButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View thumbnail;

  @NonNull
  public final EditText titleField;

  private ItemSharedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier borderBarrier, @NonNull Button btShareUploaded,
      @NonNull Button copyLinkButton, @NonNull EditText descriptionField,
      @NonNull Guideline guidelineThumbnail, @NonNull View lightBorder,
      @NonNull Button openUploadButton, @NonNull ProgressBar progressBar, @NonNull View thumbnail,
      @NonNull EditText titleField) {
    this.rootView = rootView;
    this.borderBarrier = borderBarrier;
    this.btShareUploaded = btShareUploaded;
    this.copyLinkButton = copyLinkButton;
    this.descriptionField = descriptionField;
    this.guidelineThumbnail = guidelineThumbnail;
    this.lightBorder = lightBorder;
    this.openUploadButton = openUploadButton;
    this.progressBar = progressBar;
    this.thumbnail = thumbnail;
    this.titleField = titleField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the new root itself; parent, if given, only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.item_shared_video, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, and each null breaks out with id still set to the view being
    // sought. If copyLinkButton and titleField are both missing, copyLinkButton is reported
    // because it is checked third and titleField tenth.
    missingId: {
      id = R.id.borderBarrier;
      Barrier borderBarrier = ViewBindings.findChildViewById(rootView, id);
      if (borderBarrier == null) {
        break missingId;
      }

      id = R.id.btShareUploaded;
      Button btShareUploaded = ViewBindings.findChildViewById(rootView, id);
      if (btShareUploaded == null) {
        break missingId;
      }

      id = R.id.copyLinkButton;
      Button copyLinkButton = ViewBindings.findChildViewById(rootView, id);
      if (copyLinkButton == null) {
        break missingId;
      }

      id = R.id.descriptionField;
      EditText descriptionField = ViewBindings.findChildViewById(rootView, id);
      if (descriptionField == null) {
        break missingId;
      }

      id = R.id.guidelineThumbnail;
      Guideline guidelineThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (guidelineThumbnail == null) {
        break missingId;
      }

      id = R.id.lightBorder;
      View lightBorder = ViewBindings.findChildViewById(rootView, id);
      if (lightBorder == null) {
        break missingId;
      }

      id = R.id.openUploadButton;
      Button openUploadButton = ViewBindings.findChildViewById(rootView, id);
      if (openUploadButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleField;
      EditText titleField = ViewBindings.findChildViewById(rootView, id);
      if (titleField == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemSharedVideoBinding((ConstraintLayout) rootView, borderBarrier, btShareUploaded,
          copyLinkButton, descriptionField, guidelineThumbnail, lightBorder, openUploadButton,
          progressBar, thumbnail, titleField);
    }
    // Converts the stored id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
