/*
 * Pushes the four bindable variables of the edit controls binding onto its views. Each setter
 * stores its value, sets one bit in mDirtyFlags, notifies its property id and requests a rebind;
 * executeBindings later takes and clears the bits under the object's lock and updates only the
 * views tied to the set bits. Bit 0x10 stands for a full refresh and is set by invalidateAll, so
 * the constructor's call to it makes the first pass apply every view. mDirtyFlags is the state
 * shared between the setters and the bind pass.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.videos.PlayerState;

public class EditControlsViewBindingImpl extends EditControlsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cancelButton is located by its ID, into slot 4 of the five-slot bindings array; the
        // other slots are filled by mapBindings without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancelButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain view whose visibility follows showBottomBorder; it has no public field.
     */
    @NonNull
    private final android.view.View mboundView3;

    public EditControlsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the five view slots that the private constructor unpacks: 0 root, 1
        // play button, 2 done button, 3 border view, 4 cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EditControlsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        // Each view other than cancelButton has its tag cleared before setRootTag marks the root.
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.playButton.setTag(null);
        setRootTag(root);
        // Sets only the full-refresh bit, so the first executeBindings computes and applies all
        // four groups.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing, since 0x10 alone already matches every mask tested
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a setter whose rebind has not run yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids match those each setter passes to notifyPropertyChanged; an unknown id changes
        // nothing and returns false.
        if (74 == variableId) {
            setPlayerState((com.lorromex.app.videos.PlayerState) variable);
        }
        else if (110 == variableId) {
            setShowBottomBorder((java.lang.Boolean) variable);
        }
        else if (6 == variableId) {
            setCanDone((java.lang.Boolean) variable);
        }
        else if (30 == variableId) {
            setHidePlayButton((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable PlayerState PlayerState) {
        this.mPlayerState = PlayerState;
        synchronized(this) {
            // Bit 0x1 marks the player state; the setters for the other variables use 0x2, 0x4 and
            // 0x8 in turn.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        // The bit is set before requesting a rebind so the scheduled pass sees it.
        super.requestRebind();
    }
    @Override
    public void setShowBottomBorder(@Nullable Boolean ShowBottomBorder) {
        this.mShowBottomBorder = ShowBottomBorder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setCanDone(@Nullable Boolean CanDone) {
        this.mCanDone = CanDone;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHidePlayButton(boolean HidePlayButton) {
        this.mHidePlayButton = HidePlayButton;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (local field count 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter running during the pass sets a fresh
        // bit and requests its own later rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local for this pass.
        com.lorromex.app.videos.PlayerState pStateViewModelPlayerState = mPlayerState;
        java.lang.Boolean showBottomBorder = mShowBottomBorder;
        java.lang.Boolean canDone = mCanDone;
        boolean hidePlayButton = mHidePlayButton;

        int androidxDatabindingViewDataBindingSafeUnboxShowBottomBorderViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable androidxAppcompatContentResResourcesGetDrawablePlayControlsViewGetContextComGoogleAndroidExoplayer2RDrawableExoIconPausePlayControlsViewGetContextComGoogleAndroidExoplayer2RDrawableExoIconPlay = null;
        boolean pStateViewModelPlayerStateEnumStopped = false;
        java.lang.String playControlsViewContentDescriptionPlayControlsViewGetResourcesGetStringPlayControlsViewGetResourcesGetStringPauseGetConstant = null;
        int viewDataBindingSafeUnboxCanDoneColorDoneButtonViewColorDoneButtonViewColorBanner_bgcolor = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowBottomBorder = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxCanDone = false;
        int hidePlayButtonPlayButtonStateHidePlayButtonInvisibleGoneViewGONEViewVISIBLE = 0;

        // Mask 0x11 matches a player-state change (0x1) or a full refresh (0x10); 0x12, 0x14 and
        // 0x18 pair the other variables with 0x10 the same way.
        if ((dirtyFlags & 0x11L) != 0) {



                // read pStateViewModelPlayerState == EnumPlayerStateStopped
                pStateViewModelPlayerStateEnumStopped = (pStateViewModelPlayerState) == (com.lorromex.app.videos.PlayerState.Stopped);
            if((dirtyFlags & 0x11L) != 0) {
                if(pStateViewModelPlayerStateEnumStopped) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
            }


            // read stopped ? @string/play : @string/pause
            playControlsViewContentDescriptionPlayControlsViewGetResourcesGetStringPlayControlsViewGetResourcesGetStringPauseGetConstant = ((pStateViewModelPlayerStateEnumStopped) ? (playButton.getResources().getString(R.string.play)) : (playButton.getResources().getString(R.string.pause)));
            // read stopped ? exo_icon_play : exo_icon_pause
            androidxAppcompatContentResResourcesGetDrawablePlayControlsViewGetContextComGoogleAndroidExoplayer2RDrawableExoIconPausePlayControlsViewGetContextComGoogleAndroidExoplayer2RDrawableExoIconPlay = ((pStateViewModelPlayerStateEnumStopped) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(playButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause)));
        }
        // safeUnbox turns a null Boolean into false, so a null showBottomBorder makes the border
        // view INVISIBLE, which still keeps its space in the layout.
        if ((dirtyFlags & 0x12L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showBottomBorder)
                androidxDatabindingViewDataBindingSafeUnboxShowBottomBorder = androidx.databinding.ViewDataBinding.safeUnbox(showBottomBorder);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowBottomBorder) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showBottomBorder) ? View.VISIBLE : View.INVISIBLE
            androidxDatabindingViewDataBindingSafeUnboxShowBottomBorderViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxShowBottomBorder) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: setCanDone(null) sets bit 0x4; safeUnbox gives false, so doneButton is made
        // unclickable, disabled and colored banner_bgcolor, while true gives setting_title.
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(canDone)
                androidxDatabindingViewDataBindingSafeUnboxCanDone = androidx.databinding.ViewDataBinding.safeUnbox(canDone);
                if((dirtyFlags & 0x14L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCanDone) {
                            dirtyFlags |= 0x440L;
                    }
                    else {
                            dirtyFlags |= 0x220L;
                    }
                }
            // read androidx.databinding.ViewDataBinding.safeUnbox(canDone) ? @color/setting_title : @color/banner_bgcolor
            viewDataBindingSafeUnboxCanDoneColorDoneButtonViewColorDoneButtonViewColorBanner_bgcolor = ((androidxDatabindingViewDataBindingSafeUnboxCanDone) ? (getColorFromResource(doneButton, R.color.setting_title)) : (getColorFromResource(doneButton, R.color.banner_bgcolor)));
        }

        // hidePlayButton is primitive and needs no unboxing; true maps to GONE, removing the
        // button from layout, false to VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



            if((dirtyFlags & 0x18L) != 0) {
                if(hidePlayButton) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read hidePlayButton ? View.GONE : View.VISIBLE
                hidePlayButtonPlayButtonStateHidePlayButtonInvisibleGoneViewGONEViewVISIBLE = hidePlayButton ? View.GONE : View.VISIBLE;
        }
        // Values were computed above under the same masks, so a view is touched only when its
        // group was dirty; other groups keep their previous state.
        if ((dirtyFlags & 0x14L) != 0) {

            this.doneButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxCanDone);
            this.doneButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxCanDone);
            this.doneButton.setTextColor(viewDataBindingSafeUnboxCanDoneColorDoneButtonViewColorDoneButtonViewColorBanner_bgcolor);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBottomBorderViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.playButton.setVisibility(hidePlayButtonPlayButtonStateHidePlayButtonInvisibleGoneViewGONEViewVISIBLE);
        }
        // Only Stopped shows R.string.play with exo_icon_play; any other state, null included,
        // shows R.string.pause with exo_icon_pause.
        if ((dirtyFlags & 0x11L) != 0) {

            // The content description is applied only when the build SDK int is at least 4; the
            // drawable below is set regardless.
            if(getBuildSdkInt() >= 4) {
                this.playButton.setContentDescription(playControlsViewContentDescriptionPlayControlsViewGetResourcesGetStringPlayControlsViewGetResourcesGetStringPauseGetConstant);
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, androidxAppcompatContentResResourcesGetDrawablePlayControlsViewGetContextComGoogleAndroidExoplayer2RDrawableExoIconPausePlayControlsViewGetContextComGoogleAndroidExoplayer2RDrawableExoIconPlay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
