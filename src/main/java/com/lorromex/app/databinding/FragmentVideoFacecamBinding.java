/*
 * Declares the typed binding for the fragment_video_facecam layout: its 22 views as final fields,
 * nine observable sources in protected @Bindable fields, and the factories that create it. Each
 * source has a public getter here and an abstract setter, so a concrete subclass decides how a new
 * value is stored, observed and applied to the views. The factories all route through
 * ViewDataBinding with the fixed layout id, supplying DataBindingUtil's default component unless
 * one is passed to the deprecated overloads.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.facecam.Facecam;
import com.lorromex.app.editing.facecam.FacecamView;
import com.lorromex.app.editing.facecam.FacecamViewModel;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

import java.util.List;

public abstract class FragmentVideoFacecamBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout controlsView;
    @NonNull
    public final TextView countdownText;
    @NonNull
    public final Button doneButton;
    @NonNull
    public final TextView dragToRepositionText;
    @NonNull
    public final FrameLayout facecamLayout;
    @NonNull
    public final ImageButton facingButton;
    /**
     * A Barrier is a ConstraintLayout helper that draws nothing and is positioned from the views
     * it references.
     */
    @NonNull
    public final Barrier keepAudioBottomBarrier;
    @NonNull
    public final SwitchCompat keepAudioSwitch;
    @NonNull
    public final TextView keepAudioText;
    @NonNull
    public final Barrier keepAudioTopBarrier;
    @NonNull
    public final ImageButton pauseButton;
    @NonNull
    public final AppCompatImageButton playButton;
    @NonNull
    public final PlaylistPlayerView playerView;
    @NonNull
    public final AppCompatImageButton previewFacecamArrowDown;
    @NonNull
    public final AppCompatImageButton previewFacecamArrowLeft;
    @NonNull
    public final AppCompatImageButton previewFacecamArrowRight;
    @NonNull
    public final AppCompatImageButton previewFacecamArrowUp;
    @NonNull
    public final FacecamView previewFacecamView;
    @NonNull
    public final Button recButton;
    @NonNull
    public final VideoTimelineView timelineView;
    @Bindable
    protected LiveData<Video> mDraft;
    @Bindable
    protected FacecamViewModel mViewModel;
    @Bindable
    protected LiveData<Editor.Progress> mProgress;
    @Bindable
    protected LiveData<List<Facecam>> mFacecams;
    @Bindable
    protected LiveData<Facecam> mRecordingFacecam;
    @Bindable
    protected LiveData<Boolean> mIsSavingRecording;
    @Bindable
    protected LiveData<Integer> mCountdown;
    @Bindable
    protected LiveData<Boolean> mShouldShowInstruction;
    @Bindable
    protected LiveData<PlayerState> mPlayerState;

    /**
     * Parameters follow the same order as the fields, alphabetical by view id; several share a
     * type, such as the four arrow buttons, so swapping two arguments still compiles but wires the
     * wrong views.
     */
    protected FragmentVideoFacecamBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button cancelButton, ConstraintLayout container, ConstraintLayout controlsView,
        TextView countdownText, Button doneButton, TextView dragToRepositionText,
        FrameLayout facecamLayout, ImageButton facingButton, Barrier keepAudioBottomBarrier,
        SwitchCompat keepAudioSwitch, TextView keepAudioText, Barrier keepAudioTopBarrier,
        ImageButton pauseButton, AppCompatImageButton playButton, PlaylistPlayerView playerView,
        AppCompatImageButton previewFacecamArrowDown, AppCompatImageButton previewFacecamArrowLeft,
        AppCompatImageButton previewFacecamArrowRight, AppCompatImageButton previewFacecamArrowUp,
        FacecamView previewFacecamView, Button recButton, VideoTimelineView timelineView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.container = container;
        this.controlsView = controlsView;
        this.countdownText = countdownText;
        this.doneButton = doneButton;
        this.dragToRepositionText = dragToRepositionText;
        this.facecamLayout = facecamLayout;
        this.facingButton = facingButton;
        this.keepAudioBottomBarrier = keepAudioBottomBarrier;
        this.keepAudioSwitch = keepAudioSwitch;
        this.keepAudioText = keepAudioText;
        this.keepAudioTopBarrier = keepAudioTopBarrier;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.playerView = playerView;
        this.previewFacecamArrowDown = previewFacecamArrowDown;
        this.previewFacecamArrowLeft = previewFacecamArrowLeft;
        this.previewFacecamArrowRight = previewFacecamArrowRight;
        this.previewFacecamArrowUp = previewFacecamArrowUp;
        this.previewFacecamView = previewFacecamView;
        this.recButton = recButton;
        this.timelineView = timelineView;
    }

    /**
     * Left to the concrete binding; mDraft is never assigned in this class.
     */
    public abstract void setDraft(@Nullable LiveData<Video> Draft);

    /**
     * Returns the LiveData holder last stored, not its current value, and may be null.
     */
    @Nullable
    public LiveData<Video> getDraft() {
        return mDraft;
    }

    public abstract void setViewModel(@Nullable FacecamViewModel ViewModel);

    @Nullable
    public FacecamViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Progress is held as LiveData, so the getter gives the holder and a reader must call
     * getValue, which can be null.
     */
    public abstract void setProgress(@Nullable LiveData<Editor.Progress> Progress);

    @Nullable
    public LiveData<Editor.Progress> getProgress() {
        return mProgress;
    }

    /**
     * The whole facecam list arrives as one LiveData value, so a change to any item shows up as a
     * new list value.
     */
    public abstract void setFacecams(@Nullable LiveData<List<Facecam>> Facecams);

    @Nullable
    public LiveData<List<Facecam>> getFacecams() {
        return mFacecams;
    }

    public abstract void setRecordingFacecam(@Nullable LiveData<Facecam> RecordingFacecam);

    @Nullable
    public LiveData<Facecam> getRecordingFacecam() {
        return mRecordingFacecam;
    }

    public abstract void setIsSavingRecording(@Nullable LiveData<Boolean> IsSavingRecording);

    @Nullable
    public LiveData<Boolean> getIsSavingRecording() {
        return mIsSavingRecording;
    }

    /**
     * The countdown is a boxed Integer inside the LiveData, so its value can be null as well as a
     * number.
     */
    public abstract void setCountdown(@Nullable LiveData<Integer> Countdown);

    @Nullable
    public LiveData<Integer> getCountdown() {
        return mCountdown;
    }

    public abstract void setShouldShowInstruction(@Nullable LiveData<Boolean> ShouldShowInstruction);

    @Nullable
    public LiveData<Boolean> getShouldShowInstruction() {
        return mShouldShowInstruction;
    }

    /**
     * Same pattern as the other sources: an abstract setter here and a getter for the stored
     * holder.
     */
    public abstract void setPlayerState(@Nullable LiveData<PlayerState> PlayerState);

    @Nullable
    public LiveData<PlayerState> getPlayerState() {
        return mPlayerState;
    }

    /**
     * root supplies layout parameters, and attachToRoot decides whether the new tree is added to
     * it.
     */
    @NonNull
    public static FragmentVideoFacecamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoFacecamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoFacecamBinding>inflateInternal(inflater, R.layout.fragment_video_facecam, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is not attached anywhere.
     */
    @NonNull
    public static FragmentVideoFacecamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoFacecamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoFacecamBinding>inflateInternal(inflater, R.layout.fragment_video_facecam, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_video_facecam and casts the result to this type.
     */
    @NonNull
    public static FragmentVideoFacecamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoFacecamBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideoFacecamBinding)bind(component, view, R.layout.fragment_video_facecam);
    }
}
