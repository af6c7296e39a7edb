/*
 * Connects the Chrome OS purchase layout to its base binding class, which exposes thirty-one
 * views. The public constructor asks mapBindings to scan the tree once into a 32-slot array keyed
 * by sViewsWithIds. The private constructor then casts slots 1 to 31, in slot order, into the base
 * constructor's arguments. A single dirty flag guarded by the instance lock marks a pending
 * rebind: construction raises it and schedules the rebind, and executeBindings lowers it, writing
 * to no view.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

/**
 * Binding for the Chrome OS purchase screen. The layout has no variables; the views are found by id
 * only.
 */
public class FragmentChromeosPurchaseBindingImpl extends FragmentChromeosPurchaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number is the position of that view among the base constructor's arguments;
        // adding or removing an id means renumbering every later slot and the casts to match.
        sViewsWithIds.put(R.id.bestOffText, 1);
        // btnDeluxePurchase and btnPremierPurchase, slots 2 and 3, are cast to ConstraintLayout.
        sViewsWithIds.put(R.id.btnDeluxePurchase, 2);
        sViewsWithIds.put(R.id.btnPremierPurchase, 3);
        sViewsWithIds.put(R.id.check1, 4);
        sViewsWithIds.put(R.id.check2, 5);
        sViewsWithIds.put(R.id.check3, 6);
        sViewsWithIds.put(R.id.check33, 7);
        sViewsWithIds.put(R.id.check4, 8);
        sViewsWithIds.put(R.id.check44, 9);
        sViewsWithIds.put(R.id.check55, 10);
        sViewsWithIds.put(R.id.check66, 11);
        sViewsWithIds.put(R.id.deluxeAmountText, 12);
        sViewsWithIds.put(R.id.deluxeSeparator, 13);
        sViewsWithIds.put(R.id.deluxeTitle, 14);
        sViewsWithIds.put(R.id.desc, 15);
        sViewsWithIds.put(R.id.guideline, 16);
        // The two guideline ids, slots 16 and 17, are cast to Guideline.
        sViewsWithIds.put(R.id.guidelineVertical, 17);
        sViewsWithIds.put(R.id.iconClose, 18);
        sViewsWithIds.put(R.id.monthText, 19);
        sViewsWithIds.put(R.id.premierAmountText, 20);
        sViewsWithIds.put(R.id.premierMonthText, 21);
        sViewsWithIds.put(R.id.premierSeparator, 22);
        sViewsWithIds.put(R.id.premierText, 23);
        // premierText and premierText2, slots 23 and 24, are cast to LinearLayout, not TextView.
        sViewsWithIds.put(R.id.premierText2, 24);
        sViewsWithIds.put(R.id.premioerTitle, 25);
        sViewsWithIds.put(R.id.restoreAccTextView, 26);
        sViewsWithIds.put(R.id.text2, 27);
        sViewsWithIds.put(R.id.title, 28);
        sViewsWithIds.put(R.id.view1, 29);
        sViewsWithIds.put(R.id.viewGroupDeluxe, 30);
        sViewsWithIds.put(R.id.viewGroupPremier, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentChromeosPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is slot 0 for the root plus the 31 listed ids; the count must be at least one more
        // than the largest slot number above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentChromeosPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout tag from the root view; setRootTag then records this binding on the
        // root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which will only clear the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag starts as all ones and is narrowed to a single bit here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true until executeBindings runs; sIncludes is null, so no child binding is
                // checked.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true whatever the id, storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this is never a cause for
        // rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
