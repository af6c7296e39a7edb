/*
 * Gives typed access to the views of the item_video layout: date and duration texts, a thumbnail,
 * two triangle icons, two indicator containers, and a download container with a circular progress
 * bar. Calls to inflate build the tree from the layout resource, attach it to the parent only when
 * requested, and pass the root to bind. bind resolves the nine children by id in a fixed order. It
 * either returns a binding holding all of them or throws, naming the first id it could not find.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.lorromex.app.R;

public final class ItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final FrameLayout downloadingContainer;

  /**
   * Its type comes from the circularprogressbar library, so the view with this id in the layout
   * must be of that class.
   */
  @NonNull
  public final CircularProgressBar downloadingProgress;

  @NonNull
  public final TextView durationText;

  /**
   * Both indicators are ConstraintLayout containers, not single icons. Callers toggle or fill them
   * as groups.
   */
  @NonNull
  public final ConstraintLayout interruptedIndicator;

  @NonNull
  public final ConstraintLayout transferringIndicator;

  @NonNull
  public final ImageView triangleIcon;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ImageView yellowTriangleIcon;

  private ItemVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateText,
      @NonNull FrameLayout downloadingContainer,
      @NonNull CircularProgressBar downloadingProgress, @NonNull TextView durationText,
      @NonNull ConstraintLayout interruptedIndicator,
      @NonNull ConstraintLayout transferringIndicator, @NonNull ImageView triangleIcon,
      @NonNull ImageView videoThumbnail, @NonNull ImageView yellowTriangleIcon) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.downloadingContainer = downloadingContainer;
    this.downloadingProgress = downloadingProgress;
    this.durationText = durationText;
    this.interruptedIndicator = interruptedIndicator;
    this.transferringIndicator = transferringIndicator;
    this.triangleIcon = triangleIcon;
    this.videoThumbnail = videoThumbnail;
    this.yellowTriangleIcon = yellowTriangleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout params only; attaching is done by addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. For
    // example, if only videoThumbnail is absent, the seven earlier lookups succeed and the message
    // names videoThumbnail.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.downloadingContainer;
      FrameLayout downloadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (downloadingContainer == null) {
        break missingId;
      }

      id = R.id.downloadingProgress;
      // The declared type drives the cast inside findChildViewById, so a view of another class
      // with this id throws ClassCastException.
      CircularProgressBar downloadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadingProgress == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.interruptedIndicator;
      ConstraintLayout interruptedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (interruptedIndicator == null) {
        break missingId;
      }

      id = R.id.transferringIndicator;
      ConstraintLayout transferringIndicator = ViewBindings.findChildViewById(rootView, id);
      if (transferringIndicator == null) {
        break missingId;
      }

      id = R.id.triangleIcon;
      ImageView triangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (triangleIcon == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.yellowTriangleIcon;
      ImageView yellowTriangleIcon = ViewBindings.findChildViewById(rootView, id);
      if (yellowTriangleIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemVideoBinding((ConstraintLayout) rootView, dateText, downloadingContainer,
          downloadingProgress, durationText, interruptedIndicator, transferringIndicator,
          triangleIcon, videoThumbnail, yellowTriangleIcon);
    }
    // getResourceName converts the id recorded before the failed lookup into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
