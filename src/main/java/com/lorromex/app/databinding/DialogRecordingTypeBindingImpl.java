/*
 * Implements the recording-type dialog binding: it maps the layout's views into slots, then turns
 * four Boolean inputs into switch states, alpha, enabled state and visibility. Each setter stores
 * its value, sets one bit in mDirtyFlags, notifies its property id and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 0x10 means a full refresh and is part of every input mask checked there, so
 * invalidateAll redraws everything, including the three HTML texts. Apart from its initial value,
 * every read and write of mDirtyFlags happens under the instance lock, and derived bits live only
 * in the pass's local copy.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorromex.app.R;

public class DialogRecordingTypeBindingImpl extends DialogRecordingTypeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view that has an id but no binding expression to its slot, 9 to 20; slots 0 to 8
     * hold the root and the views with expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvTitleSetting, 9);
        sViewsWithIds.put(R.id.ivClose, 10);
        sViewsWithIds.put(R.id.recordMicrophone, 11);
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.systemAudioTooltipButton, 13);
        sViewsWithIds.put(R.id.systemAudioWarningView, 14);
        sViewsWithIds.put(R.id.barrier4, 15);
        sViewsWithIds.put(R.id.btCameraRecording, 16);
        sViewsWithIds.put(R.id.btScreenRecording, 17);
        sViewsWithIds.put(R.id.btCameraScreenRecording, 18);
        sViewsWithIds.put(R.id.barrier1, 19);
        sViewsWithIds.put(R.id.barrier3, 20);
    }

    /**
     * Root ConstraintLayout from slot 0; it is used only to clear its tag.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so pending bindings are reported until the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogRecordingTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 21 slots, one for each index from 0 to 20 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogRecordingTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot numbers; for example, barrier1
        // comes from slot 19 and the microphone switch from slot 1.
        super(bindingComponent, root, 0
            , (Barrier) bindings[19]
            , (Barrier) bindings[20]
            , (Barrier) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[17]
            , (View) bindings[6]
            , (View) bindings[12]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (SwitchMaterial) bindings[1]
            , (TextView) bindings[2]
            , (SwitchMaterial) bindings[3]
            , (FrameLayout) bindings[7]
            , (ImageView) bindings[13]
            , (TextView) bindings[8]
            , (CardView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // These are the views at slots 0 to 8, which mapBindings located by their tags; the tags
        // are cleared once the views are held in fields.
        this.dismissSystemAudioTooltip.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordMicrophoneSwitch.setTag(null);
        this.recordSystemAudio.setTag(null);
        this.recordSystemAudioSwitch.setTag(null);
        this.systemAudioTooltip.setTag(null);
        this.systemAudioTooltipText.setTag(null);
        this.tvTitleRecordingType.setTag(null);
        this.tvWarningRecordAudio.setTag(null);
        // Attaches this binding to the root view so that a later lookup on that view returns it.
        setRootTag(root);
        // Schedules the first full pass; no view shows bound values until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x10 alone already selects every update branch:
                // each input mask tested in executeBindings (0x11, 0x12, 0x14, 0x18, 0x1e)
                // contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left bits that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (111 == variableId) {
            setShowSystemAudioTooltip((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsRecordMicrophoneEnabled((Boolean) variable);
        }
        else if (105 == variableId) {
            setShouldRecordInternalAudio((Boolean) variable);
        }
        else if (35 == variableId) {
            setIsAndroidQOrAbove((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowSystemAudioTooltip(@Nullable Boolean ShowSystemAudioTooltip) {
        // The value is stored before the bit is set, so the pass that follows reads it; several
        // setter calls before that pass merge into one update.
        this.mShowSystemAudioTooltip = ShowSystemAudioTooltip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setIsRecordMicrophoneEnabled(@Nullable Boolean IsRecordMicrophoneEnabled) {
        // Bit 0x2 drives the microphone switch and, through the derived bits, the warning
        // visibility.
        this.mIsRecordMicrophoneEnabled = IsRecordMicrophoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShouldRecordInternalAudio(@Nullable Boolean ShouldRecordInternalAudio) {
        // Bit 0x4 drives the system audio switch's checked state and the warning visibility.
        this.mShouldRecordInternalAudio = ShouldRecordInternalAudio;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setIsAndroidQOrAbove(@Nullable Boolean IsAndroidQOrAbove) {
        // Bit 0x8 drives the system audio row's alpha, the switch's enabled and clickable state,
        // and the warning visibility.
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a setter running during this pass
            // sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ShowSystemAudioTooltip = mShowSystemAudioTooltip;
        java.lang.Boolean IsRecordMicrophoneEnabled = mIsRecordMicrophoneEnabled;
        java.lang.Boolean ShouldRecordInternalAudio = mShouldRecordInternalAudio;
        java.lang.Boolean IsAndroidQOrAbove = mIsAndroidQOrAbove;
        // Both visibility ints start at 0, which equals View.VISIBLE; the warning uses
        // microphoneAndSystemAudioVisibility only after it has been computed (see below).
        int showSystemAudioTooltipViewGONEViewVISIBLE = 0;
        boolean isRecordMicrophoneEnabledUnboxed = false;
        boolean shouldRecordInternalAudioUnboxed = false;
        boolean isAndroidQOrAboveUnboxed = false;
        boolean notIsAndroidQOrAbove = false;
        float recordSystemAudioSwitchAlpha = 0;
        float recordSystemAudioAlpha = 0;
        int microphoneAndSystemAudioVisibility = 0;
        int warningRecordAudioVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // safeUnbox turns null into false, so a flag that was never set hides the tooltip and
            // its dismiss view as GONE, taking no space.
            boolean showSystemAudioTooltipUnboxed = ViewDataBinding.safeUnbox(ShowSystemAudioTooltip);
            if((dirtyFlags & 0x11L) != 0) {
                if(showSystemAudioTooltipUnboxed) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            showSystemAudioTooltipViewGONEViewVISIBLE = (showSystemAudioTooltipUnboxed) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            isRecordMicrophoneEnabledUnboxed = ViewDataBinding.safeUnbox(IsRecordMicrophoneEnabled);
            if((dirtyFlags & 0x20L) != 0) {
                if(isRecordMicrophoneEnabledUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            shouldRecordInternalAudioUnboxed = ViewDataBinding.safeUnbox(ShouldRecordInternalAudio);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Read when the microphone, internal audio or Q input changes, because the warning
            // visibility depends on all three.
            isAndroidQOrAboveUnboxed = ViewDataBinding.safeUnbox(IsAndroidQOrAbove);
            if((dirtyFlags & 0x18L) != 0) {
                if(isAndroidQOrAboveUnboxed) {
                        dirtyFlags |= 0x4100L;
                }
                else {
                        dirtyFlags |= 0x2080L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                // Example: Q false gives the switch alpha 0.8 and the label 0.5, and the switch is
                // also disabled below; Q true sets both alphas to 1.0.
                recordSystemAudioSwitchAlpha = (isAndroidQOrAboveUnboxed) ? (1.0f) : 0.8f;
                recordSystemAudioAlpha = (isAndroidQOrAboveUnboxed) ? (1.0f) : 0.5f;
            }
            notIsAndroidQOrAbove = !isAndroidQOrAboveUnboxed;
            // Bit 0x20 marks Q as true and gates the combined microphone and system audio check
            // below.
            if((dirtyFlags & 0x1eL) != 0) {
                if(notIsAndroidQOrAbove) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only when Q is true; bit 0x400 then records that the microphone is on, which
            // makes the next step read the internal audio flag fresh.
            isRecordMicrophoneEnabledUnboxed = ViewDataBinding.safeUnbox(IsRecordMicrophoneEnabled);
            if((dirtyFlags & 0x20L) != 0) {
                if(isRecordMicrophoneEnabledUnboxed) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // the internal audio flag is only re-read when the microphone is enabled
        boolean recordInternalAudioChecked = ((dirtyFlags & 0x400L) != 0)
                ? ViewDataBinding.safeUnbox(ShouldRecordInternalAudio) : shouldRecordInternalAudioUnboxed;
        if ((dirtyFlags & 0x20L) != 0) {
            // The condition holds only when both the microphone and internal audio are on.
            // Example: Q, microphone and internal audio all true give VISIBLE; microphone false
            // gives GONE whatever the internal audio flag says.
            boolean microphoneAndSystemAudio = (isRecordMicrophoneEnabledUnboxed) ? (recordInternalAudioChecked) : false;
            if((dirtyFlags & 0x20L) != 0) {
                if(microphoneAndSystemAudio) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            microphoneAndSystemAudioVisibility = (microphoneAndSystemAudio) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Q false hides the warning even when both sources are on. When Q is true, bit 0x20
            // has been set, so the combined visibility used here has been computed.
            warningRecordAudioVisibility = (notIsAndroidQOrAbove) ? View.GONE : microphoneAndSystemAudioVisibility;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Sharing one value makes the tooltip and its dismiss view appear and disappear
            // together.
            this.dismissSystemAudioTooltip.setVisibility(showSystemAudioTooltipViewGONEViewVISIBLE);
            this.systemAudioTooltip.setVisibility(showSystemAudioTooltipViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The microphone switch shows the flag directly, whatever Q is.
            CompoundButtonBindingAdapter.setChecked(this.recordMicrophoneSwitch, isRecordMicrophoneEnabledUnboxed);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // View.setAlpha exists from API level 11 on, so below that only the enabled and
            // clickable state changes.
            if (getBuildSdkInt() >= 11) {
                this.recordSystemAudio.setAlpha(recordSystemAudioAlpha);
                this.recordSystemAudioSwitch.setAlpha(recordSystemAudioSwitchAlpha);
            }
            // With Q false, the switch is both disabled and unclickable, so touch cannot toggle
            // it.
            this.recordSystemAudioSwitch.setEnabled(isAndroidQOrAboveUnboxed);
            this.recordSystemAudioSwitch.setClickable(isAndroidQOrAboveUnboxed);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Uses the internal audio flag read under 0x14, or read again when Q and the
            // microphone are both on; null shows unchecked.
            CompoundButtonBindingAdapter.setChecked(this.recordSystemAudioSwitch, recordInternalAudioChecked);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on a full refresh because no input affects these strings; Html.fromHtml
            // turns each string's markup into styled text.
            TextViewBindingAdapter.setText(this.systemAudioTooltipText, Html.fromHtml(this.systemAudioTooltipText.getResources().getString(R.string.system_audio_tooltip)));
            TextViewBindingAdapter.setText(this.tvTitleRecordingType, Html.fromHtml(this.tvTitleRecordingType.getResources().getString(R.string.type_of_recording_title)));
            TextViewBindingAdapter.setText(this.tvWarningRecordAudio, Html.fromHtml(this.tvWarningRecordAudio.getResources().getString(R.string.recording_microphone_and_system_audio_warning_message)));
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            this.tvWarningRecordAudio.setVisibility(warningRecordAudioVisibility);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): ShowSystemAudioTooltip
        flag 1 (0x2L): IsRecordMicrophoneEnabled
        flag 2 (0x4L): ShouldRecordInternalAudio
        flag 3 (0x8L): IsAndroidQOrAbove
        flag 4 (0x10L): static texts
        flag 5 (0x20L): IsAndroidQOrAbove is true
        flag 6 (0x40L): IsAndroidQOrAbove is false
        flag 9 (0x200L): IsRecordMicrophoneEnabled is false
        flag 10 (0x400L): IsRecordMicrophoneEnabled is true
    flag mapping end*/
}
