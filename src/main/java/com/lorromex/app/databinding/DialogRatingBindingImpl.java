/*
 * Concrete binding for the rating dialog. Its constructor maps the tree into eight slots: the root
 * at 0, ratingTitle at 1, and the six views with ids at 2 to 7 from sViewsWithIds. After
 * construction, invalidateAll sets the single dirty bit and schedules a rebind. executeBindings
 * then reads and clears that bit and, if it was set, fills ratingTitle with an HTML-formatted
 * string resource.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class DialogRatingBindingImpl extends DialogRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 1 is not listed here because ratingTitle is found through its tag rather than its
        // id, which leaves slot 1 for it.
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rateUs, 3);
        sViewsWithIds.put(R.id.stars, 4);
        sViewsWithIds.put(R.id.rateUsTitle, 5);
        sViewsWithIds.put(R.id.provideFeedback, 6);
        sViewsWithIds.put(R.id.doNotAskAgain, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, ratingTitle and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot that matches the parent's parameter; for example the last
        // parameter, stars, comes from slot 4 because R.id.stars maps to 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // ratingTitle's tag served only to locate it during mapping and is cleared now that the
        // view is stored.
        this.ratingTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x1 and schedules the first executeBindings, which is what puts the title text
        // in place.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so an invalidateAll from another thread
        // during this method sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay null unless bit 0x1 was set, in which case both are filled before they are
        // used.
        android.text.Spanned ratingTitleResourcesGetStringRateUsV3FromHtml = null;
        android.content.res.Resources ratingTitleResources = null;

        // 0x1 is the only flag; invalidateAll sets it, so the title is rebuilt after construction
        // and after every later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
                    // read    ratingTitle.getResources().getString(R.string.rate_us_v3)
                    ratingTitleResources = ratingTitle.getResources();
                    // read Html.fromHtml(ratingTitle.getResources().getString(R.string.rate_us_v3))
                    ratingTitleResourcesGetStringRateUsV3FromHtml = android.text.Html.fromHtml(ratingTitleResources.getString(R.string.rate_us_v3));
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Shows the styled result of Html.fromHtml, so markup in the string resource appears
            // as formatting rather than raw tags; with the bit clear, neither the resource read
            // nor this call happens.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTitle, ratingTitleResourcesGetStringRateUsV3FromHtml);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
