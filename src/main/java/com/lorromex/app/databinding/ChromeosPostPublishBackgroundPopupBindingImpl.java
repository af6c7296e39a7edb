/*
 * Renders the background publish pop-up from two inputs, the modal type and the published flag.
 * Each setter records which input changed as a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views that
 * depend on them. Bit 0x4 marks the published flag, 0x10 the type, and 0x20 a full refresh set by
 * invalidateAll, which the constructor calls so the first pass renders everything. The three
 * progress setters only store their value and raise no dirty bit, so changing them alone updates
 * no view.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.PublishModalType;

public class ChromeosPostPublishBackgroundPopupBindingImpl extends ChromeosPostPublishBackgroundPopupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that are found by id rather than by binding tag to slots in the
     * bindings array. Slots 11 to 15 receive the five share buttons.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shareFb, 11);
        sViewsWithIds.put(R.id.shareTwitter, 12);
        sViewsWithIds.put(R.id.shareEmail, 13);
        sViewsWithIds.put(R.id.shareTeam, 14);
        sViewsWithIds.put(R.id.shareClassroom, 15);
    }
    /**
     * The root LinearLayout from slot 0, kept privately because the base class exposes no field
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ChromeosPostPublishBackgroundPopupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 16-slot array. Indexes 0 to 15 match the
        // slots cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ChromeosPostPublishBackgroundPopupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each bound view. The five share buttons,
        // located by id, are not touched here.
        this.browseFolderButton.setTag(null);
        this.copyLinkButton.setTag(null);
        this.copyPathButton.setTag(null);
        this.hideButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.openUploadButton.setTag(null);
        this.playVideoButton.setTag(null);
        this.popUpTitle.setTag(null);
        this.rateUsButton.setTag(null);
        this.shareButtonsWrapper.setTag(null);
        this.stopPublishButton.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the full-refresh bit 0x20 and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including bits from setters whose changes have not been rendered yet,
        // counts as a pending binding.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a generic variable id to the typed setter. It returns false for ids this layout
     * does not use and leaves state unchanged. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setEncodingProgress((Integer) variable);
        }
        else if (121 == variableId) {
            setUploadingProgress((Integer) variable);
        }
        else if (83 == variableId) {
            setPublished((Boolean) variable);
        }
        else if (119 == variableId) {
            setTotalProgress((Integer) variable);
        }
        else if (120 == variableId) {
            setType((PublishModalType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. Encoding, uploading and total progress set no dirty bit and schedule
     * no rebind, so getters read them back but this layout never renders them.
     */
    @Override
    public void setEncodingProgress(@Nullable Integer EncodingProgress) {
        this.mEncodingProgress = EncodingProgress;
    }
    @Override
    public void setUploadingProgress(@Nullable Integer UploadingProgress) {
        this.mUploadingProgress = UploadingProgress;
    }
    /**
     * Sets bit 0x4 under the lock, notifies observers of id 83 and schedules a rebind. Several
     * calls before the next pass merge into a single render.
     */
    @Override
    public void setPublished(@Nullable Boolean Published) {
        this.mPublished = Published;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setTotalProgress(@Nullable Integer TotalProgress) {
        this.mTotalProgress = TotalProgress;
    }
    /**
     * Bit 0x10 marks the type, which feeds the title, upload, share and file-button branches
     * below.
     */
    @Override
    public void setType(@Nullable PublishModalType Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    /**
     * Returns false because this binding observes no fields; the base class was given a local
     * field count of 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the dirty bits atomically, so a setter that runs during this pass
     * leaves its bit for the next pass. Mask 0x34 means published, type or full refresh; 0x24
     * means published or full refresh; 0x30 means type or full refresh. Example: with published
     * true and type File, the file buttons become visible, the share row and the copy-link and
     * open-upload buttons are gone, hide and rate-us are visible, stop is hidden, and the title is
     * built from published_to.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x4 published, 0x10 type, 0x20 everything
        java.lang.Boolean published = mPublished;
        PublishModalType type = mType;
        boolean publishedUnboxed = false;
        int stopPublishVisibility = 0;
        int hideVisibility = 0;
        int shareVisibility = 0;
        int fileVisibility = 0;
        int uploadVisibility = 0;
        java.lang.String publishedTitle = null;
        java.lang.String publishingTitle = null;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0x34L) != 0) {
            // A null published flag unboxes to false, so the pop-up shows its in-progress state.
            publishedUnboxed = ViewDataBinding.safeUnbox(published);
            // A null type counts as not File, so once the publish has finished it enables the
            // share row.
            boolean isFile = type == PublishModalType.File;
            boolean notFile = type != PublishModalType.File;
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= publishedUnboxed ? 0x880L : 0x440L;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                // Bits 0x8000 and 0x4000 pick which of the two title strings is formatted below,
                // so only one of them is built per pass.
                if (publishedUnboxed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                dirtyFlags |= notFile ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // Stop and hide are exclusive. While publishing only stop shows; once published,
                // hide and rate-us show instead.
                stopPublishVisibility = publishedUnboxed ? View.GONE : View.VISIBLE;
                hideVisibility = publishedUnboxed ? View.VISIBLE : View.GONE;
            }
            boolean shareAvailable = notFile && publishedUnboxed;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= shareAvailable ? 0x200L : 0x100L;
            }
            // File actions show only once a File-type publish has finished.
            boolean fileReady = isFile && publishedUnboxed;
            shareVisibility = shareAvailable ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= fileReady ? 0x2000L : 0x1000L;
            }
            fileVisibility = fileReady ? View.VISIBLE : View.GONE;
            // uploadVisibility starts at 0, which is View.VISIBLE, and is set to GONE only for the
            // File type. Any other type, including null, leaves the copy-link and open-upload
            // buttons visible.
            if ((dirtyFlags & 0x30L) != 0 && isFile) {
                uploadVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            java.lang.String description = null;
            // With a null type, the description passed into the title format is null.
            if (type != null) {
                description = type.getDescription();
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                publishedTitle = this.popUpTitle.getResources().getString(R.string.published_to, description);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                publishingTitle = this.popUpTitle.getResources().getString(R.string.publishing_to, description);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Picks the string built above for the current flag. The other string stays null and
            // is not used.
            titleText = publishedUnboxed ? publishedTitle : publishingTitle;
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.browseFolderButton.setVisibility(fileVisibility);
            this.copyPathButton.setVisibility(fileVisibility);
            this.playVideoButton.setVisibility(fileVisibility);
            TextViewBindingAdapter.setText(this.popUpTitle, titleText);
            this.shareButtonsWrapper.setVisibility(shareVisibility);
        }
        // The upload buttons depend on the type alone, so a change to the published flag alone
        // skips them.
        if ((dirtyFlags & 0x30L) != 0) {
            this.copyLinkButton.setVisibility(uploadVisibility);
            this.openUploadButton.setVisibility(uploadVisibility);
        }
        // These three views depend on the published flag alone, so a change to the type alone
        // leaves them as they were.
        if ((dirtyFlags & 0x24L) != 0) {
            this.hideButton.setVisibility(hideVisibility);
            this.rateUsButton.setVisibility(hideVisibility);
            this.stopPublishButton.setVisibility(stopPublishVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
