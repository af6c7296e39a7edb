/*
 * Wraps the views of the host string input dialog layout in typed fields, so callers can reach
 * them without repeated lookups. The inflate overloads inflate that layout and pass its root to
 * bind. bind resolves each child id in a fixed order. It either builds an instance holding every
 * view or throws on the first view it cannot find. Instances hold only final view references and
 * keep no other state.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class HostStringInputDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelDlg;

  @NonNull
  public final EditText hostInput;

  @NonNull
  public final TextView labelinput;

  @NonNull
  public final TextView moveProduc;

  @NonNull
  public final TextView moveTestV3;

  @NonNull
  public final TextView newUrlInput;

  @NonNull
  public final TextView statusUrl;

  /**
   * Not a child lookup: bind sets this to the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout urlInputBottomSheet;

  @NonNull
  public final TextView warning;

  private HostStringInputDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelDlg,
      @NonNull EditText hostInput, @NonNull TextView labelinput, @NonNull TextView moveProduc,
      @NonNull TextView moveTestV3, @NonNull TextView newUrlInput, @NonNull TextView statusUrl,
      @NonNull LinearLayout urlInputBottomSheet, @NonNull TextView warning) {
    this.rootView = rootView;
    this.cancelDlg = cancelDlg;
    this.hostInput = hostInput;
    this.labelinput = labelinput;
    this.moveProduc = moveProduc;
    this.moveTestV3 = moveTestV3;
    this.newUrlInput = newUrlInput;
    this.statusUrl = statusUrl;
    this.urlInputBottomSheet = urlInputBottomSheet;
    this.warning = warning;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HostStringInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HostStringInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, which is what bind needs. The parent still supplies layout parameters, and attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.host_string_input_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HostStringInputDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a break leaves id naming the missing view. For
    // example, if hostInput is absent, the block stops there, the later views are never checked,
    // and the exception names hostInput.
    missingId: {
      id = R.id.cancelDlg;
      TextView cancelDlg = ViewBindings.findChildViewById(rootView, id);
      if (cancelDlg == null) {
        break missingId;
      }

      id = R.id.hostInput;
      EditText hostInput = ViewBindings.findChildViewById(rootView, id);
      if (hostInput == null) {
        break missingId;
      }

      id = R.id.labelinput;
      TextView labelinput = ViewBindings.findChildViewById(rootView, id);
      if (labelinput == null) {
        break missingId;
      }

      id = R.id.moveProduc;
      TextView moveProduc = ViewBindings.findChildViewById(rootView, id);
      if (moveProduc == null) {
        break missingId;
      }

      id = R.id.moveTestV3;
      TextView moveTestV3 = ViewBindings.findChildViewById(rootView, id);
      if (moveTestV3 == null) {
        break missingId;
      }

      id = R.id.newUrlInput;
      TextView newUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (newUrlInput == null) {
        break missingId;
      }

      id = R.id.statusUrl;
      TextView statusUrl = ViewBindings.findChildViewById(rootView, id);
      if (statusUrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException. No lookup happens
      // here, so this step can never take the missing-id path.
      LinearLayout urlInputBottomSheet = (LinearLayout) rootView;

      id = R.id.warning;
      TextView warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new HostStringInputDialogBinding((LinearLayout) rootView, cancelDlg, hostInput,
          labelinput, moveProduc, moveTestV3, newUrlInput, statusUrl, urlInputBottomSheet, warning);
    }
    // Reached only through a break. id holds the first missing view's id, which is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
