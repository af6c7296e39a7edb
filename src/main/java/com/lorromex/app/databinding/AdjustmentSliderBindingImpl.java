/*
 * Concrete binding for adjustment_slider whose only input, the landscape flag, controls whether
 * the additional indicator text is shown. Dirty bit 0x1 marks the flag and 0x2 a full
 * invalidation. setIsLandscape sets its bit and requests a rebind. executeBindings takes a
 * snapshot of the bits and clears them under the object's lock before it updates the view.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class AdjustmentSliderBindingImpl extends AdjustmentSliderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 8 are found by id. Slot 0 is the root and slot 1 is the indicator text, which
        // carries a bound expression.
        sViewsWithIds.put(R.id.nameText, 2);
        sViewsWithIds.put(R.id.minImage, 3);
        sViewsWithIds.put(R.id.adjustmentSeekBarLayout, 4);
        sViewsWithIds.put(R.id.adjustmentSeekBar, 5);
        sViewsWithIds.put(R.id.maxImage, 6);
        sViewsWithIds.put(R.id.decreaseButton, 7);
        sViewsWithIds.put(R.id.increaseButton, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdjustmentSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdjustmentSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the only variable is a plain Boolean. The remaining
        // arguments map array slots to the superclass's named fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.warkiz.widget.IndicatorSeekBar) bindings[5]
            , (com.warkiz.widget.IndicatorStayLayout) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate the bound text view.
        this.additionalIndicatorText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone causes every expression to be recomputed.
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
        // Id 45 maps to the landscape flag; other ids return false.
        if (45 == variableId) {
            setIsLandscape((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLandscape(@Nullable java.lang.Boolean IsLandscape) {
        this.mIsLandscape = IsLandscape;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a concurrent setIsLandscape mark the next pass.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLandscape = mIsLandscape;
        int isLandscapeJavaLangBooleanTrueViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLandscape = false;

        // Mask 0x3 means the flag changed or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLandscape)
            androidxDatabindingViewDataBindingSafeUnboxIsLandscape = androidx.databinding.ViewDataBinding.safeUnbox(isLandscape);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsLandscape) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isLandscape) ? View.GONE : View.VISIBLE
            isLandscapeJavaLangBooleanTrueViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLandscape) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.additionalIndicatorText.setVisibility(isLandscapeJavaLangBooleanTrueViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
