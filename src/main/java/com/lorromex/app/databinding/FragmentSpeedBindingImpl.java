/*
 * Binds the speed-editing screen's views to four LiveData inputs and a SpeedViewModel. It sets the
 * play button icon, the keep-audio switch, the done button's colour and clickability, and the
 * visibility and percent of a progress overlay. Setters and LiveData change callbacks only OR bits
 * into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only the views whose inputs changed. Bit 0x20 means a full refresh and is
 * part of every mask checked, so invalidateAll redraws everything.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class FragmentSpeedBindingImpl extends FragmentSpeedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives these views fixed slots 6 to 16 in the array that mapBindings fills. Slots 0 to 5
        // hold the root and the tagged views, so every index here must match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 6);
        sViewsWithIds.put(R.id.multiOverlayView, 7);
        sViewsWithIds.put(R.id.controlsView, 8);
        sViewsWithIds.put(R.id.cancelButton, 9);
        sViewsWithIds.put(R.id.keepAudioTopBarrier, 10);
        sViewsWithIds.put(R.id.keepAudioText, 11);
        sViewsWithIds.put(R.id.decreaseSpeedButton, 12);
        sViewsWithIds.put(R.id.increaseSpeedButton, 13);
        sViewsWithIds.put(R.id.keepAudioBottomBarrier, 14);
        sViewsWithIds.put(R.id.speedSeek, 15);
        sViewsWithIds.put(R.id.anchorMessage2, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator mboundView5;
    @NonNull
    private final View mboundView4;

    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x20.
     * The bits are 0x1 player state, 0x2 draft, 0x4 progress, 0x8 keep-audio value, 0x10 view
     * model and 0x20 full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill an array of 17 views, indexed as in sViewsWithIds plus
        // slots 0 to 5, and hands that array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching ids 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange. Each view is cast from its slot, so a slot
        // that does not match the layout fails here with a ClassCastException.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Button) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[6]
            , (com.lorromex.app.ui.viewcustom.IndicatorSeekbar) bindings[15]
            );
        // Clears the binding tags that mapBindings used to locate these views once the lookup is
        // done.
        this.doneButton.setTag(null);
        this.keepAudioSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.lorromex.app.editing.ProgressIndicator) bindings[5];
        this.mboundView5.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, no view shows any variable's value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, which is enough because 0x20 matches all three
                // masks in executeBindings.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not bound. A value of the wrong type fails on the cast.
        if (74 == variableId) {
            setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
        }
        else if (20 == variableId) {
            setDraft((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) variable);
        }
        else if (80 == variableId) {
            setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.editing.speed.SpeedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
        // Observes the new LiveData under local id 0, so its later value changes reach
        // onChangePlayerState and set bit 0x1.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setDraft(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Draft) {
        this.mDraft = Draft;
    }

    @Override
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.editing.speed.SpeedViewModel ViewModel) {
        // The keep-audio LiveData is not registered here. Bit 0x10 makes executeBindings fetch it
        // from this view model and register it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local id given at registration: 0 player state, 1 draft, 2 progress
        // and 3 keep-audio. Returning true makes the base class schedule a rebind, and an unknown
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangeDraft((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) object, fieldId);
            case 2 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
            case 3 :
                return onChangeViewModelKeepOriginalAudio((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
        // LiveData value changes arrive with field id 0; the three handlers below follow the same
        // pattern, each with its own bit.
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
    private boolean onChangeProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepOriginalAudio(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelKeepOriginalAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A change that arrives during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
        com.lorromex.app.editing.speed.SpeedViewModel viewModel = mViewModel;
        java.lang.Integer viewModelProgressPercent = null;
        com.lorromex.app.videos.PlayerState playerStateValue = null;
        android.graphics.drawable.Drawable playerStateIsStoppedPlayButtonAndroidDrawableExoIconPlayPlayButtonAndroidDrawableExoIconPause = null;
        int viewModelProgressVisibleInvisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelKeepOriginalAudioValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelKeepOriginalAudio = null;
        java.lang.Boolean viewModelKeepOriginalAudioValue = null;
        boolean viewModelProgressNull = false;
        boolean playerStateIsStopped = false;
        com.lorromex.app.editing.Editor.Progress viewModelProgressGetValue = null;
        int viewModelProgressTextColorPrimaryTextColorSecondary = 0;

        // 0x21 means player state or full refresh. Any value other than Stopped gives the pause
        // icon, including a null LiveData or a null value. For example, after invalidateAll with
        // no player state set, playerStateValue stays null and the button shows exo_icon_pause.
        if ((dirtyFlags & 0x21L) != 0) {



                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateValue = playerState.getValue();
                }


                // read playerState == com.lorromex.app.videos.PlayerState.Stopped
                playerStateIsStopped = (playerStateValue) == (com.lorromex.app.videos.PlayerState.Stopped);
            // Records in the local copy which branch of the icon choice applies; these bits are
            // not written back to mDirtyFlags.
            if((dirtyFlags & 0x21L) != 0) {
                if(playerStateIsStopped) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read playerState == com.lorromex.app.videos.PlayerState.Stopped ? exoplayer exo_icon_play : exoplayer exo_icon_pause
                playerStateIsStoppedPlayButtonAndroidDrawableExoIconPlayPlayButtonAndroidDrawableExoIconPause = ((playerStateIsStopped) ? (AppCompatResources.getDrawable(playButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play)) : (AppCompatResources.getDrawable(playButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause)));
        }
        // 0x24 means progress or full refresh. A null Progress makes views 4 and 5 GONE and gives
        // the done button setting_title. Any non-null Progress makes them VISIBLE, uses
        // banner_bgcolor and passes on its percent.
        if ((dirtyFlags & 0x24L) != 0) {



                if (progress != null) {
                    // read progress.getValue()
                    viewModelProgressGetValue = progress.getValue();
                }


                // read (progress.getValue()) == (null)
                viewModelProgressNull = (viewModelProgressGetValue) == (null);
                // The percent stays null when there is no Progress, and that null is what
                // mboundView5.setProgress receives below.
                if (viewModelProgressGetValue != null) {
                    // read progress.getValue().getPercent()
                    viewModelProgressPercent = viewModelProgressGetValue.getPercent();
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(viewModelProgressNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (progress.getValue()) == (null) ? View.GONE : View.VISIBLE
                viewModelProgressVisibleInvisibleGone = ((viewModelProgressNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read (progress.getValue()) == (null) ? @color/setting_title : @color/banner_bgcolor
                viewModelProgressTextColorPrimaryTextColorSecondary = ((viewModelProgressNull) ? (getColorFromResource(doneButton, R.color.setting_title)) : (getColorFromResource(doneButton, R.color.banner_bgcolor)));
        }
        // 0x38 covers the keep-audio value (0x8), a new view model (0x10) and a full refresh. The
        // LiveData is fetched again from the current view model, so a replaced view model's
        // LiveData is the one observed.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getKeepOriginalAudio()
                    viewModelKeepOriginalAudio = viewModel.getKeepOriginalAudio();
                }
                // Observes the fetched LiveData under local id 3, so its later changes set bit 0x8
                // through onFieldChange.
                updateLiveDataRegistration(3, viewModelKeepOriginalAudio);


                // With no view model, no LiveData or no value, the Boolean stays null; safeUnbox
                // below turns that into false, so the switch shows unchecked.
                if (viewModelKeepOriginalAudio != null) {
                    // read viewModel.getKeepOriginalAudio().getValue()
                    viewModelKeepOriginalAudioValue = viewModelKeepOriginalAudio.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getKeepOriginalAudio().getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelKeepOriginalAudioValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKeepOriginalAudioValue);
        }

        // Each group of views is written under the same mask that computed its values. For
        // example, setProgress alone leaves flags at 0x4, which matches only 0x24, so the switch
        // and play button are left untouched.
        if ((dirtyFlags & 0x24L) != 0) {
            // the done button only reacts while no progress is being reported
            this.doneButton.setClickable(viewModelProgressNull);
            this.doneButton.setTextColor(viewModelProgressTextColorPrimaryTextColorSecondary);
            this.mboundView4.setVisibility(viewModelProgressVisibleInvisibleGone);
            this.mboundView5.setVisibility(viewModelProgressVisibleInvisibleGone);
            this.mboundView5.setProgress(viewModelProgressPercent);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.keepAudioSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelKeepOriginalAudioValue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, playerStateIsStoppedPlayButtonAndroidDrawableExoIconPlayPlayButtonAndroidDrawableExoIconPause);
        }
    }
}
