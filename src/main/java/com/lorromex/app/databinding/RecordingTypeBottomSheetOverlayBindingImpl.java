/*
 * Concrete binding for the overlay layout that keeps a dirty mask and copies the four Boolean
 * settings into the included dialog binding. Each setter stores its value, sets its own bit,
 * announces the property and requests a rebind. executeBindings later takes and clears the mask
 * under the instance lock, forwards only the settings whose bit or the invalidate-all bit 0x20 is
 * set, and then executes the included binding. A change reported by the included binding sets bit
 * 0x1, and invalidation and the lifecycle owner are passed on to the included binding as well.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class RecordingTypeBottomSheetOverlayBindingImpl extends RecordingTypeBottomSheetOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two binding slots: slot 0 is the root CoordinatorLayout, and the dialog_recording_type
        // include found under view 0 goes into slot 1, which the constructor casts to
        // bottomSheetView.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"dialog_recording_type"},
            new int[] {1},
            new int[] {R.layout.dialog_recording_type});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public RecordingTypeBottomSheetOverlayBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RecordingTypeBottomSheetOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.lorromex.app.databinding.DialogRecordingTypeBinding) bindings[1]
            );
        setContainedBinding(this.bottomSheetView);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with only bit 0x20, so the first executeBindings
        // pushes all four settings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of each of the four masks in executeBindings (0x22, 0x24, 0x28,
                // 0x30), so every setting is sent again; the included binding is invalidated too.
                mDirtyFlags = 0x20L;
        }
        bottomSheetView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // runs that binding.
        if (bottomSheetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable is not part of this layout;
        // a non-Boolean value fails the cast with ClassCastException.
        if (35 == variableId) {
            setIsAndroidQOrAbove((Boolean) variable);
        }
        else if (52 == variableId) {
            setIsRecordMicrophoneEnabled((Boolean) variable);
        }
        else if (105 == variableId) {
            setShouldRecordInternalAudio((Boolean) variable);
        }
        else if (111 == variableId) {
            setShowSystemAudioTooltip((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsAndroidQOrAbove(@Nullable Boolean IsAndroidQOrAbove) {
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The field and dirty bit are set before the notification and rebind request, so listeners
        // and the scheduled pass both see the new value.
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsRecordMicrophoneEnabled(@Nullable Boolean IsRecordMicrophoneEnabled) {
        this.mIsRecordMicrophoneEnabled = IsRecordMicrophoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setShouldRecordInternalAudio(@Nullable Boolean ShouldRecordInternalAudio) {
        this.mShouldRecordInternalAudio = ShouldRecordInternalAudio;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setShowSystemAudioTooltip(@Nullable Boolean ShowSystemAudioTooltip) {
        this.mShowSystemAudioTooltip = ShowSystemAudioTooltip;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding observing on the same lifecycle as this one.
        this.bottomSheetView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheetView((com.lorromex.app.databinding.DialogRecordingTypeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheetView(com.lorromex.app.databinding.DialogRecordingTypeBinding BottomSheetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Only marks the binding as pending; bit 0x1 is in none of the masks in
                    // executeBindings, which relies on executeBindingsOn to refresh the included
                    // binding.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running meanwhile sets a fresh bit
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isAndroidQOrAbove = mIsAndroidQOrAbove;
        java.lang.Boolean isRecordMicrophoneEnabled = mIsRecordMicrophoneEnabled;
        java.lang.Boolean shouldRecordInternalAudio = mShouldRecordInternalAudio;
        java.lang.Boolean showSystemAudioTooltip = mShowSystemAudioTooltip;
        // Example: after only setIsRecordMicrophoneEnabled the mask is 0x4, so only the 0x24 test
        // passes and only that value is forwarded.
        if ((dirtyFlags & 0x22L) != 0) {
            this.bottomSheetView.setIsAndroidQOrAbove(isAndroidQOrAbove);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.bottomSheetView.setIsRecordMicrophoneEnabled(isRecordMicrophoneEnabled);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.bottomSheetView.setShouldRecordInternalAudio(shouldRecordInternalAudio);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.bottomSheetView.setShowSystemAudioTooltip(showSystemAudioTooltip);
        }
        executeBindingsOn(bottomSheetView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
