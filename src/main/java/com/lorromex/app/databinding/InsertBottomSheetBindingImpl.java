/*
 * Binds the insert bottom sheet layout, which has no bindable variables, so its binding pass has
 * nothing to update. The static table tells mapBindings which view ids go to which slot. The
 * constructor hands those slots to the parent class and wraps the nested insert buttons view in
 * its own binding.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class InsertBottomSheetBindingImpl extends InsertBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indices into the bindings array built by mapBindings. Slot 0 is the
        // root, and these four ids fill slots 1 to 4, which the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.insert_buttons, 1);
        sViewsWithIds.put(R.id.titleSpace, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.closeOverlayModalButton, 4);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InsertBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InsertBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (bindings[1]) != null ? InsertButtonsBinding.bind((View) bindings[1]) : null
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[2]
            );
        this.overlayBottomSheet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists. It stays set, and hasPendingBindings reports true, until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
            mDirtyFlags = 0;
        }
    }
}
