/*
 * Binds the facecam video editing screen to LiveData state and a FacecamViewModel. It shows or
 * hides the countdown, progress, saving and instruction views, and sets whether the cancel, done,
 * record and pause buttons can be clicked, plus their colors and backgrounds and the play button's
 * icon. Each setter (or a LiveData change routed through onFieldChange) sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears that mask under the
 * object lock, reads the current values and writes only to the views whose inputs changed.
 * invalidateAll sets bit 9 (0x200), which every mask includes, so the first pass refreshes every
 * bound view.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.lorromex.app.R;

/**
 * Binding class for the layout; the base class holds the public view fields and the variable
 * fields that the setters fill in.
 */
public class FragmentVideoFacecamBindingImpl extends FragmentVideoFacecamBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here and maps only this layout's own
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no bound expression, each mapped to a slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 12 to 25 come from this table, and slots 0 to 11 are the views with bound
        // expressions, so the array needs 26 entries (the size passed to mapBindings).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 12);
        sViewsWithIds.put(R.id.facecamLayout, 13);
        sViewsWithIds.put(R.id.previewFacecamView, 14);
        sViewsWithIds.put(R.id.previewFacecamArrowUp, 15);
        sViewsWithIds.put(R.id.previewFacecamArrowDown, 16);
        sViewsWithIds.put(R.id.previewFacecamArrowLeft, 17);
        sViewsWithIds.put(R.id.previewFacecamArrowRight, 18);
        sViewsWithIds.put(R.id.controlsView, 19);
        sViewsWithIds.put(R.id.keepAudioTopBarrier, 20);
        sViewsWithIds.put(R.id.keepAudioText, 21);
        sViewsWithIds.put(R.id.keepAudioSwitch, 22);
        sViewsWithIds.put(R.id.keepAudioBottomBarrier, 23);
        sViewsWithIds.put(R.id.timelineView, 24);
        sViewsWithIds.put(R.id.facingButton, 25);
    }
    // views
    @NonNull
    private final android.view.View mboundView10;
    /**
     * These views carry bound expressions but have no id, so the base class has no field for them
     * and they are kept here. mboundView10 follows the countdown's visibility, mboundView7 and
     * mboundView8 follow the progress, and mboundView9 follows the saving state.
     */
    @NonNull
    private final android.view.View mboundView7;
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Finds every view under root and stores it in a 26-slot array, then hands that array to the
     * private constructor.
     */
    public FragmentVideoFacecamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each view is cast from its fixed slot in the bindings array, so a slot must match the view
     * type at that index in the layout.
     */
    private FragmentVideoFacecamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of LiveData observer slots, local ids 0 to 7, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 8
            , (android.widget.Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageButton) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[15]
            , (com.lorromex.app.editing.facecam.FacecamView) bindings[14]
            , (android.widget.Button) bindings[5]
            , (com.lorromex.app.editing.timeline.VideoTimelineView) bindings[24]
            );
        // mapBindings located these views by their tags; the tags are cleared once each view is
        // held in a field.
        this.cancelButton.setTag(null);
        this.container.setTag(null);
        this.countdownText.setTag(null);
        this.doneButton.setTag(null);
        this.dragToRepositionText.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.lorromex.app.editing.ProgressIndicator) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.recButton.setTag(null);
        // Links the binding to the root view so the binding can be looked up again from that view.
        setRootTag(root);
        // The initial pass is scheduled here, so no view shows a bound value until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Marks everything dirty and schedules a rebind, for example after a configuration change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces any pending bits rather than adding to them. That is
                // enough because every mask tested in executeBindings contains 0x200, so all views
                // are recomputed.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including a single variable's bit, counts as pending until executeBindings
     * clears the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point that sends a numeric variable id to its typed setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for the nine ids handled below and false for any other id, telling the
        // caller this layout has no such variable. A value of the wrong class throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (85 == variableId) {
            setRecordingFacecam((androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.Facecam>) variable);
        }
        else if (20 == variableId) {
            setDraft((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) variable);
        }
        else if (54 == variableId) {
            setIsSavingRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (27 == variableId) {
            setFacecams((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.facecam.Facecam>>) variable);
        }
        else if (74 == variableId) {
            setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
        }
        else if (80 == variableId) {
            setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (10 == variableId) {
            setCountdown((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.editing.facecam.FacecamViewModel) variable);
        }
        else if (106 == variableId) {
            setShouldShowInstruction((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every LiveData setter follows the same order: re-register the observer, store the field, set
     * the dirty bit, notify listeners, then request a rebind.
     */
    @Override
    public void setRecordingFacecam(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.Facecam> RecordingFacecam) {
        // Slot 0 stops observing the previous LiveData and starts observing this one, so later
        // value changes come back through onFieldChange with local id 0. Passing null just removes
        // the observer.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.Facecam>) RecordingFacecam);
        this.mRecordingFacecam = RecordingFacecam;
        synchronized(this) {
            // Bit 0x1 brings in every mask containing it (0x369, 0x341, 0x36d), which recomputes
            // cancel, done and the shared value reads.
            mDirtyFlags |= 0x1L;
        }
        // Lets property-change listeners on this binding learn that the variable was replaced.
        notifyPropertyChanged(85);
        // Only schedules executeBindings; the views are not updated inside this setter.
        super.requestRebind();
    }
    /**
     * Only stores the reference. No observer is registered, no dirty bit is set and no rebind is
     * requested, and executeBindings never reads mDraft.
     */
    @Override
    public void setDraft(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Draft) {
        this.mDraft = Draft;
    }
    @Override
    public void setIsSavingRecording(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsSavingRecording) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<java.lang.Boolean>) IsSavingRecording);
        this.mIsSavingRecording = IsSavingRecording;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setFacecams(@Nullable androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.facecam.Facecam>> Facecams) {
        updateLiveDataRegistration(3, (androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.facecam.Facecam>>) Facecams);
        this.mFacecams = Facecams;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
        updateLiveDataRegistration(4, (androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        updateLiveDataRegistration(5, (androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setCountdown(@Nullable androidx.lifecycle.LiveData<java.lang.Integer> Countdown) {
        updateLiveDataRegistration(6, (androidx.lifecycle.LiveData<java.lang.Integer>) Countdown);
        this.mCountdown = Countdown;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * The view model is a plain object, not LiveData, so it gets no observer slot. Setting it
     * marks bit 0x100, which every view-model-derived mask (0x304, 0x360, 0x369, 0x340) contains.
     */
    @Override
    public void setViewModel(@Nullable com.lorromex.app.editing.facecam.FacecamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    /**
     * Slot 7, bit 0x80: feeds only the drag-to-reposition text's visibility.
     */
    @Override
    public void setShouldShowInstruction(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ShouldShowInstruction) {
        updateLiveDataRegistration(7, (androidx.lifecycle.LiveData<java.lang.Boolean>) ShouldShowInstruction);
        this.mShouldShowInstruction = ShouldShowInstruction;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given to
     * updateLiveDataRegistration, and a true return makes the base class request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordingFacecam((androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.Facecam>) object, fieldId);
            case 1 :
                return onChangeDraft((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) object, fieldId);
            case 2 :
                return onChangeIsSavingRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeFacecams((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.facecam.Facecam>>) object, fieldId);
            case 4 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 5 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
            case 6 :
                return onChangeCountdown((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeShouldShowInstruction((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots are ignored, so no rebind is requested.
        return false;
    }
    /**
     * Each onChange method sets the same bit its setter uses, so a new value and a replaced
     * LiveData take the same path through executeBindings.
     */
    private boolean onChangeRecordingFacecam(androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.Facecam> RecordingFacecam, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraft(androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Draft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSavingRecording(androidx.lifecycle.LiveData<java.lang.Boolean> IsSavingRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFacecams(androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.facecam.Facecam>> Facecams, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(androidx.lifecycle.LiveData<java.lang.Integer> Countdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldShowInstruction(androidx.lifecycle.LiveData<java.lang.Boolean> ShouldShowInstruction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after requestRebind and recomputes only what the dirty bits require.
     * For example, a new countdown value (0x40) matches 0x369, 0x341, 0x240, 0x360 and 0x340. That
     * updates the countdown text and visibility, the cancel button, the record button and the done
     * button, but not the play, pause or instruction views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass working on one set of references, even if a setter
        // replaces a field meanwhile.
        androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.Facecam> recordingFacecam = mRecordingFacecam;
        androidx.lifecycle.LiveData<java.lang.Boolean> isSavingRecording = mIsSavingRecording;
        androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.facecam.Facecam>> facecams = mFacecams;
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
        androidx.lifecycle.LiveData<java.lang.Integer> countdown = mCountdown;
        com.lorromex.app.editing.facecam.FacecamViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> shouldShowInstruction = mShouldShowInstruction;
        com.lorromex.app.editing.facecam.Facecam recordingFacecamGetValue = null;
        java.util.List<com.lorromex.app.editing.facecam.Facecam> facecamsGetValue = null;
        com.lorromex.app.editing.Editor.Progress progressGetValue = null;
        java.lang.Integer countdownGetValue = null;
        boolean recordingFacecamGetValueIsNull = false;
        java.lang.Integer progressGetValuePercent = null;
        int progressViewVISIBLEViewGONE = 0;
        java.lang.String countdownTextJavaLangStringCountdown = null;
        java.lang.Boolean isSavingRecordingGetValue = null;
        int isSavingRecordingViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable playButtonDrawable = null;
        boolean viewModelCanStopIsSavingRecording = false;
        android.graphics.drawable.Drawable pauseButtonBackground = null;
        boolean viewModelCanRec = false;
        int recButtonTextColor = 0;
        android.graphics.drawable.Drawable recButtonBackground = null;
        boolean viewModelCanMerge = false;
        int doneButtonTextColor = 0;
        boolean viewModelShouldShowCountdown = false;
        int countdownViewVISIBLEViewGONE = 0;
        int shouldShowInstructionViewVISIBLEViewINVISIBLE = 0;
        boolean notShouldShowCountdown = false;
        boolean cancelButtonClickable = false;
        int cancelButtonTextColor = 0;

        // These four LiveData values are read once, because several later expressions (canRec,
        // canMerge, shouldShowCountdown, the cancel rule) share them. A null LiveData leaves its
        // value null.
        if ((dirtyFlags & 0x369L) != 0) {
            if (recordingFacecam != null) {
                recordingFacecamGetValue = recordingFacecam.getValue();
            }
            if (facecams != null) {
                facecamsGetValue = facecams.getValue();
            }
            if (progress != null) {
                progressGetValue = progress.getValue();
            }
            if (countdown != null) {
                countdownGetValue = countdown.getValue();
            }

            // Records whether a facecam is being recorded. The cancel rule later depends on this.
            if ((dirtyFlags & 0x341L) != 0) {
                    recordingFacecamGetValueIsNull = (recordingFacecamGetValue) == (null);
                if((dirtyFlags & 0x341L) != 0) {
                    if(recordingFacecamGetValueIsNull) {
                            // Bits above 0x200 exist only in this local copy and record which
                            // branch a condition took during this pass. 0x20000000 (no recording
                            // facecam) is read again further down.
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }

            // The progress percent is read only from a non-null Progress, so
            // progressGetValuePercent stays null when there is none.
            if ((dirtyFlags & 0x220L) != 0) {
                if (progressGetValue != null) {
                    progressGetValuePercent = progressGetValue.getPercent();
                }
                boolean progressGetValueIsNull = (progressGetValue) == (null);
                if((dirtyFlags & 0x220L) != 0) {
                    if(progressGetValueIsNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // the progress overlay is shown only while a progress value exists
                    progressViewVISIBLEViewGONE = ((progressGetValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

            // safeUnbox turns a null Integer into 0, so an empty countdown LiveData shows "0".
            if ((dirtyFlags & 0x240L) != 0) {
                countdownTextJavaLangStringCountdown = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(countdownGetValue));
            }
        }
        // The saving flag is read whenever it changed or the view model changed, because canStop
        // below needs it as well.
        if ((dirtyFlags & 0x304L) != 0) {
            if (isSavingRecording != null) {
                isSavingRecordingGetValue = isSavingRecording.getValue();
            }

            if ((dirtyFlags & 0x204L) != 0) {
                // A null Boolean unboxes to false, so the saving view stays GONE until the
                // LiveData holds true.
                boolean isSavingRecordingUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isSavingRecordingGetValue);
                if((dirtyFlags & 0x204L) != 0) {
                    if(isSavingRecordingUnbox) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                    isSavingRecordingViewVISIBLEViewGONE = ((isSavingRecordingUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The play button's icon depends only on the player state.
        if ((dirtyFlags & 0x210L) != 0) {
            com.lorromex.app.videos.PlayerState playerStateGetValue = null;
            if (playerState != null) {
                playerStateGetValue = playerState.getValue();
            }

            // Any value other than Stopped, including a null value or a null LiveData, counts as
            // playing and shows the pause icon.
            boolean playerStateStopped = (playerStateGetValue) == (com.lorromex.app.videos.PlayerState.Stopped);
            if((dirtyFlags & 0x210L) != 0) {
                if(playerStateStopped) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
        if(playerStateStopped) {
                playButtonDrawable = AppCompatResources.getDrawable(playButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play);
        }
        else {
                playButtonDrawable = AppCompatResources.getDrawable(playButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause);
        }
        }
        // Every expression in this block calls the view model. While viewModel is null, each
        // result keeps its default of false, so all of these controls are disabled.
        if ((dirtyFlags & 0x36dL) != 0) {

            if ((dirtyFlags & 0x304L) != 0) {
                if (viewModel != null) {
                    // canStop gets the raw Boolean, which may be null, not the unboxed value.
                    viewModelCanStopIsSavingRecording = viewModel.canStop(isSavingRecordingGetValue);
                }
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelCanStopIsSavingRecording) {
                            dirtyFlags |= 0x880000000L;
                    }
                    else {
                            dirtyFlags |= 0x440000000L;
                    }
                }
            // Pause is clickable with the bg_pause background only when canStop is true; otherwise
            // it uses bg_pause_disabled.
            if(viewModelCanStopIsSavingRecording) {
                    pauseButtonBackground = AppCompatResources.getDrawable(pauseButton.getContext(), R.drawable.bg_pause);
            }
            else {
                    pauseButtonBackground = AppCompatResources.getDrawable(pauseButton.getContext(), R.drawable.bg_pause_disabled);
            }
            }

            if ((dirtyFlags & 0x360L) != 0) {
                if (viewModel != null) {
                    // Rerun whenever the progress, the countdown or the view model changes. The
                    // result drives the record button's text color, background and clickability
                    // together.
                    viewModelCanRec = viewModel.canRec(progressGetValue, countdownGetValue);
                }
                if((dirtyFlags & 0x360L) != 0) {
                    if(viewModelCanRec) {
                            dirtyFlags |= 0x8000080800L;
                    }
                    else {
                            dirtyFlags |= 0x4000040400L;
                    }
                }
                recButtonTextColor = getColorFromResource(recButton, viewModelCanRec ? R.color.white : R.color.lightGray);
            if(viewModelCanRec) {
                    recButtonBackground = AppCompatResources.getDrawable(recButton.getContext(), R.drawable.bg_rec);
            }
            else {
                    recButtonBackground = AppCompatResources.getDrawable(recButton.getContext(), R.drawable.bg_rec_disabled);
            }
            }

            if ((dirtyFlags & 0x369L) != 0) {
                if (viewModel != null) {
                    // canMerge depends on all four values read at the top of the pass, which is
                    // why its mask 0x369 is the same one that guards those reads.
                    viewModelCanMerge = viewModel.canMerge(facecamsGetValue, progressGetValue, recordingFacecamGetValue, countdownGetValue);
                }
                if((dirtyFlags & 0x369L) != 0) {
                    if(viewModelCanMerge) {
                            dirtyFlags |= 0x2008000L;
                    }
                    else {
                            dirtyFlags |= 0x1004000L;
                    }
                }
                // The done button uses the same color pair as the cancel button, so both read
                // alike when enabled or disabled.
                doneButtonTextColor = getColorFromResource(doneButton, viewModelCanMerge ? R.color.setting_title : R.color.colorPrimaryLight);
            }

            // The result sets the visibility of both the countdown text and mboundView10, and
            // feeds the cancel rule.
            if ((dirtyFlags & 0x340L) != 0) {
                if (viewModel != null) {
                    viewModelShouldShowCountdown = viewModel.shouldShowCountdown(countdownGetValue);
                }
                if((dirtyFlags & 0x340L) != 0) {
                    if(viewModelShouldShowCountdown) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    countdownViewVISIBLEViewGONE = ((viewModelShouldShowCountdown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // INVISIBLE, rather than GONE, keeps the instruction text's space in the layout while it
        // is hidden.
        if ((dirtyFlags & 0x280L) != 0) {
            java.lang.Boolean shouldShowInstructionGetValue = null;
            if (shouldShowInstruction != null) {
                shouldShowInstructionGetValue = shouldShowInstruction.getValue();
            }
            boolean shouldShowInstructionUnbox = androidx.databinding.ViewDataBinding.safeUnbox(shouldShowInstructionGetValue);
            if((dirtyFlags & 0x280L) != 0) {
                if(shouldShowInstructionUnbox) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            shouldShowInstructionViewVISIBLEViewINVISIBLE = ((shouldShowInstructionUnbox) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // only evaluated when no facecam is being recorded
        if ((dirtyFlags & 0x20000000L) != 0) {
            // shouldShowCountdown is called again here because a change to the recording facecam
            // alone (0x1) misses the 0x340 mask above and leaves viewModelShouldShowCountdown
            // unset. For example, if the recording becomes null while the countdown is idle, this
            // call supplies the value that the cancel rule needs.
            if (viewModel != null) {
                viewModelShouldShowCountdown = viewModel.shouldShowCountdown(countdownGetValue);
            }
            if((dirtyFlags & 0x340L) != 0) {
                if(viewModelShouldShowCountdown) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            notShouldShowCountdown = !viewModelShouldShowCountdown;
        }
        // Cancel is clickable only when no facecam is being recorded and no countdown is shown. A
        // non-null recording facecam leaves cancelButtonClickable false, giving colorPrimaryLight;
        // a null recording with no countdown gives true and setting_title.
        if ((dirtyFlags & 0x341L) != 0) {
            if (recordingFacecamGetValueIsNull) {
                cancelButtonClickable = notShouldShowCountdown;
            }
            if((dirtyFlags & 0x341L) != 0) {
                if(cancelButtonClickable) {
                        dirtyFlags |= 0x200020000L;
                }
                else {
                        dirtyFlags |= 0x100010000L;
                }
            }
            cancelButtonTextColor = getColorFromResource(cancelButton, cancelButtonClickable ? R.color.setting_title : R.color.colorPrimaryLight);
        }

        // From here on the computed values are written to the views, each guarded by the same mask
        // that produced them, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0x341L) != 0) {
            this.cancelButton.setClickable(cancelButtonClickable);
            this.cancelButton.setTextColor(cancelButtonTextColor);
        }
        // countdownText and mboundView10 always share the countdown's visibility.
        if ((dirtyFlags & 0x340L) != 0) {
            this.countdownText.setVisibility(countdownViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(countdownViewVISIBLEViewGONE);
        }
        // Sets the countdown number as text through the standard text adapter.
        if ((dirtyFlags & 0x240L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, countdownTextJavaLangStringCountdown);
        }
        // The done button's clickability and color come from the single canMerge result, so they
        // cannot disagree.
        if ((dirtyFlags & 0x369L) != 0) {
            this.doneButton.setClickable(viewModelCanMerge);
            this.doneButton.setTextColor(doneButtonTextColor);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.dragToRepositionText.setVisibility(shouldShowInstructionViewVISIBLEViewINVISIBLE);
        }
        // mboundView7 and mboundView8 appear and disappear together with the Progress value. The
        // percent is passed through as computed, null when there is no progress.
        if ((dirtyFlags & 0x220L) != 0) {
            this.mboundView7.setVisibility(progressViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(progressViewVISIBLEViewGONE);
            this.mboundView8.setProgress(progressGetValuePercent);
        }
        // mboundView9 is the only view that follows the saving flag directly.
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView9.setVisibility(isSavingRecordingViewVISIBLEViewGONE);
        }
        // The pause button's clickability and background both come from canStop, so they stay in
        // step.
        if ((dirtyFlags & 0x304L) != 0) {
            this.pauseButton.setClickable(viewModelCanStopIsSavingRecording);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.pauseButton, pauseButtonBackground);
        }
        // The drawable was loaded with the playButton's own context, so theme attributes resolve
        // against that view.
        if ((dirtyFlags & 0x210L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        // The record button's text color, clickability and background all follow the one canRec
        // result.
        if ((dirtyFlags & 0x360L) != 0) {
            this.recButton.setTextColor(recButtonTextColor);
            this.recButton.setClickable(viewModelCanRec);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.recButton, recButtonBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): recordingFacecam
        flag 1 (0x2L): draft
        flag 2 (0x4L): isSavingRecording
        flag 3 (0x8L): facecams
        flag 4 (0x10L): playerState
        flag 5 (0x20L): progress
        flag 6 (0x40L): countdown
        flag 7 (0x80L): shouldShowInstruction
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
       flag mapping end*/
}
