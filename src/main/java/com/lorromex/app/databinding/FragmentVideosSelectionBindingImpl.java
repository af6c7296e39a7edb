/*
 * Implements the selection screen binding. The constructor maps the layout into ten slots, wraps
 * the included bottom sheet and folder layouts, clears tags and requests a full bind. The two
 * LiveData setters and the observer callbacks set bits in mDirtyFlags. executeBindings takes and
 * clears those bits, writes the selected folder's name into the TextView at slot 1, pushes the
 * current count string into the bottom sheet binding, and then runs that child's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the bottom sheet, so
 * parent and child stay in step.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class FragmentVideosSelectionBindingImpl extends FragmentVideosSelectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots run from the root at 0 through folderDownIcon at 9. The include entry places
        // the bottom sheet layout under the root view (index 0) and puts its binding into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_selected_media_bottom_sheet"},
            new int[] {3},
            new int[] {R.layout.layout_selected_media_bottom_sheet});
        // Slot 1, the folder name TextView, has no entry here because it is found through its
        // binding tag. Slot 2 is the root of the folder selection layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_select_media_folder, 2);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.selectVideosTabLayout, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.cancelButton, 7);
        sViewsWithIds.put(R.id.selectedFolderButton, 8);
        sViewsWithIds.put(R.id.folderDownIcon, 9);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentVideosSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentVideosSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0, 1 and 2, which onFieldChange uses for the bottom
        // sheet, selectedFolder and selectedFileCountStr. The folder selection layout is bound
        // only when slot 2 holds a view; otherwise that field gets null.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (bindings[2] != null) ? com.lorromex.app.databinding.LayoutSelectMediaFolderBinding.bind((android.view.View) bindings[2]) : null
            , (com.lorromex.app.databinding.LayoutSelectedMediaBottomSheetBinding) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (android.view.View) bindings[4]
            );
        // Links the included binding to this one, so a rebind the child requests is handled
        // through this binding.
        setContainedBinding(this.layoutSelectedMediaBottomSheet);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A full refresh request, so the folder name and the count are written on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and lies inside both masks, 0xa and 0xc, used by
                // executeBindings, so every bound view refreshes. The child is invalidated too, so
                // its own views refresh as well.
                mDirtyFlags = 0x8L;
        }
        layoutSelectedMediaBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work counts as pending if either this binding or the bottom sheet still has dirty flags.
        if (layoutSelectedMediaBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 98 goes to setSelectedFolder and 97 to setSelectedFileCountStr. Any other id returns
        // false, telling the caller the variable is not in this layout.
        if (98 == variableId) {
            setSelectedFolder((androidx.lifecycle.LiveData<com.lorromex.app.editing.insert.MediaFolder>) variable);
        }
        else if (97 == variableId) {
            setSelectedFileCountStr((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedFolder(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.insert.MediaFolder> SelectedFolder) {
        // Slot 1 moves its observer to the new LiveData before the field is stored; bit 0x2 then
        // marks the folder name as stale.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.lorromex.app.editing.insert.MediaFolder>) SelectedFolder);
        this.mSelectedFolder = SelectedFolder;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setSelectedFileCountStr(@Nullable androidx.lifecycle.LiveData<java.lang.String> SelectedFileCountStr) {
        // Slot 2 follows the same order; bit 0x4 marks the count string as stale.
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<java.lang.String>) SelectedFileCountStr);
        this.mSelectedFileCountStr = SelectedFileCountStr;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to the bottom sheet as well, since LiveData in either binding is
        // observed only once an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        layoutSelectedMediaBottomSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observable slot goes to its own handler. A true result lets the base class schedule
        // a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSelectedMediaBottomSheet((com.lorromex.app.databinding.LayoutSelectedMediaBottomSheetBinding) object, fieldId);
            case 1 :
                return onChangeSelectedFolder((androidx.lifecycle.LiveData<com.lorromex.app.editing.insert.MediaFolder>) object, fieldId);
            case 2 :
                return onChangeSelectedFileCountStr((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSelectedMediaBottomSheet(com.lorromex.app.databinding.LayoutSelectedMediaBottomSheetBinding LayoutSelectedMediaBottomSheet, int fieldId) {
        // Each of the three handlers reacts only to field id 0; any other id sets no bit and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedFolder(androidx.lifecycle.LiveData<com.lorromex.app.editing.insert.MediaFolder> SelectedFolder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedFileCountStr(androidx.lifecycle.LiveData<java.lang.String> SelectedFileCountStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags in one locked step means a change arriving during the
            // rest of the method raises a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.editing.insert.MediaFolder> selectedFolder = mSelectedFolder;
        androidx.lifecycle.LiveData<java.lang.String> selectedFileCountStr = mSelectedFileCountStr;
        java.lang.String selectedFolderGetValueMName = null;
        java.lang.String selectedFileCountStrGetValue = null;
        com.lorromex.app.editing.insert.MediaFolder selectedFolderGetValue = null;

        // 0xa is the folder bit 0x2 plus the full-rebind bit 0x8. For example, after only
        // setSelectedFileCountStr the flags are 0x4, and 0x4 & 0xa is zero, so the folder name is
        // not re-read.
        if ((dirtyFlags & 0xaL) != 0) {



                if (selectedFolder != null) {
                    // read selectedFolder.getValue()
                    selectedFolderGetValue = selectedFolder.getValue();
                }


                // A null LiveData or a null value leaves the name null, so the TextView receives
                // null text.
                if (selectedFolderGetValue != null) {
                    // read selectedFolder.getValue().getName()
                    selectedFolderGetValueMName = selectedFolderGetValue.getName();
                }
        }
        // 0xc is the count bit 0x4 plus the full-rebind bit 0x8, so after only setSelectedFolder
        // (0x2) the count is left untouched.
        if ((dirtyFlags & 0xcL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                if (selectedFileCountStr != null) {
                    // read selectedFileCountStr.getValue()
                    selectedFileCountStrGetValue = selectedFileCountStr.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The bottom sheet receives the current string value, not the LiveData.
            this.layoutSelectedMediaBottomSheet.setSelectedFileCountStr(selectedFileCountStrGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, selectedFolderGetValueMName);
        }
        // Runs after the values above are pushed, so the bottom sheet applies this pass's count at
        // once. It runs on every call, whatever the flags.
        executeBindingsOn(layoutSelectedMediaBottomSheet);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSelectedMediaBottomSheet
        flag 1 (0x2L): selectedFolder
        flag 2 (0x4L): selectedFileCountStr
        flag 3 (0x8L): null
    flag mapping end*/
}
