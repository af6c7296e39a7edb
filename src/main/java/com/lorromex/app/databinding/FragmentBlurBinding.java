/*
 * Declares the binding for the blur editing layout: public references to its views, six bindable
 * variables with getters, and static factories that inflate a new layout or attach to an existing
 * one. The variable setters are abstract, so a concrete subclass decides how each value is stored
 * and observed. The protected fields here hold what the getters return. The protected constructor
 * receives every view reference from that subclass and stores it once. The factories hand the work
 * to ViewDataBinding with the fragment_blur layout id, using DataBindingUtil's default component
 * unless a caller passes one.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;

public abstract class FragmentBlurBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView cropView;
    @NonNull
    public final android.widget.CheckBox fadeIn;
    @NonNull
    public final android.widget.CheckBox fadeOut;
    @NonNull
    public final com.lorromex.app.videos.PlaylistPlayerView playerView;
    @NonNull
    public final com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView timelineView;


    /**
     * Abstract: the concrete subclass decides whether setting this LiveData registers an observer
     * and schedules a rebind.
     */
    public abstract void setExtremeSide(@Nullable LiveData<com.lorromex.app.editing.timeline.ExtremeSide> ExtremeSide);
    @Nullable
    public LiveData<com.lorromex.app.editing.timeline.ExtremeSide> getExtremeSide() { return mExtremeSide; }

    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout blurConstraint;
    @NonNull
    public final android.widget.SeekBar strengthSeekBar;
    @NonNull
    public final android.widget.TextView blurStrengthTextView;

    /**
     * Same pattern as the other variables: the subclass implements the setter, and the getter
     * reads mProgress.
     */
    public abstract void setProgress(@Nullable LiveData<com.lorromex.app.editing.Editor.Progress> Progress);
    @Nullable
    public LiveData<com.lorromex.app.editing.Editor.Progress> getProgress() { return mProgress; }

    @NonNull
    public final android.view.View toExtremeOverlay;
    @NonNull
    public final android.widget.Button decreaseBlurButton;
    @NonNull
    public final android.widget.Button increaseBlurButton;
    @NonNull
    public final com.lorromex.app.editing.overlay.SingleFingerBlurView singleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout collectionContainer;
    @NonNull
    public final android.widget.FrameLayout timelineViewWrapper;
    @NonNull
    public final com.lorromex.app.editing.overlay.MultiOverlayView multiOverlayView;
    @NonNull
    public final android.widget.FrameLayout anchorMessageB;

    /**
     * The subclass implements this setter; the getter below only reads mPlayerState.
     */
    public abstract void setPlayerState(@Nullable LiveData<com.lorromex.app.videos.PlayerState> PlayerState);
    @Nullable
    public LiveData<com.lorromex.app.videos.PlayerState> getPlayerState() { return mPlayerState; }

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startButton;
    @NonNull
    public final android.widget.Button cancelButton;
    @NonNull
    public final android.widget.Button doneButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout controlsView;
    @NonNull
    public final android.widget.TextView fadeTextView;
    @NonNull
    public final android.widget.TextView toStartButton;
    @NonNull
    public final android.widget.TextView toEndButton;
    @NonNull
    public final android.widget.LinearLayout fadeRadioGroup;
    @NonNull
    public final android.widget.TextView purchaseBlurText;

    /**
     * The view model is a plain object, not LiveData, so any refresh on change depends on the
     * subclass setter.
     */
    public abstract void setViewmodel(@Nullable com.lorromex.app.editing.overlay.BlurViewModel Viewmodel);
    @Nullable
    public com.lorromex.app.editing.overlay.BlurViewModel getViewmodel() { return mViewmodel; }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout purchaseBlurBanner;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier topBarrier;
    @NonNull
    public final android.widget.FrameLayout ivBlur;

    /**
     * The LiveData holds a boxed Boolean, so its value may be null as well as true or false.
     */
    public abstract void setIsPurchased(@Nullable LiveData<Boolean> IsPurchased);
    @Nullable
    public LiveData<Boolean> getIsPurchased() { return mIsPurchased; }

    public abstract void setPositionMs(@Nullable LiveData<Long> PositionMs);
    @Nullable
    public LiveData<Long> getPositionMs() { return mPositionMs; }
    @Bindable
    protected com.lorromex.app.editing.overlay.BlurViewModel mViewmodel;

    @Bindable
    protected LiveData<com.lorromex.app.editing.Editor.Progress> mProgress;

    @Bindable
    protected LiveData<com.lorromex.app.videos.PlayerState> mPlayerState;

    @Bindable
    protected LiveData<Boolean> mIsPurchased;

    @Bindable
    protected LiveData<com.lorromex.app.editing.timeline.ExtremeSide> mExtremeSide;

    @Bindable
    protected LiveData<Long> mPositionMs;

    /**
     * Parameters after _localFieldCount come in alphabetical order of view name, not in field
     * order. Several share a type (Buttons, TextViews, FrameLayouts, Barriers, ConstraintLayouts),
     * so a subclass passing two of them in swapped order still compiles and silently swaps those
     * views.
     */
    @SuppressWarnings("deprecation")
    protected FragmentBlurBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout anchorMessageB
        , androidx.constraintlayout.widget.Barrier barrier
        , androidx.constraintlayout.widget.ConstraintLayout blurConstraint
        , android.widget.TextView blurStrengthTextView
        , android.widget.Button cancelButton
        , androidx.constraintlayout.widget.ConstraintLayout collectionContainer
        , androidx.constraintlayout.widget.ConstraintLayout controlsView
        , android.widget.ImageView cropView
        , android.widget.Button decreaseBlurButton
        , android.widget.Button doneButton
        , android.widget.CheckBox fadeIn
        , android.widget.CheckBox fadeOut
        , android.widget.LinearLayout fadeRadioGroup
        , android.widget.TextView fadeTextView
        , android.widget.Button increaseBlurButton
        , android.widget.FrameLayout ivBlur
        , com.lorromex.app.editing.overlay.MultiOverlayView multiOverlayView
        , com.lorromex.app.videos.PlaylistPlayerView playerView
        , androidx.constraintlayout.widget.ConstraintLayout purchaseBlurBanner
        , android.widget.TextView purchaseBlurText
        , com.lorromex.app.editing.overlay.SingleFingerBlurView singleView
        , androidx.appcompat.widget.AppCompatImageView startButton
        , android.widget.SeekBar strengthSeekBar
        , com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView timelineView
        , android.widget.FrameLayout timelineViewWrapper
        , android.widget.TextView toEndButton
        , android.view.View toExtremeOverlay
        , android.widget.TextView toStartButton
        , androidx.constraintlayout.widget.Barrier topBarrier
        ) {
        // _localFieldCount tells the base class how many observed fields to track, one per
        // LiveData the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.fadeIn = fadeIn;
        this.fadeOut = fadeOut;
        this.playerView = playerView;
        this.timelineView = timelineView;
        this.barrier = barrier;
        this.blurConstraint = blurConstraint;
        this.strengthSeekBar = strengthSeekBar;
        this.blurStrengthTextView = blurStrengthTextView;
        this.toExtremeOverlay = toExtremeOverlay;
        this.decreaseBlurButton = decreaseBlurButton;
        this.increaseBlurButton = increaseBlurButton;
        this.singleView = singleView;
        this.collectionContainer = collectionContainer;
        this.timelineViewWrapper = timelineViewWrapper;
        this.multiOverlayView = multiOverlayView;
        this.anchorMessageB = anchorMessageB;
        this.startButton = startButton;
        this.cancelButton = cancelButton;
        this.doneButton = doneButton;
        this.controlsView = controlsView;
        this.fadeTextView = fadeTextView;
        this.toStartButton = toStartButton;
        this.toEndButton = toEndButton;
        this.fadeRadioGroup = fadeRadioGroup;
        this.purchaseBlurText = purchaseBlurText;
        this.purchaseBlurBanner = purchaseBlurBanner;
        this.topBarrier = topBarrier;
        this.ivBlur = ivBlur;
    }

    @NonNull
    public static FragmentBlurBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true and root is non-null, the inflated layout
        // is added to root. Otherwise root only supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBlurBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        // The component is passed through unchanged, and the type argument fixes the returned
        // binding as this class.
        return ViewDataBinding.<FragmentBlurBinding>inflateInternal(inflater, R.layout.fragment_blur, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentBlurBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so layout params that depend on a parent
        // are not resolved.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBlurBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        return ViewDataBinding.<FragmentBlurBinding>inflateInternal(inflater, R.layout.fragment_blur, null, false, component);
    }

    @NonNull
    public static FragmentBlurBinding bind(@NonNull android.view.View view) {
        // Binds to a view that is already inflated instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBlurBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // Passes the fragment_blur layout id so the base class can choose the binding class for
        // that layout.
        return (FragmentBlurBinding)bind(component, view, R.layout.fragment_blur);
    }
}
