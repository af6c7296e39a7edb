/*
 * Binds the selected-file count string into the count text view, parsing it as HTML, and tracks
 * pending work with a bit mask of dirty flags. Setting the variable or invalidating sets a bit and
 * requests a rebind. executeBindings later takes and clears the mask under the instance lock, then
 * rewrites the text when either bit is set. The constructor maps the layout's views into an
 * indexed array, hands them to the parent and forces a first full bind.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.R;

public class LayoutSelectedMediaBottomSheetBindingImpl extends LayoutSelectedMediaBottomSheetBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addMediaButton, 2);
        sViewsWithIds.put(R.id.selectedMediaRecyclerView, 3);
    }

    public LayoutSelectedMediaBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelectedMediaBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Clears the tags on the views used by expressions, then marks the root as belonging to
        // this binding.
        this.selectedCountText.setTag(null);
        this.selectedMediaBottomSheet.setTag(null);
        setRootTag(root);
        // Sets only the full-invalidation bit, so the first pass writes the text even if no
        // variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only this id is accepted. Any other id returns false, so callers can tell the variable
        // does not belong to this layout.
        if (97 == variableId) {
            setSelectedFileCountStr((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedFileCountStr(@Nullable String SelectedFileCountStr) {
        this.mSelectedFileCountStr = SelectedFileCountStr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts, so observers of this property see
        // the change.
        notifyPropertyChanged(97);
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
            mDirtyFlags = 0;
        }
        java.lang.String selectedFileCountStr = mSelectedFileCountStr;
        Spanned selectedFileCountSpanned = null;

        // The mask 0x3 covers both the variable bit and the full-invalidation bit. For example,
        // after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the text is written even
        // while the string is still null.
        if ((dirtyFlags & 0x3L) != 0) {
                selectedFileCountSpanned = Html.fromHtml(selectedFileCountStr);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.selectedCountText, selectedFileCountSpanned);
        }
    }
    /**
     * Starts with all bits set. The constructor then replaces it with 0x2 through invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectedFileCountStr
        flag 1 (0x2L): null
    flag mapping end*/
}
