/*
 * Concrete binding that keeps the record-camera views in step with four LiveData values: timer
 * text, count-down flag, recording flag and record-button text. Each setter stores its LiveData,
 * registers it in its own observation slot (0–3) and sets one dirty bit; a later change to that
 * LiveData comes back through onFieldChange and sets the same bit. executeBindings takes and
 * clears the bits under the lock, reads only the values whose bits or the 0x10 invalidate-all bit
 * are set, and writes text, text size, enabled state and visibility to the views those values
 * drive. Every access to mDirtyFlags is synchronized on the binding itself.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class FragmentRecordCameraBindingImpl extends FragmentRecordCameraBinding {

    /**
     * No included layouts. Only the camera view is located by id, at index 7; the other bound
     * views are found through their tags during mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Scans root once for eight views (indices 0–7) and hands the array to the private
     * constructor, whose casts must match the same indices.
     */
    public FragmentRecordCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRecordCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, one per LiveData variable. It must cover the
        // ids 0–3 used with updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.otaliastudios.cameraview.CameraView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The binding tags on the views are cleared once mapping is done. setRootTag then ties
        // this binding to the root view.
        this.btStartRecCamera.setTag(null);
        this.btStopRecCamera.setTag(null);
        this.btSwitchCamera.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRecordCamTimeLeft.setTag(null);
        this.tvRecordCamTimeRight.setTag(null);
        this.tvRecordCamTimeTop.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view. This replaces the
        // all-ones starting value of mDirtyFlags with 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit. Every mask tested in executeBindings (0x11,
                // 0x12, 0x14, 0x16, 0x18) includes it, so a full pass refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit, whether set by a setter, a LiveData change or invalidateAll,
        // has not yet been consumed by executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so the caller can tell this layout has no such variable. A
        // value that is not a LiveData fails at the cast with ClassCastException.
        boolean variableSet = true;
        if (116 == variableId) {
            setTimerText((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (38 == variableId) {
            setIsCountDown((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (53 == variableId) {
            setIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (84 == variableId) {
            setRecButtonText((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimerText(@Nullable androidx.lifecycle.LiveData<java.lang.String> TimerText) {
        // Registers this LiveData in slot 0, the slot onFieldChange routes to onChangeTimerText.
        // The other setters use slots 1, 2 and 3 the same way.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) TimerText);
        this.mTimerText = TimerText;
        synchronized(this) {
            // Bit 0x1 selects only the timer-text work in executeBindings. requestRebind below
            // asks for a binding pass instead of writing the views here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setIsCountDown(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsCountDown) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) IsCountDown);
        this.mIsCountDown = IsCountDown;
        synchronized(this) {
            // Bit 0x2 drives the start button's text size and enabled state, and the switch
            // button's visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) IsRecording);
        this.mIsRecording = IsRecording;
        synchronized(this) {
            // Bit 0x4 drives start/stop button visibility and switch button visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setRecButtonText(@Nullable androidx.lifecycle.LiveData<java.lang.String> RecButtonText) {
        updateLiveDataRegistration(3, (androidx.lifecycle.LiveData<?>) RecButtonText);
        this.mRecButtonText = RecButtonText;
        synchronized(this) {
            // Bit 0x8 drives only the start button's text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Any other slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeTimerText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeIsCountDown((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRecButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTimerText(androidx.lifecycle.LiveData<java.lang.String> TimerText, int fieldId) {
        // Only field id 0, which is what a LiveData value change reports, marks the bit. Returning
        // true tells the base class another binding pass is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCountDown(androidx.lifecycle.LiveData<java.lang.Boolean> IsCountDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecButtonText(androidx.lifecycle.LiveData<java.lang.String> RecButtonText, int fieldId) {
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
        // Copy and clear the flags inside one lock, so a change arriving mid-pass sets bits for
        // the next pass instead of being wiped out by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies of the fields are used for the whole pass, so a setter running meanwhile
        // cannot mix two LiveData objects in one pass.
        androidx.lifecycle.LiveData<java.lang.String> timerText = mTimerText;
        androidx.lifecycle.LiveData<java.lang.Boolean> isCountDown = mIsCountDown;
        androidx.lifecycle.LiveData<java.lang.Boolean> isRecording = mIsRecording;
        androidx.lifecycle.LiveData<java.lang.String> recButtonText = mRecButtonText;
        java.lang.String recButtonTextGetValue = null;
        boolean isCountDownGetValue = false;
        int isCountDownIsCountDownGetValueView16View22 = 0;
        boolean isRecordingGetValue = false;
        boolean isCountDownViewGoneBtStartRecCameraAndroidBooleanTrueViewVISIBLE = false;
        int isRecordingBtStartRecCameraAndroidViewGoneViewVisible = 0;
        java.lang.String timerTextGetValue = null;
        java.lang.Boolean isCountDownGetValue1 = null;
        int isRecordingBtStartRecCameraAndroidViewGoneViewVisible1 = 0;
        java.lang.Boolean isRecordingGetValue1 = null;
        int isCountDownViewVisibleViewGone = 0;

        // Example: after setTimerText alone the flags are 0x1. Since 0x1 & 0x11 is nonzero, only
        // this block and the final timer-text writes run; every other mask gives zero.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null LiveData leaves the text null, and that null is what the three timer
                // views receive.
                if (timerText != null) {
                    // read timerText.getValue()
                    timerTextGetValue = timerText.getValue();
                }
        }
        // Counting down gives text size 22 and a disabled start button; otherwise the size is 16
        // and the button is enabled.
        if ((dirtyFlags & 0x12L) != 0) {



                // safeUnbox below turns a null LiveData or a null value into false, so a missing
                // count-down flag acts as not counting down.
                if (isCountDown != null) {
                    // read isCountDown.getValue()
                    isCountDownGetValue1 = isCountDown.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isCountDown.getValue())
                isCountDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isCountDownGetValue1);
                if((dirtyFlags & 0x12L) != 0) {
                    if(isCountDownGetValue) {
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2200L;
                    }
                }


                // read !isCountDown.getValue()
                isCountDownViewGoneBtStartRecCameraAndroidBooleanTrueViewVISIBLE = !isCountDownGetValue;
                // read isCountDown.getValue() ? 22 : 16
                isCountDownIsCountDownGetValueView16View22 = ((isCountDownGetValue) ? (22) : (16));
        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (isRecording != null) {
                    // read isRecording.getValue()
                    isRecordingGetValue1 = isRecording.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isRecording.getValue())
                isRecordingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isRecordingGetValue1);
                // 0x80 is set only when not recording, so the later block reads the count-down
                // value even if its own bit is clean. Example: with flags 0x4, recording false and
                // count-down true, 0x80 is set, count-down reads true, and the switch button goes
                // GONE.
                if((dirtyFlags & 0x16L) != 0) {
                    if(isRecordingGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // This mask leaves out the count-down bit. While recording, start becomes
                // INVISIBLE (4) and stop VISIBLE (0); otherwise start is VISIBLE and stop is GONE
                // (8).
                if((dirtyFlags & 0x14L) != 0) {
                    if(isRecordingGetValue) {
                            // read isRecording.getValue() ? View.VISIBLE : View.GONE
                            isRecordingBtStartRecCameraAndroidViewGoneViewVisible1 = 0;
                            // read isRecording.getValue() ? View.INVISIBLE : View.VISIBLE
                            isRecordingBtStartRecCameraAndroidViewGoneViewVisible = 4;
                    }
                    else {
                            // read isRecording.getValue() ? View.VISIBLE : View.GONE
                            isRecordingBtStartRecCameraAndroidViewGoneViewVisible1 = 8;
                            // read isRecording.getValue() ? View.INVISIBLE : View.VISIBLE
                            isRecordingBtStartRecCameraAndroidViewGoneViewVisible = 0;
                    }
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                if (recButtonText != null) {
                    // read recButtonText.getValue()
                    recButtonTextGetValue = recButtonText.getValue();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {


                if (isCountDown != null) {
                    // read isCountDown.getValue()
                    isCountDownGetValue1 = isCountDown.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isCountDown.getValue())
                isCountDownGetValue = androidx.databinding.ViewDataBinding.safeUnbox(isCountDownGetValue1);
                if((dirtyFlags & 0x12L) != 0) {
                    if(isCountDownGetValue) {
                            dirtyFlags |= 0x4400L;
                    }
                    else {
                            dirtyFlags |= 0x2200L;
                    }
                }
        }
        // The count-down value is read only when 0x12 or 0x80 applied. The one case where it is
        // skipped, recording true, already makes the OR true.
        if ((dirtyFlags & 0x16L) != 0) {


                // the switch button is hidden while recording or counting down
                if((dirtyFlags & 0x16L) != 0) {
                    if(isRecordingGetValue || isCountDownGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read (isRecording.getValue() || isCountDown.getValue()) ? View.GONE : View.VISIBLE
                isCountDownViewVisibleViewGone = ((isRecordingGetValue || isCountDownGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only the start button's text depends on 0x8, so a new label leaves size, enabled state
        // and visibility untouched.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btStartRecCamera, recButtonTextGetValue);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // bindTextSize receives the plain 22 or 16 computed above.
            com.lorromex.app.editing.CustomBindingAdapter.bindTextSize(this.btStartRecCamera, isCountDownIsCountDownGetValueView16View22);
            this.btStartRecCamera.setEnabled(isCountDownViewGoneBtStartRecCameraAndroidBooleanTrueViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btStartRecCamera.setVisibility(isRecordingBtStartRecCameraAndroidViewGoneViewVisible);
            this.btStopRecCamera.setVisibility(isRecordingBtStartRecCameraAndroidViewGoneViewVisible1);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.btSwitchCamera.setVisibility(isCountDownViewVisibleViewGone);
        }
        // The same timer string goes to the left, right and top text views.
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordCamTimeLeft, timerTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordCamTimeRight, timerTextGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecordCamTimeTop, timerTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
