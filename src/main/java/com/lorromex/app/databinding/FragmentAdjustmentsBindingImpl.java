/*
 * Connects the adjustments layout to two observed LiveData values and a view model. The player
 * state picks the start button's play or pause icon. The editor progress shows or hides the view
 * in slot 1 and a progress indicator, and feeds the indicator a percent. Setters and LiveData
 * change callbacks record which inputs changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views tied to the set
 * bits, and the constructor starts with a full invalidation so the first pass writes every bound
 * view.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class FragmentAdjustmentsBindingImpl extends FragmentAdjustmentsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 4 to 13 of the bindings array. Slots 0 to 3 are filled by
        // mapBindings from tagged views instead of by ID: the root, the view at slot 1, the start
        // button and the progress indicator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.segmentControlView, 4);
        sViewsWithIds.put(R.id.playerView, 5);
        sViewsWithIds.put(R.id.ivFilter, 6);
        sViewsWithIds.put(R.id.filterView, 7);
        sViewsWithIds.put(R.id.multiOverlayView, 8);
        sViewsWithIds.put(R.id.controlsView, 9);
        sViewsWithIds.put(R.id.cancelButton, 10);
        sViewsWithIds.put(R.id.doneButton, 11);
        sViewsWithIds.put(R.id.separator, 12);
        sViewsWithIds.put(R.id.anchorMessageA, 13);
    }
    /**
     * These views carry binding expressions but have no public field, so they are kept here for
     * executeBindings to set their visibility and progress.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator mboundView3;

    public FragmentAdjustmentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the highest index in sViewsWithIds (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAdjustmentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed LiveData fields, matching local field ids 0 (player
        // state) and 1 (progress) used in onFieldChange. Slot 4 holds an included layout, so it is
        // bound through AdjustmentSlidersBinding rather than cast, and stays null when that slot
        // is empty.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[8]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[5]
            , bindings[4] != null ? com.lorromex.app.databinding.AdjustmentSlidersBinding.bind((android.view.View) bindings[4]) : null
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to find these views leaves them untagged, and
        // setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.lorromex.app.editing.ProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.startButton.setTag(null);
        setRootTag(root);
        // Leaves only the 0x8 bit set, which both masks in executeBindings include, so the first
        // pass updates every bound view even before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the shared full-refresh bit: it falls inside both the 0x9 player-state
                // mask and the 0xa progress mask. Assigning instead of OR-ing drops per-variable
                // bits, which 0x8 already covers.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as a pending rebind, including the all-ones starting value before
            // the constructor's invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 74, 80 and 130 are the same ones the matching setters pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller this binding has
        // no such variable.
        if (74 == variableId) {
            setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
        }
        else if (80 == variableId) {
            setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (130 == variableId) {
            setViewmodel((com.lorromex.app.editing.filter.FilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
        // Re-registers observation on local field 0, so later value changes reach onFieldChange
        // with localFieldId 0. Passing null drops the observer, and the next pass then shows the
        // pause icon.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.lorromex.app.editing.filter.FilterViewModel Viewmodel) {
        // Only stores the view model: no bit is set and no rebind is requested, and
        // executeBindings reads neither mViewmodel nor anything from it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration. Returning true tells
        // the base class a rebind is needed, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; only then is bit 0x1 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;

        int progressVisibility = 0;
        boolean playerStateEqualsStoppedInt12 = false;
        boolean progressNullRetProgressGetValue1 = false;
        java.lang.Integer progressValueProcessPercent = null;
        android.graphics.drawable.Drawable startButtonAndroidDrawableExo_icon_playStartButtonAndroidDrawableExo_icon_pause = null;
        boolean androidDatabindingViewDataBindingSafeUnboxProgressGetValueEdit = false;
        com.lorromex.app.editing.Editor.Progress progressValue = null;

        // 0x9 is the player-state bit plus the full-refresh bit. Example: the value
        // PlayerState.Stopped gives ExoPlayer's play icon. Any other value, a null value or a null
        // LiveData leaves the flag false and gives the pause icon.
        if ((dirtyFlags & 0x9L) != 0) {
                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateEqualsStoppedInt12 = com.lorromex.app.videos.PlayerState.Stopped == playerState.getValue();
                }


                if((dirtyFlags & 0x9L) != 0) {
                    if(playerStateEqualsStoppedInt12) {
                            // These branch bits go only into the local copy and never reach
                            // mDirtyFlags.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read playerState.getValue() == Stopped ? exo_icon_play : exo_icon_pause
                startButtonAndroidDrawableExo_icon_playStartButtonAndroidDrawableExo_icon_pause = ((playerStateEqualsStoppedInt12) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause)));
        }
        // 0xa is the progress bit plus the full-refresh bit. Example: a progress value whose
        // percent is 40 makes the slot 1 view and the indicator VISIBLE and passes 40. A null
        // value or a null LiveData makes both GONE and passes a null percent.
        if ((dirtyFlags & 0xaL) != 0) {



                if (progress != null) {
                    // read progress.getValue()
                    progressValue = progress.getValue();
                }


                if (progressValue != null) {
                    // read progress.getValue().getPercent()
                    progressValueProcessPercent = progressValue.getPercent();
                }
                // read progress.getValue() == null
                progressNullRetProgressGetValue1 = (progressValue) == (null);


                // read !(progress.getValue() == null)
                androidDatabindingViewDataBindingSafeUnboxProgressGetValueEdit = !progressNullRetProgressGetValue1;
            if((dirtyFlags & 0xaL) != 0) {
                if(androidDatabindingViewDataBindingSafeUnboxProgressGetValueEdit) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read !(progress.getValue() == null) ? View.VISIBLE : View.GONE
                progressVisibility = ((androidDatabindingViewDataBindingSafeUnboxProgressGetValueEdit) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Views are written only after all values are computed, and each group is touched only
        // when its own mask matched.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(progressVisibility);
            this.mboundView3.setVisibility(progressVisibility);
            this.mboundView3.setProgress(progressValueProcessPercent);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Uses the data binding library's ImageView adapter to put the chosen drawable on the
            // start button.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.startButton, startButtonAndroidDrawableExo_icon_playStartButtonAndroidDrawableExo_icon_pause);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
