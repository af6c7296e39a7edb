/*
 * Binds a settings screen whose root layout pulls in three nested layouts, and passes screen-level
 * values down to those nested bindings. Callers supply plain values or LiveData holders through
 * typed setters or setVariable. Each setter stores the value, sets a bit in mDirtyFlags and
 * requests a rebind. LiveData holders are also observed under a local field id, so a later
 * emission reaches onFieldChange and sets the same bit. executeBindings takes and clears the dirty
 * bits under the object lock, reads each dirty holder's current value, and hands the values to the
 * settings, bottom navigation and record-button bindings before running their pending bindings.
 * invalidateAll sets a flag that every mask includes, which forces a full rewrite.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

    /**
     * Layout inclusion table; the 6 given to it is the number of binding slots that mapBindings
     * fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to slots: recordingTutorial goes to slot 4
     * and gotItButton to slot 5, the indices the private constructor later casts to View and
     * Button.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The entry is registered on slot 0, the root. Tags "settings", "main_bottom_nav" and
        // "rec_button" are filled into slots 1, 2 and 3 in that order, each with a binding for the
        // layout at the same array position.
        sIncludes.setIncludes(0, 
            new String[] {"settings", "main_bottom_nav", "rec_button"},
            new int[] {1, 2, 3},
            new int[] {com.lorromex.app.R.layout.settings,
                com.lorromex.app.R.layout.main_bottom_nav,
                com.lorromex.app.R.layout.rec_button});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorromex.app.R.id.recordingTutorial, 4);
        sViewsWithIds.put(com.lorromex.app.R.id.gotItButton, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks root and returns a six-slot Object array filled according to sIncludes and
     * sViewsWithIds; the private constructor then unpacks it by index.
     */
    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of local field ids this binding observes, 0 to 14 in onFieldChange.
        // Each cast index must match a slot number in the static block: if a slot number there
        // changes without this line changing, the cast throws ClassCastException or picks the
        // wrong view.
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[5]
            , (com.lorromex.app.databinding.MainBottomNavBinding) bindings[2]
            , (com.lorromex.app.databinding.RecButtonBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (com.lorromex.app.databinding.SettingsBinding) bindings[1]
            , null
            );
        // Slot 0 always holds the root view itself, here a ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared first, and setRootTag below then attaches this binding to
        // root, so a lookup from the root view returns this object.
        this.mboundView0.setTag(null);
        // Each nested binding is linked to this parent. This class later invalidates these same
        // three, passes them the lifecycle owner and executes them.
        setContainedBinding(this.mainBottomNav);
        setContainedBinding(this.recButton);
        setContainedBinding(this.settings);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single full-invalidation
        // flag and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets only flag 20 (0x100000), which is part of every mask tested in executeBindings. The
     * next pass therefore reads every LiveData and forwards every value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // The nested bindings are invalidated before the rebind request, so their own next pass
        // also rewrites all of their views.
        settings.invalidateAll();
        mainBottomNav.invalidateAll();
        recButton.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or any of the three nested bindings
     * does. The checks stop at the first true result.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (settings.hasPendingBindings()) {
            return true;
        }
        if (mainBottomNav.hasPendingBindings()) {
            return true;
        }
        if (recButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for an id not listed, changing
     * nothing. The casts are unchecked. A value of the wrong class throws ClassCastException, but
     * for LiveData only the raw LiveData type is checked because of erasure. Null passes every
     * cast and reaches the setter.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (125 == variableId) {
            setVersion((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setDisableRec((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (91 == variableId) {
            setSaveLocationPref((androidx.lifecycle.LiveData<com.lorromex.app.settings.SaveLocationPreference>) variable);
        }
        else if (37 == variableId) {
            setIsChromeOS((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setActiveTab((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setCacheSize((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (52 == variableId) {
            setIsRecordMicrophoneEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (4 == variableId) {
            setAvailableStorageSize((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (105 == variableId) {
            setShouldRecordInternalAudio((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (53 == variableId) {
            setIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (50 == variableId) {
            setIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (124 == variableId) {
            setUser((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser>) variable);
        }
        else if (47 == variableId) {
            setIsOverlayEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (109 == variableId) {
            setShouldWarningStorage((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setIsAndroidQOrAbove((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setIsRecordCameraEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (43 == variableId) {
            setIsHideOverlayControls((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Plain values that are not LiveData use dirty bits 15 to 19 and have no observer. Version
     * sets bit 15 (0x8000), and executeBindings forwards it to settings when that bit or flag 20
     * is set.
     */
    public void setVersion(@Nullable java.lang.String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // notifyPropertyChanged uses the same id that setVariable matched (125), so listeners on
        // this binding learn of the change. requestRebind then schedules executeBindings.
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    /**
     * For LiveData setters the local field id equals the dirty bit position. disableRec uses id 0
     * and bit 0x1, so both a new holder set here and a later emission through onChangeDisableRec
     * mark the same bit.
     */
    public void setDisableRec(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> DisableRec) {
        // The observation moves from the previous holder to the new one before the field is
        // assigned. After that, emissions from a replaced holder no longer mark bit 0x1.
        updateLiveDataRegistration(0, DisableRec);
        this.mDisableRec = DisableRec;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * saveLocationPref is watched under id 1 with bit 0x2. Ids 2 to 4 belong to the nested
     * bindings in onFieldChange, so cacheSize continues at id 5.
     */
    public void setSaveLocationPref(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.settings.SaveLocationPreference> SaveLocationPref) {
        updateLiveDataRegistration(1, SaveLocationPref);
        this.mSaveLocationPref = SaveLocationPref;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * isChromeOS is a plain Boolean on bit 16 (0x10000). It is forwarded to settings unchanged,
     * null included.
     */
    public void setIsChromeOS(@Nullable java.lang.Boolean IsChromeOS) {
        this.mIsChromeOS = IsChromeOS;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * activeTab (bit 17, 0x20000) is the only value sent to two nested bindings. Mask 0x120000 in
     * executeBindings gives it to both mainBottomNav and settings.
     */
    public void setActiveTab(@Nullable java.lang.String ActiveTab) {
        this.mActiveTab = ActiveTab;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * cacheSize uses id 5 and bit 0x20, since 1 << 5 = 0x20. Its value is forwarded to settings as
     * a String.
     */
    public void setCacheSize(@Nullable androidx.lifecycle.LiveData<java.lang.String> CacheSize) {
        updateLiveDataRegistration(5, CacheSize);
        this.mCacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Microphone flag: id 6, bit 1 << 6 = 0x40.
     */
    public void setIsRecordMicrophoneEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsRecordMicrophoneEnabled) {
        updateLiveDataRegistration(6, IsRecordMicrophoneEnabled);
        this.mIsRecordMicrophoneEnabled = IsRecordMicrophoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * availableStorageSize: id 7, bit 0x80, forwarded to settings next to cacheSize.
     */
    public void setAvailableStorageSize(@Nullable androidx.lifecycle.LiveData<java.lang.String> AvailableStorageSize) {
        updateLiveDataRegistration(7, AvailableStorageSize);
        this.mAvailableStorageSize = AvailableStorageSize;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * shouldRecordInternalAudio: id 8, and 1 << 8 = 0x100.
     */
    public void setShouldRecordInternalAudio(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ShouldRecordInternalAudio) {
        updateLiveDataRegistration(8, ShouldRecordInternalAudio);
        this.mShouldRecordInternalAudio = ShouldRecordInternalAudio;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    /**
     * isRecording (id 9, bit 0x200) goes to recButton rather than settings, under mask 0x100200.
     */
    public void setIsRecording(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording) {
        updateLiveDataRegistration(9, IsRecording);
        this.mIsRecording = IsRecording;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * isPurchased: id 10, and 1 << 10 = 0x400.
     */
    public void setIsPurchased(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsPurchased) {
        updateLiveDataRegistration(10, IsPurchased);
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * user uses id 11 and bit 0x800. Its SharedUser is read with getValue only during a pass, so
     * several emissions before one pass collapse into a single update with the latest value.
     */
    public void setUser(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser> User) {
        updateLiveDataRegistration(11, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * Overlay flag: id 12, bit 0x1000.
     */
    public void setIsOverlayEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsOverlayEnabled) {
        updateLiveDataRegistration(12, IsOverlayEnabled);
        this.mIsOverlayEnabled = IsOverlayEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * shouldWarningStorage is a plain Boolean on bit 18 (0x40000), with no observer, so only this
     * setter marks it.
     */
    public void setShouldWarningStorage(@Nullable java.lang.Boolean ShouldWarningStorage) {
        this.mShouldWarningStorage = ShouldWarningStorage;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    /**
     * isAndroidQOrAbove takes bit 19 (0x80000), the last bit for plain values. Bit 20 is reserved
     * for full invalidation.
     */
    public void setIsAndroidQOrAbove(@Nullable java.lang.Boolean IsAndroidQOrAbove) {
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * isRecordCameraEnabled: id 13, bit 0x2000.
     */
    public void setIsRecordCameraEnabled(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsRecordCameraEnabled) {
        updateLiveDataRegistration(13, IsRecordCameraEnabled);
        this.mIsRecordCameraEnabled = IsRecordCameraEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    /**
     * isHideOverlayControls uses id 14, the highest local field id, which is why the superclass
     * was given 15 in the constructor.
     */
    public void setIsHideOverlayControls(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsHideOverlayControls) {
        updateLiveDataRegistration(14, IsHideOverlayControls);
        this.mIsHideOverlayControls = IsHideOverlayControls;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * The owner goes to this binding and to each nested binding. The nested bindings observe their
     * own values with it, so skipping any of them would leave that binding's observed values
     * unrefreshed.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        settings.setLifecycleOwner(lifecycleOwner);
        mainBottomNav.setLifecycleOwner(lifecycleOwner);
        recButton.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed object changes. localFieldId picks the handler, and a true result
     * means a rebind is needed. An id outside 0 to 14 returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDisableRec((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSaveLocationPref((androidx.lifecycle.LiveData<com.lorromex.app.settings.SaveLocationPreference>) object, fieldId);
            case 2 :
                return onChangeSettings((com.lorromex.app.databinding.SettingsBinding) object, fieldId);
            case 3 :
                return onChangeMainBottomNav((com.lorromex.app.databinding.MainBottomNavBinding) object, fieldId);
            case 4 :
                return onChangeRecButton((com.lorromex.app.databinding.RecButtonBinding) object, fieldId);
            case 5 :
                return onChangeCacheSize((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeIsRecordMicrophoneEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeAvailableStorageSize((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeShouldRecordInternalAudio((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeIsPurchased((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeUser((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser>) object, fieldId);
            case 12 :
                return onChangeIsOverlayEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeIsRecordCameraEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeIsHideOverlayControls((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true. Any other fieldId returns false, so no rebind
     * follows from it.
     */
    private boolean onChangeDisableRec(androidx.lifecycle.LiveData<java.lang.Boolean> DisableRec, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveLocationPref(androidx.lifecycle.LiveData<com.lorromex.app.settings.SaveLocationPreference> SaveLocationPref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * For the nested bindings (ids 2 to 4), bits 0x4, 0x8 and 0x10 appear in none of the masks in
     * executeBindings. Setting them makes hasPendingBindings true and leads to a pass whose only
     * effect is running the nested bindings at its end.
     */
    private boolean onChangeSettings(com.lorromex.app.databinding.SettingsBinding Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainBottomNav(com.lorromex.app.databinding.MainBottomNavBinding MainBottomNav, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecButton(com.lorromex.app.databinding.RecButtonBinding RecButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * cacheSize handler: same pattern, bit 0x20 = 1 << 5.
     */
    private boolean onChangeCacheSize(androidx.lifecycle.LiveData<java.lang.String> CacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecordMicrophoneEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> IsRecordMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableStorageSize(androidx.lifecycle.LiveData<java.lang.String> AvailableStorageSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldRecordInternalAudio(androidx.lifecycle.LiveData<java.lang.Boolean> ShouldRecordInternalAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> IsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPurchased(androidx.lifecycle.LiveData<java.lang.Boolean> IsPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x800, the bit setUser also marks, so a new holder and a new emission are handled
     * alike.
     */
    private boolean onChangeUser(androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser> User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOverlayEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> IsOverlayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecordCameraEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> IsRecordCameraEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsHideOverlayControls(androidx.lifecycle.LiveData<java.lang.Boolean> IsHideOverlayControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: it snapshots the flags, reads dirty holders, forwards values to the nested
     * bindings and then executes those bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the lock. A setter or emission that arrives during
        // this pass then sets fresh bits for a later pass, and those bits are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so the whole pass works from one snapshot even if a
        // setter replaces a holder in the meantime.
        java.lang.String version = mVersion;
        androidx.lifecycle.LiveData<java.lang.Boolean> disableRec = mDisableRec;
        androidx.lifecycle.LiveData<com.lorromex.app.settings.SaveLocationPreference> saveLocationPref = mSaveLocationPref;
        java.lang.Boolean isChromeOS = mIsChromeOS;
        java.lang.String activeTab = mActiveTab;
        androidx.lifecycle.LiveData<java.lang.String> cacheSize = mCacheSize;
        androidx.lifecycle.LiveData<java.lang.Boolean> isRecordMicrophoneEnabled = mIsRecordMicrophoneEnabled;
        androidx.lifecycle.LiveData<java.lang.String> availableStorageSize = mAvailableStorageSize;
        androidx.lifecycle.LiveData<java.lang.Boolean> shouldRecordInternalAudio = mShouldRecordInternalAudio;
        androidx.lifecycle.LiveData<java.lang.Boolean> isRecording = mIsRecording;
        androidx.lifecycle.LiveData<java.lang.Boolean> isPurchased = mIsPurchased;
        androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser> user = mUser;
        androidx.lifecycle.LiveData<java.lang.Boolean> isOverlayEnabled = mIsOverlayEnabled;
        java.lang.Boolean shouldWarningStorage = mShouldWarningStorage;
        java.lang.Boolean isAndroidQOrAbove = mIsAndroidQOrAbove;
        androidx.lifecycle.LiveData<java.lang.Boolean> isRecordCameraEnabled = mIsRecordCameraEnabled;
        androidx.lifecycle.LiveData<java.lang.Boolean> isHideOverlayControls = mIsHideOverlayControls;

        // These start as null, so a skipped read or a null holder leaves null. Each value is
        // forwarded under the same mask that guards its read, so the null default is never sent
        // for a holder that was not re-read.
        java.lang.Boolean disableRecValue = null;
        com.lorromex.app.settings.SaveLocationPreference saveLocationPrefValue = null;
        java.lang.String cacheSizeValue = null;
        java.lang.Boolean isRecordMicrophoneEnabledValue = null;
        java.lang.String availableStorageSizeValue = null;
        java.lang.Boolean shouldRecordInternalAudioValue = null;
        java.lang.Boolean isRecordingValue = null;
        java.lang.Boolean isPurchasedValue = null;
        com.lorromex.app.model.SharedUser userValue = null;
        java.lang.Boolean isOverlayEnabledValue = null;
        java.lang.Boolean isRecordCameraEnabledValue = null;
        java.lang.Boolean isHideOverlayControlsValue = null;

        // read the current value of each dirty LiveData
        if ((dirtyFlags & 0x100001L) != 0) {
                // Example: after only setDisableRec, dirtyFlags is 0x1. 0x1 & 0x100001 is nonzero,
                // so the value is read; 0x1 & 0x100002 is zero, so saveLocationPref is skipped.
                // After invalidateAll, 0x100000 passes every test.
                if (disableRec != null) {
                    disableRecValue = disableRec.getValue();
                }
        }
        if ((dirtyFlags & 0x100002L) != 0) {
                if (saveLocationPref != null) {
                    saveLocationPrefValue = saveLocationPref.getValue();
                }
        }
        if ((dirtyFlags & 0x100020L) != 0) {
                if (cacheSize != null) {
                    cacheSizeValue = cacheSize.getValue();
                }
        }
        if ((dirtyFlags & 0x100040L) != 0) {
                if (isRecordMicrophoneEnabled != null) {
                    isRecordMicrophoneEnabledValue = isRecordMicrophoneEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x100080L) != 0) {
                if (availableStorageSize != null) {
                    availableStorageSizeValue = availableStorageSize.getValue();
                }
        }
        if ((dirtyFlags & 0x100100L) != 0) {
                if (shouldRecordInternalAudio != null) {
                    shouldRecordInternalAudioValue = shouldRecordInternalAudio.getValue();
                }
        }
        if ((dirtyFlags & 0x100200L) != 0) {
                if (isRecording != null) {
                    isRecordingValue = isRecording.getValue();
                }
        }
        if ((dirtyFlags & 0x100400L) != 0) {
                if (isPurchased != null) {
                    isPurchasedValue = isPurchased.getValue();
                }
        }
        if ((dirtyFlags & 0x100800L) != 0) {
                // A null holder leaves userValue null, and settings then receives null on the
                // forward below.
                if (user != null) {
                    userValue = user.getValue();
                }
        }
        if ((dirtyFlags & 0x101000L) != 0) {
                if (isOverlayEnabled != null) {
                    isOverlayEnabledValue = isOverlayEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x102000L) != 0) {
                if (isRecordCameraEnabled != null) {
                    isRecordCameraEnabledValue = isRecordCameraEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x104000L) != 0) {
                if (isHideOverlayControls != null) {
                    isHideOverlayControlsValue = isHideOverlayControls.getValue();
                }
        }

        if ((dirtyFlags & 0x120000L) != 0) {
            // Mask 0x120000 combines bit 17 with flag 20, and both nested bindings get the same
            // string, so one setActiveTab call keeps them in step.
            this.mainBottomNav.setActiveTab(activeTab);
            this.settings.setActiveTab(activeTab);
        }
        if ((dirtyFlags & 0x100000L) != 0) {
            // These two fixed values are sent only when flag 20 is set, meaning after
            // invalidateAll and never after a single setter. A later change to these nested values
            // made elsewhere is not reset here until the next full invalidation.
            this.mainBottomNav.setSelectingToolbarVisibility(8);
            this.mainBottomNav.setToolbarVisibility(0);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            // The record button takes its state only from isRecording and disableRec. Every other
            // forwarded value goes to settings.
            this.recButton.setIsRecording(isRecordingValue);
        }
        if ((dirtyFlags & 0x100001L) != 0) {
            this.recButton.setIsDisabled(disableRecValue);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // Plain values are passed as stored, null included, since they need no getValue
            // unwrapping.
            this.settings.setIsAndroidQOrAbove(isAndroidQOrAbove);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            this.settings.setIsChromeOS(isChromeOS);
        }
        if ((dirtyFlags & 0x104000L) != 0) {
            this.settings.setIsHideOverlayControls(isHideOverlayControlsValue);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            this.settings.setIsOverlayEnabled(isOverlayEnabledValue);
        }
        if ((dirtyFlags & 0x100400L) != 0) {
            this.settings.setIsPurchased(isPurchasedValue);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            this.settings.setIsRecordCameraEnabled(isRecordCameraEnabledValue);
        }
        if ((dirtyFlags & 0x100040L) != 0) {
            this.settings.setIsRecordMicrophoneEnabled(isRecordMicrophoneEnabledValue);
        }
        if ((dirtyFlags & 0x100002L) != 0) {
            // saveLocationPref is forwarded as the unwrapped SaveLocationPreference, not as the
            // holder.
            this.settings.setSaveLocationPref(saveLocationPrefValue);
        }
        if ((dirtyFlags & 0x100100L) != 0) {
            this.settings.setShouldRecordInternalAudio(shouldRecordInternalAudioValue);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            // Mask 0x140000 pairs bit 18 with flag 20, so only setShouldWarningStorage or
            // invalidateAll resends this value.
            this.settings.setShouldWarningStorage(shouldWarningStorage);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            this.settings.setUser(userValue);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            // version is guarded by bit 15 together with flag 20.
            this.settings.setVersion(version);
        }
        if ((dirtyFlags & 0x100020L) != 0) {
            this.settings.setCacheSize(cacheSizeValue);
        }
        if ((dirtyFlags & 0x100080L) != 0) {
            this.settings.setAvailableStorageSize(availableStorageSizeValue);
        }
        // Each nested binding runs its pending bindings last, after receiving the values set
        // above. It therefore applies them in this same pass instead of waiting for its own
        // scheduled rebind.
        executeBindingsOn(settings);
        executeBindingsOn(mainBottomNav);
        executeBindingsOn(recButton);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): disableRec
        flag 1 (0x2L): saveLocationPref
        flag 2 (0x4L): settings
        flag 3 (0x8L): mainBottomNav
        flag 4 (0x10L): recButton
        flag 5 (0x20L): cacheSize
        flag 6 (0x40L): isRecordMicrophoneEnabled
        flag 7 (0x80L): availableStorageSize
        flag 8 (0x100L): shouldRecordInternalAudio
        flag 9 (0x200L): isRecording
        flag 10 (0x400L): isPurchased
        flag 11 (0x800L): user
        flag 12 (0x1000L): isOverlayEnabled
        flag 13 (0x2000L): isRecordCameraEnabled
        flag 14 (0x4000L): isHideOverlayControls
        flag 15 (0x8000L): version
        flag 16 (0x10000L): isChromeOS
        flag 17 (0x20000L): activeTab
        flag 18 (0x40000L): shouldWarningStorage
        flag 19 (0x80000L): isAndroidQOrAbove
        flag 20 (0x100000L): null
    flag mapping end*/
}
