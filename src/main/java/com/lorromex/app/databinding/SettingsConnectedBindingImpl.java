/*
 * Binds a User's email and a Boolean visibility flag onto the connected-settings layout, which has
 * a root ConstraintLayout and an emailText view. Each setter stores its value, sets a bit in
 * mDirtyFlags under the object lock, and requests a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Bit 0x1 marks the user, 0x2 the
 * visibility flag and 0x4 a full refresh, so the masks 0x5 and 0x6 each fire on their own input or
 * on a full refresh.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class SettingsConnectedBindingImpl extends SettingsConnectedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array that mapBindings fills; slot 0 is the
     * root, and slot 1, emailText, is not in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.desktopVideoEditorText, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.cloudImage, 4);
        sViewsWithIds.put(R.id.disconnectButton, 5);
        sViewsWithIds.put(R.id.connectStatusText, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SettingsConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0 through 6, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SettingsConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are registered, which matches onFieldChange
        // always reporting no change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // emailText is the only mapped view not listed in sViewsWithIds; its tag is cleared here,
        // as the root's is below.
        this.emailText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind so the views are filled even if no setter is ever called; with
        // both inputs still null, emailText gets null and the root becomes GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-refresh bit, which both the 0x5
                // and 0x6 masks include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the all-ones starting value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by numeric variable id; a wrong object type for a known id throws
     * ClassCastException, and an unknown id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (124 == variableId) {
            setUser((com.lorromex.app.model.User) variable);
        }
        else if (59 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.lorromex.app.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps bits that are already pending, so a visibility change made before the next
            // bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable routes to setUser.
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    public void setIsVisible(@Nullable java.lang.Boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock; a setter that runs after this point
        // sets fresh bits and requests another bind instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorromex.app.model.User user = mUser;
        java.lang.String userEmail = null;
        java.lang.Boolean isVisible = mIsVisible;
        int isVisibleViewGONEViewVISIBLE = 0;

        // Example: after only setUser, dirtyFlags is 0x1; 0x1 & 0x5 is nonzero, so the email is
        // read, while 0x1 & 0x6 is zero, so visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null user leaves userEmail null, and that null is still written to emailText.
                if (user != null) {
                    // read user.email
                    userEmail = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // safeUnbox turns a null Boolean into false, so a flag that was never set hides
                // the root.
                boolean isVisibleBoolean = false;
                // read safeUnbox(isVisible)
                isVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isVisible);
            if((dirtyFlags & 0x6L) != 0) {
                if(isVisibleBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read safeUnbox(isVisible) ? View.VISIBLE : View.GONE
                isVisibleViewGONEViewVISIBLE = ((isVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, userEmail);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView0 is the layout root, so the whole layout is shown or hidden.
            this.mboundView0.setVisibility(isVisibleViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
