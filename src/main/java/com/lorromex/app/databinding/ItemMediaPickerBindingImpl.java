/*
 * Shows or hides a media picker cell's selection icon according to SelectableFile.isSelected().
 * The constructor maps five views into slots, passes four of them to the superclass and schedules
 * a first bind. setSelectableFile stores the file and sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the bits under the lock, then sets selectedIcon to VISIBLE
 * or GONE. The thumbnail, duration text and background view are handed to the superclass but never
 * written here.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class ItemMediaPickerBindingImpl extends ItemMediaPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The root is slot 0 and selectedIcon slot 1, found without this table; the thumbnail,
        // background view and duration text take slots 2, 3 and 4.
        sViewsWithIds.put(R.id.thumbnail, 2);
        sViewsWithIds.put(R.id.videoBackgroundView, 3);
        sViewsWithIds.put(R.id.durationText, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMediaPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views stored by the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMediaPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes duration, selected icon, thumbnail and background in that order, so
        // slots are passed as 4, 1, 2, 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the views found without an id have their tags cleared: the root and the selected
        // icon.
        this.selectedIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask in executeBindings, so a full invalidate
                // recomputes visibility even when no file was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only id 94, the same id notifyPropertyChanged uses below; other ids return
        // false, and a wrong type fails the cast.
        if (94 == variableId) {
            setSelectableFile((com.lorromex.app.editing.insert.SelectableFile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectableFile(@Nullable com.lorromex.app.editing.insert.SelectableFile SelectableFile) {
        this.mSelectableFile = SelectableFile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits that a setter sets after this point stay in mDirtyFlags for the next pass.
            mDirtyFlags = 0;
        }
        com.lorromex.app.editing.insert.SelectableFile selectableFile = mSelectableFile;
        int selectableFileIsSelectedViewVISIBLEViewGONE = 0;
        boolean selectableFileIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null file counts as not selected, so the icon is hidden.
                if (selectableFile != null) {
                    // read selectableFile.isSelected()
                    selectableFileIsSelected = selectableFile.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(selectableFileIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read selectableFile.isSelected() ? View.VISIBLE : View.GONE
                selectableFileIsSelectedViewVISIBLEViewGONE = ((selectableFileIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: a file whose isSelected() is true sets dirty 0x1, the mask passes and the icon
        // becomes VISIBLE; a later false gives GONE, which also removes the icon from the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.selectedIcon.setVisibility(selectableFileIsSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectableFile
        flag 1 (0x2L): null
        flag 2 (0x4L): selectableFile.isSelected() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): selectableFile.isSelected() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
