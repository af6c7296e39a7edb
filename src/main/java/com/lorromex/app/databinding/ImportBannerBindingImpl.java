/*
 * Keeps the import banner's views in step with three bindable values: a count string, a message
 * string and an import result. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings later reads and clears the bits under the lock and updates only the
 * views whose inputs changed. Count and message become text and content description, while the
 * import result decides whether the whole banner shows.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.data.model.ImportResult;

public class ImportBannerBindingImpl extends ImportBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit layout: 0x1 is count, 0x2 is message, 0x4 is import result and 0x8 means rebind
     * everything. The masks 0x9, 0xa and 0xc in executeBindings each test one input together with
     * the rebind-everything bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final TextView countView;
    @NonNull
    private final TextView messageView;

    public ImportBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImportBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that mapBindings used to locate the views, now that the views are held
        // in fields.
        this.importBanner.setTag(null);
        this.countView = (TextView) bindings[1];
        this.countView.setTag(null);
        this.messageView = (TextView) bindings[2];
        this.messageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x8 and schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id to the setter that reports the same id to
        // notifyPropertyChanged. An unknown id changes nothing and returns false.
        if (9 == variableId) {
            setCount((String) variable);
        }
        else if (63 == variableId) {
            setMessage((String) variable);
        }
        else if (31 == variableId) {
            setImportResult((ImportResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable String Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setImportResult(@Nullable ImportResult ImportResult) {
        this.mImportResult = ImportResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeros the flags in one locked step. A setter that runs while bindings execute
        // therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String count = mCount;
        java.lang.String message = mMessage;
        ImportResult importResult = mImportResult;
        int importResultVisibility = 0;
        boolean importResultNotNull = false;
        boolean importResultFailed = false;

        if ((dirtyFlags & 0xcL) != 0) {
                // read importResult != null
                importResultNotNull = (importResult) != (null);
            if ((dirtyFlags & 0xcL) != 0) {
                // Records which branch was taken: 0x80 when the result is present, 0x40 when it is
                // null. Only 0x80 lets the isSucceed check below run.
                dirtyFlags |= (importResultNotNull) ? 0x80L : 0x40L;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x80L) != 0) {
                // read !importResult.isSucceed()
                importResultFailed = !((importResult) != (null) ? importResult.isSucceed() : false);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // read importResult != null ? !importResult.isSucceed() : false
                importResultFailed = (importResultNotNull) ? (importResultFailed) : (false);
            if ((dirtyFlags & 0xcL) != 0) {
                dirtyFlags |= (importResultFailed) ? 0x20L : 0x10L;
            }
                // The banner is VISIBLE only for a non-null result whose isSucceed returns false;
                // a null or successful result gives GONE. Example: setImportResult with a failed
                // result sets 0x4. Since 0x4 & 0xc is nonzero and the result is not null, 0x80 is
                // added, failed becomes true, and visibility is VISIBLE.
                importResultVisibility = (importResultFailed) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.importBanner.setVisibility(importResultVisibility);
        }
        // Runs when count changed (0x1) or on a full rebind (0x8), since the mask 0x9 covers both.
        if ((dirtyFlags & 0x9L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.countView.setContentDescription(count);
            }
            TextViewBindingAdapter.setText(this.countView, count);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.messageView, message);
            if (getBuildSdkInt() >= 4) {
                this.messageView.setContentDescription(message);
            }
        }
    }
}
