/*
 * Connects the sharing dialog's views to five inputs (a shared user, an uploading flag, an
 * uploaded flag, a list of shared videos and a view model whose password LiveData is observed) and
 * to one included single-video layout. Each setter or observed change ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock,
 * recomputes only the value groups whose bits are set, and writes them to the views. Bit 0x80, set
 * by invalidateAll, is part of every mask, so a full invalidation refreshes every view. The
 * included binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.model.SharedVideo;
import com.lorromex.app.videos.SharingToSOMViewModel;

import java.util.List;

public class DialogSharingToSomBindingImpl extends DialogSharingToSomBinding {

    /**
     * Describes one included layout placed at binding slot 13 inside the root at slot 0, within
     * the 28-slot array that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"layout_uploaded_single_shared_video"},
            new int[] {13},
            new int[] {R.layout.layout_uploaded_single_shared_video});
        // Views that have an id but no binding expression; mapBindings stores them at slots 14 to
        // 27 so the constructor can hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonsBarrier, 14);
        sViewsWithIds.put(R.id.topBarrier, 15);
        sViewsWithIds.put(R.id.view5, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.headerDivider, 18);
        sViewsWithIds.put(R.id.publishOptionsLabel, 19);
        sViewsWithIds.put(R.id.borderFour, 20);
        sViewsWithIds.put(R.id.accountLabel, 21);
        sViewsWithIds.put(R.id.borderThree, 22);
        sViewsWithIds.put(R.id.channelLabel, 23);
        sViewsWithIds.put(R.id.channelSpinner, 24);
        sViewsWithIds.put(R.id.borderTwo, 25);
        sViewsWithIds.put(R.id.searchableLabel, 26);
        sViewsWithIds.put(R.id.searchableSpinner, 27);
    }
    /**
     * Root ConstraintLayout from slot 0, kept here because the superclass constructor takes no
     * parameter for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings walks root once and fills a 28-element array with the tagged views, the id-only
     * views and the included binding, which the private constructor then unpacks by index.
     */
    public DialogSharingToSomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private DialogSharingToSomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields, matching ids 0 to 5 handled in
        // onFieldChange; each bindings index below must match the slot numbers used by sIncludes,
        // sViewsWithIds and the layout tags.
        super(bindingComponent, root, 6
            , (TextView) bindings[21]
            , (View) bindings[20]
            , (View) bindings[10]
            , (View) bindings[22]
            , (View) bindings[25]
            , (Barrier) bindings[14]
            , (Button) bindings[1]
            , (TextView) bindings[23]
            , (Spinner) bindings[24]
            , (TextView) bindings[9]
            , (View) bindings[18]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LayoutUploadedSingleSharedVideoBinding) bindings[13]
            , (TextView) bindings[6]
            , (EditText) bindings[12]
            , (TextView) bindings[11]
            , (ConstraintLayout) bindings[8]
            , (TextView) bindings[19]
            , (TextView) bindings[26]
            , (Spinner) bindings[27]
            , (RecyclerView) bindings[7]
            , (Barrier) bindings[15]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[17]
            , (View) bindings[16]
            );
        // Each bound view's tag is reset to null once mapBindings has used it to locate that view.
        this.borderOne.setTag(null);
        this.cancelButton.setTag(null);
        this.emailText.setTag(null);
        this.ivClose.setTag(null);
        this.ivSmallPublished.setTag(null);
        // Makes this binding the container of the included one, so the included binding's rebind
        // requests go through this binding.
        setContainedBinding(this.layoutUploadedSingleSharedVideo);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.multiSelectUploadedHeader.setTag(null);
        this.passwordField.setTag(null);
        this.passwordLabel.setTag(null);
        this.publishOptionsHeader.setTag(null);
        this.sharedVideosView.setTag(null);
        this.uploadButton.setTag(null);
        this.uploadingText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view; invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the field's start value of -1 with only the full-refresh bit, so the first pass
        // runs every group once; the included layout is invalidated separately because it keeps
        // its own dirty state.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        layoutUploadedSingleSharedVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutUploadedSingleSharedVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (101 == variableId) {
            setSharedUser((LiveData<SharedUser>) variable);
        }
        else if (58 == variableId) {
            setIsUploading((LiveData<Boolean>) variable);
        }
        else if (103 == variableId) {
            setSharedVideos((LiveData<List<SharedVideo>>) variable);
        }
        else if (57 == variableId) {
            setIsUploaded((LiveData<Boolean>) variable);
        }
        else if (129 == variableId) {
            setViewModel((SharingToSOMViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedUser(@Nullable LiveData<SharedUser> SharedUser) {
        updateLiveDataRegistration(1, SharedUser);
        this.mSharedUser = SharedUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    @Override
    public void setIsUploading(@Nullable LiveData<Boolean> IsUploading) {
        updateLiveDataRegistration(2, IsUploading);
        this.mIsUploading = IsUploading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    @Override
    public void setSharedVideos(@Nullable LiveData<List<SharedVideo>> SharedVideos) {
        updateLiveDataRegistration(3, SharedVideos);
        this.mSharedVideos = SharedVideos;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setIsUploaded(@Nullable LiveData<Boolean> IsUploaded) {
        updateLiveDataRegistration(4, IsUploaded);
        this.mIsUploaded = IsUploaded;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SharingToSOMViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutUploadedSingleSharedVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsShowPassword((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSharedUser((LiveData<SharedUser>) object, fieldId);
            case 2 :
                return onChangeIsUploading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSharedVideos((LiveData<List<SharedVideo>>) object, fieldId);
            case 4 :
                return onChangeIsUploaded((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeLayoutUploadedSingleSharedVideo((LayoutUploadedSingleSharedVideoBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these helpers reacts only to fieldId 0, the whole-value change of the observed
     * object, and sets the same bit its setter sets; any other field id returns false and
     * schedules nothing.
     */
    private boolean onChangeViewModelIsShowPassword(MutableLiveData<Boolean> ViewModelIsShowPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeSharedUser(LiveData<SharedUser> SharedUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeIsUploading(LiveData<Boolean> IsUploading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeSharedVideos(LiveData<List<SharedVideo>> SharedVideos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeIsUploaded(LiveData<Boolean> IsUploaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            return false;
        }
    private boolean onChangeLayoutUploadedSingleSharedVideo(LayoutUploadedSingleSharedVideoBinding LayoutUploadedSingleSharedVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals once so one pass works from a single consistent set of
        // inputs.
        LiveData<SharedUser> sharedUser = mSharedUser;
        LiveData<Boolean> isUploading = mIsUploading;
        LiveData<List<SharedVideo>> sharedVideos = mSharedVideos;
        LiveData<Boolean> isUploaded = mIsUploaded;
        SharingToSOMViewModel viewModel = mViewModel;
        // These defaults stay in place for groups that are not dirty; each value is applied to
        // views only under the same mask that computes it.
        String sharedUserEmailValue = null;
        SharedUser sharedUserValue = null;
        boolean isUploadingValue = false;
        int uploadingTextVisibility = 0;
        List<SharedVideo> sharedVideosValue = null;
        Boolean isUploadedValue = null;
        boolean isUploadedUnboxed = false;
        int cancelButtonVisibility = 0;
        int ivCloseVisibility = 0;
        MutableLiveData<Boolean> viewModelIsShowPassword = null;
        int borderOneVisibility = 0;
        int passwordVisibility = 0;
        int uploadButtonVisibility = 0;
        int publishOptionsHeaderVisibility = 0;
        boolean singleVideo = false;
        boolean multipleVideos = false;
        int sharedVideosViewVisibility = 0;
        int multiVideoHeaderVisibility = 0;

        // Runs on a shared-user change or a full refresh; a null LiveData or a null value leaves
        // the e-mail null, which clears the text.
        if ((dirtyFlags & 0x82L) != 0) {

                if (sharedUser != null) {
                    // read sharedUser.getValue()
                    sharedUserValue = sharedUser.getValue();
                }

                if (sharedUserValue != null) {
                    // read sharedUser.getValue().getEmail()
                    sharedUserEmailValue = sharedUserValue.getEmail();
                }
        }
        // 0x94 covers the inputs that depend on the uploading flag; a null LiveData or null value
        // unboxes to false.
        if ((dirtyFlags & 0x94L) != 0) {

                // read safeUnbox(isUploading.getValue())
                isUploadingValue = ViewDataBinding.safeUnbox(isUploading != null ? isUploading.getValue() : null);
            if((dirtyFlags & 0x94L) != 0) {
                if(isUploadingValue) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x84L) != 0) {
                if(isUploadingValue) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // the uploading text is hidden while no upload is running
                uploadingTextVisibility = (((dirtyFlags & 0x84L) != 0 && !isUploadingValue) ? (View.GONE) : (View.VISIBLE));
        }
        // The list is read here only when the list itself or a full refresh is dirty; a later
        // block reads it again when it needs the count.
        if ((dirtyFlags & 0x88L) != 0) {

                if (sharedVideos != null) {
                    // read sharedVideos.getValue()
                    sharedVideosValue = sharedVideos.getValue();
                }
        }
        // 0x9c contains every mask that uses the uploaded flag (0x98, 0x94 and 0x90), so
        // isUploadedUnboxed has been read in each later block guarded by one of them.
        if ((dirtyFlags & 0x9cL) != 0) {

                if (isUploaded != null) {
                    // read isUploaded.getValue()
                    isUploadedValue = isUploaded.getValue();
                }

                // read safeUnbox(isUploaded.getValue())
                isUploadedUnboxed = ViewDataBinding.safeUnbox(isUploadedValue);
            if((dirtyFlags & 0x98L) != 0) {
                if(isUploadedUnboxed) {
                        dirtyFlags |= 0x8002000L;
                }
                else {
                        dirtyFlags |= 0x4001000L;
                }
            }
            if((dirtyFlags & 0x94L) != 0) {
                if(isUploadedUnboxed) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x90L) != 0) {
                if(isUploadedUnboxed) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // Example: uploaded true gives the close icon VISIBLE and the cancel button INVISIBLE;
            // false gives close GONE and cancel VISIBLE, so exactly one of the two is visible.
            if((dirtyFlags & 0x90L) != 0) {

                // read safeUnbox(isUploaded.getValue()) ? View.VISIBLE : View.GONE
                ivCloseVisibility = ((isUploadedUnboxed) ? (View.VISIBLE) : (View.GONE));
                if(!isUploadedUnboxed) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }

                // read !safeUnbox(isUploaded.getValue()) ? View.VISIBLE : View.INVISIBLE
                cancelButtonVisibility = ((!isUploadedUnboxed) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // 0xc1 joins a change of the password LiveData (0x1), a new view model (0x40) and a full
        // refresh; the password field and label become GONE when hidden, while borderOne only
        // becomes INVISIBLE and keeps its space.
        if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowPassword()
                    viewModelIsShowPassword = viewModel.isShowPassword();
                }
                // Re-registers local field 0 against the current view model's LiveData, or against
                // none when the view model is null, so later password toggles arrive through
                // onChangeViewModelIsShowPassword.
                updateLiveDataRegistration(0, viewModelIsShowPassword);

                // read safeUnbox(viewModel.isShowPassword().getValue())
                boolean viewModelIsShowPasswordValue = ViewDataBinding.safeUnbox(viewModelIsShowPassword != null ? viewModelIsShowPassword.getValue() : null);
            if((dirtyFlags & 0xc1L) != 0) {
                if(viewModelIsShowPasswordValue) {
                        dirtyFlags |= 0x220000000L;
                }
                else {
                        dirtyFlags |= 0x110000000L;
                }
            }

                // read safeUnbox(viewModel.isShowPassword().getValue()) ? View.VISIBLE : View.GONE
                passwordVisibility = ((viewModelIsShowPasswordValue) ? (View.VISIBLE) : (View.GONE));
                // read safeUnbox(viewModel.isShowPassword().getValue()) ? View.VISIBLE : View.INVISIBLE
                borderOneVisibility = ((viewModelIsShowPasswordValue) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Both booleans equal uploading OR uploaded. Example: both false shows the upload button
        // and publish-options header; either one true hides both.
        if ((dirtyFlags & 0x94L) != 0) {
                boolean uploadedOrUploading = isUploadedUnboxed ? true : isUploadingValue;
                boolean uploadingOrUploaded = isUploadingValue ? true : isUploadedUnboxed;
            if((dirtyFlags & 0x94L) != 0) {
                if(uploadedOrUploading) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x94L) != 0) {
                if(uploadingOrUploaded) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                uploadButtonVisibility = ((uploadingOrUploaded) ? (View.GONE) : (View.VISIBLE));
                publishOptionsHeaderVisibility = ((uploadedOrUploading) ? (View.GONE) : (View.VISIBLE));
        }
        // Bit 0x8002000 was added to the local copy only when the uploaded branch ran with 0x98
        // dirty; the list is read again because the 0x88 block is skipped when only the uploaded
        // flag changed.
        if ((dirtyFlags & 0x8002000L) != 0) {

                if (sharedVideos != null) {
                    // read sharedVideos.getValue()
                    sharedVideosValue = sharedVideos.getValue();
                }

                // A null list counts as size 0, so neither single nor multiple becomes true.
                int sharedVideosSize = 0;
                if (sharedVideosValue != null) {
                    // read sharedVideos.getValue().size()
                    sharedVideosSize = sharedVideosValue.size();
                }

                // Example with uploaded true: 1 video gives single true, 3 videos give multiple
                // true, 0 videos give neither.
                singleVideo = (dirtyFlags & 0x2000L) != 0 && sharedVideosSize == 1;
                multipleVideos = (dirtyFlags & 0x8000000L) != 0 && sharedVideosSize > 1;
        }
        // Forcing both flags to false when not uploaded also covers passes in which the 0x8002000
        // block did not run.
        if ((dirtyFlags & 0x98L) != 0) {
                // the video counts only matter once the upload has finished
                if(!isUploadedUnboxed) {
                        singleVideo = false;
                }
                if(!isUploadedUnboxed) {
                        multipleVideos = false;
                }
            if((dirtyFlags & 0x98L) != 0) {
                if(singleVideo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x98L) != 0) {
                if(multipleVideos) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // Example: one uploaded video hides the shared-videos list and the multi-video
                // header; three show both; not uploaded shows the list and hides the header.
                sharedVideosViewVisibility = ((singleVideo) ? (View.GONE) : (View.VISIBLE));
                multiVideoHeaderVisibility = ((multipleVideos) ? (View.VISIBLE) : (View.GONE));
        }

    // Views are written only under the mask that computed their values, so a view whose inputs did
    // not change keeps its current state.
    if ((dirtyFlags & 0xc1L) != 0) {

            this.borderOne.setVisibility(borderOneVisibility);
            this.passwordField.setVisibility(passwordVisibility);
            this.passwordLabel.setVisibility(passwordVisibility);
    }
    if ((dirtyFlags & 0x90L) != 0) {

            this.cancelButton.setVisibility(cancelButtonVisibility);
            this.ivClose.setVisibility(ivCloseVisibility);
            // Passes the boxed value, which may be null, so the included layout gets the raw flag
            // rather than the unboxed false.
            this.layoutUploadedSingleSharedVideo.setIsUploaded(isUploadedValue);
    }
    // The adapter skips the update when the new text equals the current one.
    if ((dirtyFlags & 0x82L) != 0) {

            TextViewBindingAdapter.setText(this.emailText, sharedUserEmailValue);
    }
    if ((dirtyFlags & 0x98L) != 0) {

            this.ivSmallPublished.setVisibility(multiVideoHeaderVisibility);
            this.multiSelectUploadedHeader.setVisibility(multiVideoHeaderVisibility);
            this.sharedVideosView.setVisibility(sharedVideosViewVisibility);
    }
    if ((dirtyFlags & 0x88L) != 0) {

            // The included layout receives the list itself, possibly null, whenever the list or a
            // full refresh is dirty.
            this.layoutUploadedSingleSharedVideo.setSharedVideos(sharedVideosValue);
    }
    if ((dirtyFlags & 0x94L) != 0) {

            this.publishOptionsHeader.setVisibility(publishOptionsHeaderVisibility);
            this.uploadButton.setVisibility(uploadButtonVisibility);
    }
    if ((dirtyFlags & 0x84L) != 0) {

            this.uploadingText.setVisibility(uploadingTextVisibility);
    }
        // Runs the included binding's pending work after the flag and list it was just given have
        // been set.
        executeBindingsOn(layoutUploadedSingleSharedVideo);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
