/*
 * Binds the overlay_bottom_sheet layout: each public final field holds a view handed in by the
 * subclass constructor, and two bindable variables, an OverlayModal and a Boolean purchase flag,
 * are read through getters and written through abstract setters. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.overlay_bottom_sheet, so
 * the data binding component picks the concrete subclass that reacts to the setters. The embedded
 * button row is exposed as its own OverlayButtonsBinding rather than as a plain view, so its
 * variables are set through that binding.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lorromex.app.R;
import com.lorromex.app.editing.OverlayModal;

import me.relex.circleindicator.CircleIndicator3;

public abstract class OverlayBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeOverlayModalButton;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final ConstraintLayout overlayBottomSheet;

  /**
   * Binding of the included overlay_buttons layout; its root view is what the subclass shows or
   * hides.
   */
  @NonNull
  public final OverlayButtonsBinding overlayButton;

  @NonNull
  public final TextView purchaseStickerText;

  @NonNull
  public final FrameLayout purchaseStickerView;

  @NonNull
  public final RecyclerView recyclerViewOverlayCategory;

  @NonNull
  public final Space stickerLibSpace;

  @NonNull
  public final LinearLayout stickersLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleSpace;

  @NonNull
  public final ViewPager2 viewpager2;

  /**
   * Only the subclass setter writes this, and it also marks the views for rebinding; assigning the
   * field directly would leave the screen stale.
   */
  @Bindable
  protected OverlayModal mOverlayModal;

  /**
   * Kept as a nullable Boolean, so null stays distinct from false until a view binding unboxes it.
   */
  @Bindable
  protected Boolean mIsPurchased;

  /**
   * The local field count tells the base class how many observable fields the subclass tracks; the
   * view arguments arrive already looked up and cast.
   */
  protected OverlayBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeOverlayModalButton, CircleIndicator3 indicator,
      ConstraintLayout overlayBottomSheet, OverlayButtonsBinding overlayButton,
      TextView purchaseStickerText, FrameLayout purchaseStickerView,
      RecyclerView recyclerViewOverlayCategory, Space stickerLibSpace, LinearLayout stickersLayout,
      TextView title, View titleSpace, ViewPager2 viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeOverlayModalButton = closeOverlayModalButton;
    this.indicator = indicator;
    this.overlayBottomSheet = overlayBottomSheet;
    this.overlayButton = overlayButton;
    this.purchaseStickerText = purchaseStickerText;
    this.purchaseStickerView = purchaseStickerView;
    this.recyclerViewOverlayCategory = recyclerViewOverlayCategory;
    this.stickerLibSpace = stickerLibSpace;
    this.stickersLayout = stickersLayout;
    this.title = title;
    this.titleSpace = titleSpace;
    this.viewpager2 = viewpager2;
  }

  /**
   * Subclasses store the value and schedule a rebind, so the views update on the next frame rather
   * than during this call.
   */
  public abstract void setOverlayModal(@Nullable OverlayModal overlayModal);

  @Nullable
  public OverlayModal getOverlayModal() {
    return mOverlayModal;
  }

  public abstract void setIsPurchased(@Nullable Boolean isPurchased);

  @Nullable
  public Boolean getIsPurchased() {
    return mIsPurchased;
  }

  /**
   * Uses the default component; the deprecated overloads let a caller pass a specific
   * DataBindingComponent instead.
   */
  @NonNull
  public static OverlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OverlayBottomSheetBinding>inflateInternal(inflater, R.layout.overlay_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so layout params from a container are not
   * applied.
   */
  @NonNull
  public static OverlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OverlayBottomSheetBinding>inflateInternal(inflater, R.layout.overlay_bottom_sheet, null, false, component);
  }

  /**
   * Binds a view that is already inflated from R.layout.overlay_bottom_sheet; the cast assumes
   * that layout.
   */
  @NonNull
  public static OverlayBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OverlayBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (OverlayBottomSheetBinding)bind(component, view, R.layout.overlay_bottom_sheet);
  }
}
