/*
 * Implements FragmentEffectsBinding by locating the layout's views once, then keeping three of
 * them in step with two LiveData variables. A setter stores its variable, registers it for
 * observation and sets a dirty bit; when an observed LiveData changes, onFieldChange sets the same
 * bit. The next executeBindings pass takes and clears the bits under the lock and updates only the
 * views whose inputs changed: the start button's play or pause icon from the player state, and the
 * progress views' visibility and percent from the progress value. Bit 0x8 forces both updates;
 * invalidateAll sets it, including once during construction.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class FragmentEffectsBindingImpl extends FragmentEffectsBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 4 to 15 of the bindings array. Slots 0 to 3 (the root, startButton
     * and the two bound views without fields) are absent here because mapBindings finds those by
     * their tags, which the constructor then clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.ivFilter, 5);
        sViewsWithIds.put(R.id.filterView, 6);
        sViewsWithIds.put(R.id.multiOverlayView, 7);
        sViewsWithIds.put(R.id.controlsView, 8);
        sViewsWithIds.put(R.id.cancelButton, 9);
        sViewsWithIds.put(R.id.doneButton, 10);
        sViewsWithIds.put(R.id.segmentControlView, 11);
        sViewsWithIds.put(R.id.recyclerViewFilter, 12);
        sViewsWithIds.put(R.id.effectPrevButton, 13);
        sViewsWithIds.put(R.id.effectNextButton, 14);
        sViewsWithIds.put(R.id.anchorMessageE, 15);
    }
    /**
     * These are views that executeBindings writes but that have no public field: the root, a plain
     * View and a ProgressIndicator whose visibility both follow the progress value.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator mboundView3;

    public FragmentEffectsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is sixteen, one slot for each index from 0 to 15 used below; the filled
        // array is passed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEffectsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects in that position. The 2
        // is the number of observed LiveData slots, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[7]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lorromex.app.editing.ProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.startButton.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x8 instead of OR-ing it in. Since 0x8 & 0x9 and 0x8 & 0xa are both
     * non-zero, the next executeBindings recomputes both the icon and the progress views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reads the flags under the same lock the setters use. Any set bit, including 0x8 from
     * invalidateAll, means executeBindings still has work to do.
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
     * Dispatches by variable id: 74 goes to setPlayerState, 80 to setProgress and 130 to
     * setViewmodel. An unknown id returns false and changes nothing; a value of the wrong type
     * fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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

    /**
     * Registration comes first, so from now on slot 0 observes the new LiveData instead of the old
     * one. Bit 0x1 then makes the next pass reread its value, and notifyPropertyChanged(74) tells
     * this binding's listeners that the variable changed.
     */
    public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Follows the same sequence as setPlayerState but on slot 1 and bit 0x2. Passing null hides
     * the progress views on the next pass, since a null holder yields a null value.
     */
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no observation, no dirty bit and no rebind, because
     * executeBindings reads nothing from the view model.
     */
    public void setViewmodel(@Nullable com.lorromex.app.editing.filter.FilterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Runs when the LiveData observed in slot localFieldId changes; returning true tells
     * ViewDataBinding that a rebind is needed. Any slot other than 0 or 1 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the player-state bit only for fieldId 0; any other field id is reported as no change.
     */
    private boolean onChangePlayerState(androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a setter or change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerStateLiveData = mPlayerState;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progressLiveData = mProgress;
        com.lorromex.app.videos.PlayerState playerStatePlayerStateValue = null;
        java.lang.Integer progressProgressGetPercent = null;
        boolean playerStateIsStopped = false;
        android.graphics.drawable.Drawable startButtonAndroidDrawableIconPlayStartButtonAndroidDrawableIconPause = null;
        com.lorromex.app.editing.Editor.Progress progressLiveDataGetValue = null;
        boolean javaLangObjectNull = false;
        int mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = 0;

        // 0x9 combines the player-state bit 0x1 with the invalidate-all bit 0x8. A null holder or
        // null value leaves playerStateIsStopped false, so the icon falls back to pause; only a
        // value equal to PlayerState.Stopped selects play.
        if ((dirtyFlags & 0x9L) != 0) {



                    // read playerState.getValue()
                    playerStatePlayerStateValue = (playerStateLiveData != null) ? playerStateLiveData.getValue() : null;


                    // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped
                    playerStateIsStopped = (playerStatePlayerStateValue) == (com.lorromex.app.videos.PlayerState.Stopped);
            if((dirtyFlags & 0x9L) != 0) {
                if(playerStateIsStopped) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // Both drawables are loaded from ExoPlayer's resources through AppCompatResources,
                // using startButton's context.
                if (playerStateIsStopped) {
                    // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? exo_icon_play : exo_icon_pause
                    startButtonAndroidDrawableIconPlayStartButtonAndroidDrawableIconPause = androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play);
                }
                else {
                    // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? exo_icon_play : exo_icon_pause
                    startButtonAndroidDrawableIconPlayStartButtonAndroidDrawableIconPause = androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause);
                }
        }
        // 0xa combines the progress bit 0x2 with 0x8. For example, a null value gives a null
        // percent and GONE, while a non-null Progress gives VISIBLE and its getPercent() result.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read progress.getValue()
                    progressLiveDataGetValue = (progressLiveData != null) ? progressLiveData.getValue() : null;


                    // read progress.getValue().getPercent()
                    progressProgressGetPercent = (progressLiveDataGetValue) != null ? progressLiveDataGetValue.getPercent() : null;


                    // read progress.getValue() == null
                    javaLangObjectNull = (progressLiveDataGetValue) == (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(javaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                if (javaLangObjectNull) {
                    // read progress.getValue() == null ? View.GONE : View.VISIBLE
                    mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = javaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                else {
                    // read progress.getValue() == null ? View.GONE : View.VISIBLE
                    mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE = javaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
                }
        }
        // mboundView2 and mboundView3 share one visibility value. The percent is passed on even
        // when the views are hidden, so a null progress sends null to setProgress.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE);
            this.mboundView3.setVisibility(mboundView2AndroidViewViewVISIBLEMboundView2AndroidViewViewGONE);
            this.mboundView3.setProgress(progressProgressGetPercent);
        }
        // Applies the icon chosen above only when bit 0x1 or 0x8 was set, so a change to progress
        // alone leaves the current drawable in place.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.startButton, startButtonAndroidDrawableIconPlayStartButtonAndroidDrawableIconPause);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerState
        flag 1 (0x2L): progress
        flag 3 (0x8L): invalidate all
        flag 4 (0x10L): progress.getValue() == null ? View.GONE : View.VISIBLE
        flag 5 (0x20L): progress.getValue() == null ? View.GONE : View.VISIBLE
        flag 6 (0x40L): playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? exo_icon_play : exo_icon_pause
        flag 7 (0x80L): playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? exo_icon_play : exo_icon_pause
    flag mapping end*/
}
