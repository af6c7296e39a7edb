/*
 * Keeps the editing screen's views in step with thirteen LiveData sources and two view models.
 * Each setter stores its source, sets one bit in mDirtyFlags and requests a rebind. LiveData
 * sources are also registered in the slot whose number matches that bit, so a later emission
 * reaches onFieldChange, which sets the same bit again. executeBindings takes and clears the bits
 * under the object lock and recomputes only the values whose input bits are set. It then pushes
 * them to the indicators, the save, undo, redo and insert buttons, the play icon and the blocking
 * overlay. Bit 0x8000 stands for a full refresh, and every recompute mask includes it.
 */
package com.lorromex.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.CustomBindingAdapterKt;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.OverlayModal;
import com.lorromex.app.editing.VideoEditViewModel;
import com.lorromex.app.editing.music.model.Track;
import com.lorromex.app.model.Playlist;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;
import com.lorromex.app.videos.VideoViewModel;

import java.util.List;

/**
 * Fills the view fields declared by FragmentEditingBinding and holds the bound sources in the
 * m-prefixed fields that the setters write and executeBindings reads.
 */
public class FragmentEditingBindingImpl extends FragmentEditingBinding  {

    /**
     * Null because the layout includes no sub-layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot that mapBindings fills in the bindings array for views that
     * have an id but no binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 14 to 33 come from this table. Slots 0 to 13 hold the views that carry binding
        // expressions, which mapBindings finds through their layout tags instead of through ids.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.content lands in bindings[14], which the private constructor then
        // casts to a ConstraintLayout.
        sViewsWithIds.put(R.id.content, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.backButton, 16);
        sViewsWithIds.put(R.id.timelineView, 17);
        sViewsWithIds.put(R.id.playerView, 18);
        sViewsWithIds.put(R.id.multiOverlayView, 19);
        sViewsWithIds.put(R.id.bottomNavNormalWrapper, 20);
        sViewsWithIds.put(R.id.bottomNavNormal, 21);
        sViewsWithIds.put(R.id.settingMusicView, 22);
        sViewsWithIds.put(R.id.headerMusicView, 23);
        sViewsWithIds.put(R.id.tvMusic, 24);
        sViewsWithIds.put(R.id.ivMusicTrackTutorial, 25);
        sViewsWithIds.put(R.id.recyclerCategories, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.recyclerMusic, 28);
        sViewsWithIds.put(R.id.recentMusicMusicYetInfoView, 29);
        sViewsWithIds.put(R.id.bottomImportView, 30);
        sViewsWithIds.put(R.id.btnImportMusic, 31);
        sViewsWithIds.put(R.id.overlayBottomSheet, 32);
        sViewsWithIds.put(R.id.anchorMessage, 33);
    }

    /**
     * mapBindings walks the inflated root once and returns an array of 34 views, one per slot 0 to
     * 33, which the private constructor hands to the superclass.
     */
    public FragmentEditingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the superclass in the exact order of its constructor parameters, so a
     * reordered argument would put a view of the wrong type into a field.
     */
    private FragmentEditingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 is the count of LiveData observer slots, 0 to 12, matching the cases that
        // onFieldChange dispatches.
        super(bindingComponent, root, 13
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.Button) bindings[31]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[11]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.lorromex.app.editing.insert.InsertBottomSheet) bindings[13]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[25]
            , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[19]
            , (android.view.View) bindings[7]
            , (com.lorromex.app.editing.overlay.OverlayBottomSheet) bindings[32]
            , (android.widget.ImageView) bindings[5]
            , (PlaylistPlayerView) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.ImageButton) bindings[2]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[8]
            , (android.widget.Button) bindings[3]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.lorromex.app.editing.timeline.VideoTimelineView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageButton) bindings[1]
            );
        // The views in slots 0 to 13 were located by the tags the data binding layout put on them,
        // and clearing those tags leaves each view's tag free for other use.
        this.concatProgressIndicator.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.downloadingIndicator.setTag(null);
        this.downloadingTrackIndicator.setTag(null);
        this.insertBottomSheet.setTag(null);
        this.insertVideosButton.setTag(null);
        this.overlay.setTag(null);
        this.playIcon.setTag(null);
        this.redoButton.setTag(null);
        this.rotatingProgressIndicator.setTag(null);
        this.saveButton.setTag(null);
        this.savingProgressIndicator.setTag(null);
        this.transparentView.setTag(null);
        this.undoButton.setTag(null);
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Forces a full first pass, so every view gets its initial state even before any setter
        // runs.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 rather than OR-ing it in, which is enough because every group mask in
     * executeBindings contains 0x8000, so all groups recompute anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // collapse into one pass.
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is still set. There are no child bindings whose state
     * would also need checking.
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
     * Routes a variable id to its typed setter, and returns false for ids this layout does not
     * declare so the caller can tell the variable was not applied. A value of the wrong type fails
     * with a ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id tested here is the same one the matching setter passes to notifyPropertyChanged,
        // for example 18 for downloadProgress.
        if (18 == variableId) {
            setDownloadProgress((LiveData<Integer>) variable);
        }
        else if (78 == variableId) {
            setPreviousDrafts((LiveData<java.util.List<com.lorromex.app.model.Playlist>>) variable);
        }
        else if (20 == variableId) {
            setDraft((LiveData<Playlist>) variable);
        }
        else if (67 == variableId) {
            setNextDrafts((LiveData<java.util.List<com.lorromex.app.model.Playlist>>) variable);
        }
        else if (33 == variableId) {
            setInsertModal((LiveData<Boolean>) variable);
        }
        else if (69 == variableId) {
            setOverlayModal((LiveData<OverlayModal>) variable);
        }
        else if (8 == variableId) {
            setConcatProgress((LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (74 == variableId) {
            setPlayerState((LiveData<PlayerState>) variable);
        }
        else if (19 == variableId) {
            setDownloadTrackProgress((LiveData<Track>) variable);
        }
        else if (126 == variableId) {
            setVideo((LiveData<Video>) variable);
        }
        else if (89 == variableId) {
            setRotation((LiveData<Integer>) variable);
        }
        else if (92 == variableId) {
            setSaving((LiveData<Boolean>) variable);
        }
        else if (80 == variableId) {
            setProgress((LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (127 == variableId) {
            setVideoViewModel((VideoViewModel) variable);
        }
        else if (129 == variableId) {
            setViewModel((VideoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Shared setter pattern: updateLiveDataRegistration moves slot 0's observer from the old
     * source to the new one, then the field is stored and bit 0x1 is set. Passing null drops the
     * observer, and the next pass treats the value as null, which hides the downloading indicator.
     */
    public void setDownloadProgress(@Nullable LiveData<Integer> DownloadProgress) {
        updateLiveDataRegistration(0, DownloadProgress);
        this.mDownloadProgress = DownloadProgress;
        synchronized(this) {
            // Bit 0x1 feeds both the downloading indicator group (0x8001) and the overlay chain
            // (0x9971), so a download change can also change the overlay's visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    /**
     * Slot 1 and bit 0x2 feed the undo group (masks 0xa002 and 0xa00a), where the list is passed
     * to canUndo.
     */
    public void setPreviousDrafts(@Nullable LiveData<java.util.List<com.lorromex.app.model.Playlist>> PreviousDrafts) {
        updateLiveDataRegistration(1, PreviousDrafts);
        this.mPreviousDrafts = PreviousDrafts;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4 only trigger the save group 0xd404, which also depends on rotation,
     * progress and viewModel.
     */
    public void setDraft(@Nullable LiveData<Playlist> Draft) {
        updateLiveDataRegistration(2, Draft);
        this.mDraft = Draft;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8 mirror previousDrafts for the redo side through masks 0xa008 and 0xa00a.
     */
    public void setNextDrafts(@Nullable LiveData<java.util.List<com.lorromex.app.model.Playlist>> NextDrafts) {
        updateLiveDataRegistration(3, NextDrafts);
        this.mNextDrafts = NextDrafts;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x10 updates the insert bottom sheet (0x8010) and the last step of the overlay chain
     * (0x9971).
     */
    public void setInsertModal(@Nullable LiveData<Boolean> InsertModal) {
        updateLiveDataRegistration(4, InsertModal);
        this.mInsertModal = InsertModal;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x20 belongs to no view group of its own; it only reruns the overlay chain under mask
     * 0x9971.
     */
    public void setOverlayModal(@Nullable LiveData<OverlayModal> OverlayModal) {
        updateLiveDataRegistration(5, OverlayModal);
        this.mOverlayModal = OverlayModal;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    /**
     * Bit 0x40 drives the concat indicator (0x8040) and one step of the overlay chain.
     */
    public void setConcatProgress(@Nullable LiveData<com.lorromex.app.editing.Editor.Progress> ConcatProgress) {
        updateLiveDataRegistration(6, ConcatProgress);
        this.mConcatProgress = ConcatProgress;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x80 drives only the play icon and the content description group (0x8080).
     */
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        updateLiveDataRegistration(7, PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives the track download indicator (0x8100) and one step of the overlay chain.
     */
    public void setDownloadTrackProgress(@Nullable LiveData<Track> DownloadTrackProgress) {
        updateLiveDataRegistration(8, DownloadTrackProgress);
        this.mDownloadTrackProgress = DownloadTrackProgress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setVideo(@Nullable LiveData<Video> Video) {
        this.mVideo = Video;
    }
    /**
     * Slot 10 and bit 0x400 reach only the save group, as the second argument to canSave.
     */
    public void setRotation(@Nullable LiveData<Integer> Rotation) {
        updateLiveDataRegistration(10, Rotation);
        this.mRotation = Rotation;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is the head of the overlay chain (0x9971) and also drives the saving indicator
     * under mask 0x8800.
     */
    public void setSaving(@Nullable LiveData<Boolean> Saving) {
        updateLiveDataRegistration(11, Saving);
        this.mSaving = Saving;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 enters three masks: the save group (0xd404), the rotating indicator (0x9000) and
     * the overlay chain (0x9971).
     */
    public void setProgress(@Nullable LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        updateLiveDataRegistration(12, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    /**
     * A plain object is not registered as an observer, so only this call sets bit 0x2000, which
     * recomputes canUndo and canRedo. Changes inside the view model are not watched.
     */
    public void setVideoViewModel(@Nullable VideoViewModel VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 reruns the save group, the only place where canSave is called on this view model.
     */
    @Override
    public void setViewModel(@Nullable VideoEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Called when a LiveData registered in a slot emits a change. A true result makes the binding
     * schedule a rebind, and an unknown slot returns false so nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadProgress((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangePreviousDrafts((LiveData<java.util.List<com.lorromex.app.model.Playlist>>) object, fieldId);
            case 2 :
                return onChangeDraft((LiveData<Playlist>) object, fieldId);
            case 3 :
                return onChangeNextDrafts((LiveData<java.util.List<com.lorromex.app.model.Playlist>>) object, fieldId);
            case 4 :
                return onChangeInsertModal((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeOverlayModal((LiveData<OverlayModal>) object, fieldId);
            case 6 :
                return onChangeConcatProgress((LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
            case 7 :
                return onChangePlayerState((LiveData<PlayerState>) object, fieldId);
            case 8 :
                return onChangeDownloadTrackProgress((LiveData<Track>) object, fieldId);
            case 9 :
                return onChangeVideo((LiveData<Video>) object, fieldId);
            case 10 :
                return onChangeRotation((LiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeSaving((LiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeProgress((LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all as the field id, so only that id marks the slot
     * dirty. Any other id leaves the bits untouched and returns false.
     */
    private boolean onChangeDownloadProgress(LiveData<Integer> DownloadProgress, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same bit as setPreviousDrafts, so an emitted list reruns canUndo with the new
     * value.
     */
    private boolean onChangePreviousDrafts(LiveData<java.util.List<com.lorromex.app.model.Playlist>> PreviousDrafts, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new draft value sets 0x4 and reruns canSave together with the current rotation and
     * progress.
     */
    private boolean onChangeDraft(LiveData<Playlist> Draft, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * An emitted next-drafts list reruns canRedo through bit 0x8.
     */
    private boolean onChangeNextDrafts(LiveData<java.util.List<com.lorromex.app.model.Playlist>> NextDrafts, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 so both the bottom sheet state and the overlay chain see the new Boolean.
     */
    private boolean onChangeInsertModal(LiveData<Boolean> InsertModal, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which only reruns the overlay chain.
     */
    private boolean onChangeOverlayModal(LiveData<OverlayModal> OverlayModal, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40 so the concat indicator and the overlay chain pick up the new progress.
     */
    private boolean onChangeConcatProgress(LiveData<com.lorromex.app.editing.Editor.Progress> ConcatProgress, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x80, which only reruns the play icon group.
     */
    private boolean onChangePlayerState(LiveData<PlayerState> PlayerState, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x100 for the track indicator and the overlay chain.
     */
    private boolean onChangeDownloadTrackProgress(LiveData<Track> DownloadTrackProgress, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideo(LiveData<Video> Video, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x400 so canSave is reevaluated with the new rotation.
     */
    private boolean onChangeRotation(LiveData<Integer> Rotation, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x800, which reruns the saving indicator and the whole overlay chain.
     */
    private boolean onChangeSaving(LiveData<Boolean> Saving, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x1000 for the save group, the rotating indicator and the overlay chain.
     */
    private boolean onChangeProgress(LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        if (fieldId == com.lorromex.app.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases: it first computes every value whose masks match, then applies them to
     * views under the same masks, so a view whose inputs did not change keeps its current state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter or emission that arrives
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each source is read into a local once, so a setter running concurrently cannot swap a
        // source halfway through the pass.
        LiveData<Integer> downloadProgress = mDownloadProgress;
        LiveData<List<Playlist>> previousDrafts = mPreviousDrafts;
        LiveData<Playlist> draft = mDraft;
        LiveData<List<Playlist>> nextDrafts = mNextDrafts;
        LiveData<Boolean> insertModal = mInsertModal;
        LiveData<OverlayModal> overlayModal = mOverlayModal;
        LiveData<Editor.Progress> concatProgress = mConcatProgress;
        LiveData<PlayerState> playerState = mPlayerState;
        LiveData<Track> downloadTrackProgress = mDownloadTrackProgress;
        LiveData<Integer> rotation = mRotation;
        LiveData<Boolean> saving = mSaving;
        LiveData<Editor.Progress> progress = mProgress;
        VideoViewModel videoViewModel = mVideoViewModel;
        VideoEditViewModel viewModel = mViewModel;
        // These defaults reach a view only when their group ran. Each apply step below is gated by
        // the same mask as the computation that fills its values.
        Integer downloadProgressGetValue = null;
        int downloadingIndicatorVisibility = 0;
        List<Playlist> previousDraftsGetValue = null;
        Editor.Progress progressGetValue = null;
        Integer progressGetPercent = null;
        boolean progressGetValueNull = false;
        int rotatingProgressIndicatorVisibility = 0;
        boolean canSave = false;
        boolean insertVideosButtonClickable = false;
        int saveButtonTextColor = 0;
        int insertVideosButtonTint = 0;
        List<Playlist> nextDraftsGetValue = null;
        Boolean insertModalGetValue = null;
        boolean insertModalUnboxed = false;
        Editor.Progress concatProgressGetValue = null;
        boolean concatProgressGetValueNull = false;
        Integer concatProgressGetPercent = null;
        int concatProgressIndicatorVisibility = 0;
        String transparentViewContentDescription = null;
        int playIconVisibility = 0;
        Track downloadTrackProgressGetValue = null;
        Integer downloadTrackProgressGetPercent = null;
        int downloadingTrackIndicatorVisibility = 0;
        boolean notSaving = false;
        int savingProgressIndicatorVisibility = 0;
        boolean canUndo = false;
        Drawable undoButtonDrawable = null;
        boolean canRedo = false;
        Drawable redoButtonDrawable = null;
        OverlayModal overlayModalGetValue = null;
        boolean overlayModalHidden = false;
        boolean downloadProgressGetValueNull = false;
        boolean downloadTrackProgressGetValueNull = false;
        boolean insertModalHidden = false;
        boolean idleNoProgress = false;
        boolean idleNoConcatProgress = false;
        boolean idleNoOverlayModal = false;
        boolean idleNoDownload = false;
        boolean idleNoTrackDownload = false;
        boolean idle = false;
        int overlayVisibility = 0;

        // For example, a download value of 40 gives VISIBLE and setProgress(40) later, while a
        // null value or a null source gives GONE and setProgress(null).
        if ((dirtyFlags & 0x8001L) != 0) {
                if (downloadProgress != null) {
                    // read downloadProgress.getValue()
                    downloadProgressGetValue = downloadProgress.getValue();
                }
                boolean downloadProgressGetValueNotNull = downloadProgressGetValue != null;
                if (downloadProgressGetValueNotNull) {
                        // Bits above 0x8000 only record which branch was taken. They live in the
                        // local dirtyFlags, which is never written back to mDirtyFlags.
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
                // read downloadProgress.getValue() != null ? View.VISIBLE : View.GONE
                downloadingIndicatorVisibility = ((downloadProgressGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Reruns on 0x2000 as well as 0x2, because canUndo needs the list even when only the view
        // model was replaced.
        if ((dirtyFlags & 0xa002L) != 0 && previousDrafts != null) {
                // read previousDrafts.getValue()
                previousDraftsGetValue = previousDrafts.getValue();
        }
        // Draft, rotation, progress and viewModel all feed canSave, so a change to any one of them
        // recomputes every save-related value below.
        if ((dirtyFlags & 0xd404L) != 0) {
                // A null source reads as a null value here, and canSave receives that null.
                Playlist draftGetValue = draft != null ? draft.getValue() : null;
                Integer rotationGetValue = rotation != null ? rotation.getValue() : null;
                if (progress != null) {
                    // read progress.getValue()
                    progressGetValue = progress.getValue();
                }
            // Nested under the save group, but only the progress bit or a full refresh recomputes
            // the rotating indicator. A draft-only change skips it.
            if ((dirtyFlags & 0x9000L) != 0) {
                    // For example, a progress whose getPercent is 75 gives 75 and VISIBLE, while
                    // no progress value gives null and GONE.
                    progressGetPercent = progressGetValue != null ? progressGetValue.getPercent() : null;
                    // read progress.getValue() == null
                    progressGetValueNull = progressGetValue == null;
                if (progressGetValueNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
                    // read progress.getValue() == null ? View.GONE : View.VISIBLE
                    rotatingProgressIndicatorVisibility = ((progressGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
                // With no viewModel, canSave stays false, which disables save and leaves the
                // insert button clickable.
                if (viewModel != null) {
                    // read viewModel.canSave(draft.getValue(), rotation.getValue(), progress.getValue())
                    canSave = viewModel.canSave(draftGetValue, rotationGetValue, progressGetValue);
                }
                if (canSave) {
                        dirtyFlags |= 0x8020000000000L;
                }
                else {
                        dirtyFlags |= 0x4010000000000L;
                }
                // The insert button is the inverse of save: while saving is possible it stops
                // taking clicks and gets the semi-transparent black tint, otherwise it is
                // clickable with a transparent tint.
                insertVideosButtonClickable = !canSave;
                // Save text uses setting_title when enabled and colorPrimaryLight when disabled.
                saveButtonTextColor = ((canSave) ? (getColorFromResource(saveButton, R.color.setting_title)) : (getColorFromResource(saveButton, R.color.colorPrimaryLight)));
                if (!canSave) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
                insertVideosButtonTint = ((!canSave) ? (getColorFromResource(insertVideosButton, R.color.transparent)) : (getColorFromResource(insertVideosButton, R.color.semi_transparent_black)));
        }
        // Like the previous-drafts read, this also runs on 0x2000 so canRedo sees the list after
        // the view model is replaced.
        if ((dirtyFlags & 0xa008L) != 0 && nextDrafts != null) {
                // read nextDrafts.getValue()
                nextDraftsGetValue = nextDrafts.getValue();
        }
        // safeUnbox turns a null Boolean or a null source into false, so a missing value closes
        // the insert bottom sheet.
        if ((dirtyFlags & 0x8010L) != 0) {
                if (insertModal != null) {
                    // read insertModal.getValue()
                    insertModalGetValue = insertModal.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(insertModal.getValue())
                insertModalUnboxed = ViewDataBinding.safeUnbox(insertModalGetValue);
        }
        // A null concat value hides its indicator and passes a null percent. Any non-null value
        // shows it with getPercent.
        if ((dirtyFlags & 0x8040L) != 0) {
                if (concatProgress != null) {
                    // read concatProgress.getValue()
                    concatProgressGetValue = concatProgress.getValue();
                }
                // read concatProgress.getValue() == null
                concatProgressGetValueNull = concatProgressGetValue == null;
                if (concatProgressGetValueNull) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
                concatProgressGetPercent = concatProgressGetValue != null ? concatProgressGetValue.getPercent() : null;
                // read concatProgress.getValue() == null ? View.GONE : View.VISIBLE
                concatProgressIndicatorVisibility = ((concatProgressGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Only PlayerState.Stopped shows the play icon and the play description. Any other state,
        // including a null value or a null source, hides the icon and uses the pause description.
        if ((dirtyFlags & 0x8080L) != 0) {
                PlayerState playerStateGetValue = null;
                if (playerState != null) {
                    // read playerState.getValue()
                    playerStateGetValue = playerState.getValue();
                }
                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped
                boolean playerStateStopped = playerStateGetValue == PlayerState.Stopped;
                if (playerStateStopped) {
                        dirtyFlags |= 0x2000002000000L;
                }
                else {
                        dirtyFlags |= 0x1000001000000L;
                }
                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? @string/play_video_button : @string/pause_button
                transparentViewContentDescription = ((playerStateStopped) ? (transparentView.getResources().getString(R.string.play_video_button)) : (transparentView.getResources().getString(R.string.pause_button)));
                // read playerState.getValue() == com.lorromex.app.videos.PlayerState.Stopped ? View.VISIBLE : View.GONE
                playIconVisibility = ((playerStateStopped) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The track's own getPercent drives the indicator, and the indicator shows exactly when a
        // Track value is present.
        if ((dirtyFlags & 0x8100L) != 0) {
                if (downloadTrackProgress != null) {
                    // read downloadTrackProgress.getValue()
                    downloadTrackProgressGetValue = downloadTrackProgress.getValue();
                }
                downloadTrackProgressGetPercent = downloadTrackProgressGetValue != null ? downloadTrackProgressGetValue.getPercent() : null;
                // read downloadTrackProgress.getValue() != null
                boolean downloadTrackProgressGetValueNotNull = downloadTrackProgressGetValue != null;
                if (downloadTrackProgressGetValueNotNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // read downloadTrackProgress.getValue() != null ? View.VISIBLE : View.GONE
                downloadingTrackIndicatorVisibility = ((downloadTrackProgressGetValueNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null saving value counts as not saving through safeUnbox, and notSaving starts the
        // idle chain that decides the overlay.
        if ((dirtyFlags & 0x9971L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(saving.getValue())
            boolean savingUnboxed = ViewDataBinding.safeUnbox(saving != null ? saving.getValue() : null);
            if((dirtyFlags & 0x8800L) != 0) {
                if(savingUnboxed) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                // Only applied under 0x8800, where the first condition holds, so in practice
                // saving true gives VISIBLE and saving false gives GONE.
                savingProgressIndicatorVisibility = (((dirtyFlags & 0x8800L) != 0 && !savingUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                notSaving = !savingUnboxed;
                // Setting 0x20000000000000 when not saving lets the next step reread progress.
                // When saving, that read is skipped and the chain stays false.
                if (notSaving) {
                        dirtyFlags |= 0x20000000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000000L;
                }
        }
        // Undo and redo are computed separately, so a change to only one list does not rebuild the
        // other button's drawable.
        if ((dirtyFlags & 0xa00aL) != 0) {
            if ((dirtyFlags & 0xa002L) != 0) {
                // Without a videoViewModel, canUndo stays false, so the undo button is disabled
                // and shows ic_undo_disabled.
                if (videoViewModel != null) {
                    // read videoViewModel.canUndo(previousDrafts.getValue())
                    canUndo = videoViewModel.canUndo(previousDraftsGetValue);
                }
                if (canUndo) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
                // read videoViewModel.canUndo(previousDrafts.getValue()) ? @drawable/ic_undo : @drawable/ic_undo_disabled
                undoButtonDrawable = AppCompatResources.getDrawable(undoButton.getContext(), canUndo ? R.drawable.ic_undo : R.drawable.ic_undo_disabled);
            }
            // Same rule as undo: a missing videoViewModel means canRedo is false and the disabled
            // drawable is shown.
            if ((dirtyFlags & 0xa008L) != 0) {
                if (videoViewModel != null) {
                    // read videoViewModel.canRedo(nextDrafts.getValue())
                    canRedo = videoViewModel.canRedo(nextDraftsGetValue);
                }
                if (canRedo) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
                // read videoViewModel.canRedo(nextDrafts.getValue()) ? @drawable/ic_redo : @drawable/ic_redo_disabled
                redoButtonDrawable = ((canRedo) ? (AppCompatResources.getDrawable(redoButton.getContext(), R.drawable.ic_redo)) : (AppCompatResources.getDrawable(redoButton.getContext(), R.drawable.ic_redo_disabled)));
            }
        }
        // The overlay is hidden only while nothing is saving, processing, downloading or shown modally
        if ((dirtyFlags & 0x20000000000000L) != 0) {
                // read progress.getValue() == null
                progressGetValueNull = (progress != null ? progress.getValue() : progressGetValue) == null;
            // The value was reread above because the 0x9000 group may not have run in this pass.
            // The bits set here only record the branch.
            if ((dirtyFlags & 0x9000L) != 0) {
                if (progressGetValueNull) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Each idle step ANDs one more condition onto the last and sets a bit that gates the next
        // read. The first false stops every later read, and the overlay is forced VISIBLE.
        if ((dirtyFlags & 0x9971L) != 0) {
                idleNoProgress = notSaving && progressGetValueNull;
                if (idleNoProgress) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
        }
        // The concat progress is reread only when saving and progress already allow idle, falling
        // back to the value read earlier when the source is null.
        if ((dirtyFlags & 0x800000000L) != 0) {
                // read concatProgress.getValue() == null
                concatProgressGetValueNull = (concatProgress != null ? concatProgress.getValue() : concatProgressGetValue) == null;
            if ((dirtyFlags & 0x8040L) != 0) {
                if (concatProgressGetValueNull) {
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x40000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x9971L) != 0) {
                // For example, not saving with no progress but a concat value present gives
                // idleNoProgress true, idleNoConcatProgress false, and the overlay stays visible.
                idleNoConcatProgress = idleNoProgress && concatProgressGetValueNull;
                if (idleNoConcatProgress) {
                        dirtyFlags |= 0x800000000000L;
                }
                else {
                        dirtyFlags |= 0x400000000000L;
                }
        }
        // The overlay modal counts as hidden when the source is null, its value is null, or
        // isVisible returns false.
        if ((dirtyFlags & 0x800000000000L) != 0) {
                if (overlayModal != null) {
                    // read overlayModal.getValue()
                    overlayModalGetValue = overlayModal.getValue();
                }
                overlayModalHidden = !(overlayModalGetValue != null ? overlayModalGetValue.isVisible() : false);
        }
        if ((dirtyFlags & 0x9971L) != 0) {
                idleNoOverlayModal = idleNoConcatProgress && overlayModalHidden;
                if (idleNoOverlayModal) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
        }
        // Reread here because the 0x8001 group only runs when the download bit changed, not when
        // an earlier link in the chain flipped.
        if ((dirtyFlags & 0x200000L) != 0) {
                if (downloadProgress != null) {
                    // read downloadProgress.getValue()
                    downloadProgressGetValue = downloadProgress.getValue();
                }
                downloadProgressGetValueNull = downloadProgressGetValue == null;
        }
        if ((dirtyFlags & 0x9971L) != 0) {
                // An active download of any value, even 0, keeps the overlay visible, because only
                // a null value passes this step.
                idleNoDownload = idleNoOverlayModal && downloadProgressGetValueNull;
                if (idleNoDownload) {
                        dirtyFlags |= 0x200000000000L;
                }
                else {
                        dirtyFlags |= 0x100000000000L;
                }
        }
        // Reuses the value read in the track group when the source is null, so both paths agree on
        // null.
        if ((dirtyFlags & 0x200000000000L) != 0) {
                downloadTrackProgressGetValueNull = (downloadTrackProgress != null ? downloadTrackProgress.getValue() : downloadTrackProgressGetValue) == null;
        }
        if ((dirtyFlags & 0x9971L) != 0) {
                // The track download is the last progress-type condition, and only the insert
                // modal check follows it.
                idleNoTrackDownload = idleNoDownload && downloadTrackProgressGetValueNull;
                if (idleNoTrackDownload) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
        }
        // A null insert modal value unboxes to false, which counts as hidden.
        if ((dirtyFlags & 0x2000000000L) != 0) {
                insertModalUnboxed = ViewDataBinding.safeUnbox(insertModal != null ? insertModal.getValue() : insertModalGetValue);
                insertModalHidden = !insertModalUnboxed;
        }
        if ((dirtyFlags & 0x9971L) != 0) {
                // The full trace: not saving, no progress, no concat progress, overlay modal
                // hidden, no download, no track download and insert modal false give idle true and
                // the overlay GONE. Failing any one keeps it VISIBLE.
                idle = idleNoTrackDownload && insertModalHidden;
                if (idle) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
                overlayVisibility = ((idle) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The apply phase reuses each compute mask, so only the views whose inputs changed, or all
        // views after invalidateAll, are touched.
        if ((dirtyFlags & 0x8040L) != 0) {
            this.concatProgressIndicator.setVisibility(concatProgressIndicatorVisibility);
            // A null percent is passed straight through when no concat progress exists.
            this.concatProgressIndicator.setProgress(concatProgressGetPercent);
        }
        if ((dirtyFlags & 0x8001L) != 0) {
            this.downloadingIndicator.setVisibility(downloadingIndicatorVisibility);
            this.downloadingIndicator.setProgress(downloadProgressGetValue);
        }
        if ((dirtyFlags & 0x8100L) != 0) {
            this.downloadingTrackIndicator.setVisibility(downloadingTrackIndicatorVisibility);
            this.downloadingTrackIndicator.setProgress(downloadTrackProgressGetPercent);
        }
        // The bottom sheet receives the unboxed flag, so a null source closes it rather than
        // leaving it unchanged.
        if ((dirtyFlags & 0x8010L) != 0) {
            this.insertBottomSheet.setInsertModal(insertModalUnboxed);
        }
        // The insert tint, insert clickability and all three save button properties share one mask
        // because all of them come from the single canSave result.
        if ((dirtyFlags & 0xd404L) != 0) {
            CustomBindingAdapterKt.setImageTint(this.insertVideosButton, insertVideosButtonTint);
            this.insertVideosButton.setClickable(insertVideosButtonClickable);
            this.saveButton.setClickable(canSave);
            this.saveButton.setEnabled(canSave);
            this.saveButton.setTextColor(saveButtonTextColor);
        }
        // The overlay is updated whenever any of its seven input bits or a full refresh is set.
        if ((dirtyFlags & 0x9971L) != 0) {
            this.overlay.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x8080L) != 0) {
            this.playIcon.setVisibility(playIconVisibility);
            if(getBuildSdkInt() >= 4) {
                this.transparentView.setContentDescription(transparentViewContentDescription);
            }
        }
        // Clickable, enabled and drawable move together, so the redo button never looks enabled
        // while refusing clicks.
        if ((dirtyFlags & 0xa008L) != 0) {
            this.redoButton.setClickable(canRedo);
            this.redoButton.setEnabled(canRedo);
            ImageViewBindingAdapter.setImageDrawable(this.redoButton, redoButtonDrawable);
        }
        // Only progress changes or a full refresh update the rotating indicator, even though its
        // value is computed inside the save group.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.rotatingProgressIndicator.setVisibility(rotatingProgressIndicatorVisibility);
            this.rotatingProgressIndicator.setProgress(progressGetPercent);
        }
        // Only the saving bit or a full refresh updates this indicator. It receives no progress
        // value, only visibility.
        if ((dirtyFlags & 0x8800L) != 0) {
            this.savingProgressIndicator.setVisibility(savingProgressIndicatorVisibility);
        }
        // Undo mirrors redo: clickability, enabled state and icon all follow canUndo.
        if ((dirtyFlags & 0xa002L) != 0) {
            this.undoButton.setClickable(canUndo);
            this.undoButton.setEnabled(canUndo);
            ImageViewBindingAdapter.setImageDrawable(this.undoButton, undoButtonDrawable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): downloadProgress
        flag 1 (0x2L): previousDrafts
        flag 2 (0x4L): draft
        flag 3 (0x8L): nextDrafts
        flag 4 (0x10L): insertModal
        flag 5 (0x20L): overlayModal
        flag 6 (0x40L): concatProgress
        flag 7 (0x80L): playerState
        flag 8 (0x100L): downloadTrackProgress
        flag 9 (0x200L): video
        flag 10 (0x400L): rotation
        flag 11 (0x800L): saving
        flag 12 (0x1000L): progress
        flag 13 (0x2000L): videoViewModel
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
    flag mapping end*/
}
