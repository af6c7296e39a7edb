/*
 * Keeps the landscape video list screen in step with a set of bound values. Each setter stores its
 * value, sets a bit in a shared dirty mask and asks for a rebind. executeBindings later reads and
 * clears that mask, derives texts and visibilities, and pushes them to the views and to three
 * nested bindings. Two values arrive as LiveData and are observed through slots 0 and 1, so their
 * changes come back through onFieldChange and set the same bits as their setters. The mask is the
 * only state shared between setters and the rebind pass, and it is read and written under the
 * object's lock.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.data.model.ImportResult;
import com.lorromex.app.model.Video;
import com.lorromex.app.sync.SyncProgress;
import com.lorromex.app.sync.SyncStatus;
import com.lorromex.app.videos.LoadingState;
import com.lorromex.app.videos.SelectableVideoItem;
import com.lorromex.app.videos.VideoListViewModel;

import java.util.List;

/**
 * A view refresher implementation of {@link VideoListLandBinding}.
 */
public class VideoListLandBindingImpl extends VideoListLandBinding {

    /**
     * Describes the nested layouts. Slot 0, the root, hosts the import banner and the arrow
     * indicator in slots 20 and 22, and the LinearLayout in slot 11 hosts the record button in
     * slot 21. The 39 is the total number of view slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(0,
                new String[]{"import_banner", "rect_indicator_arrow"},
                new int[]{20, 22},
                new int[]{R.layout.import_banner, R.layout.rect_indicator_arrow});
        sIncludes.setIncludes(11,
                new String[]{"rec_button"},
                new int[]{21},
                new int[]{R.layout.rec_button});

        // Views that carry an id but no bound expression are mapped to slots 23 to 38, so the
        // parent constructor can still receive them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.successView, 23);
        sViewsWithIds.put(R.id.connectToWifiText, 24);
        sViewsWithIds.put(R.id.openNetworkSetting, 25);
        sViewsWithIds.put(R.id.homeBannerText, 26);
        sViewsWithIds.put(R.id.toolbar, 27);
        sViewsWithIds.put(R.id.settingsButton, 28);
        sViewsWithIds.put(R.id.settingsQuestion, 29);
        sViewsWithIds.put(R.id.settingsImage, 30);
        sViewsWithIds.put(R.id.postPublishBackgroundProgressBar, 31);
        sViewsWithIds.put(R.id.header, 32);
        sViewsWithIds.put(R.id.sizeRecordingVideo, 33);
        sViewsWithIds.put(R.id.tvRecordings, 34);
        sViewsWithIds.put(R.id.recordImage, 35);
        sViewsWithIds.put(R.id.zeroVideoText, 36);
        sViewsWithIds.put(R.id.notCreatedRecordYetText, 37);
        sViewsWithIds.put(R.id.postPublishBackgroundPopup, 38);
    }
    /**
     * Views and nested bindings reached only by slot index are kept here because executeBindings
     * writes to them.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final com.lorromex.app.databinding.ImportBannerBinding mboundView01;
    private final com.lorromex.app.databinding.RectIndicatorArrowBinding mboundView02;
    private final android.widget.LinearLayout mboundView11;
    @Nullable
    private final com.lorromex.app.databinding.RecButtonBinding mboundView111;
    private final android.widget.TextView mboundView14;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with the single
     * full-refresh bit 0x4000 before the first pass.
     */
    private long mDirtyFlags = -1L;

    public VideoListLandBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into an array of 39 slots using the two tables above, then hands
        // the array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private VideoListLandBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can watch, matching the LiveData
        // slots 0 and 1 used by setDisableRec and setIsRecording. Every other argument is cast
        // from its slot, so a layout whose view types differ fails here with ClassCastException.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[24]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.Toolbar) bindings[32]
                , (androidx.appcompat.widget.Toolbar) bindings[13]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.TextView) bindings[26]
                , (android.widget.Button) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.TextView) bindings[37]
                , (android.widget.Button) bindings[25]
                , (com.lorromex.app.recording.chromeos.ChromeosPostPublishBackgroundPopup) bindings[38]
                , (com.lorromex.app.recording.chromeos.ChromeosPostPublishBackgroundProgressBar) bindings[31]
                , (android.widget.ProgressBar) bindings[3]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[28]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[33]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.appcompat.widget.Toolbar) bindings[27]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[34]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (android.widget.TextView) bindings[36]
        );
        // Clearing the tags removes the binding markers that mapBindings read to place each view
        // into its slot.
        this.cancelButton.setTag(null);
        this.childUploadProgress.setTag(null);
        this.deleteButton.setTag(null);
        this.header2.setTag(null);
        this.homeBanner.setTag(null);
        this.importButton.setTag(null);
        this.interruptedView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorromex.app.databinding.ImportBannerBinding) bindings[20];
        // Registers the included binding as a child, so rebinding and lifecycle handling reach it
        // through this one.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.lorromex.app.databinding.RectIndicatorArrowBinding) bindings[22];
        setContainedBinding(this.mboundView02);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView111 = (com.lorromex.app.databinding.RecButtonBinding) bindings[21];
        setContainedBinding(this.mboundView111);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noVideoView.setTag(null);
        this.progressBar.setTag(null);
        this.selectButton.setTag(null);
        this.shareButton.setTag(null);
        this.transferringDetailText.setTag(null);
        this.transferringSummaryText.setTag(null);
        this.uploadProgress.setTag(null);
        this.videosView.setTag(null);
        // Tags the root with this binding so it can later be found from the view, then
        // invalidateAll marks everything dirty and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is part of every input mask tested in executeBindings, so this one bit forces
            // each value to be recomputed and every view to be updated.
            mDirtyFlags = 0x4000L;
        }
        // The nested bindings get their own full refresh, since their expressions are not covered
        // by this mask.
        mboundView01.invalidateAll();
        mboundView111.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the three nested ones still has dirty
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by variable id. An unknown id returns false and leaves state untouched, while
        // a known id with an object of the wrong type throws ClassCastException from the cast.
        boolean variableSet = true;
        if (37 == variableId) {
            setIsChromeOS((java.lang.Boolean) variable);
        } else if (99 == variableId) {
            setSelecting((java.lang.Boolean) variable);
        } else if (17 == variableId) {
            setDisableRec((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (114 == variableId) {
            setSyncProgress((com.lorromex.app.sync.SyncProgress) variable);
        } else if (53 == variableId) {
            setIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        } else if (96 == variableId) {
            setSelectableVideos((java.util.List<com.lorromex.app.videos.SelectableVideoItem>) variable);
        } else if (115 == variableId) {
            setSyncStatus((com.lorromex.app.sync.SyncStatus) variable);
        } else if (60 == variableId) {
            setLoading((com.lorromex.app.videos.LoadingState) variable);
        } else if (1 == variableId) {
            setActiveTab((java.lang.String) variable);
        } else if (124 == variableId) {
            setUser((com.lorromex.app.model.User) variable);
        } else if (128 == variableId) {
            setVideos((java.util.List<com.lorromex.app.model.Video>) variable);
        } else if (31 == variableId) {
            setImportResult((com.lorromex.app.data.model.ImportResult) variable);
        } else if (50 == variableId) {
            setIsPurchased((java.lang.Boolean) variable);
        } else if (129 == variableId) {
            setViewModel((com.lorromex.app.videos.VideoListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsChromeOS(@Nullable Boolean IsChromeOS) {
        // Bit 0x4 feeds the home banner decision and the record button's Chrome OS flag.
        this.mIsChromeOS = IsChromeOS;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property 37; requestRebind then schedules executeBindings rather
        // than running it now.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setSelecting(@Nullable Boolean Selecting) {
        // Bit 0x8 drives the toolbar item visibilities, the upload progress, the select button and
        // the arrow indicator.
        this.mSelecting = Selecting;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setDisableRec(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> DisableRec) {
        // Slot 0 now observes the new LiveData, so later value changes arrive through
        // onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, DisableRec);
        this.mDisableRec = DisableRec;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setSyncProgress(@Nullable com.lorromex.app.sync.SyncProgress SyncProgress) {
        // Bit 0x10 recomputes the transfer percent, detail, summary and progress bar. Together
        // with bit 0x40 it also reruns the syncing check.
        this.mSyncProgress = SyncProgress;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    public void setIsRecording(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording) {
        updateLiveDataRegistration(1, IsRecording);
        this.mIsRecording = IsRecording;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public void setSelectableVideos(@Nullable java.util.List<com.lorromex.app.videos.SelectableVideoItem> SelectableVideos) {
        // Bit 0x20 only affects the selected-count text, which also needs a view model.
        this.mSelectableVideos = SelectableVideos;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }

    @Override
    public void setSyncStatus(@Nullable com.lorromex.app.sync.SyncStatus SyncStatus) {
        // Bit 0x40 controls the interrupted view, which is shown while waiting for network.
        this.mSyncStatus = SyncStatus;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public void setLoading(@Nullable com.lorromex.app.videos.LoadingState Loading) {
        // Bit 0x80 only feeds the view model's empty-list check.
        this.mLoading = Loading;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setActiveTab(@Nullable java.lang.String ActiveTab) {
        // Only stores the value: no dirty bit is set and no rebind is requested, so nothing on
        // screen changes from this call.
        this.mActiveTab = ActiveTab;
    }

    @Override
    public void setUser(@Nullable com.lorromex.app.model.User User) {
        // Like setActiveTab, this stores the value without marking anything dirty or scheduling a
        // rebind.
        this.mUser = User;
    }

    @Override
    public void setVideos(@Nullable java.util.List<com.lorromex.app.model.Video> Videos) {
        // Bit 0x400 reaches the most outputs: the list and empty views, the waiting text, the
        // select button and the arrow indicator.
        this.mVideos = Videos;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    public void setImportResult(@Nullable com.lorromex.app.data.model.ImportResult ImportResult) {
        // Bit 0x800 passes the result to the import banner and, when a view model is set,
        // recomputes the banner's message and count.
        this.mImportResult = ImportResult;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setIsPurchased(@Nullable Boolean IsPurchased) {
        // Bit 0x1000 is read only when the device is not Chrome OS, through the home banner
        // decision.
        this.mIsPurchased = IsPurchased;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.lorromex.app.videos.VideoListViewModel ViewModel) {
        // Bit 0x2000 recomputes every value obtained from the view model, which supplies counts,
        // texts and several visibilities.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the nested bindings observe their own LiveData with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for disableRec and 1 for
        // isRecording. Any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeDisableRec((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDisableRec(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true tells the base class
        // that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> object, int fieldId) {
        // Follows the same rule as onChangeDisableRec, marking bit 0x2 so the record button
        // receives the new recording state.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the mask under the lock. A setter called during this pass then
            // sets fresh bits and schedules another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so the whole pass works on one consistent set of
        // values.
        Boolean isChromeOS = mIsChromeOS;
        Boolean selecting = mSelecting;
        LiveData<Boolean> disableRec = mDisableRec;
        SyncProgress syncProgress = mSyncProgress;
        LiveData<Boolean> isRecording = mIsRecording;
        List<SelectableVideoItem> selectableVideos = mSelectableVideos;
        SyncStatus syncStatus = mSyncStatus;
        LoadingState loading = mLoading;
        List<Video> videos = mVideos;
        ImportResult importResult = mImportResult;
        Boolean isPurchased = mIsPurchased;
        VideoListViewModel viewModel = mViewModel;
        int homeBannerVisibility = 0;
        boolean isChromeOSUnboxed = false;

        // Mask 0x5004 covers invalidate, isPurchased and isChromeOS. Bits from 0x8000 upward are
        // branch markers added only to the local copy. Here 0x10000000 records Chrome OS and
        // 0x8000000 records not Chrome OS, and only the latter lets isPurchased be unboxed further
        // down.
        if ((dirtyFlags & 0x5004L) != 0) {
            isChromeOSUnboxed = ViewDataBinding.safeUnbox(isChromeOS);
            if ((dirtyFlags & 0x5004L) != 0) {
                if (isChromeOSUnboxed) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
        }
        boolean notSelecting = false;
        int uploadProgressVisibility = 0;

        // Mask 0x6408 covers invalidate, view model, videos and selecting. The inner 0x4408 drops
        // the view model because the values below do not need it.
        if ((dirtyFlags & 0x6408L) != 0) {
            if ((dirtyFlags & 0x4408L) != 0) {
                boolean selectingUnboxed = ViewDataBinding.safeUnbox(selecting);
                // Example: setSelecting(true) alone gives 0x8, so markers 0x400000 and 0x80000 are
                // set and notSelecting is false. The upload progress becomes GONE, and marker
                // 0x100000 stays clear, which keeps the select button hidden.
                if ((dirtyFlags & 0x4008L) != 0) {
                    if (selectingUnboxed) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                notSelecting = !selectingUnboxed;
                if ((dirtyFlags & 0x4408L) != 0) {
                    if (notSelecting) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x4008L) != 0) {
                    // the upload progress is hidden while selecting
                    uploadProgressVisibility = selectingUnboxed ? View.GONE : View.VISIBLE;
                }
            }
        }
        Boolean disableRecValue = null;

        // A null LiveData leaves the value null, and the record button receives it as is.
        if ((dirtyFlags & 0x4001L) != 0) {
            if (disableRec != null) {
                disableRecValue = disableRec.getValue();
            }
        }
        int uploadingProgress = 0;
        int total = 0;
        boolean multipleVideos = false;
        String uploadingPercentText = null;
        Spanned transferringDetail = null;
        int interruptedViewVisibility = 0;

        // Mask 0x6050 covers invalidate, view model, syncStatus and syncProgress. The progress
        // texts below need only 0x4010, and the interrupted view needs only 0x4040.
        if ((dirtyFlags & 0x6050L) != 0) {
            if ((dirtyFlags & 0x4010L) != 0) {
                int uploadingVideoPosition = 0;
                // With no progress object, position, progress and total all stay 0, so the texts
                // show zero values.
                if (syncProgress != null) {
                    uploadingVideoPosition = syncProgress.getUploadingVideoPosition();
                    uploadingProgress = syncProgress.getUploadingProgress();
                    total = syncProgress.getTotal();
                }
                // Example: a progress of 42 fills the transferring_percent format with 42. The
                // detail format receives position then total, for instance 2 and 5, and is then
                // parsed as HTML so markup in that string resource is rendered.
                uploadingPercentText = String.format(this.mboundView6.getResources().getString(R.string.transferring_percent), uploadingProgress);
                // Marker 0x40000000 selects the plural summary and 0x20000000 the singular one, so
                // only the string actually shown is loaded further down. A total of 0 or 1 counts
                // as singular.
                multipleVideos = total > 1;
                String detailText = String.format(this.transferringDetailText.getResources().getString(R.string.transferring_detail), uploadingVideoPosition, total);
                if ((dirtyFlags & 0x4010L) != 0) {
                    if (multipleVideos) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                transferringDetail = Html.fromHtml(detailText);
            }
            if ((dirtyFlags & 0x4040L) != 0) {
                // Only SyncStatus.WaitForNetwork shows the interrupted view; every other status,
                // including null, hides it.
                boolean waitingForNetwork = syncStatus == SyncStatus.WaitForNetwork;
                if ((dirtyFlags & 0x4040L) != 0) {
                    if (waitingForNetwork) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                interruptedViewVisibility = waitingForNetwork ? View.VISIBLE : View.GONE;
            }
        }
        Boolean isRecordingValue = null;

        if ((dirtyFlags & 0x4002L) != 0) {
            if (isRecording != null) {
                isRecordingValue = isRecording.getValue();
            }
        }
        int videosViewVisibility = 0;

        if ((dirtyFlags & 0x6480L) != 0) {
            if ((dirtyFlags & 0x4400L) != 0) {
                // A null list counts as size 0, so the list view is hidden both when the list is
                // null and when it is empty.
                boolean hasVideos = (videos != null ? videos.size() : 0) > 0;
                if ((dirtyFlags & 0x4400L) != 0) {
                    if (hasVideos) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                videosViewVisibility = hasVideos ? View.VISIBLE : View.GONE;
            }
        }
        String selectedCount = null;
        String importBannerMessage = null;
        String importBannerCount = null;
        int toolbarItemVisibility = 0;
        int selectingToolbarItemVisibility = 0;
        String waitingToTransferText = null;
        int childUploadProgressVisibility = 0;
        int noVideoViewVisibility = 0;

        // Mask 0x6cf8 is the union of every input whose derived value comes from the view model.
        // Each block below tests its own narrower mask. When the view model is null, the texts
        // stay null and the toolbar visibilities stay 0, which is View.VISIBLE, while the syncing
        // and no-video flags stay false and hide their views.
        if ((dirtyFlags & 0x6cf8L) != 0) {
            if ((dirtyFlags & 0x6020L) != 0) {
                if (viewModel != null) {
                    selectedCount = viewModel.getSelectedCount(selectableVideos);
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                if (viewModel != null) {
                    importBannerMessage = viewModel.getImportBannerMessage(importResult);
                    importBannerCount = viewModel.getImportBannerCount(importResult);
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                if (viewModel != null) {
                    // The boxed Boolean is passed unchanged, so the view model decides how to
                    // treat null.
                    toolbarItemVisibility = viewModel.getToolbarItemVisibility(selecting);
                    selectingToolbarItemVisibility = viewModel.getSelectingToolbarItemVisibility(selecting);
                }
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                if (viewModel != null) {
                    waitingToTransferText = viewModel.getWaitingToTransferText(videos);
                }
            }
            if ((dirtyFlags & 0x6050L) != 0) {
                boolean syncing = false;
                if (viewModel != null) {
                    // Syncing depends on both progress and status, which is why either bit 0x10 or
                    // 0x40 reruns this check.
                    syncing = viewModel.isSyncing(syncProgress, syncStatus);
                }
                if ((dirtyFlags & 0x6050L) != 0) {
                    if (syncing) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                childUploadProgressVisibility = syncing ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x6480L) != 0) {
                boolean showNoVideo = false;
                if (viewModel != null) {
                    // The empty view depends on videos and loading together, unlike the list view,
                    // which depends on the list size alone.
                    showNoVideo = viewModel.shouldShowNoVideo(videos, loading);
                }
                if ((dirtyFlags & 0x6480L) != 0) {
                    if (showNoVideo) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                noVideoViewVisibility = showNoVideo ? View.VISIBLE : View.GONE;
            }
        }
        String transferringSummaryOne = null;

        // Runs only when the singular marker was set above, that is, when progress changed and
        // total was at most 1. Total is passed as the format argument.
        if ((dirtyFlags & 0x20000000L) != 0) {
            transferringSummaryOne = this.transferringSummaryText.getResources().getString(R.string.transferring_summary_one, total);
        }
        boolean videosNotEmpty = false;

        // Computed only when the not-selecting marker is set, because showSelectButton below
        // ignores this value while selecting.
        if ((dirtyFlags & 0x100000L) != 0) {
            videosNotEmpty = !(videos != null ? videos.isEmpty() : false);
        }
        String transferringSummaryOther = null;

        if ((dirtyFlags & 0x40000000L) != 0) {
            transferringSummaryOther = this.transferringSummaryText.getResources().getString(R.string.transferring_summary_other, total);
        }
        boolean isPurchasedUnboxed = false;

        // Skipped on Chrome OS, leaving false, because the banner is hidden there regardless. A
        // null isPurchased unboxes to false.
        if ((dirtyFlags & 0x8000000L) != 0) {
            isPurchasedUnboxed = ViewDataBinding.safeUnbox(isPurchased);
        }
        int selectButtonVisibility = 0;

        if ((dirtyFlags & 0x4408L) != 0) {
            // The select button shows only when not selecting and the list is not empty. Markers
            // 0x400000000 and 0x200000000 record the outcome.
            boolean showSelectButton = notSelecting ? videosNotEmpty : false;
            if ((dirtyFlags & 0x4408L) != 0) {
                if (showSelectButton) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            selectButtonVisibility = showSelectButton ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x5004L) != 0) {
            // the banner is hidden on Chrome OS and for purchased accounts
            boolean hideHomeBanner = isChromeOSUnboxed ? true : isPurchasedUnboxed;
            if ((dirtyFlags & 0x5004L) != 0) {
                if (hideHomeBanner) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Example: not Chrome OS with isPurchased null gives false, so the banner is VISIBLE.
            homeBannerVisibility = hideHomeBanner ? View.GONE : View.VISIBLE;
        }
        // Picks the plural or singular text built above. Outside a progress change this stays
        // null, but it is never applied then, because the text is only set under the same mask.
        String transferringSummary = ((dirtyFlags & 0x4010L) != 0)
                ? (multipleVideos ? transferringSummaryOther : transferringSummaryOne)
                : null;

        // From here values are applied to views, each under the same mask that computed it, so a
        // view is left untouched unless one of its inputs changed.
        if ((dirtyFlags & 0x6008L) != 0) {
            this.cancelButton.setVisibility(selectingToolbarItemVisibility);
            this.deleteButton.setVisibility(selectingToolbarItemVisibility);
            this.header2.setVisibility(selectingToolbarItemVisibility);
            this.importButton.setVisibility(toolbarItemVisibility);
            // The record button include shares the ordinary toolbar visibility rather than the
            // selecting one.
            this.mboundView111.setVisibility(toolbarItemVisibility);
            this.mboundView14.setVisibility(selectingToolbarItemVisibility);
            this.shareButton.setVisibility(selectingToolbarItemVisibility);
        }
        if ((dirtyFlags & 0x6050L) != 0) {
            this.childUploadProgress.setVisibility(childUploadProgressVisibility);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            this.homeBanner.setVisibility(homeBannerVisibility);
        }
        if ((dirtyFlags & 0x4040L) != 0) {
            this.interruptedView.setVisibility(interruptedViewVisibility);
        }
        // The raw result goes to the import banner even without a view model, while the banner's
        // count and message need one.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.mboundView01.setImportResult(importResult);
        }
        if ((dirtyFlags & 0x6800L) != 0) {
            this.mboundView01.setCount(importBannerCount);
            this.mboundView01.setMessage(importBannerMessage);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            this.mboundView02.setSelecting(selecting);
            this.uploadProgress.setVisibility(uploadProgressVisibility);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            this.mboundView02.setVideos(videos);
            this.videosView.setVisibility(videosViewVisibility);
        }
        // Any view model change, or a full refresh, hands the view model to the arrow indicator.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.mboundView02.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            this.mboundView111.setIsChromeOS(isChromeOS);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            this.mboundView111.setIsDisabled(disableRecValue);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            this.mboundView111.setIsRecording(isRecordingValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, selectedCount);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferringDetailText, transferringDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferringSummaryText, transferringSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, uploadingPercentText);
            this.progressBar.setProgress(uploadingProgress);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, waitingToTransferText);
        }
        if ((dirtyFlags & 0x6480L) != 0) {
            this.noVideoView.setVisibility(noVideoViewVisibility);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            this.selectButton.setVisibility(selectButtonVisibility);
        }
        // The nested bindings run their own pending work last, after receiving the values set
        // above in this pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView02);
    }
}
