/*
 * Binds a MediaFolder's name and item count onto a folder row made of a ConstraintLayout root, two
 * text views and a thumbnail image. The constructor maps the inflated view tree into a four-slot
 * array, hands the views to the superclass and schedules a first bind. setMediaFolder stores the
 * folder, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the
 * dirty bits under the object's lock and writes both texts. mDirtyFlags is the state that all
 * these methods share, and it is read and written inside synchronized(this) after construction.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class ItemMediaFolderBindingImpl extends ItemMediaFolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the thumbnail is found by resource id, into slot 3; slots 0 to 2 hold the root and
        // the two text views, which mapBindings locates without this table.
        sViewsWithIds.put(R.id.folderThumbnailImage, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMediaFolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array size: one slot each for the root, the name text, the count text and
        // the thumbnail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMediaFolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes folderMediaCountSize, slot 1 folderNameText and slot 3 the image; the 0
        // is the count of observable local fields, in line with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.folderMediaCountSize.setTag(null);
        this.folderNameText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row is filled (with "0" and no name) even before
        // setMediaFolder is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests
                // the mask 0x3 and any bit set there refreshes both texts.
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
        // Only variable id 62 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (62 == variableId) {
            setMediaFolder((com.lorromex.app.editing.insert.MediaFolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaFolder(@Nullable com.lorromex.app.editing.insert.MediaFolder MediaFolder) {
        // The field is written before the lock is taken; the dirty bit set next is what makes the
        // following executeBindings read it.
        this.mMediaFolder = MediaFolder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of id 62, the same id that setVariable routes to this setter.
        notifyPropertyChanged(62);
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
            // The bits are cleared inside the lock, so a setter that runs after this point sets a
            // fresh bit that the next pass handles.
            mDirtyFlags = 0;
        }
        java.lang.String mediaFolderCountJavaLangString = null;
        com.lorromex.app.editing.insert.MediaFolder mediaFolder = mMediaFolder;
        java.lang.String mediaFolderName = null;
        int mediaFolderCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null folder leaves the count at 0 and the name at null, so the count text
                // reads "0" and the name text gets null.
                if (mediaFolder != null) {
                    // read mediaFolder.count
                    mediaFolderCount = mediaFolder.getCount();
                    // read mediaFolder.name
                    mediaFolderName = mediaFolder.getName();
                }


                // read Integer.toString(mediaFolder.count)
                mediaFolderCountJavaLangString = java.lang.Integer.toString(mediaFolderCount);
        }
        // Same 0x3 test as above: dirty 0x1 from setMediaFolder and 0x2 from invalidateAll both
        // pass, while 0 skips writing the views.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderMediaCountSize, mediaFolderCountJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderNameText, mediaFolderName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mediaFolder
        flag 1 (0x2L): null
    flag mapping end*/
}
