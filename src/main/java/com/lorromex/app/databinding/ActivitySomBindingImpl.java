/*
 * Concrete binding for activity_som that tracks dirty inputs in a bit set and turns them into view
 * updates in executeBindings. Bit 0x1 marks the progress LiveData, 0x2 the navigation-bar height
 * and 0x4 a full invalidation. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings later reads and clears the bits under the object's lock. Progress drives the
 * loading view's percent and visibility, and the height drives the root's top and bottom padding.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class ActivitySomBindingImpl extends ActivitySomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only snackcontainer is looked up by id, into slot 2. Slot 0 is the root and slot 1 is
        // the progress view, which carries bound expressions.
        sViewsWithIds.put(R.id.snackcontainer, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the root, the progress view and the snack container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used to observe the progress LiveData.
        super(bindingComponent, root, 1
            , (com.lorromex.app.editing.LoadingView) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.savingRecordingProgressView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already causes every expression to be
                // recomputed.
                mDirtyFlags = 0x4L;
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
        // Id 93 maps to the progress LiveData and 66 to the height. Any other id returns false,
        // signalling that this binding did not accept it.
        if (93 == variableId) {
            setSavingRecordingProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (66 == variableId) {
            setNavigationBarHeight((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSavingRecordingProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> SavingRecordingProgress) {
        // Moves the observer from any previous LiveData to this one on slot 0, so later value
        // changes reach onFieldChange.
        updateLiveDataRegistration(0, SavingRecordingProgress);
        this.mSavingRecordingProgress = SavingRecordingProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setNavigationBarHeight(@Nullable java.lang.Integer NavigationBarHeight) {
        this.mNavigationBarHeight = NavigationBarHeight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSavingRecordingProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSavingRecordingProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> SavingRecordingProgress, int fieldId) {
        // Only fieldId 0 marks the progress dirty; other field ids return false and request no
        // rebind.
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
        // Taking a snapshot and zeroing under the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> savingRecordingProgress = mSavingRecordingProgress;
        java.lang.Integer navigationBarHeight = mNavigationBarHeight;
        com.lorromex.app.editing.Editor.Progress savingRecordingProgressValue = null;
        boolean savingRecordingProgressValueNotNull = false;
        java.lang.Integer savingRecordingProgressValuePercent = null;
        int savingRecordingProgressViewVISIBLEViewGONE = 0;
        int navigationBarHeightInt = 0;
        boolean navigationBarHeightGT0 = false;
        int navigationBarHeightPaddingTop = 0;

        // Mask 0x5 means progress changed or a full invalidation.
        if ((dirtyFlags & 0x5L) != 0) {
            // read savingRecordingProgress.value
            if (savingRecordingProgress != null) {
                savingRecordingProgressValue = savingRecordingProgress.getValue();
            }
            // read savingRecordingProgress.value != null
            savingRecordingProgressValueNotNull = (savingRecordingProgressValue) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(savingRecordingProgressValueNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read savingRecordingProgress.value.percent
            if (savingRecordingProgressValue != null) {
                savingRecordingProgressValuePercent = savingRecordingProgressValue.getPercent();
            }
            // read savingRecordingProgress.value != null ? View.VISIBLE : View.GONE
            savingRecordingProgressViewVISIBLEViewGONE = ((savingRecordingProgressValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Mask 0x6 means the height changed or a full invalidation; safeUnbox turns a null height
        // into 0.
        if ((dirtyFlags & 0x6L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(navigationBarHeight)
            navigationBarHeightInt = androidx.databinding.ViewDataBinding.safeUnbox(navigationBarHeight);
            // read navigationBarHeight > 0
            navigationBarHeightGT0 = (navigationBarHeightInt) > (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(navigationBarHeightGT0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read navigationBarHeight > 0 ? (navigationBarHeight) * (2) / 3 : 0
            navigationBarHeightPaddingTop = ((navigationBarHeightGT0) ? ((navigationBarHeightInt) * (2) / (3)) : (0));
        }

        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, navigationBarHeightPaddingTop);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, navigationBarHeightInt);
        }
        // Only a full invalidation sets 0x4, so the description is applied after construction or
        // invalidateAll, not on each progress change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.savingRecordingProgressView.setDescription(this.savingRecordingProgressView.getResources().getString(R.string.saving_recording));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.savingRecordingProgressView.setProgress(savingRecordingProgressValuePercent);
            this.savingRecordingProgressView.setVisibility(savingRecordingProgressViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
