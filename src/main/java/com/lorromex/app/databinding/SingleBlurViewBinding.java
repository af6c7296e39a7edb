/*
 * Holds the views of the single blur view layout: arrow and zoom buttons, a RealtimeBlurView, a
 * card, text views, image and frame views, and a nested LayoutPinchTooltipBinding. The inflate
 * overloads inflate the layout without attaching, optionally add it to the given parent, and pass
 * the result to bind. bind finds each child by id in a fixed order and binds the included tooltip
 * layout as soon as its view is found. It then either returns a complete binding or throws, naming
 * the first id it could not find. The root FrameLayout is reachable both through getRoot and
 * through the public rootView field.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.lorromex.app.R;

public final class SingleBlurViewBinding implements ViewBinding {
  /**
   * This is the same object as the public rootView field, since both come from the same cast of
   * the view passed to bind.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final ImageButton arrowDownButton;

  @NonNull
  public final ImageButton arrowLeftButton;

  @NonNull
  public final ImageButton arrowRightButton;

  @NonNull
  public final ImageButton arrowUpButton;

  @NonNull
  public final RealtimeBlurView blurView;

  @NonNull
  public final CardView cardView;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LayoutPinchTooltipBinding layoutPinchTooltip;

  @NonNull
  public final ImageView pushView;

  /**
   * A public handle on the root: the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final FrameLayout view;

  @NonNull
  public final ImageButton zoomInButton;

  @NonNull
  public final ImageButton zoomOutButton;

  private SingleBlurViewBinding(@NonNull FrameLayout rootView_,
      @NonNull ImageButton arrowDownButton, @NonNull ImageButton arrowLeftButton,
      @NonNull ImageButton arrowRightButton, @NonNull ImageButton arrowUpButton,
      @NonNull RealtimeBlurView blurView, @NonNull CardView cardView,
      @NonNull LayoutPinchTooltipBinding layoutPinchTooltip, @NonNull ImageView pushView,
      @NonNull FrameLayout rootView, @NonNull TextView tvDes, @NonNull TextView tvTest,
      @NonNull FrameLayout view, @NonNull ImageButton zoomInButton,
      @NonNull ImageButton zoomOutButton) {
    this.rootView_ = rootView_;
    this.arrowDownButton = arrowDownButton;
    this.arrowLeftButton = arrowLeftButton;
    this.arrowRightButton = arrowRightButton;
    this.arrowUpButton = arrowUpButton;
    this.blurView = blurView;
    this.cardView = cardView;
    this.layoutPinchTooltip = layoutPinchTooltip;
    this.pushView = pushView;
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvTest = tvTest;
    this.view = view;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static SingleBlurViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBlurViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterward, so bind receives the layout root itself; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.single_blur_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBlurViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // Every lookup either yields a view or breaks out with id still holding that lookup's resource
    // id, so the exception always names the view that failed.
    missingId: {
      id = R.id.arrow_down_button;
      ImageButton arrowDownButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowDownButton == null) {
        break missingId;
      }

      id = R.id.arrow_left_button;
      ImageButton arrowLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeftButton == null) {
        break missingId;
      }

      id = R.id.arrow_right_button;
      ImageButton arrowRightButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightButton == null) {
        break missingId;
      }

      id = R.id.arrow_up_button;
      ImageButton arrowUpButton = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpButton == null) {
        break missingId;
      }

      id = R.id.blurView;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.layout_pinch_tooltip;
      // Found as a plain View first, so the null check runs before the nested bind.
      View layoutPinchTooltip = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinchTooltip == null) {
        break missingId;
      }
      // Binds the included layout right away; if a later lookup fails, this nested binding is
      // discarded along with the rest.
      LayoutPinchTooltipBinding binding_layoutPinchTooltip = LayoutPinchTooltipBinding.bind(layoutPinchTooltip);

      id = R.id.push_view;
      ImageView pushView = ViewBindings.findChildViewById(rootView, id);
      if (pushView == null) {
        break missingId;
      }

      // The root needs no lookup; this local becomes the public rootView field, while the separate
      // cast passed first to the constructor feeds getRoot.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTest;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up here as a FrameLayout, whereas SingleEmojiViewBinding reads the view id as an
      // ImageView, so each binding depends on its own layout's element type.
      FrameLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zoom_in_button;
      ImageButton zoomInButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomInButton == null) {
        break missingId;
      }

      id = R.id.zoom_out_button;
      ImageButton zoomOutButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomOutButton == null) {
        break missingId;
      }

      // Argument order must match the constructor: the cast rootView fills rootView_ for getRoot,
      // and the local rootView_ fills the public rootView field, and both are the same object.
      return new SingleBlurViewBinding((FrameLayout) rootView, arrowDownButton, arrowLeftButton,
          arrowRightButton, arrowUpButton, blurView, cardView, binding_layoutPinchTooltip,
          pushView, rootView_, tvDes, tvTest, view, zoomInButton, zoomOutButton);
    }
    // getResourceName supplies the package-qualified name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
