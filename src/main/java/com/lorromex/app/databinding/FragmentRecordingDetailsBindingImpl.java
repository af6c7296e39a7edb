/*
 * Binds a recording-details screen to a video LiveData, a sync-status LiveData and a view model,
 * and writes derived text and visibility to its views. Setters and LiveData change callbacks
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings then takes and
 * clears those bits and rewrites only the views that depend on them. Bit 0x1 stands for the video,
 * 0x2 for the sync status, 0x4 for the view model, and 0x8 for a full refresh that also sets the
 * fixed HTML-formatted strings.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class FragmentRecordingDetailsBindingImpl extends FragmentRecordingDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.transferToVideoEditorText, 14);
        sViewsWithIds.put(R.id.backButton, 15);
        sViewsWithIds.put(R.id.createdTitleText, 16);
        sViewsWithIds.put(R.id.videoDetailsTitleText, 17);
        sViewsWithIds.put(R.id.desktopVideoEditor, 18);
        sViewsWithIds.put(R.id.desktopVideoEditorTitleText, 19);
        sViewsWithIds.put(R.id.notAvailableDescription, 20);
        sViewsWithIds.put(R.id.desktopVideoEditorContentText, 21);
        sViewsWithIds.put(R.id.desktopVideoEditorContentDescriptionText, 22);
        sViewsWithIds.put(R.id.waitingToTransferTitle, 23);
        sViewsWithIds.put(R.id.connectToWifiText, 24);
        sViewsWithIds.put(R.id.changeSettingsText, 25);
        sViewsWithIds.put(R.id.publishView, 26);
        sViewsWithIds.put(R.id.publishToScreencastTitleText, 27);
        sViewsWithIds.put(R.id.publishToScreencastContentText, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecordingDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 29 slots, so the array must
        // reach past the highest slot index, 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentRecordingDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the video and slot 1 the sync
        // status, matching updateLiveDataRegistration and the cases in onFieldChange. Each cast
        // picks an array slot in the order the superclass constructor expects, so a wrong index
        // binds the wrong view or throws ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[23]
            );
        // The bound views still carry their layout binding tags after mapping, so the tags are
        // reset to null here.
        this.availableLayout.setTag(null);
        this.copyLinkButton.setTag(null);
        this.createdContentText.setTag(null);
        this.learnMoreText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notAvailableLayout.setTag(null);
        this.notAvailableTitle.setTag(null);
        this.notPublishedGroup.setTag(null);
        this.openUploadButton.setTag(null);
        this.publishedAtText.setTag(null);
        this.publishedGroup.setTag(null);
        this.uploadText.setTag(null);
        this.videoDetailsContentText.setTag(null);
        this.waitingToTransferLayout.setTag(null);
        // setRootTag links this binding to the root view, so the binding can later be looked up
        // from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but it loses nothing: every mask tested in
                // executeBindings (0xd, 0xf, 0x9, 0x8) includes 0x8, so the next pass rewrites
                // every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit waits for executeBindings. This layout has no included
            // sub-bindings, so nothing else needs checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (126 == variableId) {
            setVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) variable);
        }
        else if (115 == variableId) {
            setSyncStatus((androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.recording.RecordingDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Video) {
        // Moves observation in slot 0 onto the new LiveData, so its later changes arrive in
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that property 126 changed, then schedules executeBindings.
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    public void setSyncStatus(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus> SyncStatus) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus>) SyncStatus);
        this.mSyncStatus = SyncStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lorromex.app.recording.RecordingDetailsViewModel ViewModel) {
        // The view model itself is not observed. Only replacing it sets bit 0x4, so state inside
        // it reaches the views only through the LiveData inputs or a later rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observation slot. A true result means a dirty bit was set; any other
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) object, fieldId);
            case 1 :
                return onChangeSyncStatus((androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Video, int fieldId) {
        // Only fieldId 0 marks the video dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncStatus(androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus> SyncStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock lets a change that arrives during this pass
        // set fresh bits for another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.model.Video> video = mVideo;
        androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus> syncStatus = mSyncStatus;
        com.lorromex.app.recording.RecordingDetailsViewModel viewModel = mViewModel;
        int viewModelGetAvailableViewVisibilityViewGONEViewVISIBLE = 0;
        int viewModelGetWaitToTransferViewVisibilityViewGONEViewVISIBLE = 0;
        com.lorromex.app.model.Video videoGetValue = null;
        android.text.Spanned viewModelGetCreatedDateVideoValue = null;
        int viewModelGetNotAvailableViewVisibilityViewGONEViewVISIBLE = 0;
        java.lang.Object videoPublishedAt = null;
        boolean videoPublishedAtJavaLangObjectNull = false;
        int videoPublishedAtJavaLangObjectNullViewVISIBLEViewGONE = 0;
        int videoPublishedAtJavaLangObjectNullViewGONEViewVISIBLE = 0;
        android.text.Spanned viewModelGetPublishedAtVideoValue = null;
        com.lorromex.app.sync.SyncStatus syncStatusGetValue = null;
        android.text.Spanned videoDetailsViewModelGetVideoDetailsVideoValueCommaVideoValue = null;

        // 0xf covers all four bits, so the inputs are read only if something changed.
        if ((dirtyFlags & 0xfL) != 0) {



                // A null LiveData leaves its value null, and the view-model methods below then
                // receive null for it.
                if (video != null) {
                    // read video.getValue()
                    videoGetValue = video.getValue();
                }
                if (syncStatus != null) {
                    // read syncStatus.getValue()
                    syncStatusGetValue = syncStatus.getValue();
                }


                // 0x9 means the video changed or a full refresh is due. Example: if
                // getPublishedAt() returns non-null, publishedGroup becomes VISIBLE and
                // notPublishedGroup GONE. If it returns null, or the video or its value is null,
                // the two swap.
                if ((dirtyFlags & 0x9L) != 0) {

                        if (videoGetValue != null) {
                            // read video.getValue().getPublishedAt()
                            videoPublishedAt = videoGetValue.getPublishedAt();
                        }

                        // read video.getValue().getPublishedAt() != null
                        videoPublishedAtJavaLangObjectNull = (videoPublishedAt) != (null);
                    if((dirtyFlags & 0x9L) != 0) {
                        if(videoPublishedAtJavaLangObjectNull) {
                                dirtyFlags |= 0xa0L;
                        }
                        else {
                                dirtyFlags |= 0x50L;
                        }
                    }


                        // read video.getValue().getPublishedAt() != null ? View.VISIBLE : View.GONE
                        videoPublishedAtJavaLangObjectNullViewVISIBLEViewGONE = ((videoPublishedAtJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read video.getValue().getPublishedAt() != null ? View.GONE : View.VISIBLE
                        videoPublishedAtJavaLangObjectNullViewGONEViewVISIBLE = ((videoPublishedAtJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // 0xd covers the video, the view model and a full refresh, but not the sync
                // status. Example: dirty bits of 0x2 alone give 0x2 & 0xd = 0, so these four
                // values are skipped and their views are left unchanged at the write step below.
                if (((dirtyFlags & 0xdL) != 0) && (viewModel != null)) {
                    // read viewModel.getCreatedDate(video.getValue())
                    viewModelGetCreatedDateVideoValue = viewModel.getCreatedDate(videoGetValue);
                    // read viewModel.getPublishedAt(video.getValue())
                    viewModelGetPublishedAtVideoValue = viewModel.getPublishedAt(videoGetValue);
                    // read viewModel.getAvailableViewVisibility(video.getValue())
                    viewModelGetAvailableViewVisibilityViewGONEViewVISIBLE = viewModel.getAvailableViewVisibility(videoGetValue);
                    // read viewModel.getVideoDetails(video.getValue())
                    videoDetailsViewModelGetVideoDetailsVideoValueCommaVideoValue = viewModel.getVideoDetails(videoGetValue);
                }
                // These two calls are not gated by a narrower mask because they depend on both the
                // video and the sync status. If viewModel is null, both visibilities stay 0, which
                // is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.getNotAvailableViewVisibility(video.getValue(),syncStatus.getValue())
                    viewModelGetNotAvailableViewVisibilityViewGONEViewVISIBLE = viewModel.getNotAvailableViewVisibility(videoGetValue, syncStatusGetValue);
                    // read viewModel.getWaitToTransferViewVisibility(video.getValue(),syncStatus.getValue())
                    viewModelGetWaitToTransferViewVisibilityViewGONEViewVISIBLE = viewModel.getWaitToTransferViewVisibility(videoGetValue, syncStatusGetValue);
                }
        }
        // When the view model is null, this writes null text to the three text views and
        // visibility 0 (VISIBLE) to availableLayout.
        if ((dirtyFlags & 0xdL) != 0) {

            this.availableLayout.setVisibility(viewModelGetAvailableViewVisibilityViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdContentText, viewModelGetCreatedDateVideoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.publishedAtText, viewModelGetPublishedAtVideoValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDetailsContentText, videoDetailsViewModelGetVideoDetailsVideoValueCommaVideoValue);
        }
        // These fixed strings change only on a full refresh. Html.fromHtml turns each resource
        // string's markup into a Spanned before it is set.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyLinkButton, android.text.Html.fromHtml(this.copyLinkButton.getResources().getString(R.string.copy_link)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.learnMoreText, android.text.Html.fromHtml(this.learnMoreText.getResources().getString(R.string.learn_more_about_video_editor)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notAvailableTitle, android.text.Html.fromHtml(this.notAvailableTitle.getResources().getString(R.string.desktop_video_editor_not_available)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.openUploadButton, android.text.Html.fromHtml(this.openUploadButton.getResources().getString(R.string.open_upload)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadText, android.text.Html.fromHtml(this.uploadText.getResources().getString(R.string.recording_details_uploading_to_screencast)));
        }
        // Any dirty bit rewrites both layouts, because their visibility can depend on either
        // LiveData.
        if ((dirtyFlags & 0xfL) != 0) {

            this.notAvailableLayout.setVisibility(viewModelGetNotAvailableViewVisibilityViewGONEViewVISIBLE);
            this.waitingToTransferLayout.setVisibility(viewModelGetWaitToTransferViewVisibilityViewGONEViewVISIBLE);
        }
        // The two groups always get opposite visibility from the same null check on publishedAt.
        if ((dirtyFlags & 0x9L) != 0) {

            this.notPublishedGroup.setVisibility(videoPublishedAtJavaLangObjectNullViewGONEViewVISIBLE);
            this.publishedGroup.setVisibility(videoPublishedAtJavaLangObjectNullViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
