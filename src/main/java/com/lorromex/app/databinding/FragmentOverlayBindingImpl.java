/*
 * Binds an overlay-editing layout's views to six LiveData sources (player state, purchased-banner
 * flag, playback position, editor progress, purchase text, extreme side) and drives an included
 * pinch-tooltip binding. Each setter registers its LiveData under a local field index, sets the
 * matching dirty bit (1 shifted by that index) and requests a rebind; later value changes set the
 * same bit through onFieldChange. executeBindings takes and clears the dirty bits under the object
 * lock, recomputes only the values whose bit or the 0x100 invalidate-all bit is set, writes them
 * to the views, and then runs the tooltip's bindings. All flag access is synchronized on this
 * binding, so setters and observers may run while a bind pass is in progress.
 */
package com.lorromex.app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.overlay.OverlayTextViewModel;
import com.lorromex.app.editing.overlay.SingleFingerView;
import com.lorromex.app.editing.overlay.SingleFingerViewEmoji;
import com.lorromex.app.editing.timeline.ExtremeSide;
import com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

/**
 * The view slots come from one 36-entry array filled by mapBindings; slot numbers here must agree
 * with the layout's include and id tables below.
 */
public class FragmentOverlayBindingImpl extends FragmentOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array size 36 must match the count passed to mapBindings; slot 3 (the
        // collectionContainer layout) hosts the layout_pinch_tooltip include, whose binding is
        // stored in slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(3, 
            new String[] {"layout_pinch_tooltip"},
            new int[] {11},
            new int[] {R.layout.layout_pinch_tooltip});
        // Views that have ids but no binding expressions are placed in slots 12 to 35 by id, so
        // mapBindings can find them without tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBarrier, 12);
        sViewsWithIds.put(R.id.tvColorLabelOverlay, 13);
        sViewsWithIds.put(R.id.playerView, 14);
        sViewsWithIds.put(R.id.multiView, 15);
        sViewsWithIds.put(R.id.singleView, 16);
        sViewsWithIds.put(R.id.editText, 17);
        sViewsWithIds.put(R.id.singleEmojiView, 18);
        sViewsWithIds.put(R.id.controlsView, 19);
        sViewsWithIds.put(R.id.cancelButton, 20);
        sViewsWithIds.put(R.id.doneButton, 21);
        sViewsWithIds.put(R.id.timelineViewWrapper, 22);
        sViewsWithIds.put(R.id.tvFontColor, 23);
        sViewsWithIds.put(R.id.recyclerViewFontColor, 24);
        sViewsWithIds.put(R.id.fontColorPrevButton, 25);
        sViewsWithIds.put(R.id.fontColorNextButton, 26);
        sViewsWithIds.put(R.id.tvBgColor, 27);
        sViewsWithIds.put(R.id.listBgColor, 28);
        sViewsWithIds.put(R.id.bgColorPrevButton, 29);
        sViewsWithIds.put(R.id.bgColorNextButton, 30);
        sViewsWithIds.put(R.id.tvFontStyle, 31);
        sViewsWithIds.put(R.id.recyclerViewFontStyle, 32);
        sViewsWithIds.put(R.id.fontStylePrevButton, 33);
        sViewsWithIds.put(R.id.fontStyleNextButton, 34);
        sViewsWithIds.put(R.id.anchorMessageO, 35);
    }
    /**
     * The view in slot 9 has no field in the base class, so it is kept here; its visibility
     * follows the progress value together with progressIndicator.
     */
    @NonNull
    private final View mboundView9;

    /**
     * mapBindings walks the root view tree once and returns the 36 slots that the private
     * constructor casts into fields.
     */
    public FragmentOverlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the local field count: indices 0 to 5 are the six LiveData registrations and 6 is
     * the included tooltip binding; casts follow the base-class parameter order, so reordering
     * either side breaks the mapping.
     */
    private FragmentOverlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[35]
            , (AppCompatImageButton) bindings[30]
            , (AppCompatImageButton) bindings[29]
            , (Button) bindings[20]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[19]
            , (Button) bindings[21]
            , (EditText) bindings[17]
            , (AppCompatImageButton) bindings[26]
            , (AppCompatImageButton) bindings[25]
            , (AppCompatImageButton) bindings[34]
            , (AppCompatImageButton) bindings[33]
            , (LayoutPinchTooltipBinding) bindings[11]
            , (RecyclerView) bindings[28]
            , (MultiOverlayView) bindings[15]
            , (PlaylistPlayerView) bindings[14]
            , (ProgressIndicator) bindings[10]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[1]
            , (RecyclerView) bindings[24]
            , (RecyclerView) bindings[32]
            , (SingleFingerViewEmoji) bindings[18]
            , (SingleFingerView) bindings[16]
            , (AppCompatImageView) bindings[4]
            , (ScrollablePlaylistTimelineView) bindings[5]
            , (FrameLayout) bindings[22]
            , (TextView) bindings[8]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (Barrier) bindings[12]
            , (TextView) bindings[27]
            , (TextView) bindings[13]
            , (TextView) bindings[23]
            , (TextView) bindings[31]
            );
        // Views that carry binding expressions are found through tags during mapBindings; the tags
        // are cleared afterwards so the views hold no leftover markers.
        this.collectionContainer.setTag(null);
        this.constraintLayout.setTag(null);
        // Registers the tooltip as a child, so its rebind requests are routed through this binding
        // instead of scheduling on their own.
        setContainedBinding(this.layoutPinchTooltip);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.progressIndicator.setTag(null);
        this.purchaseStickerText.setTag(null);
        this.purchaseStickerView.setTag(null);
        this.startButton.setTag(null);
        this.timelineView.setTag(null);
        this.toEndButton.setTag(null);
        this.toExtremeOverlay.setTag(null);
        this.toStartButton.setTag(null);
        setRootTag(root);
        // Forces the first pass to compute and apply every binding before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 is the bit every mask in executeBindings includes (0x101, 0x102 and so on), so a
        // full invalidate makes every block run even though no variable bit is set.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The tooltip must be invalidated as well, because its bindings run only when
        // executeBindings here calls executeBindingsOn.
        layoutPinchTooltip.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if either this binding has any dirty bit or the included tooltip still has unbound
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPinchTooltip.hasPendingBindings()) {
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
        else if (108 == variableId) {
            setShouldShowPurchasedBanner((LiveData<Boolean>) variable);
        }
        else if (75 == variableId) {
            setPositionMs((LiveData<Long>) variable);
        }
        else if (80 == variableId) {
            setProgress((LiveData<Editor.Progress>) variable);
        }
        else if (70 == variableId) {
            setOverlayPurchaseText((LiveData<String>) variable);
        }
        else if (26 == variableId) {
            setExtremeSide((LiveData<ExtremeSide>) variable);
        }
        else if (130 == variableId) {
            setViewmodel((OverlayTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateLiveDataRegistration moves the observer to the new LiveData under local field 0, so
     * its later changes reach onFieldChange as localFieldId 0; passing null just drops the old
     * observer. The other LiveData setters follow the same pattern with indices 1 to 5 and bits
     * 0x2 to 0x20.
     */
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        updateLiveDataRegistration(0, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setShouldShowPurchasedBanner(@Nullable LiveData<Boolean> ShouldShowPurchasedBanner) {
        updateLiveDataRegistration(1, ShouldShowPurchasedBanner);
        this.mShouldShowPurchasedBanner = ShouldShowPurchasedBanner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setPositionMs(@Nullable LiveData<Long> PositionMs) {
        updateLiveDataRegistration(2, PositionMs);
        this.mPositionMs = PositionMs;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    public void setProgress(@Nullable LiveData<Editor.Progress> Progress) {
        updateLiveDataRegistration(3, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setOverlayPurchaseText(@Nullable LiveData<String> OverlayPurchaseText) {
        updateLiveDataRegistration(4, OverlayPurchaseText);
        this.mOverlayPurchaseText = OverlayPurchaseText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setExtremeSide(@Nullable LiveData<ExtremeSide> ExtremeSide) {
        updateLiveDataRegistration(5, ExtremeSide);
        this.mExtremeSide = ExtremeSide;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Only stores the model: it sets no dirty bit and requests no rebind, so assigning it alone
     * does not refresh any view.
     */
    public void setViewmodel(@Nullable OverlayTextViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    /**
     * Forwarding the owner keeps the tooltip's LiveData observers on the same lifecycle as this
     * binding's observers.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPinchTooltip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((LiveData<PlayerState>) object, fieldId);
            case 1 :
                return onChangeShouldShowPurchasedBanner((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangePositionMs((LiveData<Long>) object, fieldId);
            case 3 :
                return onChangeProgress((LiveData<Editor.Progress>) object, fieldId);
            case 4 :
                return onChangeOverlayPurchaseText((LiveData<String>) object, fieldId);
            case 5 :
                return onChangeExtremeSide((LiveData<ExtremeSide>) object, fieldId);
            case 6 :
                return onChangeLayoutPinchTooltip((LayoutPinchTooltipBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change reported for a LiveData, marks player state dirty;
     * any other id returns false and no rebind follows.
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
    private boolean onChangeShouldShowPurchasedBanner(LiveData<Boolean> ShouldShowPurchasedBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePositionMs(LiveData<Long> PositionMs, int fieldId) {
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
    private boolean onChangeOverlayPurchaseText(LiveData<String> OverlayPurchaseText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExtremeSide(LiveData<ExtremeSide> ExtremeSide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * The tooltip's change sets 0x40, but no block in executeBindings tests that bit; the tooltip
     * is instead rebound by the executeBindingsOn call at the end of every pass.
     */
    private boolean onChangeLayoutPinchTooltip(LayoutPinchTooltipBinding LayoutPinchTooltip, int fieldId) {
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
        // Reading and zeroing the flags in one locked step means a change arriving mid-pass sets a
        // fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals lets one pass work from a single set of LiveData
        // references even if a setter replaces one meanwhile.
        LiveData<PlayerState> playerState = mPlayerState;
        PlayerState playerStateGetValue = null;
        LiveData<Boolean> shouldShowPurchasedBanner = mShouldShowPurchasedBanner;
        Boolean shouldShowPurchasedBannerGetValue = null;
        LiveData<Long> positionMs = mPositionMs;
        Integer progressPercent = null;
        Long positionMsGetValue = null;
        LiveData<Editor.Progress> progress = mProgress;
        Editor.Progress progressGetValue = null;
        LiveData<String> overlayPurchaseText = mOverlayPurchaseText;
        String overlayPurchaseTextGetValue = null;
        LiveData<ExtremeSide> extremeSide = mExtremeSide;
        CharSequence overlayPurchaseTextGetValueFromHtml = null;

        int shouldShowPurchasedBannerViewGONEVISIBLE = 0;
        int extremeSideRightViewVISIBLEINVISIBLE = 0;
        boolean androidBooleanShouldShowPurchasedBanner = false;
        ExtremeSide extremeSideGetValue = null;
        int extremeSideLeftViewVISIBLEINVISIBLE = 0;
        int extremeSideEqualsNullViewGONEVISIBLE = 0;
        boolean androidBooleanExtremeSideEqualsLeft = false;
        boolean androidBooleanExtremeSideEqualsRight = false;
        boolean androidBooleanExtremeSideEqualsNull = false;
        int androidBooleanProgressViewGONEVISIBLEProgressViewVISIBLE = 0;
        boolean androidBooleanProgress = false;
        Drawable androidBooleanPlayerStateStateStoppedStartButtonContextGetDrawableAndroidXExoplayer2RDrawableExoIconPlayStartButtonContextGetDrawableAndroidXExoplayer2RDrawableExoIconPause = null;
        boolean androidBooleanPlayerStateStateStopped = false;
        long positionMsGetValueLong = 0;

        // Runs when player state changed or after invalidateAll; a null LiveData or a null value
        // leaves playerStateGetValue null, which counts as not Stopped.
        if ((dirtyFlags & 0x101L) != 0) {

                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = playerState.getValue();
                }


                // read playerState.getValue() == PlayerState.Stopped
                androidBooleanPlayerStateStateStopped = (playerStateGetValue == PlayerState.Stopped);
            // The extra bits set here only record the chosen branch in the local copy of the
            // flags; mDirtyFlags is not affected.
            if((dirtyFlags & 0x101L) != 0) {
                if(androidBooleanPlayerStateStateStopped) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read androidBooleanPlayerStateStateStopped ? exo_icon_play : exo_icon_pause
                androidBooleanPlayerStateStateStoppedStartButtonContextGetDrawableAndroidXExoplayer2RDrawableExoIconPlayStartButtonContextGetDrawableAndroidXExoplayer2RDrawableExoIconPause = ((androidBooleanPlayerStateStateStopped) ? ( AppCompatResources.getDrawable(startButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_play)) : ( AppCompatResources.getDrawable(startButton.getContext(), com.google.android.exoplayer2.R.drawable.exo_icon_pause)));
        }
        // safeUnbox turns a missing or null Boolean into false, so the banner is GONE until the
        // LiveData holds true.
        if ((dirtyFlags & 0x102L) != 0) {

                if (shouldShowPurchasedBanner != null) {
                    // read shouldShowPurchasedBanner.getValue()
                    shouldShowPurchasedBannerGetValue = shouldShowPurchasedBanner.getValue();
                }


                // read safeUnbox(shouldShowPurchasedBanner.getValue())
                androidBooleanShouldShowPurchasedBanner = ViewDataBinding.safeUnbox(shouldShowPurchasedBannerGetValue);
            if((dirtyFlags & 0x102L) != 0) {
                if(androidBooleanShouldShowPurchasedBanner) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }


                // read androidBooleanShouldShowPurchasedBanner ? View.VISIBLE : View.GONE
                shouldShowPurchasedBannerViewGONEVISIBLE = androidBooleanShouldShowPurchasedBanner ? View.VISIBLE : View.GONE;
        }
        // A null LiveData or a null value unboxes to 0, so the timeline is moved to position 0
        // rather than left where it was.
        if ((dirtyFlags & 0x104L) != 0) {

                if (positionMs != null) {
                    // read positionMs.getValue()
                    positionMsGetValue = positionMs.getValue();
                }


                // read ViewDataBinding.safeUnbox(positionMs.getValue())
                positionMsGetValueLong = ViewDataBinding.safeUnbox(positionMsGetValue);
        }
        // Example: a null progress value gives progressPercent null and hides both
        // progressIndicator and the slot-9 view (GONE); any non-null value shows both and passes
        // getPercent() to the indicator.
        if ((dirtyFlags & 0x108L) != 0) {

                if (progress != null) {
                    // read progress.getValue()
                    progressGetValue = progress.getValue();
                }


                // read progressGetValue.getPercent()
                progressPercent = progressGetValue != null ? progressGetValue.getPercent() : null;


                // read progress == null
                androidBooleanProgress = (progressGetValue) == (null);
            if((dirtyFlags & 0x108L) != 0) {
                if(androidBooleanProgress) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read androidBooleanProgress ? View.GONE : View.VISIBLE
                androidBooleanProgressViewGONEVISIBLEProgressViewVISIBLE = androidBooleanProgress ? View.GONE : View.VISIBLE;
        }
        // Html.fromHtml converts the text's HTML markup into a styled CharSequence before it
        // reaches the TextView.
        if ((dirtyFlags & 0x110L) != 0) {

                if (overlayPurchaseText != null) {
                    // read overlayPurchaseText.getValue()
                    overlayPurchaseTextGetValue = overlayPurchaseText.getValue();
                }


                // read Html.fromHtml(overlayPurchaseText.getValue())
                overlayPurchaseTextGetValueFromHtml = Html.fromHtml(overlayPurchaseTextGetValue);
        }
        // Example: Left shows toStartButton, makes toEndButton INVISIBLE and shows the overlay;
        // Right is the mirror case; null makes both buttons INVISIBLE and the overlay GONE; any
        // other value keeps the overlay VISIBLE with both buttons INVISIBLE.
        if ((dirtyFlags & 0x120L) != 0) {

                if (extremeSide != null) {
                    // read extremeSide.getValue()
                    extremeSideGetValue = extremeSide.getValue();
                }


                // read extremeSideGetValue == ExtremeSide.Left
                androidBooleanExtremeSideEqualsLeft = (extremeSideGetValue) == (ExtremeSide.Left);


                // read extremeSideGetValue == ExtremeSide.Right
                androidBooleanExtremeSideEqualsRight = (extremeSideGetValue) == (ExtremeSide.Right);


            // read extremeSideGetValue == null
            androidBooleanExtremeSideEqualsNull = (extremeSideGetValue) == (null);
            if((dirtyFlags & 0x120L) != 0) {
                if(androidBooleanExtremeSideEqualsNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(androidBooleanExtremeSideEqualsRight) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(androidBooleanExtremeSideEqualsLeft) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

            extremeSideRightViewVISIBLEINVISIBLE = androidBooleanExtremeSideEqualsRight ? View.VISIBLE : View.INVISIBLE;
            extremeSideLeftViewVISIBLEINVISIBLE = androidBooleanExtremeSideEqualsLeft ? View.VISIBLE : View.INVISIBLE;
            extremeSideEqualsNullViewGONEVISIBLE = androidBooleanExtremeSideEqualsNull ? View.GONE : View.VISIBLE;
        }
        // View writes come only after all values are computed, each gated by the same mask as its
        // computation, so an untouched variable never overwrites its views.
        if ((dirtyFlags & 0x120L) != 0) {

            this.toEndButton.setVisibility(extremeSideRightViewVISIBLEINVISIBLE);
            this.toExtremeOverlay.setVisibility(extremeSideEqualsNullViewGONEVISIBLE);
            this.toStartButton.setVisibility(extremeSideLeftViewVISIBLEINVISIBLE);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.startButton, androidBooleanPlayerStateStateStoppedStartButtonContextGetDrawableAndroidXExoplayer2RDrawableExoIconPlayStartButtonContextGetDrawableAndroidXExoplayer2RDrawableExoIconPause);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            this.purchaseStickerView.setVisibility(shouldShowPurchasedBannerViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The slot-9 view and the indicator share one visibility value, so they always appear
            // and disappear together.
            this.mboundView9.setVisibility(androidBooleanProgressViewGONEVISIBLEProgressViewVISIBLE);
            this.progressIndicator.setVisibility(androidBooleanProgressViewGONEVISIBLEProgressViewVISIBLE);
            this.progressIndicator.setProgress(progressPercent);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            this.timelineView.setCurrentPositionMs(positionMsGetValueLong);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            TextViewBindingAdapter.setText(this.purchaseStickerText, overlayPurchaseTextGetValueFromHtml);
        }
        // Runs on every pass regardless of this binding's own bits, after this binding's views are
        // updated.
        executeBindingsOn(layoutPinchTooltip);
    }
    /**
     * Starts with all bits set so the binding reads as pending before the constructor's
     * invalidateAll replaces the value with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
