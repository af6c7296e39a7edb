/*
 * Wraps the views of the chromeos_updated_to_view layout in typed fields so callers need no
 * repeated lookups. Both inflate overloads create the layout and hand its root to bind. bind can
 * also be called directly on a view that is already inflated. It looks up seven named children
 * under a ConstraintLayout root and builds the holder. A missing child stops binding with an
 * exception that names its id, so every public field is non-null once an instance exists.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosUpdatedToViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOkUploadedTo;

  @NonNull
  public final TextView tvCopyUploadedLink;

  @NonNull
  public final TextView tvLinkUploaded;

  @NonNull
  public final TextView tvTitleUpload;

  @NonNull
  public final TextView tvUploadMsg;

  @NonNull
  public final TextView tvUploadedTo;

  @NonNull
  public final LinearLayout viewLink;

  /**
   * Private so that instances come only from bind, which has already found every view.
   */
  private ChromeosUpdatedToViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnOkUploadedTo, @NonNull TextView tvCopyUploadedLink,
      @NonNull TextView tvLinkUploaded, @NonNull TextView tvTitleUpload,
      @NonNull TextView tvUploadMsg, @NonNull TextView tvUploadedTo,
      @NonNull LinearLayout viewLink) {
    this.rootView = rootView;
    this.btnOkUploadedTo = btnOkUploadedTo;
    this.tvCopyUploadedLink = tvCopyUploadedLink;
    this.tvLinkUploaded = tvLinkUploaded;
    this.tvTitleUpload = tvTitleUpload;
    this.tvUploadMsg = tvUploadMsg;
    this.tvUploadedTo = tvUploadedTo;
    this.viewLink = viewLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosUpdatedToViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosUpdatedToViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent produce the root's layout params while attachment
    // waits for addView. parent must be non-null whenever attachToParent is true, or addView
    // fails.
    View root = inflater.inflate(R.layout.chromeos_updated_to_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosUpdatedToViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id, and
    // the constructor is skipped. Lookups run in a fixed order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btnOkUploadedTo;
      TextView btnOkUploadedTo = ViewBindings.findChildViewById(rootView, id);
      if (btnOkUploadedTo == null) {
        break missingId;
      }

      id = R.id.tvCopyUploadedLink;
      TextView tvCopyUploadedLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyUploadedLink == null) {
        break missingId;
      }

      id = R.id.tvLinkUploaded;
      TextView tvLinkUploaded = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkUploaded == null) {
        break missingId;
      }

      id = R.id.tvTitleUpload;
      TextView tvTitleUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadMsg;
      TextView tvUploadMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadMsg == null) {
        break missingId;
      }

      id = R.id.tvUploadedTo;
      TextView tvUploadedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadedTo == null) {
        break missingId;
      }

      id = R.id.viewLink;
      LinearLayout viewLink = ViewBindings.findChildViewById(rootView, id);
      if (viewLink == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChromeosUpdatedToViewBinding((ConstraintLayout) rootView, btnOkUploadedTo,
          tvCopyUploadedLink, tvLinkUploaded, tvTitleUpload, tvUploadMsg, tvUploadedTo, viewLink);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
