/*
 * Concrete binding for the music categories layout, whose root is a NestedScrollView. The
 * constructor maps ten view slots, passes them to the base class and forces one binding pass. That
 * pass fills whatTypeOverlay with HTML-formatted text from the title_music_fragment string. The
 * two LiveData setters store references without touching any view, and executeBindings tests only
 * the full-invalidate bit.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class FragmentMusicCategoriesBindingImpl extends FragmentMusicCategoriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 9 are found by id. Slot 0 is the root, and slot 1, passed on as whatTypeOverlay,
     * is located by its tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 2);
        sViewsWithIds.put(R.id.cancelButton, 3);
        sViewsWithIds.put(R.id.importButton, 4);
        sViewsWithIds.put(R.id.tvImportMusic, 5);
        sViewsWithIds.put(R.id.exploreOurLibrary, 6);
        sViewsWithIds.put(R.id.tvLinkAudio, 7);
        sViewsWithIds.put(R.id.constraintLayout2, 8);
        sViewsWithIds.put(R.id.rvLibrary, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    /**
     * Ten slots, indexes 0 to 9, the highest mapped id slot being 9 (rvLibrary).
     */
    public FragmentMusicCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMusicCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots, matching localFieldIds 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        // The tags that let mapping find the root and whatTypeOverlay are reset to null once the
        // references are held.
        this.whatTypeOverlay.setTag(null);
        setRootTag(root);
        // Sets bit 2 so the title text is filled on the first pass.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 2, the only bit executeBindings tests, so the title text is
     * rebuilt on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Id 32 selects the imported uri and id 46 the loading flag. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (32 == variableId) {
                setImportedUri((androidx.lifecycle.LiveData<android.net.Uri>) variable);
            }
            else if (46 == variableId) {
                setIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Only the field is assigned. No observer registration, dirty bit or rebind request follows,
     * so setting this variable alone does not run executeBindings.
     */
    @Override
    public void setImportedUri(@Nullable androidx.lifecycle.LiveData<android.net.Uri> ImportedUri) {
        this.mImportedUri = ImportedUri;
    }
    @Override
    public void setIsLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading) {
        this.mIsLoading = IsLoading;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImportedUri((androidx.lifecycle.LiveData<android.net.Uri>) object, fieldId);
            case 1 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 on an emission with field id 0. executeBindings never tests this bit, so the next
     * pass only clears it.
     */
    private boolean onChangeImportedUri(androidx.lifecycle.LiveData<android.net.Uri> ImportedUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeImportedUri, with bit 1 for the loading flag.
     */
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty field under the lock, so bits set meanwhile wait for the next
     * pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String whatTypeOverlayResourcesGetStringTitleMusicFragmentJavaLangObjectNull = null;

        // String.format with no arguments still parses format syntax. A resource containing %%
        // yields a single %, and a specifier such as %s with nothing to fill it throws
        // MissingFormatArgumentException. The result is then parsed as HTML, so tags in the string
        // become styled text.
        if ((dirtyFlags & 0x4L) != 0) {
                // read (@string:title_music_fragment)
                whatTypeOverlayResourcesGetStringTitleMusicFragmentJavaLangObjectNull = whatTypeOverlay.getResources().getString(R.string.title_music_fragment);
            // read Html.fromHtml(String.format((@string:title_music_fragment)))
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.whatTypeOverlay, android.text.Html.fromHtml(java.lang.String.format(whatTypeOverlayResourcesGetStringTitleMusicFragmentJavaLangObjectNull)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ImportedUri
        flag 1 (0x2L): IsLoading
        flag 2 (0x4L): null
    */
    //end
}
