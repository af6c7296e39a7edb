/*
 * Implements the overlay buttons binding for a layout that holds an extra, id-less TextView whose
 * top drawable reflects the purchase flag. setIsPurchased stores the value, sets dirty bit 0x1 and
 * requests a rebind; executeBindings later reads and clears the flags and, when the flag or a full
 * rebind is pending, picks the icon drawable and applies it. invalidateAll at the end of
 * construction makes the first pass set the icon.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class OverlayButtonsBindingLandImpl extends OverlayButtonsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These three buttons take slots 2 to 4; slot 1 is the TextView without an id, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.stockLibraryButton, 2);
        sViewsWithIds.put(R.id.myImagesButton, 3);
        sViewsWithIds.put(R.id.stickerLibraryButton, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The icon label has no id, so it is reached only through its slot and kept private here.
     */
    @NonNull
    private final android.widget.TextView mboundView1;

    public OverlayButtonsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the unnamed TextView and the three buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private OverlayButtonsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; together with bit 0x1 it forms the 0x3 mask
                // tested in executeBindings.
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
        if (50 == variableId) {
            setIsPurchased((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers with id 50 before scheduling the rebind.
     */
    public void setIsPurchased(@Nullable java.lang.Boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a change made during binding schedules
        // a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPurchased = mIsPurchased;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsPurchased = false;
        int isPurchasedStockButtonLibIconIcStockIcStockLock = 0;
        android.graphics.drawable.Drawable stockButtonLibIconIcStockButtonLibIconIcStockLock = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns null into false. Example: a null or false flag selects
            // ic_stock_lock, and true selects ic_stock.
            androidxDatabindingViewDataBindingSafeUnboxIsPurchased = androidx.databinding.ViewDataBinding.safeUnbox(isPurchased);
            if ((dirtyFlags & 0x3L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsPurchased) {
                        // Branch bits 0x4 and 0x8 are set on the local copy only and are not read
                        // later in this method.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // locked stock icon until the purchase is made
                isPurchasedStockButtonLibIconIcStockIcStockLock = ((androidxDatabindingViewDataBindingSafeUnboxIsPurchased) ? (R.drawable.ic_stock) : (R.drawable.ic_stock_lock));

                // AppCompatResources loads the drawable through the label's context, which also
                // lets it resolve vector drawables.
                stockButtonLibIconIcStockButtonLibIconIcStockLock = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), isPurchasedStockButtonLibIconIcStockIcStockLock);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same 0x3 mask guards the write, so the drawable is null here only when no update
            // is due and this line does not run.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.mboundView1, stockButtonLibIconIcStockButtonLibIconIcStockLock);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPurchased
        flag 1 (0x2L): null
        flag 2 (0x4L): !isPurchased ? @drawable/ic_stock_lock : @drawable/ic_stock
        flag 3 (0x8L): !isPurchased ? @drawable/ic_stock_lock : @drawable/ic_stock
    flag mapping end*/
}
