/*
 * Holds typed references to the publish panel's views. The constructor maps the inflated tree into
 * twelve slots, casts slots 1 to 11 to their view types for the base class, and keeps slot 0 as
 * the root ConstraintLayout. The dirty flag tracks only whether a rebind is pending;
 * executeBindings has no expressions to evaluate and just resets it.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

/**
 * Binding for the Chrome OS Google Drive publish panel. The layout has no variables; the views are
 * found by id only.
 */
public class ChromeosGoogleDriveViewBindingImpl extends ChromeosGoogleDriveViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table for mapBindings, with slot 0 reserved for the root. btnBack takes slot 1
     * and reaches the base constructor as a TextView, and tvTitleHl takes slot 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnPublish, 2);
        sViewsWithIds.put(R.id.linearAccount, 3);
        sViewsWithIds.put(R.id.linearGgName, 4);
        sViewsWithIds.put(R.id.linearSharing, 5);
        sViewsWithIds.put(R.id.tvAccount, 6);
        sViewsWithIds.put(R.id.tvAccountHl, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.tvSharing, 9);
        sViewsWithIds.put(R.id.tvSharingHl, 10);
        sViewsWithIds.put(R.id.tvTitleHl, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ChromeosGoogleDriveViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the eleven ids in sViewsWithIds; adding an id to the table needs
        // this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChromeosGoogleDriveViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag left on the root after mapping; setRootTag then ties this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every variable id as accepted and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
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
