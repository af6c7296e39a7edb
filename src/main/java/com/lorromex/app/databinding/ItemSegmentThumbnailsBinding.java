/*
 * Binds the item_segment_thumbnails layout to typed fields with view binding. inflate creates the
 * view tree and passes its root to bind, which resolves six child views by id and stores them with
 * the root. The root must be a CardView. The six children include the RecyclerView thumbnailsView,
 * two ConstraintLayout containers and the plain views highlight and dragThumbnailOverlayView. A
 * missing id stops binding with a NullPointerException instead of yielding a partly filled object.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ItemSegmentThumbnailsBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a CardView so callers can use card-specific methods without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View dragThumbnailOverlayView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ConstraintLayout durationTextWrapper;

  @NonNull
  public final View highlight;

  @NonNull
  public final ConstraintLayout segmentThumbnailsContainer;

  @NonNull
  public final RecyclerView thumbnailsView;

  private ItemSegmentThumbnailsBinding(@NonNull CardView rootView,
      @NonNull View dragThumbnailOverlayView, @NonNull TextView durationText,
      @NonNull ConstraintLayout durationTextWrapper, @NonNull View highlight,
      @NonNull ConstraintLayout segmentThumbnailsContainer, @NonNull RecyclerView thumbnailsView) {
    this.rootView = rootView;
    this.dragThumbnailOverlayView = dragThumbnailOverlayView;
    this.durationText = durationText;
    this.durationTextWrapper = durationTextWrapper;
    this.highlight = highlight;
    this.segmentThumbnailsContainer = segmentThumbnailsContainer;
    this.thumbnailsView = thumbnailsView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSegmentThumbnailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is created detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSegmentThumbnailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the inflated view itself; attaching is
    // done below when asked.
    View root = inflater.inflate(R.layout.item_segment_thumbnails, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSegmentThumbnailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in this order, and the first failure ends the search: with both durationText and
    // highlight absent, durationText is the one named.
    missingId: {
      id = R.id.dragThumbnailOverlayView;
      View dragThumbnailOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (dragThumbnailOverlayView == null) {
        break missingId;
      }

      id = R.id.durationText;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.durationTextWrapper;
      ConstraintLayout durationTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (durationTextWrapper == null) {
        break missingId;
      }

      id = R.id.highlight;
      View highlight = ViewBindings.findChildViewById(rootView, id);
      if (highlight == null) {
        break missingId;
      }

      id = R.id.segmentThumbnailsContainer;
      ConstraintLayout segmentThumbnailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (segmentThumbnailsContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailsView;
      RecyclerView thumbnailsView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailsView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a CardView.
      return new ItemSegmentThumbnailsBinding((CardView) rootView, dragThumbnailOverlayView,
          durationText, durationTextWrapper, highlight, segmentThumbnailsContainer, thumbnailsView);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
