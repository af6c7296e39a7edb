/*
 * Fills the fields of ChromeosYoutubeBinding from an inflated chromeos_youtube tree. A static
 * table assigns each named view a slot. mapBindings fills a 21-place array from the tree, and the
 * private constructor passes those slots to the superclass. No variables or observed fields exist,
 * so the dirty flag only records whether a pass is due, and executeBindings clears it without
 * touching any view.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class ChromeosYoutubeBindingImpl extends ChromeosYoutubeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty ids take slots 1 to 20, and slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearAccount, 1);
        sViewsWithIds.put(R.id.tvAccountHl, 2);
        sViewsWithIds.put(R.id.tvAccount, 3);
        sViewsWithIds.put(R.id.linearTitle, 4);
        sViewsWithIds.put(R.id.tvTitleHl, 5);
        sViewsWithIds.put(R.id.tvName, 6);
        sViewsWithIds.put(R.id.linearDescription, 7);
        sViewsWithIds.put(R.id.tvDescriptionHl, 8);
        sViewsWithIds.put(R.id.tvDesc, 9);
        sViewsWithIds.put(R.id.linearTags, 10);
        sViewsWithIds.put(R.id.tvTagsHl, 11);
        sViewsWithIds.put(R.id.tvTags, 12);
        sViewsWithIds.put(R.id.linearPrivacy, 13);
        sViewsWithIds.put(R.id.tvPrivacyHl, 14);
        sViewsWithIds.put(R.id.tvPrivacy, 15);
        sViewsWithIds.put(R.id.linearVisibility, 16);
        sViewsWithIds.put(R.id.tvVisibilityHl, 17);
        sViewsWithIds.put(R.id.tvVisibility, 18);
        sViewsWithIds.put(R.id.btnPublish, 19);
        sViewsWithIds.put(R.id.btnBack, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChromeosYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view of the tree under root at the slot registered for its id,
        // so the array needs 21 places.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ChromeosYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not the slots. For example, btnBack sits at
        // slot 20 and is passed first, and btnPublish at slot 19 comes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            );
        // Slot 0 holds the ConstraintLayout root, kept only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on that root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0, the only flag used. The field starts with all bits set, so the
                // binding counts as pending from construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is due, and reading under the lock pairs with the
            // writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is accepted and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no expressions bind to views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
