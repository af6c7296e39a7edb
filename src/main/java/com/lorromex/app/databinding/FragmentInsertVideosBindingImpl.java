/*
 * Keeps the insert-videos screen's views in step with a set of LiveData values and view models.
 * Each setter stores its value, points an observer slot at it and sets a dirty bit. Later changes
 * from an observed LiveData come back through onFieldChange and set the same bit. requestRebind
 * then leads to executeBindings, which takes and clears the bits under a lock and updates only the
 * views whose inputs changed. An included controls-view binding is invalidated, given the
 * lifecycle owner and executed along with this one, and its pending work counts as this binding's.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.insert.InsertBottomSheet;
import com.lorromex.app.editing.insert.InsertVideosViewModel;
import com.lorromex.app.editing.insert.Progress;
import com.lorromex.app.editing.timeline.ScrollablePlaylistTimelineView;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;
import com.lorromex.app.videos.VideoViewModel;

/**
 * Binding for a layout with 21 view slots; mapBindings fills the slots and the private constructor
 * casts each one to the view type the base class expects.
 */
public class FragmentInsertVideosBindingImpl extends FragmentInsertVideosBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 includes one child layout, edit_controls_view, and that child's
        // binding is stored in slot 12 of the 21-element array.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"edit_controls_view"},
            new int[] {12},
            new int[] {R.layout.edit_controls_view});
        // These views carry an id but no binding expression; each id is given a slot from 13 to 20
        // so mapBindings can put it in the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragAndHold, 13);
        sViewsWithIds.put(R.id.timelineViewWrapper, 14);
        sViewsWithIds.put(R.id.insertButton, 15);
        sViewsWithIds.put(R.id.ivPrevious, 16);
        sViewsWithIds.put(R.id.playerView, 17);
        sViewsWithIds.put(R.id.bottomNavInsertWrapper, 18);
        sViewsWithIds.put(R.id.bottomNavInsert, 19);
        sViewsWithIds.put(R.id.anchorMessage1, 20);
    }

    public FragmentInsertVideosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the 21-element array, indexed by
        // the slots declared in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentInsertVideosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the count of local observer slots, matching flags 0 to 8 used by the setters and
        // onFieldChange; the casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 9
            , (FrameLayout) bindings[20]
            , (RecyclerView) bindings[19]
            , (FrameLayout) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (EditControlsViewBinding) bindings[12]
            , (CoordinatorLayout) bindings[0]
            , (ProgressIndicator) bindings[10]
            , (ProgressIndicator) bindings[8]
            , (TextView) bindings[13]
            , (InsertBottomSheet) bindings[11]
            , (ImageButton) bindings[15]
            , (ImageButton) bindings[16]
            , (View) bindings[7]
            , (View) bindings[9]
            , (ImageView) bindings[5]
            , (PlaylistPlayerView) bindings[17]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[2]
            , (ScrollablePlaylistTimelineView) bindings[4]
            , (ConstraintLayout) bindings[14]
            , (Button) bindings[6]
            );
        this.content.setTag(null);
        // Links the included controls binding to this one as its parent; it is executed at the end
        // of executeBindings through executeBindingsOn.
        setContainedBinding(this.controlsView);
        this.coordinatorLayout.setTag(null);
        this.createVideosIndicator.setTag(null);
        this.downloadingIndicator.setTag(null);
        this.insertBottomSheet.setTag(null);
        this.overlay.setTag(null);
        this.overlay1.setTag(null);
        this.playIcon.setTag(null);
        this.purchaseStockText.setTag(null);
        this.purchaseView.setTag(null);
        this.scrollableTimelineView.setTag(null);
        this.transparentView.setTag(null);
        // Ending with invalidateAll forces a first full bind, because every block in
        // executeBindings tests a mask that includes 0x800.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x800 on its own already makes every mask in
                // executeBindings match, so per-field bits would add nothing.
                mDirtyFlags = 0x800L;
        }
        // The included binding is invalidated too, so its views rebind in the same pass.
        controlsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each recognised variable id is cast to its setter's type and forwarded; a value of the
        // wrong type throws ClassCastException, and an unknown id returns false without changing
        // anything.
        boolean variableSet = true;
        if (74 == variableId) {
            setPlayerState((LiveData<PlayerState>) variable);
        }
        else if (56 == variableId) {
            setIsUnlocked((LiveData<Boolean>) variable);
        }
        else if (18 == variableId) {
            setDownloadProgress((LiveData<Integer>) variable);
        }
        else if (75 == variableId) {
            setPositionMs((LiveData<Long>) variable);
        }
        else if (126 == variableId) {
            setVideo((LiveData<Video>) variable);
        }
        else if (11 == variableId) {
            setCreateVideosProgress((LiveData<Progress>) variable);
        }
        else if (20 == variableId) {
            setDraft((LiveData<Playlist>) variable);
        }
        else if (33 == variableId) {
            setInsertModal((LiveData<Boolean>) variable);
        }
        else if (127 == variableId) {
            setVideoViewModel((VideoViewModel) variable);
        }
        else if (129 == variableId) {
            setViewModel((InsertVideosViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        // The slot 0 observer is re-pointed at the new LiveData before the field is stored, so
        // later emissions from it set bit 0x1 through onFieldChange.
        updateLiveDataRegistration(0, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        // The dirty bit is set first so the rebind this schedules sees it.
        super.requestRebind();
    }
    @Override
    public void setIsUnlocked(@Nullable LiveData<Boolean> IsUnlocked) {
        updateLiveDataRegistration(1, IsUnlocked);
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setDownloadProgress(@Nullable LiveData<Integer> DownloadProgress) {
        updateLiveDataRegistration(2, DownloadProgress);
        this.mDownloadProgress = DownloadProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setPositionMs(@Nullable LiveData<Long> PositionMs) {
        updateLiveDataRegistration(3, PositionMs);
        this.mPositionMs = PositionMs;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }
    @Override
    public void setVideo(@Nullable LiveData<Video> Video) {
        // Only stores the reference: no observer slot, no dirty bit and no rebind, and
        // executeBindings never reads this field.
        this.mVideo = Video;
    }
    @Override
    public void setCreateVideosProgress(@Nullable LiveData<Progress> CreateVideosProgress) {
        updateLiveDataRegistration(5, CreateVideosProgress);
        this.mCreateVideosProgress = CreateVideosProgress;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDraft(@Nullable LiveData<Playlist> Draft) {
        // Like setVideo, this only stores the reference and triggers no rebind.
        this.mDraft = Draft;
    }
    @Override
    public void setInsertModal(@Nullable LiveData<Boolean> InsertModal) {
        updateLiveDataRegistration(7, InsertModal);
        this.mInsertModal = InsertModal;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setVideoViewModel(@Nullable VideoViewModel VideoViewModel) {
        // Neither view model is read in executeBindings, so storing one does not change any view.
        this.mVideoViewModel = VideoViewModel;
    }
    @Override
    public void setViewModel(@Nullable InsertVideosViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included binding's LiveData observers follow the same
        // lifecycle.
        controlsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot from 0 to 8; returning true means a dirty bit was set
        // and a rebind should follow, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((LiveData<PlayerState>) object, fieldId);
            case 1 :
                return onChangeIsUnlocked((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeDownloadProgress((LiveData<Integer>) object, fieldId);
            case 3 :
                return onChangePositionMs((LiveData<Long>) object, fieldId);
            case 4 :
                return onChangeVideo((LiveData<Video>) object, fieldId);
            case 5 :
                return onChangeCreateVideosProgress((LiveData<Progress>) object, fieldId);
            case 6 :
                return onChangeDraft((LiveData<Playlist>) object, fieldId);
            case 7 :
                return onChangeInsertModal((LiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeControlsView((EditControlsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(LiveData<PlayerState> PlayerState, int fieldId) {
        // Each handler acts only when fieldId is 0; any other fieldId returns false and leaves the
        // dirty bits unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsUnlocked(LiveData<Boolean> IsUnlocked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadProgress(LiveData<Integer> DownloadProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePositionMs(LiveData<Long> PositionMs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(LiveData<Video> Video, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateVideosProgress(LiveData<Progress> CreateVideosProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraft(LiveData<Playlist> Draft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInsertModal(LiveData<Boolean> InsertModal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeControlsView(EditControlsViewBinding ControlsView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    // No mask in executeBindings includes 0x100, so this bit only keeps
                    // hasPendingBindings true until the next pass clears it.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so every block in this pass uses the same LiveData
        // references.
        LiveData<PlayerState> playerState = mPlayerState;
        LiveData<Boolean> isUnlocked = mIsUnlocked;
        LiveData<Integer> downloadProgress = mDownloadProgress;
        LiveData<Long> positionMs = mPositionMs;
        LiveData<Progress> createVideosProgress = mCreateVideosProgress;
        LiveData<Boolean> insertModal = mInsertModal;
        PlayerState playerStateGetValue = null;
        String playDescription = null;
        int playIconVisibility = 0;
        int purchaseViewVisibility = 0;
        Integer downloadProgressGetValue = null;
        boolean downloadProgressNull = false;
        int downloadingIndicatorVisibility = 0;
        long positionMsGetValue = 0;
        String createVideosIndicatorProgressStr = null;
        int createVideosIndicatorVisibility = 0;
        boolean createVideosDone = false;
        Boolean insertModalGetValue = null;
        boolean insertModalValue = false;
        boolean notInsertModal = false;
        int overlayVisibility = 0;
        int overlay1Visibility = 0;

        // A null LiveData or a null value does not equal Stopped, so that case shows the pause
        // description and hides the play icon.
        if ((dirtyFlags & 0x801L) != 0) {
            if (playerState != null) {
                // read playerState.getValue()
                playerStateGetValue = playerState.getValue();
            }
            // read playerState.getValue() == PlayerState.Stopped
            boolean playerStateStopped = playerStateGetValue == PlayerState.Stopped;
            if (playerStateStopped) {
                // Bits from 0x1000 upward record which branch a condition took; only 0x8000 and
                // 0x200000 are tested later in this pass.
                dirtyFlags |= 0x2002000L;
            }
            else {
                dirtyFlags |= 0x1001000L;
            }
            // The resources come from transparentView, the same view that later receives this
            // string as its content description.
            playDescription = transparentView.getResources().getString(playerStateStopped ? R.string.play_video : R.string.pause);
            playIconVisibility = playerStateStopped ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x802L) != 0) {
            // read isUnlocked.getValue()
            boolean isUnlockedValue = ViewDataBinding.safeUnbox(isUnlocked != null ? isUnlocked.getValue() : null);
            if (!isUnlockedValue) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
            purchaseViewVisibility = isUnlockedValue ? View.GONE : View.VISIBLE;
        }
        // Mask 0x884 also matches an insertModal change (0x80), because the overlay below needs
        // the download value whenever the modal flips.
        if ((dirtyFlags & 0x884L) != 0) {
            if (downloadProgress != null) {
                // read downloadProgress.getValue()
                downloadProgressGetValue = downloadProgress.getValue();
            }
            // Indicator visibility is recomputed only for a download change or a full bind, not
            // when insertModal alone triggered this block.
            if ((dirtyFlags & 0x804L) != 0) {
                boolean downloadProgressNotNull = downloadProgressGetValue != null;
                if (downloadProgressNotNull) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
                downloadingIndicatorVisibility = downloadProgressNotNull ? View.VISIBLE : View.GONE;
            }
            // A null value sets bit 0x8000, one of the two bits that let the notInsertModal block
            // below run.
            downloadProgressNull = downloadProgressGetValue == null;
            if (downloadProgressNull) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // read positionMs.getValue()
            positionMsGetValue = ViewDataBinding.safeUnbox(positionMs != null ? positionMs.getValue() : null);
        }
        // This block runs on a progress change, an insertModal change or a full bind; a null
        // LiveData or null Progress leaves both counts at 0.
        if ((dirtyFlags & 0x8a0L) != 0) {
            Progress createVideosProgressGetValue = null;
            if (createVideosProgress != null) {
                // read createVideosProgress.getValue()
                createVideosProgressGetValue = createVideosProgress.getValue();
            }
            int doneCount = 0;
            int totalCount = 0;
            if (createVideosProgressGetValue != null) {
                doneCount = createVideosProgressGetValue.getDoneCount();
                totalCount = createVideosProgressGetValue.getTotalCount();
            }
            if ((dirtyFlags & 0x820L) != 0) {
                // Example: done 2 of total 5 formats the text with 2 and 5 and shows the indicator
                // because 2 < 5; at 5 of 5 it is hidden.
                createVideosIndicatorProgressStr = String.format(createVideosIndicator.getResources().getString(R.string.create_videos_from_images_progress), doneCount, totalCount);
                boolean createVideosInProgress = doneCount < totalCount;
                createVideosIndicatorVisibility = createVideosInProgress ? View.VISIBLE : View.GONE;
                if (createVideosInProgress) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
            // 0 of 0, which includes a missing Progress, counts as done, and so does any done
            // equal to total.
            createVideosDone = doneCount == totalCount;
            if (createVideosDone) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
        if ((dirtyFlags & 0x880L) != 0) {
            if (insertModal != null) {
                // read insertModal.getValue()
                insertModalGetValue = insertModal.getValue();
            }
            insertModalValue = ViewDataBinding.safeUnbox(insertModalGetValue);
        }
        // !insertModal is only needed when the download progress is null or the video creation is done
        if ((dirtyFlags & 0x208000L) != 0) {
            // This re-reads the LiveData instead of using insertModalValue; when neither 0x8000
            // nor 0x200000 is set it stays false, which is harmless because it is only ever ANDed
            // with those same conditions.
            notInsertModal = !ViewDataBinding.safeUnbox(insertModal != null ? insertModal.getValue() : null);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            // Example: a download value of 40 keeps the overlay visible whatever the modal shows;
            // it hides only when the value is null and the modal is off.
            boolean hideOverlay = downloadProgressNull && notInsertModal;
            if (hideOverlay) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            overlayVisibility = hideOverlay ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            // Example: progress 3 of 5 keeps this overlay visible; it hides only when creation is
            // done and the modal is off.
            boolean hideOverlay1 = createVideosDone && notInsertModal;
            if (hideOverlay1) {
                dirtyFlags |= 0x8000000L;
            }
            else {
                dirtyFlags |= 0x4000000L;
            }
            overlay1Visibility = hideOverlay1 ? View.GONE : View.VISIBLE;
        }
        // Fixed values, applied only on a full bind, which means the first pass and each pass
        // after invalidateAll.
        if ((dirtyFlags & 0x800L) != 0) {
            controlsView.setCanDone(true);
            controlsView.setHidePlayButton(true);
            controlsView.setShowBottomBorder(false);
            TextViewBindingAdapter.setText(this.purchaseStockText, Html.fromHtml(purchaseStockText.getResources().getString(R.string.upgrade_to_enjoy_stock_library)));
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // The controls binding gets the unwrapped state, which may be null; it applies it when
            // executeBindingsOn runs at the end.
            controlsView.setPlayerState(playerStateGetValue);
            this.playIcon.setVisibility(playIconVisibility);
            if (getBuildSdkInt() >= 4) {
                transparentView.setContentDescription(playDescription);
            }
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.createVideosIndicator.setVisibility(createVideosIndicatorVisibility);
            this.createVideosIndicator.setProgressStr(createVideosIndicatorProgressStr);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.downloadingIndicator.setVisibility(downloadingIndicatorVisibility);
            // This passes the Integer as read, which may be null; in that case the visibility set
            // on the line above is GONE.
            this.downloadingIndicator.setProgress(downloadProgressGetValue);
        }
        if ((dirtyFlags & 0x880L) != 0) {
            this.insertBottomSheet.setInsertModal(insertModalValue);
        }
        if ((dirtyFlags & 0x884L) != 0) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            this.overlay1.setVisibility(overlay1Visibility);
        }
        if ((dirtyFlags & 0x802L) != 0) {
            this.purchaseView.setVisibility(purchaseViewVisibility);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            this.scrollableTimelineView.setCurrentPositionMs(positionMsGetValue);
        }
        // The included binding executes last, after every setter it receives in this pass has been
        // called.
        executeBindingsOn(controlsView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerState
        flag 1 (0x2L): isUnlocked
        flag 2 (0x4L): downloadProgress
        flag 3 (0x8L): positionMs
        flag 4 (0x10L): video
        flag 5 (0x20L): createVideosProgress
        flag 6 (0x40L): draft
        flag 7 (0x80L): insertModal
        flag 8 (0x100L): controlsView
    flag mapping end*/
}
