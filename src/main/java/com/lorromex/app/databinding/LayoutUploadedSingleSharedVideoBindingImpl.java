/*
 * Shows the upload-result layout only when the upload flag is true and the list holds exactly one
 * shared video. It also fills three texts from string resources parsed as HTML. Each setter
 * records its own dirty bit, notifies observers and requests a rebind. executeBindings then takes
 * and clears the bits under the instance lock. Visibility is recomputed whenever any bit is set,
 * while the resource texts are written only on full invalidation, which the constructor triggers
 * once after mapping the eight views.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.R;

public class LayoutUploadedSingleSharedVideoBindingImpl extends LayoutUploadedSingleSharedVideoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 through 7 are found by id. Slots 0 to 3 (the root, the button and two texts) are
        // not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPublished, 4);
        sViewsWithIds.put(R.id.view3, 5);
        sViewsWithIds.put(R.id.groupBanner, 6);
        sViewsWithIds.put(R.id.tvShare, 7);
    }
    /**
     * The root ConstraintLayout is kept here because the parent class has no field for it and its
     * visibility is bound.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutUploadedSingleSharedVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutUploadedSingleSharedVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openSingleUploadButton.setTag(null);
        this.tvLinkCopied.setTag(null);
        this.tvPublished.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, so the first pass writes both the resource texts and the visibility.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 103 routes to the video list and 57 to the upload flag. Any other id leaves both
        // unchanged and returns false.
        if (103 == variableId) {
            setSharedVideos((java.util.List<com.lorromex.app.model.SharedVideo>) variable);
        }
        else if (57 == variableId) {
            setIsUploaded((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedVideos(@Nullable java.util.List<com.lorromex.app.model.SharedVideo> SharedVideos) {
        this.mSharedVideos = SharedVideos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    public void setIsUploaded(@Nullable java.lang.Boolean IsUploaded) {
        this.mIsUploaded = IsUploaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lorromex.app.model.SharedVideo> sharedVideos = mSharedVideos;
        boolean sharedVideosSizeEqual1 = false;
        int rootVisibility = 0;
        int sharedVideosSize = 0;
        boolean viewIsUploaded =false;
        java.lang.Boolean isUploaded = mIsUploaded;

        if ((dirtyFlags & 0x7L) != 0) {
                    // safeUnbox turns a null flag into false, so an unset flag hides the layout.
                    viewIsUploaded = androidx.databinding.ViewDataBinding.safeUnbox(isUploaded);
        }
        // the video list is only read once the upload is done
        if (viewIsUploaded) {
                // A null list counts as size 0, so it never matches the single-video case.
                if (sharedVideos != null) {
                    sharedVideosSize = sharedVideos.size();
                }
                // Lists of two or more videos also fail this check; only a count of exactly 1
                // qualifies.
                sharedVideosSizeEqual1 = (sharedVideosSize) == (1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // Example: a true flag with a one-item list gives VISIBLE. A true flag with three
                // videos, or a false flag with one video, gives GONE.
                rootVisibility = ((viewIsUploaded && sharedVideosSizeEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            this.mboundView0.setVisibility(rootVisibility);
        }
        // These strings do not depend on either variable, so only the full-invalidation bit 0x4
        // rewrites them.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.openSingleUploadButton, Html.fromHtml(openSingleUploadButton.getResources().getString(R.string.open_upload)));
            TextViewBindingAdapter.setText(this.tvLinkCopied, Html.fromHtml(tvLinkCopied.getResources().getString(R.string.link_copied_and_ready_to_share)));
            TextViewBindingAdapter.setText(this.tvPublished, Html.fromHtml(tvPublished.getResources().getString(R.string.video_is_published)));
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedVideos
        flag 1 (0x2L): isUploaded
        flag 2 (0x4L): null
    flag mapping end*/
}
