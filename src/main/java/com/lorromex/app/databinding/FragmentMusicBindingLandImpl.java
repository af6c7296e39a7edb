/*
 * Connects the landscape music-editing layout to three LiveData values: the player state and the
 * fade-out and fade-in flags. A setter stores each LiveData, moves its observer slot, sets a dirty
 * bit and requests a rebind. Later value changes reach onFieldChange, which sets the same bit.
 * executeBindings then takes and clears the bits under the object's lock, works out drawables for
 * the changed values, and applies them to the fade-in and fade-out radio buttons and the start
 * button. invalidateAll runs at the end of construction, so one full pass sets all three views
 * before any value arrives.
 */
package com.lorromex.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

public class FragmentMusicBindingLandImpl extends FragmentMusicBinding  {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 3 have no id entry;
     * mapBindings fills them from the root and from view tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 4);
        sViewsWithIds.put(R.id.multiOverlayView, 5);
        sViewsWithIds.put(R.id.controlsView, 6);
        sViewsWithIds.put(R.id.timelineView, 7);
        sViewsWithIds.put(R.id.musicEditView, 8);
        sViewsWithIds.put(R.id.controlMusicView, 9);
        sViewsWithIds.put(R.id.cancelButtonMusic, 10);
        sViewsWithIds.put(R.id.doneButtonMusic, 11);
        sViewsWithIds.put(R.id.controlsTrackView, 12);
        sViewsWithIds.put(R.id.tvTrack, 13);
        sViewsWithIds.put(R.id.changeMusicTrackView, 14);
        sViewsWithIds.put(R.id.tvDisplayMusic, 15);
        sViewsWithIds.put(R.id.changeButtonMusic, 16);
        sViewsWithIds.put(R.id.videoVolumeLayout, 17);
        sViewsWithIds.put(R.id.videoVolumeTitle, 18);
        sViewsWithIds.put(R.id.videoVolumeSeekBar, 19);
        sViewsWithIds.put(R.id.controlsVolumeView, 20);
        sViewsWithIds.put(R.id.blurStrengthTextView, 21);
        sViewsWithIds.put(R.id.volumeSeekBar, 22);
        sViewsWithIds.put(R.id.barrier, 23);
        sViewsWithIds.put(R.id.fadeTextView, 24);
        sViewsWithIds.put(R.id.fadeRadioGroup, 25);
        sViewsWithIds.put(R.id.anchorMessage, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings walks root and returns 27 slots, indexes 0 to 26, since the highest slot mapped
     * above is 26 (anchorMessage).
     */
    public FragmentMusicBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the mapped views to the base constructor in its parameter order, with null for base
     * parameters that no slot here supplies. The 3 is the number of LiveData observer slots the
     * setters use: 0 for player state, 1 for fade-out and 2 for fade-in.
     */
    private FragmentMusicBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[26]
            , null
            , (Barrier) bindings[23]
            , null
            , (TextView) bindings[21]
            , (Button) bindings[10]
            , (Button) bindings[16]
            , (ConstraintLayout) bindings[14]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[20]
            , (Button) bindings[11]
            , (View) bindings[25]
            , (TextView) bindings[24]
            , (MultiOverlayView) bindings[5]
            , (ConstraintLayout) bindings[8]
            , null
            , null
            , null
            , (PlaylistPlayerView) bindings[4]
            , (View) bindings[2]
            , (View) bindings[3]
            , null
            , (View) bindings[1]
            , (VideoTimelineView) bindings[7]
            , null
            , (TextView) bindings[15]
            , (TextView) bindings[13]
            , null
            , null
            , null
            , (View) bindings[17]
            , (SeekBar) bindings[19]
            , (TextView) bindings[18]
            , null
            , (SeekBar) bindings[22]
            );
        // Slot 0 is always the layout's top view, which mapBindings places there.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate the root and the three expression-bound views during mapping are
        // reset to null once the references are held.
        this.rootLayout.setTag(null);
        this.rbFadeIn.setTag(null);
        this.rbFadeOut.setTag(null);
        this.startButtonMusic.setTag(null);
        // Records this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all three views even if no
        // variable is ever set.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 3 alone rather than OR-ing it in. Every mask in executeBindings
     * (0x9, 0xa, 0xc) includes bit 3, so all three view updates run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true for any nonzero dirty bit, including bits set by onFieldChange, until
     * executeBindings resets the field to zero.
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
     * Dispatches by variable id: 74 is player state, 29 is fade-out and 28 is fade-in, the same
     * ids the setters pass to notifyPropertyChanged. Any other id returns false and changes
     * nothing. An argument that is not a LiveData throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (74 == variableId) {
                setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
            }
            else if (29 == variableId) {
                setFadeOut((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
            }
            else if (28 == variableId) {
                setFadeIn((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Moves the slot 0 observer to the new LiveData, where null drops it, so later emissions
     * arrive in onFieldChange with localFieldId 0. It then sets bit 0 and requests a rebind, so
     * the start button icon is recomputed from the new source.
     */
    @Override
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
     * Same sequence as setPlayerState, using slot 1 and bit 0x2, which drive the fade-out
     * background.
     */
    @Override
    public void setFadeOut(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> FadeOut) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) FadeOut);
        this.mFadeOut = FadeOut;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Same sequence as setPlayerState, using slot 2 and bit 0x4, which drive the fade-in
     * background.
     */
    @Override
    public void setFadeIn(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> FadeIn) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) FadeIn);
        this.mFadeIn = FadeIn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    /**
     * Called when the LiveData observed in slot localFieldId emits. The slot picks the handler,
     * and a true result has the base class schedule a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangeFadeOut((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeFadeIn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData emissions arrive with field id 0, and only then is bit 0 set. The argument is not
     * read, because executeBindings reads mPlayerState itself.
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
    /**
     * Sets bit 0x2 for a fade-out emission with field id 0; any other id returns false.
     */
    private boolean onChangeFadeOut(androidx.lifecycle.LiveData<java.lang.Boolean> FadeOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4 for a fade-in emission with field id 0; any other id returns false.
     */
    private boolean onChangeFadeIn(androidx.lifecycle.LiveData<java.lang.Boolean> FadeIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty field and zeroes it under the lock. A change that arrives during this pass
     * then sets a fresh bit and is handled on the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a LiveData is null or holds no value yet.
        PlayerState playerStateGetValue = null;
        boolean playerStateIsStateStopp = false;
        Boolean fadeOutGetValue = null;
        boolean fadeOutGetValueJavaLangBooleanFalse = false;
        Boolean fadeInGetValue = null;
        boolean fadeInGetValueJavaLangBooleanFalse = false;
        android.graphics.drawable.Drawable playerStateIsStateStoppRbStartButtonRbRbRbRbRbJavaLangObjectNullStartButtonGetContextDrawableExoDrawableExoIconPlayStartButtonGetContextDrawableExoDrawableExoIconPause = null;
        android.graphics.drawable.Drawable fadeOutGetValueJavaLangBooleanFalseRbFadeOutGetContextDrawableRbFadeOutGetContextDrawableJavaLangObjectNullRbFadeOutDrawableRbFadeOutGetContextDrawableRbFadeOutGetContextDrawableBgFadeSelectRbFadeOutGetContextDrawableBgFadeUnselect = null;
        android.graphics.drawable.Drawable fadeInGetValueJavaLangBooleanFalseRbFadeInGetContextDrawableRbFadeInGetContextDrawableJavaLangObjectNullRbFadeInDrawableRbFadeInGetContextDrawableRbFadeInGetContextDrawableBgFaderSelectRbFadeInGetContextDrawableBgFadeinUnselect = null;

        // Runs when the player state changed (bit 0) or on a full invalidate (bit 3): 0x1 | 0x8 =
        // 0x9.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no LiveData set, playerStateGetValue stays null, which never equals
                // Stopped. A freshly inflated binding therefore shows exo_icon_pause until a
                // Stopped value arrives, and only then gets exo_icon_play.
                if (mPlayerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = mPlayerState.getValue();
                }


                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped
                playerStateIsStateStopp = (playerStateGetValue) == (com.lorromex.app.videos.PlayerState.Stopped);
            if((dirtyFlags & 0x9L) != 0) {
                if(playerStateIsStateStopp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? exo_icon_play : exo_icon_pause
            playerStateIsStateStoppRbStartButtonRbRbRbRbRbJavaLangObjectNullStartButtonGetContextDrawableExoDrawableExoIconPlayStartButtonGetContextDrawableExoDrawableExoIconPause = androidx.appcompat.content.res.AppCompatResources.getDrawable(startButtonMusic.getContext(), playerStateIsStateStopp ? com.google.android.exoplayer2.R.drawable.exo_icon_play : com.google.android.exoplayer2.R.drawable.exo_icon_pause);
        }
        // Bits 1 and 3: 0x2 | 0x8 = 0xa. For example, mDirtyFlags of 0x2 after a fade-out emission
        // matches only this block and the rbFadeOut apply block, leaving the other two views
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null LiveData or a null value unboxes to false through safeUnbox, which
                // selects bg_fade_unselect.
                if (mFadeOut != null) {
                    // read fadeOut.getValue()
                    fadeOutGetValue = mFadeOut.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fadeOut.getValue())
                fadeOutGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(fadeOutGetValue);
            if((dirtyFlags & 0xaL) != 0) {
                if(fadeOutGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read fadeOut.getValue() ? R.drawable.bg_fade_select : R.drawable.bg_fade_unselect
            fadeOutGetValueJavaLangBooleanFalseRbFadeOutGetContextDrawableRbFadeOutGetContextDrawableJavaLangObjectNullRbFadeOutDrawableRbFadeOutGetContextDrawableRbFadeOutGetContextDrawableBgFadeSelectRbFadeOutGetContextDrawableBgFadeUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbFadeOut.getContext(), fadeOutGetValueJavaLangBooleanFalse ? R.drawable.bg_fade_select : R.drawable.bg_fade_unselect);
        }
        // Bits 2 and 3: 0x4 | 0x8 = 0xc.
        if ((dirtyFlags & 0xcL) != 0) {



                // As with fade-out, a null LiveData or a null value becomes false and selects
                // bg_fadein_unselect.
                if (mFadeIn != null) {
                    // read fadeIn.getValue()
                    fadeInGetValue = mFadeIn.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(fadeIn.getValue())
                fadeInGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(fadeInGetValue);
            if((dirtyFlags & 0xcL) != 0) {
                if(fadeInGetValueJavaLangBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read fadeIn.getValue() ? R.drawable.bg_fadein_select : R.drawable.bg_fadein_unselect
            fadeInGetValueJavaLangBooleanFalseRbFadeInGetContextDrawableRbFadeInGetContextDrawableJavaLangObjectNullRbFadeInDrawableRbFadeInGetContextDrawableRbFadeInGetContextDrawableBgFaderSelectRbFadeInGetContextDrawableBgFadeinUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(rbFadeIn.getContext(), fadeInGetValueJavaLangBooleanFalse ? R.drawable.bg_fadein_select : R.drawable.bg_fadein_unselect);
        }
        // Each apply step uses the same mask as its compute step, so a drawable is pushed only in
        // a pass that just computed it. Otherwise the local is still null and would blank the
        // view.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground((RadioButton) this.rbFadeIn, fadeInGetValueJavaLangBooleanFalseRbFadeInGetContextDrawableRbFadeInGetContextDrawableJavaLangObjectNullRbFadeInDrawableRbFadeInGetContextDrawableRbFadeInGetContextDrawableBgFaderSelectRbFadeInGetContextDrawableBgFadeinUnselect);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground((RadioButton) this.rbFadeOut, fadeOutGetValueJavaLangBooleanFalseRbFadeOutGetContextDrawableRbFadeOutGetContextDrawableJavaLangObjectNullRbFadeOutDrawableRbFadeOutGetContextDrawableRbFadeOutGetContextDrawableBgFadeSelectRbFadeOutGetContextDrawableBgFadeUnselect);
        }
        // Sets the play or pause icon chosen above on startButtonMusic.
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable((AppCompatImageView) this.startButtonMusic, playerStateIsStateStoppRbStartButtonRbRbRbRbRbJavaLangObjectNullStartButtonGetContextDrawableExoDrawableExoIconPlayStartButtonGetContextDrawableExoDrawableExoIconPause);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerState
        flag 1 (0x2L): fadeOut
        flag 2 (0x4L): fadeIn
        flag 3 (0x8L): null
        flag 4 (0x10L): playerState.getValue() != com.lorromex.app.videos.PlayerState.Stopped
        flag 5 (0x20L): playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped
        flag 6 (0x40L): !fadeOut.getValue()
        flag 7 (0x80L): fadeOut.getValue()
        flag 8 (0x100L): !fadeIn.getValue()
        flag 9 (0x200L): fadeIn.getValue()
    */
    //end
}
