/*
 * Wraps the delete-recording confirmation layout: a LinearLayout root holding an arrow view, a
 * message text, and yes and no buttons. The inflate overloads create the root detached or attach
 * it to parent by hand, and every path ends in bind. bind resolves all four children in a fixed
 * order and throws on the first one missing, so a built instance holds non-null references to each
 * child.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosDeleteRecordingMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so callers need a cast to use any image or text methods on it.
   */
  @NonNull
  public final View ivArrowLeft;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  private ChromeosDeleteRecordingMenuBinding(@NonNull LinearLayout rootView,
      @NonNull View ivArrowLeft, @NonNull TextView message, @NonNull Button noButton,
      @NonNull Button yesButton) {
    this.rootView = rootView;
    this.ivArrowLeft = ivArrowLeft;
    this.message = message;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosDeleteRecordingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosDeleteRecordingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below needs
    // it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chromeos_delete_recording_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosDeleteRecordingMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view
    int id;
    // Checks run in the order ivArrowLeft, message, noButton, yesButton. If message and yesButton
    // are both missing, the break happens at message and the error names message only.
    missingId: {
      id = R.id.ivArrowLeft;
      View ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.noButton;
      Button noButton = ViewBindings.findChildViewById(rootView, id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.yesButton;
      Button yesButton = ViewBindings.findChildViewById(rootView, id);
      if (yesButton == null) {
        break missingId;
      }

      return new ChromeosDeleteRecordingMenuBinding((LinearLayout) rootView, ivArrowLeft, message,
          noButton, yesButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
