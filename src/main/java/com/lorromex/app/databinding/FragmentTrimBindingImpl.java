/*
 * Binds the trim screen's layout to five LiveData sources and a TrimViewModel, and drives an
 * included edit-controls binding. Each setter stores its source and sets one bit in mDirtyFlags
 * before requesting a rebind. The LiveData sources are also observed through numbered local-field
 * slots, and a later change in one reaches onFieldChange, which sets the same bit. executeBindings
 * takes and clears the bits under the lock, recomputes only the values whose inputs are marked,
 * writes them to the views and then runs the included binding's own pass. Bit 0x80, set by
 * invalidateAll, is part of every test there and so forces a full refresh.
 */
package com.lorromex.app.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.timeline.ExtremeMode;
import com.lorromex.app.editing.trim.TrimViewModel;
import com.lorromex.app.model.Extreme;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.videos.PlayerState;

public class FragmentTrimBindingImpl extends FragmentTrimBinding  {

    /**
     * Describes the one included layout: under the view in slot 0, edit_controls_view is inflated
     * and its binding is placed in slot 4.
     */
    @Nullable private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve is the size of the bindings array and must match the count passed to mapBindings
        // in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"edit_controls_view"},
            new int[] {4},
            new int[] {R.layout.edit_controls_view});
        // Views needed only by id go to slots 5 to 11; slots 1 to 3 are tagged views located
        // without this table, and slot 4 comes from the include above.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.multiOverlayView, 6);
        sViewsWithIds.put(R.id.segmentControlView, 7);
        sViewsWithIds.put(R.id.segmentControl, 8);
        sViewsWithIds.put(R.id.timelineViewWrapper, 9);
        sViewsWithIds.put(R.id.timelineView, 10);
        sViewsWithIds.put(R.id.anchorMessageT, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Progress overlay whose visibility, percent and description are all written in
     * executeBindings.
     */
    @NonNull
    private final ProgressIndicator mboundView3;
    /**
     * Plain view whose visibility always matches mboundView3's, since both take the same computed
     * value.
     */
    @NonNull
    private final android.view.View mboundView2;

    /**
     * mapBindings walks the inflated tree once and returns the twelve views, indexed as laid out
     * by sIncludes and sViewsWithIds, for the private constructor to cast.
     */
    public FragmentTrimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTrimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields: slots 0 to 5 are playerState, draft,
        // progress, controlsView, extremeMode and extreme, matching the first six flag bits;
        // viewModel has a flag bit but no slot.
        super(bindingComponent, root, 6
            , (android.widget.FrameLayout) bindings[11]
            , (com.lorromex.app.databinding.EditControlsViewBinding) bindings[4]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[6]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[5]
            , (com.lorromex.app.ui.viewcustom.SegmentControlView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.lorromex.app.editing.timeline.VideoTimelineView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            );
        // Links the included controls binding to this one as its container.
        setContainedBinding(this.controlsView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the bound views were only needed to find them during mapping, so they are
        // cleared once the references are held.
        this.mboundView0.setTag(null);
        this.mboundView3 = (ProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.timeLabel.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // Schedules the first full bind, so the views get values even before any setter is called.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in: every test in executeBindings includes that bit, so
     * one pass recomputes every view, and the included binding is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    @SuppressLint("RestrictedApi")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setPlayerState((LiveData<PlayerState>) variable);
        }
        else if (20 == variableId) {
            setDraft((LiveData<Playlist>) variable);
        }
        else if (80 == variableId) {
            setProgress((LiveData<Editor.Progress>) variable);
        }
        else if (25 == variableId) {
            setExtremeMode((LiveData<ExtremeMode>) variable);
        }
        else if (24 == variableId) {
            setExtreme((LiveData<Extreme>) variable);
        }
        else if (129 == variableId) {
            setViewModel((TrimViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Re-registers observation in slot 0, dropping any previous LiveData, before storing the new
     * one; then it marks bit 0x1, notifies property 74 and requests a rebind. Passing null stops
     * observing, and the controls receive a null player state on the next pass.
     */
    @Override
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        updateLiveDataRegistration(0, (LiveData<?>) PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Slot 1 and bit 0x2; a new draft recomputes both the duration text and whether trimming is
     * allowed.
     */
    @Override
    public void setDraft(@Nullable LiveData<Playlist> Draft) {
        updateLiveDataRegistration(1, Draft);
        this.mDraft = Draft;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4; affects overlay visibility and percent as well as the trim check.
     */
    @Override
    public void setProgress(@Nullable LiveData<Editor.Progress> Progress) {
        updateLiveDataRegistration(2, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Slot 4 and bit 0x10, because slot 3 belongs to the included controls binding; only the
     * overlay description depends on it.
     */
    @Override
    public void setExtremeMode(@Nullable LiveData<ExtremeMode> ExtremeMode) {
        updateLiveDataRegistration(4, ExtremeMode);
        this.mExtremeMode = ExtremeMode;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Slot 5 and bit 0x20; this value feeds only the trim check.
     */
    @Override
    public void setExtreme(@Nullable LiveData<Extreme> Extreme) {
        updateLiveDataRegistration(5, Extreme);
        this.mExtreme = Extreme;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    /**
     * There is no registration here: the view model is not observed, so only replacing it, which
     * sets bit 0x40, recomputes the duration text and the trim check.
     */
    @Override
    public void setViewModel(@Nullable TrimViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included binding's observers follow the same lifecycle as this
     * binding's.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        controlsView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the registration slot used in the setters; returning true marks the binding
     * dirty so a rebind follows, while an unknown slot returns false and is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangePlayerState((LiveData<PlayerState>) object, fieldId);
            }
            case 1: {
                return onChangeDraft((LiveData<Playlist>) object, fieldId);
            }
            case 2: {
                return onChangeProgress((LiveData<Editor.Progress>) object, fieldId);
            }
            case 3: {
                return onChangeControlsView((com.lorromex.app.databinding.EditControlsViewBinding) object, fieldId);
            }
            case 4: {
                return onChangeExtremeMode((LiveData<ExtremeMode>) object, fieldId);
            }
            case 5: {
                return onChangeExtreme((LiveData<Extreme>) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Field id 0 means the observed object as a whole changed, which is how a LiveData update
     * arrives; any other id is ignored.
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
    private boolean onChangeDraft(LiveData<Playlist> Draft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(LiveData<Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which makes hasPendingBindings report work.
     */
    private boolean onChangeControlsView(com.lorromex.app.databinding.EditControlsViewBinding ControlsView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtremeMode(LiveData<ExtremeMode> ExtremeMode, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Taking the bits and zeroing them under the lock means a change arriving during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer progressPercent = null;
        com.lorromex.app.model.Playlist draftGetValue = null;
        java.lang.String progressDesc = null;
        java.lang.String durationText = null;
        com.lorromex.app.videos.PlayerState playerStateGetValue = null;
        // Fields are copied once, so the whole pass works with one consistent set of sources even
        // if a setter runs meanwhile.
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        androidx.lifecycle.LiveData<com.lorromex.app.model.Playlist> draft = mDraft;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.timeline.ExtremeMode> extremeMode = mExtremeMode;
        androidx.lifecycle.LiveData<com.lorromex.app.model.Extreme> extreme = mExtreme;
        com.lorromex.app.editing.trim.TrimViewModel viewModel = mViewModel;
        boolean viewModelCanTrimProgress1 = false;
        boolean progressIsNull = false;
        com.lorromex.app.editing.timeline.ExtremeMode extremeModeGetValue = null;
        boolean extremeModeIsCut = false;
        com.lorromex.app.editing.Editor.Progress progressGetValue = null;
        com.lorromex.app.model.Extreme extremeGetValue = null;
        int mboundView2MboundView3AndroidViewViewGONEViewVISIBLE = 0;

        // 0x81 is playerState or a full refresh.
        if ((dirtyFlags & 0x81L) != 0) {



                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = playerState.getValue();
                }
        }
        // 0xe6 covers draft 0x2, progress 0x4, extreme 0x20, viewModel 0x40 and the full-refresh
        // 0x80; all three values are read because canTrim needs them together. For example, a
        // change in extreme alone (0x20) reruns canTrim, but 0x20 & 0xc2 and 0x20 & 0x84 are both
        // zero, so the duration text and the overlay are left alone.
        if ((dirtyFlags & 0xe6L) != 0) {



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


                // The duration text depends only on draft and view model, plus the full-refresh
                // bit; with no view model it stays null and the label is cleared.
                if((dirtyFlags & 0xc2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getDurationText(draft.getValue())
                            durationText = viewModel.getDurationText(draftGetValue);
                        }
                }
                // 0x84 is progress or a full refresh. When the progress LiveData holds null,
                // progressPercent stays null and both mboundView2 and mboundView3 become GONE; any
                // non-null value makes them VISIBLE.
                if((dirtyFlags & 0x84L) != 0) {

                        if (progressGetValue != null) {
                            // read progress.getValue().getPercent()
                            progressPercent = progressGetValue.getPercent();
                        }


                        // read progress.getValue() == null
                        progressIsNull = progressGetValue == null;
                    // Records on the local copy which side of the null test was taken, matching
                    // flags 8 and 9 in the map below.
                    if((dirtyFlags & 0x84L) != 0) {
                        if(progressIsNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read progress.getValue() == null ? View.GONE : View.VISIBLE
                        mboundView2MboundView3AndroidViewViewGONEViewVISIBLE = ((progressIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                // Runs on every 0xe6 pass; without a view model the result stays false, so the
                // controls are told Done is not possible.
                if (viewModel != null) {
                    // read viewModel.canTrim(draft.getValue(), extreme.getValue(), progress.getValue())
                    viewModelCanTrimProgress1 = viewModel.canTrim(draftGetValue, extremeGetValue, progressGetValue);
                }
        }
        // 0x90 is extremeMode or a full refresh; the comparison is by identity, so a null value or
        // any mode other than Cut picks trimming_video.
        if ((dirtyFlags & 0x90L) != 0) {



                if (extremeMode != null) {
                    // read extremeMode.getValue()
                    extremeModeGetValue = extremeMode.getValue();
                }


                // read extremeMode.getValue() == ExtremeMode.Cut
                extremeModeIsCut = (extremeModeGetValue) == (com.lorromex.app.editing.timeline.ExtremeMode.Cut);
            // Same kind of branch marker as above, for flags 10 and 11.
            if((dirtyFlags & 0x90L) != 0) {
                if(extremeModeIsCut) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read extremeMode.getValue() == ExtremeMode.Cut ? cutting_video : trimming_video
                progressDesc = extremeModeIsCut ? mboundView3.getResources().getString(com.lorromex.app.R.string.cutting_video) : mboundView3.getResources().getString(com.lorromex.app.R.string.trimming_video);
        }

        // Writes use the same masks as the reads, so each view is touched only when one of its
        // inputs was marked.
        if ((dirtyFlags & 0x81L) != 0) {

            this.controlsView.setPlayerState(playerStateGetValue);
        }
        if ((dirtyFlags & 0xe6L) != 0) {

            this.controlsView.setCanDone(viewModelCanTrimProgress1);
        }
        // A constant, written only on a full refresh because nothing else changes it.
        if ((dirtyFlags & 0x80L) != 0) {

            this.controlsView.setShowBottomBorder(true);
        }
        // Both views get the same visibility; setProgress may receive null when there is no
        // progress value.
        if ((dirtyFlags & 0x84L) != 0) {

            this.mboundView2.setVisibility(mboundView2MboundView3AndroidViewViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(mboundView2MboundView3AndroidViewViewGONEViewVISIBLE);
            this.mboundView3.setProgress(progressPercent);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView3.setDescription(progressDesc);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, durationText);
        }
        // Runs the included binding's pass after its inputs were set above, so the controls show
        // the new values in this same pass.
        executeBindingsOn(controlsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerState
        flag 1 (0x2L): draft
        flag 2 (0x4L): progress
        flag 3 (0x8L): controlsView
        flag 4 (0x10L): extremeMode
        flag 5 (0x20L): extreme
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): progress == null ? View.GONE : View.VISIBLE
        flag 9 (0x200L): progress == null ? View.GONE : View.VISIBLE
        flag 10 (0x400L): extremeMode.getValue() == ExtremeMode.Cut ? @string/cutting_video : @string/trimming_video
        flag 11 (0x800L): extremeMode.getValue() == ExtremeMode.Cut ? @string/cutting_video : @string/trimming_video
    flag mapping end*/
}
