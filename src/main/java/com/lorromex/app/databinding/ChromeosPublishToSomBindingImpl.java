/*
 * Wraps the inflated publish panel in a data binding that gives the parent class its back and
 * publish controls, the container, seven option rows and fourteen text views. The public
 * constructor collects the views into an array by id. The private one casts each slot to the type
 * the parent expects, then tags the root and marks the binding dirty. Nothing is bound from data,
 * so the dirty flag is the only state, guarded by the instance lock, and executeBindings simply
 * resets it.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

/**
 * Binding for the Chrome OS publish-to-SOM panel. The layout has no variables; the views are found
 * by id only.
 */
public class ChromeosPublishToSomBindingImpl extends ChromeosPublishToSomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnPublish, 2);
        // Ids are numbered 1 to 24 in the order of the constructor arguments, so inserting a view
        // means renumbering the later slots, raising the array size and shifting the casts to
        // match.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.linearAccount, 4);
        sViewsWithIds.put(R.id.linearChannel, 5);
        sViewsWithIds.put(R.id.linearCustomLink, 6);
        sViewsWithIds.put(R.id.linearDescription, 7);
        sViewsWithIds.put(R.id.linearPassword, 8);
        sViewsWithIds.put(R.id.linearTitle, 9);
        sViewsWithIds.put(R.id.linearVisibility, 10);
        sViewsWithIds.put(R.id.tvAccount, 11);
        sViewsWithIds.put(R.id.tvAccountHl, 12);
        sViewsWithIds.put(R.id.tvChannel, 13);
        sViewsWithIds.put(R.id.tvChannelHl, 14);
        sViewsWithIds.put(R.id.tvCustomLinkhl, 15);
        sViewsWithIds.put(R.id.tvCustomLinks, 16);
        sViewsWithIds.put(R.id.tvDescription, 17);
        sViewsWithIds.put(R.id.tvDescriptionHl, 18);
        sViewsWithIds.put(R.id.tvName, 19);
        sViewsWithIds.put(R.id.tvPassword, 20);
        sViewsWithIds.put(R.id.tvPasswordHl, 21);
        sViewsWithIds.put(R.id.tvTitleHl, 22);
        sViewsWithIds.put(R.id.tvVisibility, 23);
        sViewsWithIds.put(R.id.tvVisibilityHl, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChromeosPublishToSomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the 24 mapped ids plus slot 0 for the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ChromeosPublishToSomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent class there are no observable fields to track, matching
        // onFieldChange, which reports no change.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout marker tag read during mapping, so only the binding link set by
        // setRootTag remains on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit and asks the parent class to schedule executeBindings. The
                // constructor ends with this call, so a new binding always starts with a pending
                // rebind.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change asks for a rebind.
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
