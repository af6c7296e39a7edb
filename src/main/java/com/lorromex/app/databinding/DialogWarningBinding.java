/*
 * Binds the warning dialog layout: a ConstraintLayout root holding a title, a message, positive
 * and negative text buttons, a close icon and a second icon. bind looks each one up by id in a
 * fixed order and throws on the first that is missing. Both inflate overloads inflate the layout
 * and then call bind, so every instance passes through the same checks.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class DialogWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btDialogNegative;

  @NonNull
  public final TextView btDialogPositive;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIconnect;

  @NonNull
  public final TextView tvDialogMessage;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Called only from bind, after every lookup has succeeded, so all fields are non-null.
   */
  private DialogWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btDialogNegative, @NonNull TextView btDialogPositive,
      @NonNull ImageView ivClose, @NonNull ImageView ivIconnect, @NonNull TextView tvDialogMessage,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btDialogNegative = btDialogNegative;
    this.btDialogPositive = btDialogPositive;
    this.ivClose = ivClose;
    this.ivIconnect = ivIconnect;
    this.tvDialogMessage = tvDialogMessage;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller is left to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attaching by hand
    // means the inflated root, not the parent, is the one bound, and a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; when one returns null the break leaves the block with that id
    // still set, so the exception names the first missing view in the order below.
    missingId: {
      id = R.id.btDialogNegative;
      TextView btDialogNegative = ViewBindings.findChildViewById(rootView, id);
      if (btDialogNegative == null) {
        break missingId;
      }

      id = R.id.btDialogPositive;
      TextView btDialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (btDialogPositive == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIconnect;
      ImageView ivIconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivIconnect == null) {
        break missingId;
      }

      id = R.id.tvDialogMessage;
      TextView tvDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogMessage == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a ConstraintLayout.
      return new DialogWarningBinding((ConstraintLayout) rootView, btDialogNegative,
          btDialogPositive, ivClose, ivIconnect, tvDialogMessage, tvDialogTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
