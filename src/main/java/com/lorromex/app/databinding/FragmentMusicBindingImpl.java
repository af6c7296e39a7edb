/*
 * Observes three LiveData variables and turns their values into drawables on the music screen. The
 * player state picks a play or pause icon for the start button, and the fade-in and fade-out flags
 * pick selected or unselected backgrounds for the two fade toggles. Each setter or observed change
 * ORs one bit into mDirtyFlags and asks for a rebind. executeBindings then snapshots and clears
 * those bits under the lock and rebuilds only the groups whose own bit or the full-refresh bit is
 * set, before writing them to the views. The three groups are independent, so a change in one
 * variable leaves the other two views untouched.
 */
package com.lorromex.app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.videos.PlayerState;

public class FragmentMusicBindingImpl extends FragmentMusicBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views with no binding expression to bindings slots 4 to 30; slots 0 to 3 (root,
        // start button, fade-in and fade-out toggles) are located through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.multiOverlayView, 5);
        sViewsWithIds.put(R.id.controlsView, 6);
        sViewsWithIds.put(R.id.cancelButtonMusic, 7);
        sViewsWithIds.put(R.id.doneButtonMusic, 8);
        sViewsWithIds.put(R.id.timelineView, 9);
        sViewsWithIds.put(R.id.viewTrackDivider, 10);
        sViewsWithIds.put(R.id.changeButtonMusic, 11);
        sViewsWithIds.put(R.id.tvTrackTitle, 12);
        sViewsWithIds.put(R.id.tvDisplayMusic, 13);
        sViewsWithIds.put(R.id.trackTopBarrier, 14);
        sViewsWithIds.put(R.id.videoVolumeLayout, 15);
        sViewsWithIds.put(R.id.videoVolumeTitle, 16);
        sViewsWithIds.put(R.id.videoVolumeSeekBar, 17);
        sViewsWithIds.put(R.id.videoVolumeDecreaseButton, 18);
        sViewsWithIds.put(R.id.videoVolumeIncreaseButton, 19);
        sViewsWithIds.put(R.id.speedSeekBarLayout, 20);
        sViewsWithIds.put(R.id.blurConstraint, 21);
        sViewsWithIds.put(R.id.volumeSeekBar, 22);
        sViewsWithIds.put(R.id.musicVolumeStepButtons, 23);
        sViewsWithIds.put(R.id.musicVolumeDecreaseButton, 24);
        sViewsWithIds.put(R.id.musicVolumeIncreaseButton, 25);
        sViewsWithIds.put(R.id.blurStrengthTextView, 26);
        sViewsWithIds.put(R.id.barrier, 27);
        sViewsWithIds.put(R.id.fadeTextView, 28);
        sViewsWithIds.put(R.id.fadeRadioGroup, 29);
        sViewsWithIds.put(R.id.anchorMessageM, 30);
    }
    /**
     * Root ConstraintLayout of the layout, taken from bindings slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so pending work is reported until the constructor's invalidateAll
     * replaces it with 0x8. Bit 0x1 is player state, 0x2 fade out, 0x4 fade in and 0x8 a full
     * refresh; higher bits only ever appear in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMusicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots cover indices 0 to 30, the highest being anchorMessageM at 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentMusicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves one observer slot each for player state (slot 0), fade out (slot 1) and fade
        // in (slot 2). The casts must follow the parent constructor's parameter order.
        super(bindingComponent, root, 3
            , null
            , (android.widget.FrameLayout) bindings[30]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[11]
            , null
            , null
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , null
            , (android.widget.Button) bindings[8]
            , (android.view.View) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[5]
            , null
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[23]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.view.View) bindings[1]
            , (com.lorromex.app.editing.timeline.VideoTimelineView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[14]
            , (android.widget.TextView) bindings[13]
            , null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[15]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.SeekBar) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these bound views once mapBindings has read them.
        this.rbFadeIn.setTag(null);
        this.rbFadeOut.setTag(null);
        this.startButtonMusic.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the icon and backgrounds are set even if no variable is
        // ever assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside each of the masks 0x9, 0xa and 0xc, so the next pass refreshes
                // all three views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter whose rebind has not run yet, means work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 74, 29 and 28 are the ids the setters pass to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and an object that is not a LiveData throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (74 == variableId) {
            setPlayerState((LiveData<com.lorromex.app.videos.PlayerState>) variable);
        }
        else if (29 == variableId) {
            setFadeOut((LiveData<java.lang.Boolean>) variable);
        }
        else if (28 == variableId) {
            setFadeIn((LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        // Moves the slot 0 observer from the old LiveData to the new one, so later value changes
        // arrive in onFieldChange; with null the slot has no observer.
        updateLiveDataRegistration(0, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setFadeOut(@Nullable LiveData<Boolean> FadeOut) {
        // Same pattern on slot 1 for fade out.
        updateLiveDataRegistration(1, FadeOut);
        this.mFadeOut = FadeOut;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setFadeIn(@Nullable LiveData<Boolean> FadeIn) {
        // Same pattern on slot 2 for fade in.
        updateLiveDataRegistration(2, FadeIn);
        this.mFadeIn = FadeIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which variable changed; a true result makes the base class schedule
        // a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangeFadeOut((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFadeIn((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData observer reports, marks the player
        // state dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFadeOut(LiveData<Boolean> FadeOut, int fieldId) {
        // Sets 0x2, so only the fade-out background, plus anything under the full-refresh bit, is
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFadeIn(LiveData<Boolean> FadeIn, int fieldId) {
        // Sets 0x4, so only the fade-in background, plus anything under the full-refresh bit, is
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving during the view
        // updates sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        java.lang.Boolean fadeOutGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> fadeOut = mFadeOut;
        androidx.lifecycle.LiveData<java.lang.Boolean> fadeIn = mFadeIn;
        com.lorromex.app.videos.PlayerState playerStateGetValue = null;
        java.lang.Boolean fadeInGetValue = null;

        android.graphics.drawable.Drawable rbFadeOutAndroidDrawableBgFadeSelectRbFadeOutAndroidDrawableBgFadeUnselect = null;
        android.graphics.drawable.Drawable rbFadeInAndroidDrawableBgFadeinSelectRbFadeInAndroidDrawableBgFadeinUnselect = null;
        boolean methodCallSafeUnboxFadeInGetValue = false;

        android.graphics.drawable.Drawable startButtonMusicPlayerStateGetValuePlayerStateStoppedComGoogleAndroidExoplayer2RDrawableExoIconPlayComGoogleAndroidExoplayer2RDrawableExoIconPause = null;
        boolean playerStatePlayerStateStopped = false;
        boolean methodCallSafeUnboxFadeOutGetValue = false;

        // 0x9 is the player-state bit or the full-refresh bit. Example: a playback change sets
        // 0x1; 0x1 & 0x9 is nonzero while 0x1 & 0xa and 0x1 & 0xc are zero, so only the start
        // button icon is rebuilt.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null LiveData or a null value leaves playerStateGetValue null, which never
                // equals Stopped, so the pause icon is chosen.
                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = playerState.getValue();
                }


                // read playerState.getValue() == PlayerState.Stopped
                playerStatePlayerStateStopped = (playerStateGetValue) == (com.lorromex.app.videos.PlayerState.Stopped);
            // Records the chosen branch in the local copy only: 0x20 for the play icon, 0x10 for
            // pause.
            if((dirtyFlags & 0x9L) != 0) {
                if(playerStatePlayerStateStopped) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read playerState.getValue() == PlayerState.Stopped ? exo_icon_play : exo_icon_pause
            startButtonMusicPlayerStateGetValuePlayerStateStoppedComGoogleAndroidExoplayer2RDrawableExoIconPlayComGoogleAndroidExoplayer2RDrawableExoIconPause = playerStatePlayerStateStopped ? AppCompatResources.getDrawable(startButtonMusic.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play) : AppCompatResources.getDrawable(startButtonMusic.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause);
        }
        // 0xa is the fade-out bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // safeUnbox further down turns a null LiveData or null value into false, so a
                // missing fade-out value shows bg_fade_unselect.
                if (fadeOut != null) {
                    // read fadeOut.getValue()
                    fadeOutGetValue = fadeOut.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fadeOut.getValue())
                methodCallSafeUnboxFadeOutGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fadeOutGetValue);
            // 0x80 marks the selected background and 0x40 the unselected one, again only in the
            // local copy.
            if((dirtyFlags & 0xaL) != 0) {
                if(methodCallSafeUnboxFadeOutGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fadeOut.getValue()) ? @drawable/bg_fade_select : @drawable/bg_fade_unselect
                rbFadeOutAndroidDrawableBgFadeSelectRbFadeOutAndroidDrawableBgFadeUnselect = (methodCallSafeUnboxFadeOutGetValue) ? AppCompatResources.getDrawable(rbFadeOut.getContext(), R.drawable.bg_fade_select) : AppCompatResources.getDrawable(rbFadeOut.getContext(), R.drawable.bg_fade_unselect);
        }
        // 0xc is the fade-in bit 0x4 or the full-refresh bit 0x8; a null LiveData or value
        // likewise becomes false and picks bg_fadein_unselect.
        if ((dirtyFlags & 0xcL) != 0) {

                if (fadeIn != null) {
                    // read fadeIn.getValue()
                    fadeInGetValue = fadeIn.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(fadeIn.getValue())
                methodCallSafeUnboxFadeInGetValue = androidx.databinding.ViewDataBinding.safeUnbox(fadeInGetValue);
            // 0x200 marks the selected background and 0x100 the unselected one in the local copy.
            if((dirtyFlags & 0xcL) != 0) {
                if(methodCallSafeUnboxFadeInGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fadeIn.getValue()) ? @drawable/bg_fadein_select : @drawable/bg_fadein_unselect
                rbFadeInAndroidDrawableBgFadeinSelectRbFadeInAndroidDrawableBgFadeinUnselect = (methodCallSafeUnboxFadeInGetValue) ? AppCompatResources.getDrawable(rbFadeIn.getContext(), R.drawable.bg_fadein_select) : AppCompatResources.getDrawable(rbFadeIn.getContext(), R.drawable.bg_fadein_unselect);
        }
        // Each view is written under the same mask used to build its drawable; outside that mask
        // the local drawable is still null and applying it would blank the background.
        if ((dirtyFlags & 0xcL) != 0) {

            // The cast requires rbFadeIn to be a CheckBox at runtime; any other view type throws
            // ClassCastException here.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground((CheckBox) this.rbFadeIn, rbFadeInAndroidDrawableBgFadeinSelectRbFadeInAndroidDrawableBgFadeinUnselect);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The same CheckBox cast applies to rbFadeOut.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground((CheckBox) this.rbFadeOut, rbFadeOutAndroidDrawableBgFadeSelectRbFadeOutAndroidDrawableBgFadeUnselect);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Requires startButtonMusic to be an AppCompatImageButton; the ExoPlayer icons were
            // resolved through AppCompatResources with the button's own context.
            ImageViewBindingAdapter.setImageDrawable((AppCompatImageButton) this.startButtonMusic, startButtonMusicPlayerStateGetValuePlayerStateStoppedComGoogleAndroidExoplayer2RDrawableExoIconPlayComGoogleAndroidExoplayer2RDrawableExoIconPause);
        }
    }
}
