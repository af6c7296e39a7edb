/*
 * Binds the video list screen's state to its views through Android data binding. Most setters
 * store a value in a superclass field, set their own bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, recomputes only the values whose inputs
 * changed, and writes them to the views and to the two included layouts. invalidateAll sets a bit
 * that every mask in executeBindings contains, so it forces a full refresh; the constructor calls
 * it at the end. Most visibilities and texts come from the VideoListViewModel, while transfer
 * progress, the purchase banner and the upload bar are worked out here from the raw values.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.R;

/**
 * 视频列表绑定实现类
 * 处理视频列表界面的数据绑定
 */
public class VideoListBindingImpl extends VideoListBinding  {

    /**
     * The root, slot 0, includes two layouts whose bindings sit at slots 17 and 18 of the 27-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // Names, slots and layout resources are parallel arrays: import_banner goes to slot 17 and
        // rect_indicator_arrow to slot 18.
        sIncludes.setIncludes(0, 
            new String[] {"import_banner", "rect_indicator_arrow"},
            new int[] {17, 18},
            new int[] {R.layout.import_banner, R.layout.rect_indicator_arrow});
        // Views found only by id, with no bound expression, go to slots 19 to 26 so the superclass
        // constructor can still receive them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.successView, 19);
        sViewsWithIds.put(R.id.connectToWifiText, 20);
        sViewsWithIds.put(R.id.openNetworkSetting, 21);
        sViewsWithIds.put(R.id.homeBannerText, 22);
        sViewsWithIds.put(R.id.toolbar, 23);
        sViewsWithIds.put(R.id.recordImage, 24);
        sViewsWithIds.put(R.id.zeroVideoText, 25);
        sViewsWithIds.put(R.id.notCreatedRecordYetText, 26);
    }
    /**
     * Bits set by the setters: Loading 0x1, Selecting 0x8, Videos 0x10,
     * IsEnableConnectDesktopEditor 0x20, SyncProgress 0x40, ImportResult 0x80, IsPurchased 0x100,
     * SelectableVideos 0x200, SyncStatus 0x400, ViewModel 0x800, full refresh 0x1000. Always read
     * and written under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Included banner binding; it receives ImportResult plus the count and message that the view
     * model derives from it.
     */
    @NonNull
    private final com.lorromex.app.databinding.ImportBannerBinding mboundView01;
    /**
     * Included arrow binding; it receives Selecting, Videos and the view model.
     */
    @NonNull
    private final com.lorromex.app.databinding.RectIndicatorArrowBinding mboundView02;
    @NonNull
    private final android.widget.ImageView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * mapBindings walks the views under root and fills a 27-slot array, using sIncludes and
     * sViewsWithIds to place included bindings and id-only views.
     */
    public VideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private VideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters; a slot in
        // the wrong position fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.Button) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.Button) bindings[21]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Button) bindings[11]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[25]
            );
        // Bound views carry layout tags that mapBindings uses to find them; clearing the tags
        // removes those markers once the views are held in fields.
        this.cancelButton.setTag(null);
        this.childUploadProgress.setTag(null);
        this.homeBanner.setTag(null);
        this.importButton.setTag(null);
        this.interruptedView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorromex.app.databinding.ImportBannerBinding) bindings[17];
        // Registers the included binding as a child of this one so the two are treated as one
        // binding tree.
        setContainedBinding(this.mboundView01);
        this.mboundView02 = (com.lorromex.app.databinding.RectIndicatorArrowBinding) bindings[18];
        setContainedBinding(this.mboundView02);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.noVideoView.setTag(null);
        this.progressBar.setTag(null);
        this.selectButton.setTag(null);
        this.transferringDetailText.setTag(null);
        this.transferringSummaryText.setTag(null);
        this.uploadProgress.setTag(null);
        this.videosView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Schedules the first full binding so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x1000 is part of every mask tested in
                // executeBindings, so no other bit is needed for a full pass.
                mDirtyFlags = 0x1000L;
        }
        // The included layouts hold their own dirty state, so they are invalidated separately.
        mboundView01.invalidateAll();
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work may sit here or in either included binding; any of the three makes the
            // answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids not listed return false and nothing changes; a value of the wrong type throws
        // ClassCastException at its cast.
        boolean variableSet = true;
            if (60 == variableId) {
                setLoading((com.lorromex.app.videos.LoadingState) variable);
            }
            else if (1 == variableId) {
                setActiveTab((java.lang.String) variable);
            }
            else if (124 == variableId) {
                setUser((com.lorromex.app.model.User) variable);
            }
            else if (99 == variableId) {
                setSelecting((java.lang.Boolean) variable);
            }
            else if (128 == variableId) {
                setVideos((java.util.List<com.lorromex.app.model.Video>) variable);
            }
            else if (41 == variableId) {
                setIsEnableConnectDesktopEditor((java.lang.Boolean) variable);
            }
            else if (114 == variableId) {
                setSyncProgress((com.lorromex.app.sync.SyncProgress) variable);
            }
            else if (31 == variableId) {
                setImportResult((com.lorromex.app.data.model.ImportResult) variable);
            }
            else if (50 == variableId) {
                setIsPurchased((java.lang.Boolean) variable);
            }
            else if (96 == variableId) {
                setSelectableVideos((java.util.List<com.lorromex.app.videos.SelectableVideoItem>) variable);
            }
            else if (115 == variableId) {
                setSyncStatus((com.lorromex.app.sync.SyncStatus) variable);
            }
            else if (129 == variableId) {
                setViewModel((com.lorromex.app.videos.VideoListViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setLoading(@Nullable com.lorromex.app.videos.LoadingState Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Setting the bit under the lock pairs with the snapshot-and-clear in executeBindings,
            // so a change made while a pass runs is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // The property id sent to listeners is the same id that setVariable maps to this setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setActiveTab(@Nullable java.lang.String ActiveTab) {
        // setActiveTab and setUser only store their value; they set no dirty bit, request no
        // rebind, and executeBindings reads neither field.
        this.mActiveTab = ActiveTab;
    }
    @Override
    public void setUser(@Nullable com.lorromex.app.model.User User) {
        this.mUser = User;
    }
    @Override
    public void setSelecting(@Nullable java.lang.Boolean Selecting) {
        this.mSelecting = Selecting;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setVideos(@Nullable java.util.List<com.lorromex.app.model.Video> Videos) {
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setIsEnableConnectDesktopEditor(@Nullable java.lang.Boolean IsEnableConnectDesktopEditor) {
        this.mIsEnableConnectDesktopEditor = IsEnableConnectDesktopEditor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSyncProgress(@Nullable com.lorromex.app.sync.SyncProgress SyncProgress) {
        this.mSyncProgress = SyncProgress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setImportResult(@Nullable com.lorromex.app.data.model.ImportResult ImportResult) {
        this.mImportResult = ImportResult;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(@Nullable java.lang.Boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSelectableVideos(@Nullable java.util.List<com.lorromex.app.videos.SelectableVideoItem> SelectableVideos) {
        this.mSelectableVideos = SelectableVideos;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setSyncStatus(@Nullable com.lorromex.app.sync.SyncStatus SyncStatus) {
        this.mSyncStatus = SyncStatus;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.videos.VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Included bindings need the same lifecycle owner as the parent, so it is passed on to
        // both.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
        mboundView02.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside bound objects, such as adding to
        // the Videos list, do not refresh views; a new value must go through a setter.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means setters called during this pass set
            // bits that a later pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // fields
        com.lorromex.app.videos.LoadingState Loading = mLoading;
        java.lang.Boolean Selecting = mSelecting;
        java.util.List<com.lorromex.app.model.Video> Videos = mVideos;
        java.lang.Boolean IsEnableConnectDesktopEditor = mIsEnableConnectDesktopEditor;
        com.lorromex.app.sync.SyncProgress SyncProgress = mSyncProgress;
        com.lorromex.app.data.model.ImportResult ImportResult = mImportResult;
        java.lang.Boolean IsPurchased = mIsPurchased;
        java.util.List<com.lorromex.app.videos.SelectableVideoItem> SelectableVideos = mSelectableVideos;
        com.lorromex.app.sync.SyncStatus SyncStatus = mSyncStatus;
        com.lorromex.app.videos.VideoListViewModel ViewModel = mViewModel;

        // videosView 相关
        int videosViewVisibility = 0;
        // The outer mask 0x1811 covers Loading, Videos, ViewModel and full refresh, but the
        // visibility here is computed only when Videos or full refresh is dirty. Example: Videos
        // null gives size 0, so videosView is GONE.
        if ((dirtyFlags & 0x1811L) != 0L) {
            if ((dirtyFlags & 0x1010L) != 0L) {
                boolean hasVideos = (Videos != null ? Videos.size() : 0) > 0;
                if ((dirtyFlags & 0x1010L) != 0L) {
                    if (hasVideos) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                videosViewVisibility = hasVideos ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // connectDesktop 相关
        boolean connectDesktopNotEnabled = false;
        if ((dirtyFlags & 0x1028L) != 0L) {
            // safeUnbox turns a null Boolean into false, so a missing flag counts as not enabled.
            boolean connectDesktopEnabled = ViewDataBinding.safeUnbox(IsEnableConnectDesktopEditor);
            connectDesktopNotEnabled = !connectDesktopEnabled;
            if ((dirtyFlags & 0x1028L) != 0L) {
                if (connectDesktopNotEnabled) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    // Bit 0x800000 records that the desktop editor is enabled; the Selecting check
                    // for the upload bar reads it below.
                    dirtyFlags |= 0x800000L;
                }
            }
        }

        // syncProgress 相关
        int uploadingProgress = 0;
        int transferringTotal = 0;
        boolean hasMultipleTransfers = false;
        java.lang.String transferringPercentText = null;
        Spanned transferringDetailSpanned = null;
        // With SyncProgress null, position, progress and total stay 0. The percent and detail
        // strings are still formatted with those zeros, and the summary falls to the single-item
        // form.
        if ((dirtyFlags & 0x1c40L) != 0L) {
            if ((dirtyFlags & 0x1040L) != 0L) {
                int uploadingVideoPosition = 0;
                if (SyncProgress != null) {
                    uploadingVideoPosition = SyncProgress.getUploadingVideoPosition();
                    uploadingProgress = SyncProgress.getUploadingProgress();
                    transferringTotal = SyncProgress.getTotal();
                }
                transferringPercentText = String.format(
                        mboundView6.getResources().getString(R.string.transferring_percent),
                        uploadingProgress);
                // Example: total 3 gives true and the plural summary; totals 1 and 0 give false.
                hasMultipleTransfers = transferringTotal > 1;
                java.lang.String transferringDetail = String.format(
                        transferringDetailText.getResources().getString(R.string.transferring_detail),
                        uploadingVideoPosition, transferringTotal);
                if ((dirtyFlags & 0x1040L) != 0L) {
                    if (hasMultipleTransfers) {
                        // These two bits decide which summary string is loaded further down, so
                        // only one resource lookup happens.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The formatted detail may hold HTML markup, so it is parsed into a Spanned before
                // it is set on the text view.
                transferringDetailSpanned = Html.fromHtml(transferringDetail);
            }
        }

        // isPurchased 相关
        int homeBannerVisibility = 0;
        if ((dirtyFlags & 0x1100L) != 0L) {
            boolean purchased = ViewDataBinding.safeUnbox(IsPurchased);
            if ((dirtyFlags & 0x1100L) != 0L) {
                if (purchased) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            // Purchased hides the banner; false or null shows it.
            homeBannerVisibility = purchased ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // viewModel 相关
        int interruptedViewVisibility = 0;
        int childUploadProgressVisibility = 0;
        int noVideoViewVisibility = 0;
        int toolbarItemVisibility = 0;
        int selectingToolbarItemVisibility = 0;
        java.lang.String selectedCount = null;
        java.lang.String importBannerMessage = null;
        java.lang.String importBannerCount = null;
        java.lang.String waitingToTransferText = null;
        // Mask 0x1ed9 joins every input a view-model call here can read. With ViewModel null, the
        // derived values keep their defaults: the interrupted, child progress and no-video views
        // are GONE, the texts are null, and both toolbar visibilities stay 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x1ed9L) != 0L) {
            if ((dirtyFlags & 0x1c00L) != 0L) {
                boolean shouldShowInterruptedView = false;
                if (ViewModel != null) {
                    shouldShowInterruptedView = ViewModel.shouldShowInterruptedView(SyncStatus);
                }
                if ((dirtyFlags & 0x1c00L) != 0L) {
                    if (shouldShowInterruptedView) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                interruptedViewVisibility = shouldShowInterruptedView ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1c40L) != 0L) {
                boolean syncing = false;
                if (ViewModel != null) {
                    // The view model decides syncing from both SyncProgress and SyncStatus, so a
                    // change to either one, or a new view model, reruns this check.
                    syncing = ViewModel.isSyncing(SyncProgress, SyncStatus);
                }
                if ((dirtyFlags & 0x1c40L) != 0L) {
                    if (syncing) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                childUploadProgressVisibility = syncing ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The count text needs SelectableVideos, the view model or a full refresh to be dirty;
            // otherwise it is neither computed nor written.
            if ((dirtyFlags & 0x1a00L) != 0L && ViewModel != null) {
                selectedCount = ViewModel.getSelectedCount(SelectableVideos);
            }
            if ((dirtyFlags & 0x1811L) != 0L) {
                boolean shouldShowNoVideo = false;
                if (ViewModel != null) {
                    shouldShowNoVideo = ViewModel.shouldShowNoVideo(Videos, Loading);
                }
                if ((dirtyFlags & 0x1811L) != 0L) {
                    if (shouldShowNoVideo) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                noVideoViewVisibility = shouldShowNoVideo ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x1880L) != 0L && ViewModel != null) {
                importBannerMessage = ViewModel.getImportBannerMessage(ImportResult);
                importBannerCount = ViewModel.getImportBannerCount(ImportResult);
            }
            if ((dirtyFlags & 0x1808L) != 0L && ViewModel != null) {
                toolbarItemVisibility = ViewModel.getToolbarItemVisibility(Selecting);
                selectingToolbarItemVisibility = ViewModel.getSelectingToolbarItemVisibility(Selecting);
            }
            if ((dirtyFlags & 0x1810L) != 0L && ViewModel != null) {
                waitingToTransferText = ViewModel.getWaitingToTransferText(Videos);
            }
        }

        // 连接桌面编辑器已启用时，选择模式下隐藏上传进度
        boolean hideUploadProgress = (dirtyFlags & 0x800000L) != 0L ? ViewDataBinding.safeUnbox(Selecting) : false;

        // Only the string chosen by the bit set from hasMultipleTransfers is loaded. Example:
        // total 1 loads the single form with 1; total 4 loads the other form with 4.
        java.lang.String transferringSummaryOther = null;
        if ((dirtyFlags & 0x40000L) != 0L) {
            transferringSummaryOther = transferringSummaryText.getResources()
                    .getString(R.string.transferring_summary_other, transferringTotal);
        }
        java.lang.String transferringSummaryOne = null;
        if ((dirtyFlags & 0x20000L) != 0L) {
            transferringSummaryOne = transferringSummaryText.getResources()
                    .getString(R.string.transferring_summary_one, transferringTotal);
        }
        java.lang.String transferringSummaryString = null;
        if ((dirtyFlags & 0x1040L) != 0L) {
            transferringSummaryString = hasMultipleTransfers ? transferringSummaryOther : transferringSummaryOne;
        }

        // uploadProgress shows only when the desktop editor is enabled and Selecting is not true.
        // Enabled with Selecting true hides it; disabled hides it whatever Selecting is; enabled
        // with Selecting null shows it, since null unboxes to false.
        int uploadProgressVisibility = 0;
        if ((dirtyFlags & 0x1028L) != 0L) {
            if (connectDesktopNotEnabled) {
                hideUploadProgress = true;
            }
            if ((dirtyFlags & 0x1028L) != 0L) {
                if (hideUploadProgress) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            uploadProgressVisibility = hideUploadProgress ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // 更新视图
        if ((dirtyFlags & 0x1808L) != 0L) {
            // Each group writes its views only when one of its inputs is dirty; the cancel button
            // and count text follow the selecting visibility, while import, select and the image
            // follow the normal toolbar visibility.
            this.cancelButton.setVisibility(selectingToolbarItemVisibility);
            this.importButton.setVisibility(toolbarItemVisibility);
            this.mboundView12.setVisibility(toolbarItemVisibility);
            this.mboundView13.setVisibility(selectingToolbarItemVisibility);
            this.selectButton.setVisibility(toolbarItemVisibility);
        }
        if ((dirtyFlags & 0x1c40L) != 0L) {
            this.childUploadProgress.setVisibility(childUploadProgressVisibility);
        }
        if ((dirtyFlags & 0x1100L) != 0L) {
            this.homeBanner.setVisibility(homeBannerVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0L) {
            this.interruptedView.setVisibility(interruptedViewVisibility);
        }
        if ((dirtyFlags & 0x1080L) != 0L) {
            // The import result goes to the banner only when it or full refresh is dirty; count
            // and message also refresh when the view model changes.
            this.mboundView01.setImportResult(ImportResult);
        }
        if ((dirtyFlags & 0x1880L) != 0L) {
            this.mboundView01.setCount(importBannerCount);
            this.mboundView01.setMessage(importBannerMessage);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            this.mboundView02.setSelecting(Selecting);
        }
        if ((dirtyFlags & 0x1010L) != 0L) {
            this.mboundView02.setVideos(Videos);
            this.videosView.setVisibility(videosViewVisibility);
        }
        if ((dirtyFlags & 0x1800L) != 0L) {
            this.mboundView02.setViewModel(ViewModel);
        }
        if ((dirtyFlags & 0x1a00L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView13, selectedCount);
        }
        if ((dirtyFlags & 0x1040L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView6, transferringPercentText);
            // The bar takes the raw uploadingProgress, the same value shown in the percent text,
            // so the two always match.
            this.progressBar.setProgress(uploadingProgress);
            TextViewBindingAdapter.setText(this.transferringDetailText, transferringDetailSpanned);
            TextViewBindingAdapter.setText(this.transferringSummaryText, transferringSummaryString);
        }
        if ((dirtyFlags & 0x1810L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView8, waitingToTransferText);
        }
        if ((dirtyFlags & 0x1811L) != 0L) {
            this.noVideoView.setVisibility(noVideoViewVisibility);
        }
        if ((dirtyFlags & 0x1028L) != 0L) {
            this.uploadProgress.setVisibility(uploadProgressVisibility);
        }
        // Runs the included bindings' pending work now, in this pass, so they show the values set
        // on them above.
        executeBindingsOn(mboundView01);
        executeBindingsOn(mboundView02);
    }
}
