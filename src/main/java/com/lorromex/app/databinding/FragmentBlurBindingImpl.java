/*
 * Binds a layout's views to five LiveData inputs and keeps the views in step with their values.
 * Each setter registers its LiveData under a local field id from 0 to 4 and sets a matching dirty
 * bit from 0x1 to 0x10. Later value changes come back through onFieldChange, which sets the same
 * bit, and invalidateAll sets 0x40 to force every binding. executeBindings takes and clears the
 * bits under the object's lock and recomputes only the values whose bits are set. It then pushes
 * them to the start button icon, the timeline position, the progress views, the purchase banner
 * and the start/end controls.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

/**
 * The superclass holds the public view fields; this class keeps the views that only binding
 * expressions touch (the root, boundView8 and boundView9) and all of the dirty-bit logic.
 */
public class FragmentBlurBindingImpl extends FragmentBlurBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at the given
        // index of the bindings array. Indexes 0–9 are filled from the views' binding tags
        // instead, which is why this numbering starts at 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivBlur, 10);
        sViewsWithIds.put(R.id.playerView, 11);
        sViewsWithIds.put(R.id.multiOverlayView, 12);
        sViewsWithIds.put(R.id.cropView, 13);
        sViewsWithIds.put(R.id.collectionContainer, 14);
        sViewsWithIds.put(R.id.singleView, 15);
        sViewsWithIds.put(R.id.controlsView, 16);
        sViewsWithIds.put(R.id.cancelButton, 17);
        sViewsWithIds.put(R.id.doneButton, 18);
        sViewsWithIds.put(R.id.timelineViewWrapper, 19);
        sViewsWithIds.put(R.id.blurConstraint, 20);
        sViewsWithIds.put(R.id.strengthSeekBar, 21);
        sViewsWithIds.put(R.id.decreaseBlurButton, 22);
        sViewsWithIds.put(R.id.increaseBlurButton, 23);
        sViewsWithIds.put(R.id.blurStrengthTextView, 24);
        sViewsWithIds.put(R.id.barrier, 25);
        sViewsWithIds.put(R.id.fadeTextView, 26);
        sViewsWithIds.put(R.id.fadeRadioGroup, 27);
        sViewsWithIds.put(R.id.fadeIn, 28);
        sViewsWithIds.put(R.id.fadeOut, 29);
        sViewsWithIds.put(R.id.topBarrier, 30);
        sViewsWithIds.put(R.id.anchorMessageB, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * Shown or hidden together with boundView9, depending on whether the progress value is null.
     */
    @NonNull
    private final android.view.View boundView8;
    /**
     * Receives the progress percent and shares boundView8's visibility.
     */
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator boundView9;

    /**
     * 32 is the size of the bindings array, one slot for each index 0–31 used by the binding tags
     * and sViewsWithIds.
     */
    public FragmentBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields and matches ids 0–4 passed to
        // updateLiveDataRegistration. Each cast reads the slot that a binding tag or sViewsWithIds
        // gave that view.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[31]
            , (androidx.constraintlayout.widget.Barrier) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[18]
            , (android.widget.CheckBox) bindings[28]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[23]
            , (android.widget.FrameLayout) bindings[10]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[12]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.lorromex.app.editing.overlay.SingleFingerBlurView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.SeekBar) bindings[21]
            , (com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView) bindings[4]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[30]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings has already read the binding tags, so they are cleared here and the views'
        // tags are left free.
        this.rootView.setTag(null);
        this.boundView8 = (android.view.View) bindings[8];
        this.boundView8.setTag(null);
        this.boundView9 = (com.lorromex.app.editing.ProgressIndicator) bindings[9];
        this.boundView9.setTag(null);
        this.purchaseBlurBanner.setTag(null);
        this.purchaseBlurText.setTag(null);
        this.startButton.setTag(null);
        this.timelineView.setTag(null);
        this.toEndButton.setTag(null);
        this.toExtremeOverlay.setTag(null);
        this.toStartButton.setTag(null);
        // Links this binding to the root view so that later lookups of the binding for that view
        // find this instance.
        setRootTag(root);
        // Makes the first executeBindings pass set every bound view, including the banner text,
        // which depends on no variable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the mask. 0x40 is part of every mask tested in executeBindings
        // (0x41, 0x42, 0x44, 0x48, 0x50 and 0x40 itself), so every branch runs on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a LiveData change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
        }
        else if (75 == variableId) {
            setPositionMs((androidx.lifecycle.LiveData<java.lang.Long>) variable);
        }
        else if (80 == variableId) {
            setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (50 == variableId) {
            setIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (26 == variableId) {
            setExtremeSide((androidx.lifecycle.LiveData<com.lorromex.app.editing.timeline.ExtremeSide>) variable);
        }
        else if (130 == variableId) {
            setViewmodel((com.lorromex.app.editing.overlay.BlurViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
        // Observes the new LiveData under local field 0 and stops observing any earlier one, so
        // later value changes return through onFieldChange with id 0. A null argument just removes
        // the observer. The LiveData library delivers these changes only after a lifecycle owner
        // is set on the binding.
        updateLiveDataRegistration(0, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            // Bit 0x1 is the player-state bit; executeBindings tests it through the 0x41 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        // Only schedules executeBindings, so several setter calls in a row are bound in one pass.
        super.requestRebind();
    }
    public void setPositionMs(@Nullable androidx.lifecycle.LiveData<java.lang.Long> PositionMs) {
        // Local field 1 and bit 0x2 (tested through the 0x42 mask) belong to the playback
        // position.
        updateLiveDataRegistration(1, PositionMs);
        this.mPositionMs = PositionMs;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        // Local field 2 and bit 0x4 (tested through the 0x44 mask) belong to the progress value.
        updateLiveDataRegistration(2, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setIsPurchased(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsPurchased) {
        // Local field 3 and bit 0x8 (tested through the 0x48 mask) belong to the purchase flag.
        updateLiveDataRegistration(3, IsPurchased);
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public void setExtremeSide(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.timeline.ExtremeSide> ExtremeSide) {
        // Local field 4 and bit 0x10 (tested through the 0x50 mask) belong to the extreme side.
        updateLiveDataRegistration(4, ExtremeSide);
        this.mExtremeSide = ExtremeSide;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.lorromex.app.editing.overlay.BlurViewModel Viewmodel) {
        // Only stores the reference. Unlike the other setters it registers no observer, sets no
        // dirty bit and requests no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a LiveData registered under localFieldId changes.
        // Returning true makes it request a rebind; any id outside 0–4 returns false and the
        // change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangePositionMs((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
            case 3 :
                return onChangeIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeExtremeSide((androidx.lifecycle.LiveData<com.lorromex.app.editing.timeline.ExtremeSide>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
        // fieldId 0 stands for a change of the whole value. The handler sets the same bit as the
        // setter, so the next pass re-reads the LiveData; any other fieldId is not acted on.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePositionMs(androidx.lifecycle.LiveData<java.lang.Long> PositionMs, int fieldId) {
        // Same pattern as onChangePlayerState, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        // Same pattern, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPurchased(androidx.lifecycle.LiveData<java.lang.Boolean> IsPurchased, int fieldId) {
        // Same pattern, using bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtremeSide(androidx.lifecycle.LiveData<com.lorromex.app.editing.timeline.ExtremeSide> ExtremeSide, int fieldId) {
        // Same pattern, using bit 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared inside the lock. A change that arrives while views are
        // being updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each LiveData reference is read into a local once, so the whole pass works from one set
        // of references even if a setter runs meanwhile.
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        com.lorromex.app.videos.PlayerState playerStateGetValue = null;
        int playerStateGetValueComLorromexAppVideosPlayerStateStoppedAndroidDrawableExo_icon_playAndroidDrawableExo_icon_pause = 0;
        androidx.lifecycle.LiveData<java.lang.Long> positionMs = mPositionMs;
        java.lang.Long positionMsGetValue = null;
        long positionMsGetValueAndroidxDatabindingViewDataBindingSafeUnboxPositionMsGetValue = 0;
        com.lorromex.app.editing.timeline.ExtremeSide extremeSideGetValue = null;
        android.graphics.drawable.Drawable startButtonAndroidIconPlayExoAppCompatResourcesGetDrawableStartButtonGetContextAndroidRDrawableExo_icon_pause = null;
        boolean isPurchasedBoolean = false;
        boolean isPlaying = false;
        boolean extremeSideNull = false;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.timeline.ExtremeSide> extremeSide = mExtremeSide;
        boolean extremeSideLeft = false;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
        java.lang.Integer progressGetValuePercent = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isPurchased = mIsPurchased;
        java.lang.Boolean isPurchasedGetValue = null;
        boolean isPurchasedGetValueAndroidxDatabindingViewDataBindingSafeUnboxIsPurchasedGetValue = false;
        int isPurchasedBooleanViewVISIBLEViewGONE = 0;
        boolean progressGetValueNull = false;
        boolean extremeSideRight = false;
        int progressGetValueNullViewGONEViewVISIBLE = 0;
        com.lorromex.app.editing.Editor.Progress progressGetValue = null;
        int extremeSideGetValueNullViewGONEViewVISIBLE = 0;
        int extremeSideGetValueComLorromexAppEditingTimelineExtremeSideRight = 0;
        int extremeSideGetValueComLorromexAppEditingTimelineExtremeSideLeft = 0;

        // 0x41 means a player-state change or a full invalidation. A null LiveData and a null
        // value both leave playerStateGetValue null, which is not Stopped, so the pause icon is
        // chosen; only Stopped selects the play icon. Despite its name, isPlaying is true exactly
        // when the state is Stopped.
        if ((dirtyFlags & 0x41L) != 0) {



                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = playerState.getValue();
                }


                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped
                isPlaying = (playerStateGetValue) == (com.lorromex.app.videos.PlayerState.Stopped);
            if((dirtyFlags & 0x41L) != 0) {
                if(isPlaying) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? @drawable/exo_icon_play : @drawable/exo_icon_pause
                playerStateGetValueComLorromexAppVideosPlayerStateStoppedAndroidDrawableExo_icon_playAndroidDrawableExo_icon_pause = ((isPlaying) ? (com.google.android.exoplayer2.R.drawable.exo_icon_play) : (com.google.android.exoplayer2.R.drawable.exo_icon_pause));

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? @drawable/exo_icon_play : @drawable/exo_icon_pause)
                startButtonAndroidIconPlayExoAppCompatResourcesGetDrawableStartButtonGetContextAndroidRDrawableExo_icon_pause = androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), playerStateGetValueComLorromexAppVideosPlayerStateStoppedAndroidDrawableExo_icon_playAndroidDrawableExo_icon_pause);
        }
        if ((dirtyFlags & 0x42L) != 0) {



                // If positionMs or its value is null, safeUnbox yields 0 and the timeline is moved
                // to 0 ms.
                if (positionMs != null) {
                    // read positionMs.getValue()
                    positionMsGetValue = positionMs.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(positionMs.getValue())
                positionMsGetValueAndroidxDatabindingViewDataBindingSafeUnboxPositionMsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(positionMsGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {



                // A null progress value hides boundView8 and boundView9 (GONE) and passes a null
                // percent. A Progress whose getPercent() returns 42 shows both views and sets 42.
                if (progress != null) {
                    // read progress.getValue()
                    progressGetValue = progress.getValue();
                }


                // read progress.getValue() == null
                progressGetValueNull = (progressGetValue) == (null);
                // read progress.getValue() != null ? progress.getValue().getPercent() : null
                progressGetValuePercent = ((progressGetValue != null) ? (progressGetValue.getPercent()) : (null));
            if((dirtyFlags & 0x44L) != 0) {
                if(progressGetValueNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read progress.getValue() == null ? View.GONE : View.VISIBLE
                progressGetValueNullViewGONEViewVISIBLE = ((progressGetValueNull) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x48L) != 0) {



                // safeUnbox turns a null LiveData or a null value into false. The banner is
                // therefore VISIBLE unless the value is exactly true; true gives
                // isPurchasedBoolean false and View.GONE.
                if (isPurchased != null) {
                    // read isPurchased.getValue()
                    isPurchasedGetValue = isPurchased.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPurchased.getValue())
                isPurchasedGetValueAndroidxDatabindingViewDataBindingSafeUnboxIsPurchasedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isPurchasedGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(isPurchased.getValue())
                isPurchasedBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(isPurchasedGetValueAndroidxDatabindingViewDataBindingSafeUnboxIsPurchasedGetValue);
            if((dirtyFlags & 0x48L) != 0) {
                if(isPurchasedBoolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(isPurchased.getValue()) ? View.VISIBLE : View.GONE
                isPurchasedBooleanViewVISIBLEViewGONE = ((isPurchasedBoolean) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x50L) != 0) {



                // For Left, toStartButton is VISIBLE, toEndButton INVISIBLE and the overlay
                // VISIBLE; Right swaps the two buttons. A null value or a null LiveData makes the
                // overlay GONE and both buttons INVISIBLE, so the buttons still keep their layout
                // space.
                if (extremeSide != null) {
                    // read extremeSide.getValue()
                    extremeSideGetValue = extremeSide.getValue();
                }


                // read extremeSide.getValue() == null
                extremeSideNull = (extremeSideGetValue) == (null);
                // read extremeSide.getValue() == com.lorromex.app.editing.timeline.ExtremeSide.Right
                extremeSideRight = (extremeSideGetValue) == (com.lorromex.app.editing.timeline.ExtremeSide.Right);
                // read extremeSide.getValue() == com.lorromex.app.editing.timeline.ExtremeSide.Left
                extremeSideLeft = (extremeSideGetValue) == (com.lorromex.app.editing.timeline.ExtremeSide.Left);
            if((dirtyFlags & 0x50L) != 0) {
                if(extremeSideNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(extremeSideRight) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x50L) != 0) {
                if(extremeSideLeft) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read extremeSide.getValue() == null ? View.GONE : View.VISIBLE
                extremeSideGetValueNullViewGONEViewVISIBLE = ((extremeSideNull) ? (View.GONE) : (View.VISIBLE));
                // read extremeSide.getValue() == com.lorromex.app.editing.timeline.ExtremeSide.Right ? View.VISIBLE : View.INVISIBLE
                extremeSideGetValueComLorromexAppEditingTimelineExtremeSideRight = ((extremeSideRight) ? (View.VISIBLE) : (View.INVISIBLE));
                // read extremeSide.getValue() == com.lorromex.app.editing.timeline.ExtremeSide.Left ? View.VISIBLE : View.INVISIBLE
                extremeSideGetValueComLorromexAppEditingTimelineExtremeSideLeft = ((extremeSideLeft) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // View updates run only after every value has been computed, each one under the same mask
        // that computed its value.
        if ((dirtyFlags & 0x44L) != 0) {

            this.boundView8.setVisibility(progressGetValueNullViewGONEViewVISIBLE);
            this.boundView9.setVisibility(progressGetValueNullViewGONEViewVISIBLE);
            this.boundView9.setProgress(progressGetValuePercent);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            this.purchaseBlurBanner.setVisibility(isPurchasedBooleanViewVISIBLEViewGONE);
        }
        // Only a full invalidation sets 0x40, so this text is set on the first pass and after
        // invalidateAll but not on variable changes. Html.fromHtml turns any markup in the string
        // resource into styled text.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseBlurText, android.text.Html.fromHtml(this.purchaseBlurText.getResources().getString(R.string.purchase_blur_banner)));
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The drawable is resolved through AppCompatResources with the button's own context,
            // so it matches that view's theme.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.startButton, startButtonAndroidIconPlayExoAppCompatResourcesGetDrawableStartButtonGetContextAndroidRDrawableExo_icon_pause);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // The position is already a primitive long here, so a missing value arrives as 0.
            this.timelineView.setCurrentPositionMs(androidx.databinding.ViewDataBinding.safeUnbox(positionMsGetValueAndroidxDatabindingViewDataBindingSafeUnboxPositionMsGetValue));
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // INVISIBLE instead of GONE keeps the start and end buttons' space in the layout when
            // they are hidden.
            this.toEndButton.setVisibility(extremeSideGetValueComLorromexAppEditingTimelineExtremeSideRight);
            this.toExtremeOverlay.setVisibility(extremeSideGetValueNullViewGONEViewVISIBLE);
            this.toStartButton.setVisibility(extremeSideGetValueComLorromexAppEditingTimelineExtremeSideLeft);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x40 before
     * any pass runs. Every later access goes through a lock on this object.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
