/*
 * Implements the overlay bottom sheet binding with a dirty-bit scheme: the setters and the
 * included button binding set bits in mDirtyFlags, request a rebind, and executeBindings later
 * reads and clears those bits under the instance lock, then updates only the views whose inputs
 * changed. The OverlayModal's stickers-visible state chooses between the sticker area and the
 * button row and sets the title text, while the purchase flag is passed down to the included
 * OverlayButtonsBinding. invalidateAll is called at the end of construction so the first pass sets
 * every view.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class OverlayBottomSheetBindingImpl extends OverlayBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots cover the root plus eleven child views; slot 4 receives the included
        // overlay_buttons binding under root slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_buttons"},
            new int[] {4},
            new int[] {R.layout.overlay_buttons});
        // Maps view ids to slots in the bindings array; the constructor below reads slots 5 to 11
        // by those indexes, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleSpace, 5);
        sViewsWithIds.put(R.id.closeOverlayModalButton, 6);
        sViewsWithIds.put(R.id.recyclerViewOverlayCategory, 7);
        sViewsWithIds.put(R.id.purchaseStickerView, 8);
        sViewsWithIds.put(R.id.viewpager2, 9);
        sViewsWithIds.put(R.id.stickerLibSpace, 10);
        sViewsWithIds.put(R.id.indicator, 11);
    }

    public OverlayBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OverlayBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0 for the included button binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (me.relex.circleindicator.CircleIndicator3) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorromex.app.databinding.OverlayButtonsBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.Space) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Clearing the tags set during inflation keeps a later bind call from mistaking these
        // views for unbound layout roots.
        this.overlayBottomSheet.setTag(null);
        // Registers the included binding so lifecycle and rebind requests reach it.
        setContainedBinding(this.overlayButton);
        this.purchaseStickerText.setTag(null);
        this.stickersLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings pass updates every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-rebind bit; every executeBindings branch tests it, so all
                // views are rewritten.
                mDirtyFlags = 0x8L;
        }
        overlayButton.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work in the included binding, since its views are refreshed from
     * executeBindings here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (overlayButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 69 routes to setOverlayModal and 50 to setIsPurchased; any other id returns
     * false so the caller knows it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (69 == variableId) {
            setOverlayModal((com.lorromex.app.editing.OverlayModal) variable);
        }
        else if (50 == variableId) {
            setIsPurchased((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2 and notifies observers with id 69 before scheduling the rebind.
     */
    public void setOverlayModal(@Nullable com.lorromex.app.editing.OverlayModal OverlayModal) {
        this.mOverlayModal = OverlayModal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4; executeBindings then forwards the new value to the button row through mask
     * 0xc.
     */
    public void setIsPurchased(@Nullable java.lang.Boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Passes the owner on so the included binding observes the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        overlayButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOverlayButton((com.lorromex.app.databinding.OverlayButtonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, meaning all properties changed, marks bit 0x1; other ids return false and
     * no rebind follows.
     */
    private boolean onChangeOverlayButton(com.lorromex.app.databinding.OverlayButtonsBinding OverlayButton, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a setter that runs during binding sets
        // fresh bits and gets another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorromex.app.editing.OverlayModal overlayModal = mOverlayModal;
        java.lang.Boolean isPurchased = mIsPurchased;

        boolean overlayModalStickersVisible = false;
        java.lang.String titleString = null;
        int stickersLayoutVisibility = 0;
        int overlayButtonVisibility = 0;
        boolean overlayModalStickersVisible1 = false;
        android.text.Spanned titleHtml = null;

        // Mask 0xa is the overlayModal bit 0x2 plus the full bit 0x8. A null overlayModal leaves
        // both booleans false. Example: a modal whose isStickersVisible() returns true gives a
        // GONE button row, a VISIBLE stickersLayout and the explore_our_stickers title; false
        // gives the reverse and the whattypeoverlay title.
        if ((dirtyFlags & 0xaL) != 0) {

                if (overlayModal != null) {
                    overlayModalStickersVisible = overlayModal.isStickersVisible();
                    overlayModalStickersVisible1 = overlayModal.isStickersVisible();
                }
            if ((dirtyFlags & 0xaL) != 0) {
                // The branch bits 0x10 to 0x200 are set on the local copy only and are not read
                // again in this method.
                if (overlayModalStickersVisible) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                if (overlayModalStickersVisible1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                overlayButtonVisibility = ((overlayModalStickersVisible1) ? (View.GONE) : (View.VISIBLE));
            stickersLayoutVisibility = ((overlayModalStickersVisible) ? (View.VISIBLE) : (View.GONE));
            titleString = title.getResources().getString(((overlayModalStickersVisible) ? R.string.explore_our_stickers : R.string.whattypeoverlay));
            // The title string is parsed as HTML, so markup in the string resource is rendered
            // rather than shown literally.
            titleHtml = android.text.Html.fromHtml(java.lang.String.format(titleString));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.overlayButton.getRoot().setVisibility(overlayButtonVisibility);
            this.stickersLayout.setVisibility(stickersLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleHtml);
            if(getBuildSdkInt() >= 4) {
                this.title.setContentDescription(titleHtml);
            }
        }
        // Mask 0xc is the isPurchased bit 0x4 plus the full bit 0x8; a null value is passed down
        // unchanged.
        if ((dirtyFlags & 0xcL) != 0) {

            this.overlayButton.setIsPurchased(isPurchased);
        }
        // This text depends on no variable, so it is set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchaseStickerText, android.text.Html.fromHtml(purchaseStickerText.getResources().getString(R.string.upgrade_to_enjoy_these_stickers)));
        }
        // Runs any pending bindings of the included button row in the same pass.
        executeBindingsOn(overlayButton);
    }
    /**
     * All bits start set; the constructor's invalidateAll then resets the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): overlayButton
        flag 1 (0x2L): overlayModal
        flag 2 (0x4L): isPurchased
        flag 3 (0x8L): null
        flags 4-9 (0x10L-0x200L): branches on overlayModal.stickersVisible
    flag mapping end*/
}
