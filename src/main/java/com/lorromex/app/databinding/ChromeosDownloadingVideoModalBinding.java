/*
 * Holds typed references to the eleven required child views of the
 * chromeos_downloading_video_modal layout, whose root is a ConstraintLayout. Both inflate
 * overloads build the view tree and pass its root to bind, and callers holding an already inflated
 * view call bind directly. bind looks up every child by id and calls the private constructor only
 * when all of them are found. The fields are final and set once, so a binding stays tied to the
 * one view tree it was built from and never returns a null child. If any child is absent, bind
 * throws NullPointerException instead of returning a partial binding.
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

public final class ChromeosDownloadingVideoModalBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its ConstraintLayout type
   * so callers can add it to a parent or set it as content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelDownloadButton;

  @NonNull
  public final ImageView closeButton;

  /**
   * Both barrier fields are typed as plain View, so only View methods are reachable through them.
   */
  @NonNull
  public final View closeButtonRightBarrier;

  @NonNull
  public final View closeButtonTopBarrier;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView downloadingDescription;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given and does
   * no checks of its own, relying on bind to have found each view first.
   */
  private ChromeosDownloadingVideoModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelDownloadButton, @NonNull ImageView closeButton,
      @NonNull View closeButtonRightBarrier, @NonNull View closeButtonTopBarrier,
      @NonNull ConstraintLayout container, @NonNull TextView dateText,
      @NonNull TextView downloadingDescription, @NonNull TextView durationText,
      @NonNull TextView progress, @NonNull ConstraintLayout videoContainer,
      @NonNull ImageView videoThumbnail) {
    this.rootView = rootView;
    this.cancelDownloadButton = cancelDownloadButton;
    this.closeButton = closeButton;
    this.closeButtonRightBarrier = closeButtonRightBarrier;
    this.closeButtonTopBarrier = closeButtonTopBarrier;
    this.container = container;
    this.dateText = dateText;
    this.downloadingDescription = downloadingDescription;
    this.durationText = durationText;
    this.progress = progress;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosDownloadingVideoModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosDownloadingVideoModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attachment is done by hand below, so the parent only
    // supplies layout parameters and the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.chromeos_downloading_video_modal, parent, false);
    // Calls addView on parent, so a caller that passes true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosDownloadingVideoModalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup and breaks on null, so the later lookups are
    // skipped. For example, if cancelDownloadButton is found but closeButton is not, the second
    // check breaks with id equal to R.id.closeButton and the remaining nine ids are never looked
    // up.
    missingId: {
      id = R.id.cancelDownloadButton;
      TextView cancelDownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelDownloadButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.closeButtonRightBarrier;
      View closeButtonRightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonRightBarrier == null) {
        break missingId;
      }

      id = R.id.closeButtonTopBarrier;
      View closeButtonTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonTopBarrier == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.downloadingDescription;
      TextView downloadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (downloadingDescription == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoContainer;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast requires the root to be a
      // ConstraintLayout, so binding any other view type that happens to hold these ids fails here
      // with ClassCastException.
      return new ChromeosDownloadingVideoModalBinding((ConstraintLayout) rootView,
          cancelDownloadButton, closeButton, closeButtonRightBarrier, closeButtonTopBarrier,
          container, dateText, downloadingDescription, durationText, progress, videoContainer,
          videoThumbnail);
    }
    // Turns the integer id into a readable name of the form package:type/entry, e.g.
    // com.lorromex.app:id/cancelDownloadButton, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The only other way out of bind, so it either returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
