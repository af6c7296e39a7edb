/*
 * Declares typed handles for the trim screen's views and seven bindable inputs, plus static
 * factories that inflate or bind the R.layout.chromeos_trim_fragment layout. The view fields are
 * filled once in the constructor from views the caller has already located, and they never change
 * after that. The inputs live in protected fields that the getters read back. Each setter is
 * abstract, so a concrete subclass decides how a new value is observed and redrawn. Factories
 * without a component argument delegate to the deprecated overloads, passing the default binding
 * component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.timeline.CutTimelineView;
import com.lorromex.app.editing.timeline.MarkerPair;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel;
import com.lorromex.app.editing.trim.Cut;
import com.lorromex.app.model.Extreme;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

import java.util.List;

/**
 * Instances come only from inflate or bind, because the constructor is protected. A subclass must
 * pass every view already resolved, in the declared parameter order.
 */
public abstract class ChromeosTrimFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelCutDetailButton;

  @NonNull
  public final Button cancelCutInstructionButton;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the included controls layout's own binding rather than a plain view, so the controls'
   * inputs are set through that binding's setters.
   */
  @NonNull
  public final EditControlsViewBinding controlsView;

  @NonNull
  public final LinearLayout cutArrows;

  @NonNull
  public final View cutArrowsTopAnchor;

  @NonNull
  public final LinearLayout cutButton;

  @NonNull
  public final LinearLayout cutDetail;

  @NonNull
  public final TextView cutDetailInfoText;

  @NonNull
  public final LinearLayout cutInstruction;

  @NonNull
  public final ImageButton cutLeftArrow;

  @NonNull
  public final ImageButton cutRightArrow;

  @NonNull
  public final TextView instructionText;

  @NonNull
  public final View ivArrowLeft;

  @NonNull
  public final MultiOverlayView multiOverlayView;

  @NonNull
  public final Button okCutButton;

  @NonNull
  public final PlaylistPlayerView playerView;

  @NonNull
  public final TextView plusSign;

  @NonNull
  public final LinearLayout removeCut;

  @NonNull
  public final Button removeCutButton;

  @NonNull
  public final TextView removeCutInfoText;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final CutTimelineView timelineView;

  /**
   * The bindable inputs start as null and stay null until their setters run; the getters return
   * them unchanged.
   */
  @Bindable
  protected LiveData<List<Cut>> mCuts;

  @Bindable
  protected LiveData<Playlist> mDraft;

  @Bindable
  protected LiveData<Extreme> mExtreme;

  @Bindable
  protected LiveData<MarkerPair> mMarkerPair;

  @Bindable
  protected LiveData<PlayerState> mPlayerState;

  @Bindable
  protected LiveData<Editor.Progress> mProgress;

  @Bindable
  protected ChromeosTrimViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for the inputs the
   * subclass registers.
   */
  protected ChromeosTrimFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelCutDetailButton, Button cancelCutInstructionButton,
      ConstraintLayout container, EditControlsViewBinding controlsView,
      LinearLayout cutArrows, View cutArrowsTopAnchor, LinearLayout cutButton,
      LinearLayout cutDetail, TextView cutDetailInfoText, LinearLayout cutInstruction,
      ImageButton cutLeftArrow, ImageButton cutRightArrow, TextView instructionText,
      View ivArrowLeft, MultiOverlayView multiOverlayView, Button okCutButton,
      PlaylistPlayerView playerView, TextView plusSign, LinearLayout removeCut,
      Button removeCutButton, TextView removeCutInfoText, TextView timeLabel,
      CutTimelineView timelineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelCutDetailButton = cancelCutDetailButton;
    this.cancelCutInstructionButton = cancelCutInstructionButton;
    this.container = container;
    this.controlsView = controlsView;
    this.cutArrows = cutArrows;
    this.cutArrowsTopAnchor = cutArrowsTopAnchor;
    this.cutButton = cutButton;
    this.cutDetail = cutDetail;
    this.cutDetailInfoText = cutDetailInfoText;
    this.cutInstruction = cutInstruction;
    this.cutLeftArrow = cutLeftArrow;
    this.cutRightArrow = cutRightArrow;
    this.instructionText = instructionText;
    this.ivArrowLeft = ivArrowLeft;
    this.multiOverlayView = multiOverlayView;
    this.okCutButton = okCutButton;
    this.playerView = playerView;
    this.plusSign = plusSign;
    this.removeCut = removeCut;
    this.removeCutButton = removeCutButton;
    this.removeCutInfoText = removeCutInfoText;
    this.timeLabel = timeLabel;
    this.timelineView = timelineView;
  }

  /**
   * Storing the value, marking what needs redrawing and scheduling the redraw are all left to the
   * subclass.
   */
  public abstract void setCuts(@Nullable LiveData<List<Cut>> cuts);

  @Nullable
  public LiveData<List<Cut>> getCuts() {
    return mCuts;
  }

  public abstract void setDraft(@Nullable LiveData<Playlist> draft);

  @Nullable
  public LiveData<Playlist> getDraft() {
    return mDraft;
  }

  public abstract void setExtreme(@Nullable LiveData<Extreme> extreme);

  @Nullable
  public LiveData<Extreme> getExtreme() {
    return mExtreme;
  }

  public abstract void setMarkerPair(@Nullable LiveData<MarkerPair> markerPair);

  @Nullable
  public LiveData<MarkerPair> getMarkerPair() {
    return mMarkerPair;
  }

  public abstract void setPlayerState(@Nullable LiveData<PlayerState> playerState);

  @Nullable
  public LiveData<PlayerState> getPlayerState() {
    return mPlayerState;
  }

  public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

  @Nullable
  public LiveData<Editor.Progress> getProgress() {
    return mProgress;
  }

  /**
   * Unlike the other six inputs, the view model is passed directly rather than wrapped in
   * LiveData, so nothing here observes its internal changes.
   */
  public abstract void setViewModel(@Nullable ChromeosTrimViewModel viewModel);

  @Nullable
  public ChromeosTrimViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot behave as they do for
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ChromeosTrimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosTrimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here, where the base class inflates the trim layout and returns the
    // binding that matches it.
    return ViewDataBinding.<ChromeosTrimFragmentBinding>inflateInternal(inflater, R.layout.chromeos_trim_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ChromeosTrimFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosTrimFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the caller to add the root view wherever it is
    // needed.
    return ViewDataBinding.<ChromeosTrimFragmentBinding>inflateInternal(inflater, R.layout.chromeos_trim_fragment, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout.
   */
  public static ChromeosTrimFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosTrimFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.chromeos_trim_fragment; the layout id
    // is passed so the base class can pick the matching binding.
    return (ChromeosTrimFragmentBinding)bind(component, view, R.layout.chromeos_trim_fragment);
  }
}
