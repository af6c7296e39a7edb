/*
 * Turns seven inputs for the trim screen into view state: six are LiveData and one is a view
 * model. Each setter moves its LiveData into a numbered observer slot, sets a dirty bit and
 * requests a rebind. Later emissions from that LiveData arrive through onFieldChange and set the
 * same bit. executeBindings then takes and clears the dirty mask and reads the current values. It
 * asks the view model whether cutting and trimming are allowed and for the duration text, then
 * pushes the results into the controls binding, the progress views, the OK button and the time
 * label. Bit 0x100 means a full refresh and is part of every mask tested.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.timeline.MarkerPair;
import com.lorromex.app.editing.trim.ChromeosTrimViewModel;
import com.lorromex.app.editing.trim.Cut;
import com.lorromex.app.model.Extreme;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.videos.PlayerState;

import java.util.List;

public class ChromeosTrimFragmentBindingImpl extends ChromeosTrimFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The capacity of 25 equals the size of the bindings array that mapBindings fills in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The edit_controls_view layout is included under slot 0, the root container, and stored
        // at index 5, which the private constructor casts to EditControlsViewBinding.
        sIncludes.setIncludes(0, 
            new String[] {"edit_controls_view"},
            new int[] {5},
            new int[] {R.layout.edit_controls_view});
        // Slots 6 through 24 are found by view id; slots 0 through 4 are not listed in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.multiOverlayView, 7);
        sViewsWithIds.put(R.id.timelineView, 8);
        sViewsWithIds.put(R.id.cutButton, 9);
        sViewsWithIds.put(R.id.plusSign, 10);
        sViewsWithIds.put(R.id.ivArrowLeft, 11);
        sViewsWithIds.put(R.id.cutInstruction, 12);
        sViewsWithIds.put(R.id.instructionText, 13);
        sViewsWithIds.put(R.id.cancelCutInstructionButton, 14);
        sViewsWithIds.put(R.id.cutDetail, 15);
        sViewsWithIds.put(R.id.cutDetailInfoText, 16);
        sViewsWithIds.put(R.id.cancelCutDetailButton, 17);
        sViewsWithIds.put(R.id.removeCut, 18);
        sViewsWithIds.put(R.id.removeCutInfoText, 19);
        sViewsWithIds.put(R.id.removeCutButton, 20);
        sViewsWithIds.put(R.id.cutArrowsTopAnchor, 21);
        sViewsWithIds.put(R.id.cutArrows, 22);
        sViewsWithIds.put(R.id.cutRightArrow, 23);
        sViewsWithIds.put(R.id.cutLeftArrow, 24);
    }
    /**
     * Bit set of pending work: 0x1 playerState, 0x2 markerPair, 0x4 draft, 0x8 progress, 0x10 the
     * controls binding, 0x20 extreme, 0x40 cuts, 0x80 viewModel and 0x100 full refresh. It starts
     * with every bit set, and invalidateAll in the constructor narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slots 3 and 4 are used only by the progress expressions and have no public field in the base
     * class.
     */
    @NonNull
    private final View mboundView3;
    @NonNull
    private final ProgressIndicator mboundView4;

    public ChromeosTrimFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and the included binding
        // by slot; the private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChromeosTrimFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves observer slots 0 through 6: the six LiveData inputs, plus slot 4
        // for the included controls binding.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorromex.app.databinding.EditControlsViewBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[7]
            , (android.widget.Button) bindings[1]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (com.lorromex.app.editing.timeline.CutTimelineView) bindings[8]
            );
        // Tags on the views that carry expressions are reset to null once lookup is done.
        this.container.setTag(null);
        // Makes the included controls binding a child of this one, which executeBindingsOn and the
        // forwarding in invalidateAll and setLifecycleOwner rely on.
        setContainedBinding(this.controlsView);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (ProgressIndicator) bindings[4];
        this.mboundView4.setTag(null);
        this.okCutButton.setTag(null);
        this.timeLabel.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full pass; without it no view gets its initial values until some
        // input changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        controlsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setPlayerState((LiveData<PlayerState>) variable);
        }
        else if (61 == variableId) {
            setMarkerPair((LiveData<MarkerPair>) variable);
        }
        else if (20 == variableId) {
            setDraft((LiveData<Playlist>) variable);
        }
        else if (80 == variableId) {
            setProgress((LiveData<Editor.Progress>) variable);
        }
        else if (24 == variableId) {
            setExtreme((LiveData<Extreme>) variable);
        }
        else if (13 == variableId) {
            setCuts((LiveData<List<Cut>>) variable);
        }
        else if (129 == variableId) {
            setViewModel((ChromeosTrimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        updateLiveDataRegistration(0, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setMarkerPair(@Nullable LiveData<MarkerPair> MarkerPair) {
        updateLiveDataRegistration(1, MarkerPair);
        this.mMarkerPair = MarkerPair;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setDraft(@Nullable LiveData<Playlist> Draft) {
        updateLiveDataRegistration(2, Draft);
        this.mDraft = Draft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable LiveData<Editor.Progress> Progress) {
        updateLiveDataRegistration(3, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setExtreme(@Nullable LiveData<Extreme> Extreme) {
        // Slot 5 rather than 4, because slot 4 belongs to the included controls binding.
        updateLiveDataRegistration(5, Extreme);
        this.mExtreme = Extreme;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCuts(@Nullable LiveData<List<Cut>> Cuts) {
        updateLiveDataRegistration(6, Cuts);
        this.mCuts = Cuts;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ChromeosTrimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controlsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((LiveData<PlayerState>) object, fieldId);
            case 1 :
                return onChangeMarkerPair((LiveData<MarkerPair>) object, fieldId);
            case 2 :
                return onChangeDraft((LiveData<Playlist>) object, fieldId);
            case 3 :
                return onChangeProgress((LiveData<Editor.Progress>) object, fieldId);
            case 4 :
                return onChangeControlsView((com.lorromex.app.databinding.EditControlsViewBinding) object, fieldId);
            case 5 :
                return onChangeExtreme((LiveData<Extreme>) object, fieldId);
            case 6 :
                return onChangeCuts((LiveData<List<Cut>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the observed object itself changed, sets the bit; any other id
     * returns false and schedules nothing. The handlers below follow the same rule.
     */
    private boolean onChangePlayerState(LiveData<PlayerState> PlayerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeMarkerPair(LiveData<MarkerPair> MarkerPair, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeDraft(LiveData<Playlist> Draft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeProgress(LiveData<Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeControlsView(com.lorromex.app.databinding.EditControlsViewBinding ControlsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeExtreme(LiveData<Extreme> Extreme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeCuts(LiveData<List<Cut>> Cuts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and clears it under the lock. A change that arrives during this pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals means one pass works with a single set of input objects,
        // even if a setter runs on the way.
        androidx.lifecycle.LiveData<PlayerState> playerState = mPlayerState;
        androidx.lifecycle.LiveData<MarkerPair> markerPair = mMarkerPair;
        androidx.lifecycle.LiveData<Playlist> draft = mDraft;
        androidx.lifecycle.LiveData<Editor.Progress> progress = mProgress;
        androidx.lifecycle.LiveData<Extreme> extreme = mExtreme;
        androidx.lifecycle.LiveData<List<Cut>> cuts = mCuts;
        com.lorromex.app.editing.trim.ChromeosTrimViewModel viewModel = mViewModel;
        java.lang.Boolean canDone = null;
        com.lorromex.app.videos.PlayerState playerStateGetValue = null;
        com.lorromex.app.editing.timeline.MarkerPair markerPairGetValue = null;
        com.lorromex.app.model.Playlist draftGetValue = null;
        int progressVisibility = 0;
        com.lorromex.app.editing.Editor.Progress progressGetValue = null;
        java.lang.Integer progressPercent = null;
        int okCutButtonVisibleGoneViewModelCanCutMarkerPairJavaLangStringZero = 0;
        com.lorromex.app.model.Extreme extremeGetValue = null;
        java.util.List<com.lorromex.app.editing.trim.Cut> cutsGetValue = null;
        boolean viewModelCanCutMarkerPair = false;
        java.lang.String timeLabelComscreencastomaticAppEditingTrimChromeosTrimViewModelGetDurationTextDraftTimeLabelAndroidStringTimeLabel = null;

        // Mask 0x101 means playerState changed, or a full refresh.
        if ((dirtyFlags & 0x101L) != 0) {



                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = playerState.getValue();
                }
        }
        // Mask 0x182 covers markerPair, viewModel or a full refresh. With a null view model canCut
        // is not called and stays false, so the OK button becomes GONE and not clickable.
        if ((dirtyFlags & 0x182L) != 0) {



                if (markerPair != null) {
                    // read markerPair.getValue()
                    markerPairGetValue = markerPair.getValue();
                }


                if (viewModel != null) {
                    // read viewModel.canCut(markerPairGetValue)
                    viewModelCanCutMarkerPair = viewModel.canCut(markerPairGetValue);
                }
            if((dirtyFlags & 0x182L) != 0) {
                if(viewModelCanCutMarkerPair) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // read viewModel.canCut(markerPairGetValue) ? View.VISIBLE : View.GONE
                okCutButtonVisibleGoneViewModelCanCutMarkerPairJavaLangStringZero = ((viewModelCanCutMarkerPair) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1ec equals 0x100|0x80|0x40|0x20|0x8|0x4, which is every input of canTrim. This
        // block also loads draftGetValue and progressGetValue for the later 0x184 and 0x108
        // blocks, since both masks are subsets of 0x1ec. For example, a draft-only change (0x4)
        // enters this block and the 0x184 block, so the duration text is computed from the draft
        // value read here.
        if ((dirtyFlags & 0x1ecL) != 0) {



                if (draft != null) {
                    // read draft.getValue()
                    draftGetValue = draft.getValue();
                }
                if (progress != null) {
                    // read progress.getValue()
                    progressGetValue = progress.getValue();
                }
                if (extreme != null) {
                    // read extreme.getValue()
                    extremeGetValue = extreme.getValue();
                }
                if (cuts != null) {
                    // read cuts.getValue()
                    cutsGetValue = cuts.getValue();
                }
                // With no view model, canDone stays null, and the controls binding receives null.
                if (viewModel != null) {
                    // read viewModel.canTrim(draftGetValue, extremeGetValue, cutsGetValue, progressGetValue)
                    canDone = viewModel.canTrim(draftGetValue, extremeGetValue, cutsGetValue, progressGetValue);
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {



                // Mask 0x184 covers draft, viewModel or a full refresh. With no view model the
                // label text stays null.
                if (viewModel != null) {
                    // read viewModel.getDurationText(draftGetValue)
                    timeLabelComscreencastomaticAppEditingTrimChromeosTrimViewModelGetDurationTextDraftTimeLabelAndroidStringTimeLabel = viewModel.getDurationText(draftGetValue);
                }
        }
        // Mask 0x108 covers progress or a full refresh. A null progress value hides both progress
        // views and leaves the percent null. A value whose getPercent returns 40 shows both views
        // and sets the indicator to 40.
        if ((dirtyFlags & 0x108L) != 0) {



                if (progressGetValue != null) {
                    // read progress.getValue().getPercent()
                    progressPercent = progressGetValue.getPercent();
                }


                // read (progress.getValue() == null) ? View.GONE : View.VISIBLE
                progressVisibility = ((progressGetValue == null) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x101L) != 0) {
            // Views are written only after every value is computed, and each write is guarded by
            // the same mask that produced its value.
            this.controlsView.setPlayerState(playerStateGetValue);
        }
        if ((dirtyFlags & 0x1ecL) != 0) {
            this.controlsView.setCanDone(canDone);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // A constant input, so it is written only on a full refresh (0x100).
            this.controlsView.setShowBottomBorder(true);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.mboundView3.setVisibility(progressVisibility);
            this.mboundView4.setVisibility(progressVisibility);
            this.mboundView4.setProgress(progressPercent);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            this.okCutButton.setVisibility(okCutButtonVisibleGoneViewModelCanCutMarkerPairJavaLangStringZero);
            // Clickability comes from the same canCut result as visibility, so the two always
            // change together.
            this.okCutButton.setClickable(viewModelCanCutMarkerPair);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, timeLabelComscreencastomaticAppEditingTrimChromeosTrimViewModelGetDurationTextDraftTimeLabelAndroidStringTimeLabel);
        }
        // Runs the included controls binding's pending work after its inputs have been set above.
        executeBindingsOn(controlsView);
    }
}
