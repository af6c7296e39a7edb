/*
 * Exposes the views of the recording-type dialog layout and four nullable Boolean settings that
 * drive them, behind static factory methods that inflate or bind that layout. Callers get an
 * instance from inflate or bind, both of which go through the data binding library with
 * R.layout.dialog_recording_type, and then push state through the four abstract setters. The
 * subclass implements those setters and decides how each value reaches the switches, tooltip and
 * warning text. The getters here only return the last value stored. The view fields are final and
 * assigned once in the constructor, so they refer to the same views for the binding's whole life.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.lorromex.app.R;

/**
 * Holds no update logic itself: every setter is abstract, and inflate and bind return the concrete
 * binding that the library creates for the layout.
 */
public abstract class DialogRecordingTypeBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final Barrier barrier4;

    @NonNull
    public final LinearLayout btCameraRecording;

    @NonNull
    public final LinearLayout btCameraScreenRecording;

    @NonNull
    public final LinearLayout btScreenRecording;

    /**
     * A plain View rather than a widget; the concrete binding gives it the same visibility as
     * systemAudioTooltip.
     */
    @NonNull
    public final View dismissSystemAudioTooltip;

    @NonNull
    public final View divider1;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView recordMicrophone;

    @NonNull
    public final SwitchMaterial recordMicrophoneSwitch;

    @NonNull
    public final TextView recordSystemAudio;

    @NonNull
    public final SwitchMaterial recordSystemAudioSwitch;

    @NonNull
    public final FrameLayout systemAudioTooltip;

    @NonNull
    public final ImageView systemAudioTooltipButton;

    @NonNull
    public final TextView systemAudioTooltipText;

    @NonNull
    public final CardView systemAudioWarningView;

    @NonNull
    public final TextView tvTitleRecordingType;

    @NonNull
    public final TextView tvTitleSetting;

    @NonNull
    public final TextView tvWarningRecordAudio;

    /**
     * Holds the last value passed to setIsRecordMicrophoneEnabled; it may be null, and the getter
     * returns it unchanged rather than a default.
     */
    @Bindable
    protected Boolean mIsRecordMicrophoneEnabled;

    @Bindable
    protected Boolean mShouldRecordInternalAudio;

    /**
     * Nothing in this class reads the device's SDK level; the value is whatever the caller passes
     * to setIsAndroidQOrAbove.
     */
    @Bindable
    protected Boolean mIsAndroidQOrAbove;

    @Bindable
    protected Boolean mShowSystemAudioTooltip;

    /**
     * _localFieldCount goes straight to ViewDataBinding, and the concrete binding passes 0; every
     * other argument is stored as is in the matching final field.
     */
    protected DialogRecordingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier1, Barrier barrier3, Barrier barrier4, LinearLayout btCameraRecording,
            LinearLayout btCameraScreenRecording, LinearLayout btScreenRecording,
            View dismissSystemAudioTooltip, View divider1, ImageView ivClose,
            TextView recordMicrophone, SwitchMaterial recordMicrophoneSwitch,
            TextView recordSystemAudio, SwitchMaterial recordSystemAudioSwitch,
            FrameLayout systemAudioTooltip, ImageView systemAudioTooltipButton,
            TextView systemAudioTooltipText, CardView systemAudioWarningView,
            TextView tvTitleRecordingType, TextView tvTitleSetting, TextView tvWarningRecordAudio) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier1 = barrier1;
        this.barrier3 = barrier3;
        this.barrier4 = barrier4;
        this.btCameraRecording = btCameraRecording;
        this.btCameraScreenRecording = btCameraScreenRecording;
        this.btScreenRecording = btScreenRecording;
        this.dismissSystemAudioTooltip = dismissSystemAudioTooltip;
        this.divider1 = divider1;
        this.ivClose = ivClose;
        this.recordMicrophone = recordMicrophone;
        this.recordMicrophoneSwitch = recordMicrophoneSwitch;
        this.recordSystemAudio = recordSystemAudio;
        this.recordSystemAudioSwitch = recordSystemAudioSwitch;
        this.systemAudioTooltip = systemAudioTooltip;
        this.systemAudioTooltipButton = systemAudioTooltipButton;
        this.systemAudioTooltipText = systemAudioTooltipText;
        this.systemAudioWarningView = systemAudioWarningView;
        this.tvTitleRecordingType = tvTitleRecordingType;
        this.tvTitleSetting = tvTitleSetting;
        this.tvWarningRecordAudio = tvWarningRecordAudio;
    }

    /**
     * The implementation stores the value, marks it dirty and requests a rebind, so the views
     * change later, not inside this call.
     */
    public abstract void setIsRecordMicrophoneEnabled(Boolean isRecordMicrophoneEnabled);

    public Boolean getIsRecordMicrophoneEnabled() {
        return this.mIsRecordMicrophoneEnabled;
    }

    public abstract void setShouldRecordInternalAudio(Boolean shouldRecordInternalAudio);

    public Boolean getShouldRecordInternalAudio() {
        return this.mShouldRecordInternalAudio;
    }

    public abstract void setIsAndroidQOrAbove(Boolean isAndroidQOrAbove);

    public Boolean getIsAndroidQOrAbove() {
        return this.mIsAndroidQOrAbove;
    }

    public abstract void setShowSystemAudioTooltip(Boolean showSystemAudioTooltip);

    public Boolean getShowSystemAudioTooltip() {
        return this.mShowSystemAudioTooltip;
    }

    /**
     * Uses the library's default binding component; a non-null root supplies layout params, and
     * the view is added to it only when attachToRoot is true.
     */
    @NonNull
    public static DialogRecordingTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecordingTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRecordingTypeBinding>inflateInternal(inflater, R.layout.dialog_recording_type, root, attachToRoot, component);
    }

    /**
     * Delegates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a container itself.
     */
    @NonNull
    public static DialogRecordingTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecordingTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<DialogRecordingTypeBinding>inflateInternal(inflater, R.layout.dialog_recording_type, null, false, component);
    }

    /**
     * Wraps a view already inflated from dialog_recording_type instead of inflating a new one.
     */
    public static DialogRecordingTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRecordingTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the lookup being keyed on R.layout.dialog_recording_type, the layout
        // this binding type is declared for.
        return (DialogRecordingTypeBinding)bind(component, view, R.layout.dialog_recording_type);
    }
}
