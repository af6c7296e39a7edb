/*
 * Holds the views of the fragment_overlay layout and the data that layout binds to: a text-overlay
 * view model, plus LiveData holders for progress, player state, extreme side, purchase text,
 * purchased-banner flag and position in milliseconds. The static inflate and bind methods create
 * or attach an instance through ViewDataBinding with that layout id. The constructor stores each
 * view reference once. A concrete subclass implements the abstract setters, and the getters read
 * back the protected fields those setters are meant to fill.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.overlay.OverlayTextViewModel;
import com.lorromex.app.editing.overlay.SingleFingerView;
import com.lorromex.app.editing.overlay.SingleFingerViewEmoji;
import com.lorromex.app.editing.timeline.ExtremeSide;
import com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

/**
 * Abstract, so callers never construct it directly: instances come from the static inflate or bind
 * methods, which return a subclass that implements the setters.
 */
public abstract class FragmentOverlayBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned exactly once in the constructor. The annotation promises
   * callers a non-null value.
   */
  @NonNull
  public final FrameLayout anchorMessageO;

  @NonNull
  public final AppCompatImageButton bgColorNextButton;

  @NonNull
  public final AppCompatImageButton bgColorPrevButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout collectionContainer;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout controlsView;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final AppCompatImageButton fontColorNextButton;

  @NonNull
  public final AppCompatImageButton fontColorPrevButton;

  @NonNull
  public final AppCompatImageButton fontStyleNextButton;

  @NonNull
  public final AppCompatImageButton fontStylePrevButton;

  /**
   * Unlike the other fields, this is a nested binding object for an included layout rather than a
   * view, so its children are reached through its own fields.
   */
  @NonNull
  public final LayoutPinchTooltipBinding layoutPinchTooltip;

  @NonNull
  public final RecyclerView listBgColor;

  @NonNull
  public final MultiOverlayView multiView;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final ProgressIndicator progressIndicator;

  @NonNull
  public final TextView purchaseStickerText;

  @NonNull
  public final FrameLayout purchaseStickerView;

  @NonNull
  public final RecyclerView recyclerViewFontColor;

  @NonNull
  public final RecyclerView recyclerViewFontStyle;

  @NonNull
  public final SingleFingerViewEmoji singleEmojiView;

  @NonNull
  public final SingleFingerView singleView;

  @NonNull
  public final AppCompatImageView startButton;

  @NonNull
  public final ScrollablePlaylistTimelineView timelineView;

  @NonNull
  public final FrameLayout timelineViewWrapper;

  @NonNull
  public final TextView toEndButton;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View toExtremeOverlay;

  @NonNull
  public final TextView toStartButton;

  /**
   * A ConstraintLayout helper that other views are positioned against, not something the user
   * sees.
   */
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final TextView tvBgColor;

  @NonNull
  public final TextView tvColorLabelOverlay;

  @NonNull
  public final TextView tvFontColor;

  @NonNull
  public final TextView tvFontStyle;

  /**
   * Protected so the subclass setters can write it. It stays null, which is the Java default,
   * until a setter stores a value.
   */
  @Bindable
  protected OverlayTextViewModel mViewmodel;

  /**
   * The bindable values from here on are LiveData holders rather than raw values, so one holder is
   * passed in once instead of a new value each time the data changes.
   */
  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  @Bindable
  protected LiveData<ExtremeSide> mExtremeSide;

  @Bindable
  protected LiveData<String> mOverlayPurchaseText;

  @Bindable
  protected LiveData<Boolean> mShouldShowPurchasedBanner;

  @Bindable
  protected LiveData<Long> mPositionMs;

  /**
   * Each argument is copied into the field of the same name, so callers must pass the views in
   * exactly this order. The first three arguments go unchanged to ViewDataBinding.
   */
  protected FragmentOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout anchorMessageO, AppCompatImageButton bgColorNextButton,
      AppCompatImageButton bgColorPrevButton, Button cancelButton,
      ConstraintLayout collectionContainer, ConstraintLayout constraintLayout,
      ConstraintLayout controlsView, Button doneButton, EditText editText,
      AppCompatImageButton fontColorNextButton, AppCompatImageButton fontColorPrevButton,
      AppCompatImageButton fontStyleNextButton, AppCompatImageButton fontStylePrevButton,
      LayoutPinchTooltipBinding layoutPinchTooltip, RecyclerView listBgColor,
      MultiOverlayView multiView, PlaylistPlayerView playerView, ProgressIndicator progressIndicator,
      TextView purchaseStickerText, FrameLayout purchaseStickerView,
      RecyclerView recyclerViewFontColor, RecyclerView recyclerViewFontStyle,
      SingleFingerViewEmoji singleEmojiView, SingleFingerView singleView,
      AppCompatImageView startButton, ScrollablePlaylistTimelineView timelineView,
      FrameLayout timelineViewWrapper, TextView toEndButton, View toExtremeOverlay,
      TextView toStartButton, Barrier topBarrier, TextView tvBgColor,
      TextView tvColorLabelOverlay, TextView tvFontColor, TextView tvFontStyle) {
    // Java requires the superclass constructor to run before any field of this class is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.anchorMessageO = anchorMessageO;
    this.bgColorNextButton = bgColorNextButton;
    this.bgColorPrevButton = bgColorPrevButton;
    this.cancelButton = cancelButton;
    this.collectionContainer = collectionContainer;
    this.constraintLayout = constraintLayout;
    this.controlsView = controlsView;
    this.doneButton = doneButton;
    this.editText = editText;
    this.fontColorNextButton = fontColorNextButton;
    this.fontColorPrevButton = fontColorPrevButton;
    this.fontStyleNextButton = fontStyleNextButton;
    this.fontStylePrevButton = fontStylePrevButton;
    this.layoutPinchTooltip = layoutPinchTooltip;
    this.listBgColor = listBgColor;
    this.multiView = multiView;
    this.playerView = playerView;
    this.progressIndicator = progressIndicator;
    this.purchaseStickerText = purchaseStickerText;
    this.purchaseStickerView = purchaseStickerView;
    this.recyclerViewFontColor = recyclerViewFontColor;
    this.recyclerViewFontStyle = recyclerViewFontStyle;
    this.singleEmojiView = singleEmojiView;
    this.singleView = singleView;
    this.startButton = startButton;
    this.timelineView = timelineView;
    this.timelineViewWrapper = timelineViewWrapper;
    this.toEndButton = toEndButton;
    this.toExtremeOverlay = toExtremeOverlay;
    this.toStartButton = toStartButton;
    this.topBarrier = topBarrier;
    this.tvBgColor = tvBgColor;
    this.tvColorLabelOverlay = tvColorLabelOverlay;
    this.tvFontColor = tvFontColor;
    this.tvFontStyle = tvFontStyle;
  }

  /**
   * Left abstract so the subclass can store the value and trigger its own refresh. The matching
   * getter only reads the field.
   */
  public abstract void setViewmodel(@Nullable OverlayTextViewModel viewmodel);

  /**
   * Returns null when no view model has been set yet.
   */
  @Nullable
  public OverlayTextViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  public abstract void setExtremeSide(@Nullable LiveData<ExtremeSide> extremeSide);

  @Nullable
  public LiveData<ExtremeSide> getExtremeSide() {
    return mExtremeSide;
  }

  public abstract void setOverlayPurchaseText(@Nullable LiveData<String> overlayPurchaseText);

  @Nullable
  public LiveData<String> getOverlayPurchaseText() {
    return mOverlayPurchaseText;
  }

  /**
   * Takes the holder for the purchased-banner flag. A null holder is allowed by the annotation.
   */
  public abstract void setShouldShowPurchasedBanner(
      @Nullable LiveData<Boolean> shouldShowPurchasedBanner);

  @Nullable
  public LiveData<Boolean> getShouldShowPurchasedBanner() {
    return mShouldShowPurchasedBanner;
  }

  public abstract void setPositionMs(@Nullable LiveData<Long> positionMs);

  @Nullable
  public LiveData<Long> getPositionMs() {
    return mPositionMs;
  }

  /**
   * Same as the four-argument overload, with the component from
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root. With
    // attachToRoot false, root only supplies layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentOverlayBinding>inflateInternal(inflater, R.layout.fragment_overlay, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the root view itself.
   */
  @NonNull
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the new view is detached and gets no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentOverlayBinding>inflateInternal(inflater, R.layout.fragment_overlay, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating a new one, using the default component.
   */
  @NonNull
  public static FragmentOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use {link #bind(View)}.
   */
  @NonNull
  @Deprecated
  public static FragmentOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind call is given the fragment_overlay layout id, so the view
    // passed in should be the root of that layout. The result is cast to this type.
    return (FragmentOverlayBinding)bind(component, view, R.layout.fragment_overlay);
  }
}
