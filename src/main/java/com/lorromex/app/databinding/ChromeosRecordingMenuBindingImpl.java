/*
 * Implements the menu binding by keeping a bitmask of which variables changed since the last pass,
 * then recomputing in executeBindings only the view properties that depend on those variables.
 * Each setter stores its value, sets its bit under the object lock, notifies observers and asks
 * for a rebind. executeBindings later takes and clears the mask under the same lock and unboxes
 * the Booleans, reading null as false. It then builds a chain of conditions: recording and not
 * paused, then also fullscreen, then also hovering, and finally also Android Q or above. Those
 * conditions choose the draw icon image and several background visibilities, and the owner view
 * supplies one more visibility value.
 */
package com.lorromex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.lorromex.app.R;
import com.lorromex.app.recording.AudioSource;
import com.lorromex.app.recording.RecordingMethod;
import com.lorromex.app.recording.chromeos.ChromeosRecordingMenuView;
import com.lorromex.app.recording.chromeos.ChromeosRecordingPreviewSeekBar;

public class ChromeosRecordingMenuBindingImpl extends ChromeosRecordingMenuBinding {

    /**
     * No included layouts, so mapBindings has nothing nested to resolve.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 7 are not listed: they
        // hold the root and the views whose properties the binding expressions set.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moveWrapper, 8);
        sViewsWithIds.put(R.id.ivMoveMenu, 9);
        sViewsWithIds.put(R.id.truncateButton, 10);
        sViewsWithIds.put(R.id.recButton, 11);
        sViewsWithIds.put(R.id.pauseButton, 12);
        sViewsWithIds.put(R.id.recBarrier, 13);
        sViewsWithIds.put(R.id.previewControls, 14);
        sViewsWithIds.put(R.id.playPreviewButton, 15);
        sViewsWithIds.put(R.id.pausePreviewButton, 16);
        sViewsWithIds.put(R.id.previewProgressLayout, 17);
        sViewsWithIds.put(R.id.previewSeekBar, 18);
        sViewsWithIds.put(R.id.previewPlayingTime, 19);
        sViewsWithIds.put(R.id.skipPreviousButton, 20);
        sViewsWithIds.put(R.id.skipNextButton, 21);
        sViewsWithIds.put(R.id.linearTime, 22);
        sViewsWithIds.put(R.id.tvTime, 23);
        sViewsWithIds.put(R.id.micIcon, 24);
        sViewsWithIds.put(R.id.micOffIcon, 25);
        sViewsWithIds.put(R.id.internalAudioIcon, 26);
        sViewsWithIds.put(R.id.internalAudioOffIcon, 27);
        sViewsWithIds.put(R.id.invisibleMenuView, 28);
        sViewsWithIds.put(R.id.ivSetting, 29);
        sViewsWithIds.put(R.id.barrier5, 30);
        sViewsWithIds.put(R.id.viewLine1, 31);
        sViewsWithIds.put(R.id.ivDelete, 32);
        sViewsWithIds.put(R.id.viewLine2, 33);
        sViewsWithIds.put(R.id.doneButton, 34);
        sViewsWithIds.put(R.id.cancelButton, 35);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;

    /**
     * Bits 0x1, 0x2, 0x4, 0x8, 0x20, 0x40 and 0x80 mark isPausing, recordingMethod, owner,
     * isFullscreen, isRecording, isAndroidQOrAbove and isHovering as changed, and 0x100 marks a
     * full invalidation. Bits from 0x200 upward are set only on the local copy inside
     * executeBindings, to record which branch of a condition was taken. The constructor's
     * invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChromeosRecordingMenuBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 36 is the size of the bindings array, covering slots 0 to 35 as used by sViewsWithIds
        // and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ChromeosRecordingMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes its view from the slot that sViewsWithIds or the expression-bound
        // numbering assigned to it, so the slot numbers here must stay in step with that table.
        super(bindingComponent, root, 0
            , (Barrier) bindings[30]
            , (Button) bindings[35]
            , (Button) bindings[34]
            , (View) bindings[6]
            , (View) bindings[3]
            , (ImageView) bindings[26]
            , (View) bindings[5]
            , (ImageView) bindings[27]
            , (View) bindings[28]
            , (AppCompatImageView) bindings[32]
            , (ImageView) bindings[7]
            , (ImageView) bindings[9]
            , (ImageView) bindings[29]
            , (ConstraintLayout) bindings[22]
            , (ImageView) bindings[24]
            , (View) bindings[4]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[12]
            , (AppCompatImageButton) bindings[16]
            , (AppCompatImageButton) bindings[15]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[19]
            , (FrameLayout) bindings[17]
            , (ChromeosRecordingPreviewSeekBar) bindings[18]
            , (Barrier) bindings[13]
            , (ImageView) bindings[11]
            , (AppCompatImageButton) bindings[21]
            , (AppCompatImageButton) bindings[20]
            , (ImageView) bindings[10]
            , (TextView) bindings[23]
            , (View) bindings[31]
            , (View) bindings[33]
            );
        // Resets the tag of each expression-bound view, including the root and the two unnamed
        // views, to null once the view has been stored.
        this.drawIconBackground.setTag(null);
        this.drawIconMenuBackground.setTag(null);
        this.internalAudioIconBackground.setTag(null);
        this.ivDraw.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.micIconBackground.setTag(null);
        // Stores this binding on the root view. invalidateAll then schedules a first pass in which
        // every mask matches, because each mask includes 0x100.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask rather than OR-ing into it, since 0x100 alone already forces
                // every expression to be recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a bit left by a setter since the last pass, means the views
            // are out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An id with
        // no setter returns false, and a value of the wrong type fails its cast with a
        // ClassCastException.
        if (48 == variableId) {
            setIsPausing((Boolean) variable);
        }
        else if (86 == variableId) {
            setRecordingMethod((RecordingMethod) variable);
        }
        else if (71 == variableId) {
            setOwner((ChromeosRecordingMenuView) variable);
        }
        else if (42 == variableId) {
            setIsFullscreen((Boolean) variable);
        }
        else if (3 == variableId) {
            setAudioSource((AudioSource) variable);
        }
        else if (53 == variableId) {
            setIsRecording((Boolean) variable);
        }
        else if (35 == variableId) {
            setIsAndroidQOrAbove((Boolean) variable);
        }
        else if (44 == variableId) {
            setIsHovering((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPausing(@Nullable Boolean IsPausing) {
        this.mIsPausing = IsPausing;
        // The lock pairs with the snapshot in executeBindings, so a bit set after the snapshot
        // stays in the mask for the next pass instead of being cleared.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setRecordingMethod(@Nullable RecordingMethod RecordingMethod) {
        this.mRecordingMethod = RecordingMethod;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setOwner(@Nullable ChromeosRecordingMenuView Owner) {
        this.mOwner = Owner;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setIsFullscreen(@Nullable Boolean IsFullscreen) {
        this.mIsFullscreen = IsFullscreen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setAudioSource(@Nullable AudioSource AudioSource) {
        // Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
        // never reads mAudioSource, so setting it changes no view.
        this.mAudioSource = AudioSource;
    }

    @Override
    public void setIsRecording(@Nullable Boolean IsRecording) {
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setIsAndroidQOrAbove(@Nullable Boolean IsAndroidQOrAbove) {
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setIsHovering(@Nullable Boolean IsHovering) {
        this.mIsHovering = IsHovering;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, matching the 0 passed as the local field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. From here on, the branch bits are added only
        // to the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean isPausing = mIsPausing;
        RecordingMethod recordingMethod = mRecordingMethod;
        ChromeosRecordingMenuView owner = mOwner;
        Boolean isFullscreen = mIsFullscreen;
        Boolean isRecording = mIsRecording;
        Boolean isAndroidQOrAbove = mIsAndroidQOrAbove;
        Boolean isHovering = mIsHovering;
        int drawIconBgVisible = 0;
        int internalAudioBgVisibility = 0;
        int hoverControlsVisibility = 0;
        Drawable ivDrawDrawable = null;
        boolean safeIsPausing = false;
        boolean safeIsFullscreen = false;
        boolean safeIsHovering = false;
        boolean safeIsRecording = false;
        boolean notPausing = false;
        boolean recordingNotPausing = false;
        boolean recordingFullscreen = false;
        boolean hoveringFullscreen = false;
        boolean showInternalAudio = false;

        // 0x1af covers pausing, recording method, owner, fullscreen, recording, hovering and
        // 0x100, which are the inputs to the owner's visibility call. It leaves out 0x40, so a
        // change to isAndroidQOrAbove alone skips these unboxes.
        if ((dirtyFlags & 0x1afL) != 0) {

                safeIsPausing = ViewDataBinding.safeUnbox(isPausing);
                safeIsFullscreen = ViewDataBinding.safeUnbox(isFullscreen);
                safeIsHovering = ViewDataBinding.safeUnbox(isHovering);
        }
        // 0x1ef is 0x1af plus 0x40. The nested mask 0x1e9 covers the inputs of the internal audio
        // background: pausing, fullscreen, recording, Android Q, hovering and 0x100.
        if ((dirtyFlags & 0x1efL) != 0) {

                safeIsRecording = ViewDataBinding.safeUnbox(isRecording);
                if ((dirtyFlags & 0x1e9L) != 0) {
                    // 0x100000 records that recording is true, so notPausing is computed next;
                    // when recording is false, notPausing is left false.
                    if (safeIsRecording) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }

            if((dirtyFlags & 0x1afL) != 0) {
                // With a null owner, drawIconBgVisible stays 0, which is View.VISIBLE, so both
                // draw icon backgrounds are shown.
                if(owner != null) {
                    drawIconBgVisible = owner.drawIconBackgroundVisibility(safeIsRecording, safeIsPausing, safeIsFullscreen, safeIsHovering, recordingMethod);
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                notPausing = !ViewDataBinding.safeUnbox(isPausing);
        }
        if ((dirtyFlags & 0x1e9L) != 0) {

                // recording and not paused
                recordingNotPausing = ((safeIsRecording) ? (notPausing) : (false));

            if ((dirtyFlags & 0x1e9L) != 0) {
                if(recordingNotPausing) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x400000L) != 0) {

                // Fullscreen is unboxed again because the first block is skipped when only
                // isAndroidQOrAbove changed, which leaves safeIsFullscreen false and would
                // otherwise break the chain.
                safeIsFullscreen = ViewDataBinding.safeUnbox(isFullscreen);
        }
        if ((dirtyFlags & 0x1e9L) != 0) {

                recordingFullscreen = ((recordingNotPausing) ? (safeIsFullscreen) : (false));
            if ((dirtyFlags & 0x1e9L) != 0) {
                if(recordingFullscreen) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                // Hovering is re-read for the same reason, and only when recordingFullscreen is
                // true, since that is the only branch that uses it.
                safeIsHovering = ViewDataBinding.safeUnbox(isHovering);
        }
        if ((dirtyFlags & 0x1e9L) != 0) {

                // True only when recording, not paused, fullscreen and hovering all hold; any
                // false or null input makes it false.
                hoveringFullscreen = ((recordingFullscreen) ? (safeIsHovering) : (false));
            if ((dirtyFlags & 0x1e9L) != 0) {
                if(hoveringFullscreen) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // 0x1a9 is 0x1e9 without 0x40: the draw icon and the hover controls do not depend on
            // the Android Q flag, so a change to that flag alone leaves them alone.
            if((dirtyFlags & 0x1a9L) != 0) {
                if(hoveringFullscreen) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                }
            }

            if((dirtyFlags & 0x1a9L) != 0) {
                    // Example: recording true, pausing null, fullscreen true and hovering true
                    // give the black draw icon and VISIBLE hover views; if fullscreen is false,
                    // the result is the gray icon and GONE.
                    ivDrawDrawable = ((hoveringFullscreen) ? (AppCompatResources.getDrawable(ivDraw.getContext(), R.drawable.ic_chromeos_draw_black)) : (AppCompatResources.getDrawable(ivDraw.getContext(), R.drawable.ic_chromeos_draw_gray)));
                    hoverControlsVisibility = ((hoveringFullscreen) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // The Android Q flag is read only on the 0x4000 branch, meaning hoveringFullscreen
                // is true.
                showInternalAudio = ViewDataBinding.safeUnbox(isAndroidQOrAbove);
        }
        if ((dirtyFlags & 0x1e9L) != 0) {

                // showInternalAudio first holds the unboxed Q flag and is then ANDed with
                // hoveringFullscreen. With all four earlier conditions true but isAndroidQOrAbove
                // null, it is false and the background becomes GONE.
                showInternalAudio = ((hoveringFullscreen) ? (showInternalAudio) : (false));
            if ((dirtyFlags & 0x1e9L) != 0) {
                if(showInternalAudio) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                internalAudioBgVisibility = showInternalAudio ? View.VISIBLE : View.GONE;
        }
        // Each view is written under the same mask that guarded the computation of its value, so a
        // view is only updated when one of its inputs changed.
        if ((dirtyFlags & 0x1afL) != 0) {

            this.drawIconBackground.setVisibility(drawIconBgVisible);
            this.drawIconMenuBackground.setVisibility(drawIconBgVisible);
        }
        if ((dirtyFlags & 0x1e9L) != 0) {

            this.internalAudioIconBackground.setVisibility(internalAudioBgVisibility);
        }
        if ((dirtyFlags & 0x1a9L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivDraw, ivDrawDrawable);
            this.mboundView1.setVisibility(hoverControlsVisibility);
            this.mboundView2.setVisibility(hoverControlsVisibility);
            this.micIconBackground.setVisibility(hoverControlsVisibility);
        }
    }
}
