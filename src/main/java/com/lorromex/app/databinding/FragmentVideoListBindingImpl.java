/*
 * Binds one fragment screen's data to its views. The views are a root ConstraintLayout, two views
 * shown and hidden together as a loading indicator, and three included layouts (video list, bottom
 * navigation, record button) that receive most of the values. Each setter stores its input,
 * subscribes to it when it is LiveData, sets one bit in the shared mDirtyFlags word and requests a
 * rebind; later LiveData changes return through onFieldChange and set the same bit.
 * executeBindings then takes and clears the flags, reads current values only for the dirty inputs,
 * pushes them into views and included bindings, and runs those included bindings last. After
 * construction every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The m-prefixed variable fields and the five view references are declared in the superclass,
 * which receives the references through the constructor below; this class adds the change tracking
 * and the binding pass over them.
 */
public class FragmentVideoListBindingImpl extends FragmentVideoListBinding  {

    /**
     * Tells mapBindings which slots of the binding array are filled by included layouts; it is
     * static because the layout structure is the same for every instance.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null below, so mapBindings gets no id-to-slot table and fills slots only from tagged
     * views and the includes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots, the same count passed to mapBindings: slot 0 is the root, slots 1 and 2 hold
        // the two tagged views, and slots 3 to 5 hold the included layouts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The includes sit inside the view in slot 0, and the three parallel arrays line up by
        // position; for example "main_bottom_nav" goes to slot 4 with layout main_bottom_nav, and
        // the constructor casts slot 4 to MainBottomNavBinding.
        sIncludes.setIncludes(0, 
            new String[] {"video_list", "main_bottom_nav", "rec_button"},
            new int[] {3, 4, 5},
            new int[] {com.lorromex.app.R.layout.video_list,
                com.lorromex.app.R.layout.main_bottom_nav,
                com.lorromex.app.R.layout.rec_button});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and returns an array indexed by slot, which the private
     * constructor unpacks by casting each entry.
     */
    public FragmentVideoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVideoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 reserves the observable slots 0 to 15 used by updateLiveDataRegistration and
        // onFieldChange; each cast must match what sIncludes and the layout put in that slot, or
        // construction fails with ClassCastException.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[2]
            , (com.lorromex.app.databinding.MainBottomNavBinding) bindings[4]
            , (android.view.View) bindings[1]
            , (com.lorromex.app.databinding.RecButtonBinding) bindings[5]
            , (com.lorromex.app.databinding.VideoListBinding) bindings[3]
            );
        // Clears the tag mapBindings used to find this view, now that the reference is held; the
        // root is tagged separately by setRootTag.
        this.loadingView.setTag(null);
        // Makes this binding the container of the included binding; this class also invalidates
        // the three included bindings, passes them its lifecycle owner, and runs them at the end
        // of executeBindings.
        setContainedBinding(this.mainBottomNav);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.overlay.setTag(null);
        setContainedBinding(this.recButtonLayout);
        setContainedBinding(this.videoList);
        // Tags the root view with this binding so it can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial flag value with the single full-rebind bit, so the first
        // pass pushes every value even before any setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x40000 is bit 18, and every mask tested in executeBindings contains it, so this one bit
        // makes the next pass run every block. Plain assignment drops any other pending bits, but
        // bit 18 already covers them.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Included bindings keep their own flags, so each is invalidated separately; their passes
        // then run from executeBindingsOn at the end of this binding's pass.
        videoList.invalidateAll();
        mainBottomNav.invalidateAll();
        recButtonLayout.invalidateAll();
        // Schedules the pass; the flags set above decide which blocks it runs.
        requestRebind();
    }

    /**
     * Returns true at the first pending source: this binding's own flags are checked first, then
     * each included binding. It returns false only when all four are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoList.hasPendingBindings()) {
            return true;
        }
        if (mainBottomNav.hasPendingBindings()) {
            return true;
        }
        if (recButtonLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. Each id is the same one that setter passes to
     * notifyPropertyChanged; for example, 115 goes to setSyncStatus, which notifies 115. An
     * unknown id changes nothing and returns false. The casts check only the erased class
     * (LiveData, String or the view model type). An object of another class fails with
     * ClassCastException, while a LiveData holding a different element type passes the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (60 == variableId) {
            setLoading((androidx.lifecycle.LiveData<com.lorromex.app.videos.LoadingState>) variable);
        }
        else if (64 == variableId) {
            setMigrating((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (1 == variableId) {
            setActiveTab((java.lang.String) variable);
        }
        else if (124 == variableId) {
            setUser((androidx.lifecycle.LiveData<com.lorromex.app.model.User>) variable);
        }
        else if (99 == variableId) {
            setSelecting((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (128 == variableId) {
            setVideos((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>>) variable);
        }
        else if (17 == variableId) {
            setDisableRec((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (41 == variableId) {
            setIsEnableConnectDesktopEditor((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (114 == variableId) {
            setSyncProgress((androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncProgress>) variable);
        }
        else if (31 == variableId) {
            setImportResult((androidx.lifecycle.LiveData<com.lorromex.app.data.model.ImportResult>) variable);
        }
        else if (53 == variableId) {
            setIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (50 == variableId) {
            setIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (96 == variableId) {
            setSelectableVideos((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.videos.SelectableVideoItem>>) variable);
        }
        else if (115 == variableId) {
            setSyncStatus((androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.videos.VideoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 in updateLiveDataRegistration drops the observer on whatever LiveData was in that
     * slot and observes the new one. A later change reaches onFieldChange case 0, which sets the
     * same 0x1 bit. A null argument only unsubscribes, and the next pass then pushes null
     * downstream.
     */
    @Override
    public void setLoading(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.LoadingState> Loading) {
        updateLiveDataRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The bit is set before requestRebind, so the scheduled pass is guaranteed to see it;
        // notifyPropertyChanged informs listeners on this binding's own loading property.
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    /**
     * Slot 1 and bit 0x2. Migrating and loading share the 0x40003 mask in executeBindings, so a
     * change to either recomputes the loading indicator from both.
     */
    @Override
    public void setMigrating(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Migrating) {
        updateLiveDataRegistration(1, Migrating);
        this.mMigrating = Migrating;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * A plain String, so nothing is observed; it uses bit 16 (0x10000), which lies past the
     * observable slots 0 to 15. Only another call to this setter changes what the pass sees.
     */
    @Override
    public void setActiveTab(@Nullable java.lang.String ActiveTab) {
        this.mActiveTab = ActiveTab;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.User> User) {
        // Slot 3 and bit 0x8; slot 2 belongs to the included bottom navigation in onFieldChange,
        // so the LiveData slots skip it.
        updateLiveDataRegistration(3, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * Bit 0x10 feeds two things: the toolbar visibility calculation, together with the view model,
     * and the selecting value handed to the video list.
     */
    @Override
    public void setSelecting(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Selecting) {
        updateLiveDataRegistration(4, Selecting);
        this.mSelecting = Selecting;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setVideos(@Nullable androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>> Videos) {
        // Slot 5, bit 0x20; the list is pushed to the video list as it stands, and it becomes null
        // when the LiveData is null or holds no value.
        updateLiveDataRegistration(5, Videos);
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setDisableRec(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> DisableRec) {
        // Slot 6, bit 0x40; the value reaches the record button as its disabled state, and null is
        // passed through unchanged.
        updateLiveDataRegistration(6, DisableRec);
        this.mDisableRec = DisableRec;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsEnableConnectDesktopEditor(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEnableConnectDesktopEditor) {
        // Slot 7, bit 0x80; the value goes only to the video list.
        updateLiveDataRegistration(7, IsEnableConnectDesktopEditor);
        this.mIsEnableConnectDesktopEditor = IsEnableConnectDesktopEditor;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setSyncProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncProgress> SyncProgress) {
        // Slot 8, bit 0x100 (1 shifted left by 8); the progress object goes to the video list.
        updateLiveDataRegistration(8, SyncProgress);
        this.mSyncProgress = SyncProgress;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setImportResult(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.data.model.ImportResult> ImportResult) {
        // Slot 9, bit 0x200; the import result goes to the video list.
        updateLiveDataRegistration(9, ImportResult);
        this.mImportResult = ImportResult;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording) {
        // Slot 10, bit 0x400; the value reaches the record button's recording state.
        updateLiveDataRegistration(10, IsRecording);
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Override
    public void setIsPurchased(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsPurchased) {
        // Slot 11, bit 0x800; the value goes to the video list.
        updateLiveDataRegistration(11, IsPurchased);
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSelectableVideos(@Nullable androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.videos.SelectableVideoItem>> SelectableVideos) {
        // Slot 13, bit 0x2000; slot 12 belongs to the included video list in onFieldChange, so the
        // numbering skips over it.
        updateLiveDataRegistration(13, SelectableVideos);
        this.mSelectableVideos = SelectableVideos;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setSyncStatus(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus> SyncStatus) {
        // Slot 14, bit 0x4000; the status goes to the video list.
        updateLiveDataRegistration(14, SyncStatus);
        this.mSyncStatus = SyncStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }
    /**
     * Stored without observation under bit 17 (0x20000). The pass calls into it for both toolbar
     * visibilities and also hands it to the video list, so a new view model reruns the 0x60010 and
     * 0x60000 blocks.
     */
    @Override
    public void setViewModel(@Nullable com.lorromex.app.videos.VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * LiveData registered by this binding are observed with the owner given to the superclass, and
     * each included binding gets the same owner so that its own LiveData use it too.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        videoList.setLifecycleOwner(lifecycleOwner);
        mainBottomNav.setLifecycleOwner(lifecycleOwner);
        recButtonLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called with the slot of the registered object that changed. The slot picks the handler,
     * whose cast matches what was registered in that slot. Returning true means a bit was set and
     * a rebind should follow.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<com.lorromex.app.videos.LoadingState>) object, fieldId);
            case 1 :
                return onChangeMigrating((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMainBottomNav((com.lorromex.app.databinding.MainBottomNavBinding) object, fieldId);
            case 3 :
                return onChangeUser((androidx.lifecycle.LiveData<com.lorromex.app.model.User>) object, fieldId);
            case 4 :
                return onChangeSelecting((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVideos((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>>) object, fieldId);
            case 6 :
                return onChangeDisableRec((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeIsEnableConnectDesktopEditor((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeSyncProgress((androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncProgress>) object, fieldId);
            case 9 :
                return onChangeImportResult((androidx.lifecycle.LiveData<com.lorromex.app.data.model.ImportResult>) object, fieldId);
            case 10 :
                return onChangeIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeVideoList((com.lorromex.app.databinding.VideoListBinding) object, fieldId);
            case 13 :
                return onChangeSelectableVideos((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.videos.SelectableVideoItem>>) object, fieldId);
            case 14 :
                return onChangeSyncStatus((androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus>) object, fieldId);
            case 15 :
                return onChangeRecButtonLayout((com.lorromex.app.databinding.RecButtonBinding) object, fieldId);
        }
        // A slot outside 0 to 15 falls through here and asks for no rebind.
        return false;
    }
    /**
     * Only field id 0 sets the bit; any other id returns false, so no rebind follows.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<com.lorromex.app.videos.LoadingState> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMigrating(androidx.lifecycle.LiveData<java.lang.Boolean> Migrating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which is 1 shifted left by slot 2; every handler below follows the same rule,
     * so case 9 sets 0x200 and case 15 sets 0x8000.
     */
    private boolean onChangeMainBottomNav(com.lorromex.app.databinding.MainBottomNavBinding MainBottomNav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData<com.lorromex.app.model.User> User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelecting(androidx.lifecycle.LiveData<java.lang.Boolean> Selecting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideos(androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>> Videos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisableRec(androidx.lifecycle.LiveData<java.lang.Boolean> DisableRec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnableConnectDesktopEditor(androidx.lifecycle.LiveData<java.lang.Boolean> IsEnableConnectDesktopEditor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncProgress(androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncProgress> SyncProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImportResult(androidx.lifecycle.LiveData<com.lorromex.app.data.model.ImportResult> ImportResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPurchased(androidx.lifecycle.LiveData<java.lang.Boolean> IsPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVideoList(com.lorromex.app.databinding.VideoListBinding VideoList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectableVideos(androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.videos.SelectableVideoItem>> SelectableVideos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncStatus(androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus> SyncStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecButtonLayout(com.lorromex.app.databinding.RecButtonBinding RecButtonLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving during the pass
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of inputs,
        // even if a setter replaces a field meanwhile.
        androidx.lifecycle.LiveData<com.lorromex.app.videos.LoadingState> loading = mLoading;
        androidx.lifecycle.LiveData<java.lang.Boolean> migrating = mMigrating;
        java.lang.String activeTab = mActiveTab;
        androidx.lifecycle.LiveData<com.lorromex.app.model.User> user = mUser;
        androidx.lifecycle.LiveData<java.lang.Boolean> selecting = mSelecting;
        androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>> videos = mVideos;
        androidx.lifecycle.LiveData<java.lang.Boolean> disableRec = mDisableRec;
        androidx.lifecycle.LiveData<java.lang.Boolean> isEnableConnectDesktopEditor = mIsEnableConnectDesktopEditor;
        androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncProgress> syncProgress = mSyncProgress;
        androidx.lifecycle.LiveData<com.lorromex.app.data.model.ImportResult> importResult = mImportResult;
        androidx.lifecycle.LiveData<java.lang.Boolean> isRecording = mIsRecording;
        androidx.lifecycle.LiveData<java.lang.Boolean> isPurchased = mIsPurchased;
        androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.videos.SelectableVideoItem>> selectableVideos = mSelectableVideos;
        androidx.lifecycle.LiveData<com.lorromex.app.sync.SyncStatus> syncStatus = mSyncStatus;
        com.lorromex.app.videos.VideoListViewModel viewModel = mViewModel;
        // These defaults are what gets pushed when a LiveData is null. The visibility ints start
        // at 0, which equals View.VISIBLE.
        com.lorromex.app.videos.LoadingState loadingGetValue = null;
        java.lang.Boolean migratingGetValue = null;
        boolean loadingForeground = false;
        boolean unboxMigrating = false;
        boolean showLoading = false;
        int loadingVisibility = 0;
        com.lorromex.app.model.User userGetValue = null;
        java.lang.Boolean selectingGetValue = null;
        int toolbarItemVisibility = 0;
        int selectingToolbarItemVisibility = 0;
        java.util.List<com.lorromex.app.model.Video> videosGetValue = null;
        java.lang.Boolean disableRecGetValue = null;
        java.lang.Boolean isEnableConnectDesktopEditorGetValue = null;
        com.lorromex.app.sync.SyncProgress syncProgressGetValue = null;
        com.lorromex.app.data.model.ImportResult importResultGetValue = null;
        java.lang.Boolean isRecordingGetValue = null;
        java.lang.Boolean isPurchasedGetValue = null;
        java.util.List<com.lorromex.app.videos.SelectableVideoItem> selectableVideosGetValue = null;
        com.lorromex.app.sync.SyncStatus syncStatusGetValue = null;

        // 0x40003 covers loading (0x1), migrating (0x2) and the full-rebind bit; both values are
        // read together because the indicator depends on both.
        if ((dirtyFlags & 0x40003L) != 0) {
                if (loading != null) {
                    // read loading.getValue()
                    loadingGetValue = loading.getValue();
                }
                if (migrating != null) {
                    // read migrating.getValue()
                    migratingGetValue = migrating.getValue();
                }

                // read loading.getValue() == LoadingState.foreground
                loadingForeground = loadingGetValue == com.lorromex.app.videos.LoadingState.foreground;
                // read androidx.databinding.ViewDataBinding.safeUnbox(migrating.getValue())
                unboxMigrating = androidx.databinding.ViewDataBinding.safeUnbox(migratingGetValue);

                if((dirtyFlags & 0x40003L) != 0) {
                    if(loadingForeground) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x40003L) != 0) {
                    if(unboxMigrating) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
        }
        if ((dirtyFlags & 0x40008L) != 0) {
                if (user != null) {
                    // read user.getValue()
                    userGetValue = user.getValue();
                }
        }
        // 0x60010 covers selecting, the view model and the full-rebind bit, because both
        // visibilities depend on selecting and the view model. With a null view model both stay 0
        // (VISIBLE). The selecting value handed to the view model may be null.
        if ((dirtyFlags & 0x60010L) != 0) {
                if (selecting != null) {
                    // read selecting.getValue()
                    selectingGetValue = selecting.getValue();
                }
                if (viewModel != null) {
                    // read viewModel.getToolbarItemVisibility(selecting.getValue())
                    toolbarItemVisibility = viewModel.getToolbarItemVisibility(selectingGetValue);
                    // read viewModel.getSelectingToolbarItemVisibility(selecting.getValue())
                    selectingToolbarItemVisibility = viewModel.getSelectingToolbarItemVisibility(selectingGetValue);
                }
        }
        // The remaining reads follow one pattern: the mask is the input's own bit plus 0x40000,
        // and a null LiveData leaves the value null, which is then pushed as null.
        if ((dirtyFlags & 0x40020L) != 0) {
                if (videos != null) {
                    // read videos.getValue()
                    videosGetValue = videos.getValue();
                }
        }
        if ((dirtyFlags & 0x40040L) != 0) {
                if (disableRec != null) {
                    // read disableRec.getValue()
                    disableRecGetValue = disableRec.getValue();
                }
        }
        if ((dirtyFlags & 0x40080L) != 0) {
                if (isEnableConnectDesktopEditor != null) {
                    // read isEnableConnectDesktopEditor.getValue()
                    isEnableConnectDesktopEditorGetValue = isEnableConnectDesktopEditor.getValue();
                }
        }
        if ((dirtyFlags & 0x40100L) != 0) {
                if (syncProgress != null) {
                    // read syncProgress.getValue()
                    syncProgressGetValue = syncProgress.getValue();
                }
        }
        if ((dirtyFlags & 0x40200L) != 0) {
                if (importResult != null) {
                    // read importResult.getValue()
                    importResultGetValue = importResult.getValue();
                }
        }
        if ((dirtyFlags & 0x40400L) != 0) {
                if (isRecording != null) {
                    // read isRecording.getValue()
                    isRecordingGetValue = isRecording.getValue();
                }
        }
        if ((dirtyFlags & 0x40800L) != 0) {
                if (isPurchased != null) {
                    // read isPurchased.getValue()
                    isPurchasedGetValue = isPurchased.getValue();
                }
        }
        if ((dirtyFlags & 0x42000L) != 0) {
                if (selectableVideos != null) {
                    // read selectableVideos.getValue()
                    selectableVideosGetValue = selectableVideos.getValue();
                }
        }
        if ((dirtyFlags & 0x44000L) != 0) {
                if (syncStatus != null) {
                    // read syncStatus.getValue()
                    syncStatusGetValue = syncStatus.getValue();
                }
        }
        // Worked case: migrating holds null, which safeUnbox turns into false, and loading holds
        // LoadingState.foreground, so showLoading is true and both indicator views become VISIBLE.
        // When neither holds, both become GONE and take no layout space.
        if ((dirtyFlags & 0x40003L) != 0) {
                // read safeUnbox(migrating.getValue()) || loading.getValue() == LoadingState.foreground
                showLoading = unboxMigrating || loadingForeground;

                if((dirtyFlags & 0x40003L) != 0) {
                    if(showLoading) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                }

                loadingVisibility = showLoading ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x40003L) != 0) {
                // Both views take the same visibility, so they always appear and disappear
                // together.
                this.loadingView.setVisibility(loadingVisibility);
                this.overlay.setVisibility(loadingVisibility);
        }
        // 0x50000 is activeTab plus the full-rebind bit; the same tab value goes to both the
        // bottom navigation and the video list.
        if ((dirtyFlags & 0x50000L) != 0) {
                this.mainBottomNav.setActiveTab(activeTab);
                this.videoList.setActiveTab(activeTab);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
                this.mainBottomNav.setSelectingToolbarVisibility(selectingToolbarItemVisibility);
                this.mainBottomNav.setToolbarVisibility(toolbarItemVisibility);
                // The record button takes the main toolbar visibility, not the selecting one.
                this.recButtonLayout.setVisibility(toolbarItemVisibility);
        }
        if ((dirtyFlags & 0x40400L) != 0) {
                this.recButtonLayout.setIsRecording(isRecordingGetValue);
        }
        if ((dirtyFlags & 0x40040L) != 0) {
                this.recButtonLayout.setIsDisabled(disableRecGetValue);
        }
        if ((dirtyFlags & 0x42000L) != 0) {
                this.videoList.setSelectableVideos(selectableVideosGetValue);
        }
        // 0x40010 leaves out the view-model bit, so a new view model does not resend selecting.
        // selectingGetValue is always filled when this runs, because every bit in this mask is
        // also in the 0x60010 read block.
        if ((dirtyFlags & 0x40010L) != 0) {
                this.videoList.setSelecting(selectingGetValue);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
                this.videoList.setIsEnableConnectDesktopEditor(isEnableConnectDesktopEditorGetValue);
        }
        if ((dirtyFlags & 0x40100L) != 0) {
                this.videoList.setSyncProgress(syncProgressGetValue);
        }
        if ((dirtyFlags & 0x44000L) != 0) {
                this.videoList.setSyncStatus(syncStatusGetValue);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
                this.videoList.setUser(userGetValue);
        }
        if ((dirtyFlags & 0x40020L) != 0) {
                this.videoList.setVideos(videosGetValue);
        }
        // 0x60000 is the view-model bit plus the full-rebind bit, so the video list gets the view
        // model whenever it is replaced.
        if ((dirtyFlags & 0x60000L) != 0) {
                this.videoList.setViewModel(viewModel);
        }
        // Only loading's own bit is tested here. A migrating-only change therefore updates the
        // indicator views but not the video list's loading value. loadingGetValue was read in the
        // 0x40003 block, which covers this mask.
        if ((dirtyFlags & 0x40001L) != 0) {
                this.videoList.setLoading(loadingGetValue);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
                this.videoList.setIsPurchased(isPurchasedGetValue);
        }
        if ((dirtyFlags & 0x40200L) != 0) {
                this.videoList.setImportResult(importResultGetValue);
        }

        // The included bindings run last, so the values set on them above are applied within this
        // same pass.
        executeBindingsOn(videoList);
        executeBindingsOn(mainBottomNav);
        executeBindingsOn(recButtonLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): migrating
        flag 2 (0x4L): mainBottomNav
        flag 3 (0x8L): user
        flag 4 (0x10L): selecting
        flag 5 (0x20L): videos
        flag 6 (0x40L): disableRec
        flag 7 (0x80L): isEnableConnectDesktopEditor
        flag 8 (0x100L): syncProgress
        flag 9 (0x200L): importResult
        flag 10 (0x400L): isRecording
        flag 11 (0x800L): isPurchased
        flag 12 (0x1000L): videoList
        flag 13 (0x2000L): selectableVideos
        flag 14 (0x4000L): syncStatus
        flag 15 (0x8000L): recButtonLayout
        flag 16 (0x10000L): activeTab
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
        flag 19 (0x80000L): safeUnbox(migrating.getValue()) false
        flag 20 (0x100000L): safeUnbox(migrating.getValue()) true
        flag 21 (0x200000L): overlay visibility condition false
        flag 22 (0x400000L): overlay visibility condition true
        flag 23 (0x800000L): loading.getValue() == LoadingState.foreground false
        flag 24 (0x1000000L): loading.getValue() == LoadingState.foreground true
        flag 25 (0x2000000L): loadingView visibility condition false
        flag 26 (0x4000000L): loadingView visibility condition true
    flag mapping end*/
}
