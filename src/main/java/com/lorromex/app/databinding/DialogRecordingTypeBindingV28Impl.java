/*
 * Binds a recording-type dialog to four nullable Boolean variables that control a tooltip's
 * visibility, the microphone and system-audio switches, and a warning text, with null read as
 * false. Each setter stores its value, sets one dirty bit and asks for a rebind. executeBindings
 * later takes and clears those bits under the instance lock and updates only the views whose
 * inputs changed. The constructor calls invalidateAll, which sets bit 0x10. Every update mask
 * includes that bit, so every view is filled once, including three HTML-formatted texts that are
 * set only on that full pass.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class DialogRecordingTypeBindingV28Impl extends DialogRecordingTypeBinding  {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; slots 9 to 20 are the views found only by
     * id, while slots 0 to 8 come from the views the layout marks for binding.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogRecordingTypeBindingV28Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size, one slot for each index 0 to 20 read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private DialogRecordingTypeBindingV28Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields mean no observable fields are tracked, which matches onFieldChange
        // always returning false; each slot is cast to its view type, so a layout whose view at
        // that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[19]
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            );
        // The bound views from slots 0 to 8 have their tags reset to null once they are mapped.
        this.dismissSystemAudioTooltip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recordMicrophoneSwitch.setTag(null);
        this.recordSystemAudio.setTag(null);
        this.recordSystemAudioSwitch.setTag(null);
        this.systemAudioTooltip.setTag(null);
        this.systemAudioTooltipText.setTag(null);
        this.tvTitleRecordingType.setTag(null);
        this.tvWarningRecordAudio.setTag(null);
        // Associates this binding with the root view before the first bind is requested.
        setRootTag(root);
        // Starts the first full bind, so no view keeps its layout default for long.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, replacing any pending bits; nothing is lost because
                // 0x10 is part of every mask tested in executeBindings, so all updates run anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the pending bits are checked here.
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
        // The value is stored before the bit is set, so the next executeBindings that sees bit 0x1
        // reads the new value; the other three setters follow the same pattern with bits 0x2, 0x4
        // and 0x8.
        this.mShowSystemAudioTooltip = ShowSystemAudioTooltip;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setIsRecordMicrophoneEnabled(@Nullable Boolean IsRecordMicrophoneEnabled) {
        this.mIsRecordMicrophoneEnabled = IsRecordMicrophoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShouldRecordInternalAudio(@Nullable Boolean ShouldRecordInternalAudio) {
        this.mShouldRecordInternalAudio = ShouldRecordInternalAudio;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setIsAndroidQOrAbove(@Nullable Boolean IsAndroidQOrAbove) {
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter running during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showSystemAudioTooltip = mShowSystemAudioTooltip;
        java.lang.Boolean isRecordMicrophoneEnabled = mIsRecordMicrophoneEnabled;
        java.lang.Boolean shouldRecordInternalAudio = mShouldRecordInternalAudio;
        java.lang.Boolean isAndroidQOrAbove = mIsAndroidQOrAbove;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowSystemAudioTooltip = false;
        boolean isRecordMicrophoneEnabledRecordEnabled = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove = false;
        int showSystemAudioTooltipVisibleGone = 0;
        boolean shouldRecordInternalAudioShouldRecordInternalAudio = false;
        float isAndroidQOrAboveVmIsAndroidQOrAboveVmIsAndroidQOrAbove1f0f5f = 0;
        float isAndroidQOrAboveVmIsAndroidQOrAboveVmIsAndroidQOrAbove1f0f8f = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsRecordMicrophoneEnabledRecordInternalVisibleGone = 0;
        boolean isRecordMicrophoneEnabledRecordInternalEnabled = false;
        boolean isAndroidQOrAboveVmIsAndroidQOrAboveRecordInternalVisibleGone = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAboveVmIsAndroidQOrAboveShouldRecordInternalAudioRecordSystemAudioSwitchInvisibleGone = 0;

        // Mask 0x1e covers microphone, internal audio, Android Q, and full invalidation, so any of
        // them recomputes the Q flag and the warning visibility; a change to the tooltip alone
        // (0x1) skips this block.
        if ((dirtyFlags & 0x1eL) != 0) {



                    // read isAndroidQOrAbove
                    androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove = androidx.databinding.ViewDataBinding.safeUnbox(isAndroidQOrAbove);
                if((dirtyFlags & 0x18L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // Below Q the system-audio label is dimmed to 0.5 and its switch to 0.8; at Q or
                // above both are fully opaque.
                if((dirtyFlags & 0x18L) != 0) {

                        // read isAndroidQOrAbove ? 1f : 0.5f
                        isAndroidQOrAboveVmIsAndroidQOrAboveVmIsAndroidQOrAbove1f0f5f = androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove ? 1.0f : 0.5f;
                        // read isAndroidQOrAbove ? 1f : 0.8f
                        isAndroidQOrAboveVmIsAndroidQOrAboveVmIsAndroidQOrAbove1f0f8f = androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove ? 1.0f : 0.8f;
                }

                        // read !isAndroidQOrAbove
                        isAndroidQOrAboveVmIsAndroidQOrAboveRecordInternalVisibleGone = !androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove;
                    // Bit 0x20 is set only when isAndroidQOrAbove is true, and it gates the
                    // microphone and internal-audio reads that decide the warning; below Q those
                    // reads are skipped because the warning is GONE anyway.
                    if((dirtyFlags & 0x1eL) != 0) {
                        if(isAndroidQOrAboveVmIsAndroidQOrAboveRecordInternalVisibleGone) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // read showSystemAudioTooltip
                androidxDatabindingViewDataBindingSafeUnboxShowSystemAudioTooltip = androidx.databinding.ViewDataBinding.safeUnbox(showSystemAudioTooltip);
            if((dirtyFlags & 0x11L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowSystemAudioTooltip) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }

                // read showSystemAudioTooltip ? View.VISIBLE : View.GONE
                showSystemAudioTooltipVisibleGone = androidxDatabindingViewDataBindingSafeUnboxShowSystemAudioTooltip ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // A microphone change (0x2) or full invalidation needs this value for the microphone
        // switch.
        if ((dirtyFlags & 0x12L) != 0) {

                // read isRecordMicrophoneEnabled
                isRecordMicrophoneEnabledRecordEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isRecordMicrophoneEnabled);
            if((dirtyFlags & 0x20L) != 0) {
                if(isRecordMicrophoneEnabledRecordEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // A change to internal audio or a full pass needs this value for the system-audio switch.
        if ((dirtyFlags & 0x14L) != 0) {

                // read shouldRecordInternalAudio
                shouldRecordInternalAudioShouldRecordInternalAudio = androidx.databinding.ViewDataBinding.safeUnbox(shouldRecordInternalAudio);
        }
        if ((dirtyFlags & 0x20L) != 0) {

                // read isRecordMicrophoneEnabled
                isRecordMicrophoneEnabledRecordEnabled = androidx.databinding.ViewDataBinding.safeUnbox(isRecordMicrophoneEnabled);
            if((dirtyFlags & 0x20L) != 0) {
                if(isRecordMicrophoneEnabledRecordEnabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Bit 0x400 means the microphone is on, so internal audio is read only when the ternary
        // below can pick it.
        if ((dirtyFlags & 0x400L) != 0) {

                // read shouldRecordInternalAudio
                shouldRecordInternalAudioShouldRecordInternalAudio = androidx.databinding.ViewDataBinding.safeUnbox(shouldRecordInternalAudio);
        }
        // For example, Q true, microphone true and internal audio true give VISIBLE; microphone
        // false gives GONE whatever internal audio is.
        if ((dirtyFlags & 0x20L) != 0) {

                // read isRecordMicrophoneEnabled ? shouldRecordInternalAudio : false
                isRecordMicrophoneEnabledRecordInternalEnabled = isRecordMicrophoneEnabledRecordEnabled ? shouldRecordInternalAudioShouldRecordInternalAudio : false;
            if((dirtyFlags & 0x20L) != 0) {
                if(isRecordMicrophoneEnabledRecordInternalEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (isRecordMicrophoneEnabled ? shouldRecordInternalAudio : false) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxIsRecordMicrophoneEnabledRecordInternalVisibleGone = isRecordMicrophoneEnabledRecordInternalEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // The warning is GONE below Q; otherwise it takes the microphone-and-internal-audio
        // visibility. For example, Q false, microphone true and internal true still give GONE.
        if ((dirtyFlags & 0x1eL) != 0) {

            if(isAndroidQOrAboveVmIsAndroidQOrAboveRecordInternalVisibleGone) {
                        androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAboveVmIsAndroidQOrAboveShouldRecordInternalAudioRecordSystemAudioSwitchInvisibleGone = android.view.View.GONE;
            }
            else {
                        androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAboveVmIsAndroidQOrAboveShouldRecordInternalAudioRecordSystemAudioSwitchInvisibleGone = androidxDatabindingViewDataBindingSafeUnboxIsRecordMicrophoneEnabledRecordInternalVisibleGone;
            }
        }


        // The tooltip and its dismiss view always share one visibility: VISIBLE only when
        // showSystemAudioTooltip is true.
        if ((dirtyFlags & 0x11L) != 0) {


            this.dismissSystemAudioTooltip.setVisibility(showSystemAudioTooltipVisibleGone);
            this.systemAudioTooltip.setVisibility(showSystemAudioTooltipVisibleGone);
        }
        if ((dirtyFlags & 0x12L) != 0) {


            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordMicrophoneSwitch, isRecordMicrophoneEnabledRecordEnabled);
        }
        // Below Q the system-audio switch is disabled and not clickable, and alpha is applied only
        // on API 11 or higher.
        if ((dirtyFlags & 0x18L) != 0) {

            if(getBuildSdkInt() >= 11) {

                    this.recordSystemAudio.setAlpha(isAndroidQOrAboveVmIsAndroidQOrAboveVmIsAndroidQOrAbove1f0f5f);
                    this.recordSystemAudioSwitch.setAlpha(isAndroidQOrAboveVmIsAndroidQOrAboveVmIsAndroidQOrAbove1f0f8f);
            }
            this.recordSystemAudioSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove);
            this.recordSystemAudioSwitch.setClickable(androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAbove);
        }
        if ((dirtyFlags & 0x14L) != 0) {


            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recordSystemAudioSwitch, shouldRecordInternalAudioShouldRecordInternalAudio);
        }
        // No setter sets bit 0x10, so these HTML strings are set only on invalidateAll; changing
        // them at runtime requires another full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {


            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.systemAudioTooltipText, android.text.Html.fromHtml(systemAudioTooltipText.getResources().getString(R.string.system_audio_tooltip)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleRecordingType, android.text.Html.fromHtml(tvTitleRecordingType.getResources().getString(R.string.type_of_recording_title)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWarningRecordAudio, android.text.Html.fromHtml(tvWarningRecordAudio.getResources().getString(R.string.recording_microphone_and_system_audio_warning_message)));
        }
        if ((dirtyFlags & 0x1eL) != 0) {


            this.tvWarningRecordAudio.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsAndroidQOrAboveVmIsAndroidQOrAboveShouldRecordInternalAudioRecordSystemAudioSwitchInvisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
