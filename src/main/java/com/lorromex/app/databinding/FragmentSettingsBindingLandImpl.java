/*
 * Binds the landscape form of the settings fragment layout, whose root ConstraintLayout holds an
 * included settings layout, a toolbar, a tutorial view and a got-it button. Setters store
 * variables and raise bits in mDirtyFlags. The LiveData setters that register also install
 * observers, and their changes come back through onFieldChange and raise the same bits.
 * executeBindings then takes and clears the bits under the lock and reads LiveData values only for
 * dirty entries. It forwards those values to the included settings binding and executes that
 * binding in the same pass, while bit 0x100000 marks invalidate-all and forces every forward.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.settings.SaveLocationPreference;

public class FragmentSettingsBindingLandImpl extends FragmentSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Describes the includes for a five-slot bindings array: the view in slot 0 includes the
        // settings layout, and that layout's binding is stored in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"settings"},
            new int[] {1},
            new int[] {R.layout.settings});
        // Views that have ids but no expressions get fixed slots 2 to 4, so the constructor can
        // hand them to the base class by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.recordingTutorial, 3);
        sViewsWithIds.put(R.id.gotItButton, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final SettingsBinding mboundView01;
    /**
     * Holds one bit per entry in the flag mapping at the end of the class. It starts as all ones,
     * but the constructor's invalidateAll replaces it with 0x100000 before any bind, and every
     * read or write happens inside synchronized(this).
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSettingsBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-element array using the slots fixed
        // in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fifteen local fields match observer slots 0 to 14 in onFieldChange. The nav and rec button
        // arguments are null because this layout has neither; the settings include (id settings)
        // is both the binding's settings and mboundView01.
        super(bindingComponent, root, 15
            , (android.widget.Button) bindings[4]
            , (com.lorromex.app.databinding.MainBottomNavBinding) null
            , (com.lorromex.app.databinding.RecButtonBinding) null
            , (android.view.View) bindings[3]
            , (com.lorromex.app.databinding.SettingsBinding) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.lorromex.app.databinding.SettingsBinding) bindings[1];
        // Registers this binding as the container of the included settings binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        // Schedules the first full bind; until this or a setter runs, no variable reaches the
        // included layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: finer bits can be dropped because bit 0x100000
                // alone makes every branch in executeBindings run.
                mDirtyFlags = 0x100000L;
        }
        // The included binding is invalidated as well so its own expressions refresh, and
        // requestRebind then schedules this binding's pass.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true when this binding or the included one still has dirty bits; the lock
            // keeps the read consistent with setters that write the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its setter, and an id not in this chain returns false without
        // changing anything. The casts are unchecked, so passing a String for id 17 throws
        // ClassCastException, while a LiveData of the wrong element type passes the cast because
        // of erasure.
        boolean variableSet = true;
        if (125 == variableId) {
            setVersion((java.lang.String) variable);
        }
        else if (17 == variableId) {
            setDisableRec((LiveData<Boolean>) variable);
        }
        else if (91 == variableId) {
            setSaveLocationPref((LiveData<SaveLocationPreference>) variable);
        }
        else if (37 == variableId) {
            setIsChromeOS((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setActiveTab((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setCacheSize((LiveData<String>) variable);
        }
        else if (52 == variableId) {
            setIsRecordMicrophoneEnabled((LiveData<Boolean>) variable);
        }
        else if (4 == variableId) {
            setAvailableStorageSize((LiveData<String>) variable);
        }
        else if (105 == variableId) {
            setShouldRecordInternalAudio((LiveData<Boolean>) variable);
        }
        else if (53 == variableId) {
            setIsRecording((LiveData<Boolean>) variable);
        }
        else if (50 == variableId) {
            setIsPurchased((LiveData<Boolean>) variable);
        }
        else if (124 == variableId) {
            setUser((LiveData<SharedUser>) variable);
        }
        else if (47 == variableId) {
            setIsOverlayEnabled((LiveData<Boolean>) variable);
        }
        else if (109 == variableId) {
            setShouldWarningStorage((java.lang.Boolean) variable);
        }
        else if (35 == variableId) {
            setIsAndroidQOrAbove((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setIsRecordCameraEnabled((LiveData<Boolean>) variable);
        }
        else if (43 == variableId) {
            setIsHideOverlayControls((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVersion(@Nullable java.lang.String Version) {
        // A plain value with no observer: it marks bit 0x8000, notifies listeners of property id
        // 125 and requests a rebind so that executeBindings forwards it.
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setDisableRec(@Nullable LiveData<Boolean> DisableRec) {
        // Only stores the field, with no dirty bit, observer or rebind; executeBindings never
        // reads it, so the value does not reach any view in this layout.
        this.mDisableRec = DisableRec;
    }
    @Override
    public void setSaveLocationPref(@Nullable LiveData<SaveLocationPreference> SaveLocationPref) {
        // Slot 1 matches case 1 in onFieldChange, so a later emission raises bit 0x2 through
        // onChangeSaveLocationPref. A new LiveData replaces the observer in that slot, and null
        // removes it.
        updateLiveDataRegistration(1, SaveLocationPref);
        this.mSaveLocationPref = SaveLocationPref;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setIsChromeOS(@Nullable java.lang.Boolean IsChromeOS) {
        this.mIsChromeOS = IsChromeOS;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setActiveTab(@Nullable java.lang.String ActiveTab) {
        this.mActiveTab = ActiveTab;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setCacheSize(@Nullable LiveData<String> CacheSize) {
        // Like setDisableRec, this only stores the field, and executeBindings never reads it.
        this.mCacheSize = CacheSize;
    }
    @Override
    public void setIsRecordMicrophoneEnabled(@Nullable LiveData<Boolean> IsRecordMicrophoneEnabled) {
        // Follows the same pattern as setSaveLocationPref, with slot 6 and bit 0x40 paired with
        // case 6 in onFieldChange.
        updateLiveDataRegistration(6, IsRecordMicrophoneEnabled);
        this.mIsRecordMicrophoneEnabled = IsRecordMicrophoneEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setAvailableStorageSize(@Nullable LiveData<String> AvailableStorageSize) {
        // Only stores the field; no bit is raised and executeBindings never reads it.
        this.mAvailableStorageSize = AvailableStorageSize;
    }
    @Override
    public void setShouldRecordInternalAudio(@Nullable LiveData<Boolean> ShouldRecordInternalAudio) {
        // Slot 8 and bit 0x100 pair with case 8 in onFieldChange.
        updateLiveDataRegistration(8, ShouldRecordInternalAudio);
        this.mShouldRecordInternalAudio = ShouldRecordInternalAudio;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }
    @Override
    public void setIsRecording(@Nullable LiveData<Boolean> IsRecording) {
        // Only stores the field; nothing here marks a bit or registers an observer.
        this.mIsRecording = IsRecording;
    }
    @Override
    public void setIsPurchased(@Nullable LiveData<Boolean> IsPurchased) {
        // Only stores the field; nothing here marks a bit or registers an observer.
        this.mIsPurchased = IsPurchased;
    }
    @Override
    public void setUser(@Nullable LiveData<SharedUser> User) {
        // Slot 11 and bit 0x800 pair with case 11 in onFieldChange. executeBindings forwards the
        // user's current value rather than the LiveData itself.
        updateLiveDataRegistration(11, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setIsOverlayEnabled(@Nullable LiveData<Boolean> IsOverlayEnabled) {
        // Slot 12 and bit 0x1000 pair with case 12 in onFieldChange.
        updateLiveDataRegistration(12, IsOverlayEnabled);
        this.mIsOverlayEnabled = IsOverlayEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setShouldWarningStorage(@Nullable java.lang.Boolean ShouldWarningStorage) {
        // Only stores the field, and executeBindings never reads it.
        this.mShouldWarningStorage = ShouldWarningStorage;
    }
    @Override
    public void setIsAndroidQOrAbove(@Nullable java.lang.Boolean IsAndroidQOrAbove) {
        // A plain value that uses bit 0x80000 (flag 19), so its mask in executeBindings is
        // 0x180000.
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsRecordCameraEnabled(@Nullable LiveData<Boolean> IsRecordCameraEnabled) {
        // Slot 13 and bit 0x2000 pair with case 13 in onFieldChange.
        updateLiveDataRegistration(13, IsRecordCameraEnabled);
        this.mIsRecordCameraEnabled = IsRecordCameraEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setIsHideOverlayControls(@Nullable LiveData<Boolean> IsHideOverlayControls) {
        // Slot 14 and bit 0x4000 pair with case 14 in onFieldChange.
        updateLiveDataRegistration(14, IsHideOverlayControls);
        this.mIsHideOverlayControls = IsHideOverlayControls;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so LiveData observers in the settings
        // layout follow this lifecycle too.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by its registration slot to the handler that raises that
        // slot's bit. A true result tells the base class a bit was raised and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeDisableRec((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeSaveLocationPref((LiveData<SaveLocationPreference>) object, fieldId);
            case 2 :
                return onChangeMainBottomNav((com.lorromex.app.databinding.MainBottomNavBinding) object, fieldId);
            case 3 :
                return onChangeSettings((com.lorromex.app.databinding.SettingsBinding) object, fieldId);
            case 4 :
                return onChangeRecButton((com.lorromex.app.databinding.RecButtonBinding) object, fieldId);
            case 5 :
                return onChangeCacheSize((LiveData<String>) object, fieldId);
            case 6 :
                return onChangeIsRecordMicrophoneEnabled((LiveData<Boolean>) object, fieldId);
            case 7 :
                return onChangeAvailableStorageSize((LiveData<String>) object, fieldId);
            case 8 :
                return onChangeShouldRecordInternalAudio((LiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeIsRecording((LiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeIsPurchased((LiveData<Boolean>) object, fieldId);
            case 11 :
                return onChangeUser((LiveData<SharedUser>) object, fieldId);
            case 12 :
                return onChangeIsOverlayEnabled((LiveData<Boolean>) object, fieldId);
            case 13 :
                return onChangeIsRecordCameraEnabled((LiveData<Boolean>) object, fieldId);
            case 14 :
                return onChangeIsHideOverlayControls((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDisableRec(LiveData<Boolean> DisableRec, int fieldId) {
        // A LiveData observer reports fieldId 0 for every change, so that is the only id that
        // raises bit 0x1; any other id returns false and leaves the bits alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveLocationPref(LiveData<SaveLocationPreference> SaveLocationPref, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 2 to 4 belong to the nav, settings and rec button child bindings; this layout passed
     * null for nav and rec button to the base constructor.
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
    private boolean onChangeSettings(com.lorromex.app.databinding.SettingsBinding Settings, int fieldId) {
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
    private boolean onChangeCacheSize(LiveData<String> CacheSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecordMicrophoneEnabled(LiveData<Boolean> IsRecordMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableStorageSize(LiveData<String> AvailableStorageSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldRecordInternalAudio(LiveData<Boolean> ShouldRecordInternalAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecording(LiveData<Boolean> IsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPurchased(LiveData<Boolean> IsPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(LiveData<SharedUser> User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsOverlayEnabled(LiveData<Boolean> IsOverlayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsRecordCameraEnabled(LiveData<Boolean> IsRecordCameraEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsHideOverlayControls(LiveData<Boolean> IsHideOverlayControls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a setter that runs during the
        // bind raises a fresh bit and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read into a local once, so every branch below works from the same
        // snapshot.
        java.lang.String version = mVersion;
        com.lorromex.app.settings.SaveLocationPreference saveLocationPrefGetValue = null;
        LiveData<SaveLocationPreference> saveLocationPref = mSaveLocationPref;
        java.lang.Boolean isChromeOS = mIsChromeOS;
        java.lang.String activeTab = mActiveTab;
        java.lang.Boolean isRecordMicrophoneEnabledGetValue = null;
        LiveData<Boolean> isRecordMicrophoneEnabled = mIsRecordMicrophoneEnabled;
        java.lang.Boolean shouldRecordInternalAudioGetValue = null;
        LiveData<Boolean> shouldRecordInternalAudio = mShouldRecordInternalAudio;
        com.lorromex.app.model.SharedUser userGetValue = null;
        LiveData<SharedUser> user = mUser;
        java.lang.Boolean isOverlayEnabledGetValue = null;
        LiveData<Boolean> isOverlayEnabled = mIsOverlayEnabled;
        java.lang.Boolean isAndroidQOrAbove = mIsAndroidQOrAbove;
        java.lang.Boolean isRecordCameraEnabledGetValue = null;
        LiveData<Boolean> isRecordCameraEnabled = mIsRecordCameraEnabled;
        java.lang.Boolean isHideOverlayControlsGetValue = null;
        LiveData<Boolean> isHideOverlayControls = mIsHideOverlayControls;

        // A LiveData is read only when its own bit or the invalidate-all bit 0x100000 is set; a
        // null LiveData leaves its value null, and that null is still forwarded below. For
        // example, after setUser only 0x800 is set, so 0x800 & 0x100800 is nonzero and
        // user.getValue() is read, while 0x800 & 0x100002 is zero and saveLocationPref is skipped.
        if ((dirtyFlags & 0x100002L) != 0) {



                if (saveLocationPref != null) {
                    // read saveLocationPref.getValue()
                    saveLocationPrefGetValue = saveLocationPref.getValue();
                }
        }
        if ((dirtyFlags & 0x100040L) != 0) {



                if (isRecordMicrophoneEnabled != null) {
                    // read isRecordMicrophoneEnabled.getValue()
                    isRecordMicrophoneEnabledGetValue = isRecordMicrophoneEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x100100L) != 0) {



                if (shouldRecordInternalAudio != null) {
                    // read shouldRecordInternalAudio.getValue()
                    shouldRecordInternalAudioGetValue = shouldRecordInternalAudio.getValue();
                }
        }
        if ((dirtyFlags & 0x100800L) != 0) {



                if (user != null) {
                    // read user.getValue()
                    userGetValue = user.getValue();
                }
        }
        if ((dirtyFlags & 0x101000L) != 0) {



                if (isOverlayEnabled != null) {
                    // read isOverlayEnabled.getValue()
                    isOverlayEnabledGetValue = isOverlayEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x102000L) != 0) {



                if (isRecordCameraEnabled != null) {
                    // read isRecordCameraEnabled.getValue()
                    isRecordCameraEnabledGetValue = isRecordCameraEnabled.getValue();
                }
        }
        if ((dirtyFlags & 0x104000L) != 0) {



                if (isHideOverlayControls != null) {
                    // read isHideOverlayControls.getValue()
                    isHideOverlayControlsGetValue = isHideOverlayControls.getValue();
                }
        }
        // Values are forwarded under the same mask rule used for the reads; activeTab uses its bit
        // 0x20000 together with 0x100000.
        if ((dirtyFlags & 0x120000L) != 0) {

            this.mboundView01.setActiveTab(activeTab);
        }
        if ((dirtyFlags & 0x100800L) != 0) {

            this.mboundView01.setUser(userGetValue);
        }
        if ((dirtyFlags & 0x100040L) != 0) {

            this.mboundView01.setIsRecordMicrophoneEnabled(isRecordMicrophoneEnabledGetValue);
        }
        if ((dirtyFlags & 0x102000L) != 0) {

            this.mboundView01.setIsRecordCameraEnabled(isRecordCameraEnabledGetValue);
        }
        if ((dirtyFlags & 0x101000L) != 0) {

            this.mboundView01.setIsOverlayEnabled(isOverlayEnabledGetValue);
        }
        if ((dirtyFlags & 0x104000L) != 0) {

            this.mboundView01.setIsHideOverlayControls(isHideOverlayControlsGetValue);
        }
        if ((dirtyFlags & 0x110000L) != 0) {

            this.mboundView01.setIsChromeOS(isChromeOS);
        }
        if ((dirtyFlags & 0x180000L) != 0) {

            this.mboundView01.setIsAndroidQOrAbove(isAndroidQOrAbove);
        }
        if ((dirtyFlags & 0x100002L) != 0) {

            this.mboundView01.setSaveLocationPref(saveLocationPrefGetValue);
        }
        if ((dirtyFlags & 0x100100L) != 0) {

            this.mboundView01.setShouldRecordInternalAudio(shouldRecordInternalAudioGetValue);
        }
        if ((dirtyFlags & 0x108000L) != 0) {

            this.mboundView01.setVersion(version);
        }
        // Runs the included binding's pending work within this call, so by the time this call
        // returns its views show the values just forwarded.
        executeBindingsOn(mboundView01);
    }
	/* flag mapping
        flag 0 (0x1L): disableRec
        flag 1 (0x2L): saveLocationPref
        flag 2 (0x4L): mainBottomNav
        flag 3 (0x8L): settings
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
        flag 19 (0x80000L): isAndroidQOrAbove
        flag 20 (0x100000L): invalidate all
    flag mapping end*/
}
