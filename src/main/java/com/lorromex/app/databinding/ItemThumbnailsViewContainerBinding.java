/*
 * Gives typed access to the views of the item_thumbnails_view_container layout. The inflate
 * methods build the view tree, attach it to the parent if asked, then hand the root to bind. bind
 * looks up each required child by id and returns a binding holding all of them, or throws with the
 * missing view's resource name. The root ConstraintLayout is exposed both through getRoot and as
 * thumbnailsViewContent.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;
import com.lorromex.app.editing.timeline.OverlayTimelineSupplementalView;

public final class ItemThumbnailsViewContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView segmentsView;

  @NonNull
  public final OverlayTimelineSupplementalView supplementalView;

  /**
   * This is the same object as the root view, because bind reuses the cast root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout thumbnailsViewContent;

  private ItemThumbnailsViewContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView segmentsView,
      @NonNull OverlayTimelineSupplementalView supplementalView,
      @NonNull ConstraintLayout thumbnailsViewContent) {
    this.rootView = rootView;
    this.segmentsView = segmentsView;
    this.supplementalView = supplementalView;
    this.thumbnailsViewContent = thumbnailsViewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThumbnailsViewContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThumbnailsViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while the
    // optional attach happens separately below.
    View root = inflater.inflate(R.layout.item_thumbnails_view_container, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThumbnailsViewContainerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view. For example, if segmentsView is absent, id stays R.id.segmentsView and
    // supplementalView is never looked up.
    missingId: {
      id = R.id.segmentsView;
      RecyclerView segmentsView = ViewBindings.findChildViewById(rootView, id);
      if (segmentsView == null) {
        break missingId;
      }

      id = R.id.supplementalView;
      OverlayTimelineSupplementalView supplementalView = ViewBindings.findChildViewById(rootView, id);
      if (supplementalView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type throws ClassCastException
      // here.
      ConstraintLayout thumbnailsViewContent = (ConstraintLayout) rootView;

      return new ItemThumbnailsViewContainerBinding((ConstraintLayout) rootView, segmentsView,
          supplementalView, thumbnailsViewContent);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
