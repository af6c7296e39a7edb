/*
 * Binds one LiveData of editor progress to the preview screen. setProgress registers the LiveData
 * as observed slot 0, sets a dirty bit and asks for a rebind; executeBindings later reads the
 * current value and sets an overlay view, a progress indicator and the save button. Dirty bits
 * live in mDirtyFlags and are guarded by the object's monitor: bit 0x1 means the progress source
 * or its value changed, and bit 0x2 means everything must be redrawn. Both bits lead to the same
 * full refresh.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class FragmentPreviewBindingImpl extends FragmentPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 4 to 8 of the bindings array. Slots 0 to 3 hold views found
        // through binding tags instead, which is why the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayerView, 4);
        sViewsWithIds.put(R.id.optionsView, 5);
        sViewsWithIds.put(R.id.timelineView, 6);
        sViewsWithIds.put(R.id.bottomNav, 7);
        sViewsWithIds.put(R.id.deleteButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator mboundView3;

    public FragmentPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, one slot for each view index 0 to 8 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the progress LiveData in slot 0 is
        // tracked. The casts follow the slot numbers from sViewsWithIds and from the tagged views.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (com.lorromex.app.recording.chromeos.ChromeosOptionsView) bindings[5]
            , (android.widget.Button) bindings[1]
            , (com.lorromex.app.editing.timeline.VideoTimelineView) bindings[6]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.lorromex.app.editing.ProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings applies the current progress state even
        // before setProgress is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already falls inside the 0x3
                // mask that triggers every view update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // 80 is the variable id this binding answers to, the same id that setProgress reports. Any
        // other id returns false and changes no state.
        if (80 == variableId) {
            setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        // Registers the new LiveData under local field 0, so its value changes reach case 0 of
        // onFieldChange.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        // Field id 0 means the LiveData's value changed. It sets the same 0x1 bit as replacing the
        // LiveData, and returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that arrives during binding
        // then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
        java.lang.Integer progressPercent = null;
        boolean progressNull = false;
        int progressIsNullVisibilityPlayerOverlay = 0;
        int progressVisibilityProgressIndicator = 0;
        boolean progressNullBooleanFalseProgre = false;
        com.lorromex.app.editing.Editor.Progress progressGetValue = null;
        int progressVisibilityViewGoneColorSettingTitleColorPrimaryLight = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no LiveData set, or with one that holds null, progressGetValue stays null
                // and the screen shows its idle state.
                if (progress != null) {
                    // read progress.getValue()
                    progressGetValue = progress.getValue();
                }


                if (progressGetValue != null) {
                    // read progress.getValue().getPercent()
                    progressPercent = progressGetValue.getPercent();
                }


                // read progress.getValue() == null
                progressNull = (progressGetValue) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(progressNull) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4L;
                }
            }


            // read progress.getValue() == null ? 8 : 0
            progressIsNullVisibilityPlayerOverlay = ((progressNull) ? (8) : (0));
            // read progress.getValue() == null
            progressNullBooleanFalseProgre = progressNull;
            // read progress.getValue() == null ? 8 : 0
            progressVisibilityProgressIndicator = ((progressNullBooleanFalseProgre) ? (androidx.databinding.ViewDataBinding.safeUnbox(8)) : (androidx.databinding.ViewDataBinding.safeUnbox(0)));
            // read progress.getValue() == null ? setting_title : colorPrimaryLight
            progressVisibilityViewGoneColorSettingTitleColorPrimaryLight = ((progressNullBooleanFalseProgre) ? (getColorFromResource(saveButton, R.color.setting_title)) : (getColorFromResource(saveButton, R.color.colorPrimaryLight)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView2.setVisibility(progressIsNullVisibilityPlayerOverlay);
            this.mboundView3.setVisibility(progressVisibilityProgressIndicator);
            // progressPercent is null whenever there is no progress value, and it is passed on
            // unchanged.
            this.mboundView3.setProgress(progressPercent);
            this.saveButton.setClickable(progressNullBooleanFalseProgre);
            this.saveButton.setTextColor(progressVisibilityViewGoneColorSettingTitleColorPrimaryLight);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
