/*
 * Binds the settings screen's views to a set of nullable values. Each setter that affects a view
 * stores its value, sets its own bit in mDirtyFlags under the object lock, announces the change
 * with the same numeric id that setVariable accepts, and asks for a rebind. executeBindings later
 * takes and clears those bits, derives visibility, text, icons and switch state from copies of the
 * fields, and updates only the views whose inputs changed. Bit 0x8000, set by invalidateAll from
 * the constructor, is in every mask that guards a view update, so a full pass writes every bound
 * view. Bits from 0x10000 upward are set only inside executeBindings, to record which side of each
 * condition was taken during the current pass.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Subclass of SettingsBinding whose constructor receives the resolved views; it adds three views
 * the base class does not hold, plus the logic that writes the bound values into all of them.
 */
public class SettingsBindingImpl extends SettingsBinding  {

    /**
     * Null because mapBindings is given no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 21 to 51 of the bindings array, so views found only by id
        // land at known indexes; slots 0 to 20 are filled from the views the layout tags for
        // binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 21);
        sViewsWithIds.put(R.id.ivNavigateToAccountSetting, 22);
        sViewsWithIds.put(R.id.myDeviceTextView, 23);
        sViewsWithIds.put(R.id.saveLocationIcon, 24);
        sViewsWithIds.put(R.id.tvSaveLocation, 25);
        sViewsWithIds.put(R.id.avaiableSpaceView, 26);
        sViewsWithIds.put(R.id.tvAvailableSpace, 27);
        sViewsWithIds.put(R.id.clearVideoCacheView, 28);
        sViewsWithIds.put(R.id.ivDevice2, 29);
        sViewsWithIds.put(R.id.tvClearVideoCache, 30);
        sViewsWithIds.put(R.id.recordingText, 31);
        sViewsWithIds.put(R.id.allowOverlayBackground, 32);
        sViewsWithIds.put(R.id.overlayControlsIcon, 33);
        sViewsWithIds.put(R.id.overlayControls, 34);
        sViewsWithIds.put(R.id.overlayControlsInfoIcon, 35);
        sViewsWithIds.put(R.id.allowOverlayButton, 36);
        sViewsWithIds.put(R.id.hideControlsBackground, 37);
        sViewsWithIds.put(R.id.hideControls, 38);
        sViewsWithIds.put(R.id.tutorialsAndToursText, 39);
        sViewsWithIds.put(R.id.watchTutorialsText, 40);
        sViewsWithIds.put(R.id.faqText, 41);
        sViewsWithIds.put(R.id.feedbackText, 42);
        sViewsWithIds.put(R.id.rateUsText, 43);
        sViewsWithIds.put(R.id.provideFeedbackText, 44);
        sViewsWithIds.put(R.id.requestFeatureText, 45);
        sViewsWithIds.put(R.id.aboutText, 46);
        sViewsWithIds.put(R.id.sharedText, 47);
        sViewsWithIds.put(R.id.policyText, 48);
        sViewsWithIds.put(R.id.termsText, 49);
        sViewsWithIds.put(R.id.triggerHiddenUrl, 50);
        sViewsWithIds.put(R.id.licenseText, 51);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView14;
    /**
     * mboundView17 and mboundView18 are Groups that executeBindings shows and hides in opposite
     * states from isOverlayEnabled. They and mboundView14 have no field in SettingsBinding, so the
     * constructor takes them from slots 17, 18 and 14.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView18;

    /**
     * mapBindings walks root and fills a 52-slot array (indexes 0 to 51) with the views it finds
     * by tag or by the ids in sViewsWithIds, then hands that array to the private constructor.
     */
    public SettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which matches
        // onFieldChange always returning false. Each view is cast from its slot in the order
        // SettingsBinding's constructor declares its parameters. If a slot holds a different view
        // class, the cast throws ClassCastException during binding.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[32]
            , (android.widget.Button) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[37]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.ImageView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[40]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            );
        // Clears the tag each bound view carried so mapBindings could find it; views reached only
        // by id keep theirs.
        this.addAccountText.setTag(null);
        this.addAccountView.setTag(null);
        this.connectDriveButton.setTag(null);
        this.disconnectDriveButton.setTag(null);
        this.driveEmail.setTag(null);
        this.driveIcon.setTag(null);
        this.driveStorageWrapper.setTag(null);
        this.hideControlsSwitch.setTag(null);
        this.ivAccountInfo.setTag(null);
        this.ivDevice.setTag(null);
        this.localStorageName.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.Group) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.Group) bindings[18];
        this.mboundView18.setTag(null);
        this.recordingWrapper.setTag(null);
        this.saveLocationView.setTag(null);
        this.tvCapacityCacheVideo.setTag(null);
        this.tvCapacityStorage.setTag(null);
        this.upgradeAccountText.setTag(null);
        this.versionText.setTag(null);
        this.wrapper.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full pass, so every bound view gets a value before it is first
        // drawn.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 rather than ORing it in, which drops any pending single-variable bits. This
     * does no harm, because 0x8000 alone makes executeBindings write every bound view.
     * requestRebind schedules executeBindings to run later instead of running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Checks only this binding's own dirty bits. Any nonzero value counts as pending, including a
     * bit a setter left since the last pass.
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
     * Dispatches a numeric variable id to its typed setter; these are the same ids each setter
     * passes to notifyPropertyChanged. An unknown id returns false without touching state. A value
     * of the wrong class fails the cast with ClassCastException, while null passes every cast and
     * reaches the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setIsChromeOS((Boolean) variable);
        }
        else if (5 == variableId) {
            setCacheSize((String) variable);
        }
        else if (109 == variableId) {
            setShouldWarningStorage((Boolean) variable);
        }
        else if (51 == variableId) {
            setIsRecordCameraEnabled((Boolean) variable);
        }
        else if (43 == variableId) {
            setIsHideOverlayControls((Boolean) variable);
        }
        else if (125 == variableId) {
            setVersion((String) variable);
        }
        else if (105 == variableId) {
            setShouldRecordInternalAudio((Boolean) variable);
        }
        else if (47 == variableId) {
            setIsOverlayEnabled((Boolean) variable);
        }
        else if (91 == variableId) {
            setSaveLocationPref((com.lorromex.app.settings.SaveLocationPreference) variable);
        }
        else if (1 == variableId) {
            setActiveTab((String) variable);
        }
        else if (52 == variableId) {
            setIsRecordMicrophoneEnabled((Boolean) variable);
        }
        else if (4 == variableId) {
            setAvailableStorageSize((String) variable);
        }
        else if (124 == variableId) {
            setUser((com.lorromex.app.model.SharedUser) variable);
        }
        else if (50 == variableId) {
            setIsPurchased((Boolean) variable);
        }
        else if (35 == variableId) {
            setIsAndroidQOrAbove((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Shared pattern of the view-affecting setters: store the field, set the variable's bit under
     * the lock so executeBindings sees it, notify listeners of that id, then request a rebind. Bit
     * 0x1 is tested by both the ChromeOS section (mask 0x8001) and the purchase section (mask
     * 0xa001), because the upgrade text depends on both values.
     */
    @Override
    public void setIsChromeOS(@Nullable Boolean IsChromeOS) {
        this.mIsChromeOS = IsChromeOS;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only tvCapacityCacheVideo's text.
     */
    @Override
    public void setCacheSize(@Nullable String CacheSize) {
        this.mCacheSize = CacheSize;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives ivDevice's icon and mboundView14's visibility.
     */
    @Override
    public void setShouldWarningStorage(@Nullable Boolean ShouldWarningStorage) {
        this.mShouldWarningStorage = ShouldWarningStorage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setIsRecordCameraEnabled(@Nullable Boolean IsRecordCameraEnabled) {
        this.mIsRecordCameraEnabled = IsRecordCameraEnabled;
    }
    /**
     * Bit 0x10 drives only the checked state of hideControlsSwitch.
     */
    @Override
    public void setIsHideOverlayControls(@Nullable Boolean IsHideOverlayControls) {
        this.mIsHideOverlayControls = IsHideOverlayControls;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x20 drives only versionText.
     */
    @Override
    public void setVersion(@Nullable String Version) {
        this.mVersion = Version;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(125);
        super.requestRebind();
    }
    @Override
    public void setShouldRecordInternalAudio(@Nullable Boolean ShouldRecordInternalAudio) {
        this.mShouldRecordInternalAudio = ShouldRecordInternalAudio;
    }
    /**
     * Bit 0x80 drives the opposite visibilities of mboundView17 and mboundView18.
     */
    @Override
    public void setIsOverlayEnabled(@Nullable Boolean IsOverlayEnabled) {
        this.mIsOverlayEnabled = IsOverlayEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x100 drives every drive and local storage view. The object is read through getType and
     * getLocation during executeBindings, not here.
     */
    @Override
    public void setSaveLocationPref(@Nullable com.lorromex.app.settings.SaveLocationPreference SaveLocationPref) {
        this.mSaveLocationPref = SaveLocationPref;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setActiveTab(@Nullable String ActiveTab) {
        this.mActiveTab = ActiveTab;
    }
    @Override
    public void setIsRecordMicrophoneEnabled(@Nullable Boolean IsRecordMicrophoneEnabled) {
        this.mIsRecordMicrophoneEnabled = IsRecordMicrophoneEnabled;
    }
    /**
     * Bit 0x800 drives only tvCapacityStorage.
     */
    @Override
    public void setAvailableStorageSize(@Nullable String AvailableStorageSize) {
        this.mAvailableStorageSize = AvailableStorageSize;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives addAccountText and ivAccountInfo.
     */
    @Override
    public void setUser(@Nullable com.lorromex.app.model.SharedUser User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 drives upgradeAccountText, together with isChromeOS.
     */
    @Override
    public void setIsPurchased(@Nullable Boolean IsPurchased) {
        this.mIsPurchased = IsPurchased;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsAndroidQOrAbove(@Nullable Boolean IsAndroidQOrAbove) {
        this.mIsAndroidQOrAbove = IsAndroidQOrAbove;
    }

    /**
     * Always false because no observable objects are registered (local field count 0), so no field
     * change can mark anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the rebind that a setter or invalidateAll requests. It copies and zeroes mDirtyFlags
     * under the lock, so a setter called during the pass sets bits for the next pass instead of
     * being wiped. It also copies each field into a local, so one pass works from a consistent set
     * of values. Each section first computes derived values when its mask matches; a later series
     * of checks writes them into the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isChromeOS = mIsChromeOS;
        java.lang.String cacheSize = mCacheSize;
        java.lang.Boolean shouldWarningStorage = mShouldWarningStorage;
        java.lang.Boolean isHideOverlayControls = mIsHideOverlayControls;
        java.lang.String version = mVersion;
        java.lang.Boolean isOverlayEnabled = mIsOverlayEnabled;
        com.lorromex.app.settings.SaveLocationPreference saveLocationPref = mSaveLocationPref;
        java.lang.String availableStorageSize = mAvailableStorageSize;
        com.lorromex.app.model.SharedUser user = mUser;
        java.lang.Boolean isPurchased = mIsPurchased;
        // Defaults for sections whose mask does not match. They are never written out, because
        // each view write uses the same mask as the section that computes its value.
        int isChromeOSViewVISIBLEViewGONE = 0;
        int isChromeOSSaveLocationViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsChromeOS = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxShouldWarningStorage = false;
        android.graphics.drawable.Drawable shouldWarningStorageIvDeviceAndroidxAppcompatContentResCompatGetDrawableIvDeviceContextIvDevice = null;
        int shouldWarningStorageViewVISIBLEViewGONE = 0;
        java.lang.String saveLocationPrefType = null;
        java.lang.String saveLocationPrefLocation = null;
        boolean saveLocationPrefLocationEmpty2 = false;
        boolean saveLocationPrefLocationEmpty = false;
        java.lang.Boolean isHideControlsBoolean = false;
        java.lang.Boolean isOverlayEnabledBoolean = false;
        boolean saveLocationPrefLocationEqualsLocal = false;
        int overlayEnlabledVISIBLEViewGONE = 0;
        boolean saveLocationPrefLocationEqualsDrive = false;
        int overlayDisabledVISIBLEViewGONE = 0;
        int connectDriveVISIBLEViewGONE = 0;
        int driveStorageViewGONEDriveEmailSaveLocationPrefLocationEmptyDriveIconSaveLocationPrefLocationEmptyBtnDisconnectDriveSaveLocationPrefLocationEmptyViewVISIBLEViewGONE = 0;
        int localStorageSaveLocationPrefTypeLocalStorageViewGONEViewVISIBLE = 0;
        int driveStorageViewVISIBLEViewGONE = 0;
        boolean userEmpty = false;
        int userEmptyViewGONEViewVISIBLE = 0;
        java.lang.String userEmail = null;
        java.lang.String userEmptyUserEmailAddAccountTextResourcesGetStringRStringAddAccountSetting = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPurchased = false;
        boolean isPurchasedIsChromeOS = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsPurchasedViewGONEViewVISIBLE = 0;

        // safeUnbox turns a null Boolean into false, so a ChromeOS value that was never set
        // behaves like false. Example: isChromeOS true gives addAccountView and recordingWrapper
        // GONE and saveLocationView VISIBLE; null or false gives the reverse.
        if ((dirtyFlags & 0x8001L) != 0) {


            if ((dirtyFlags & 0x8001L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS)
                androidxDatabindingViewDataBindingSafeUnboxIsChromeOS = androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS);
                if((dirtyFlags & 0x8001L) != 0) {
                    // Records the branch taken in high bits of the local copy only; they are never
                    // stored back into mDirtyFlags.
                    if(androidxDatabindingViewDataBindingSafeUnboxIsChromeOS) {
                            dirtyFlags |= 0x8020000000L;
                    }
                    else {
                            dirtyFlags |= 0x4010000000L;
                    }
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS) ? View.GONE : View.VISIBLE
            isChromeOSViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsChromeOS) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS) ? View.VISIBLE : View.GONE
            isChromeOSSaveLocationViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsChromeOS) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A true shouldWarningStorage swaps ivDevice's image to ic_warning and shows mboundView14.
        // False or null keeps ic_my_device and hides mboundView14. Both drawables are loaded with
        // ivDevice's own context.
        if ((dirtyFlags & 0x8004L) != 0) {


            if ((dirtyFlags & 0x8004L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(shouldWarningStorage)
                androidxDatabindingViewDataBindingSafeUnboxShouldWarningStorage = androidx.databinding.ViewDataBinding.safeUnbox(shouldWarningStorage);
                if((dirtyFlags & 0x8004L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxShouldWarningStorage) {
                            dirtyFlags |= 0x20000200000L;
                    }
                    else {
                            dirtyFlags |= 0x10000100000L;
                    }
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(shouldWarningStorage) ? View.VISIBLE : View.GONE
            shouldWarningStorageViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShouldWarningStorage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(shouldWarningStorage) ? @drawable/ic_warning : @drawable/ic_my_device
            shouldWarningStorageIvDeviceAndroidxAppcompatContentResCompatGetDrawableIvDeviceContextIvDevice = ((androidxDatabindingViewDataBindingSafeUnboxShouldWarningStorage) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDevice.getContext(), R.drawable.ic_warning)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDevice.getContext(), R.drawable.ic_my_device)));
        }
        // The switch takes the unboxed value, so a null isHideOverlayControls leaves it unchecked.
        if ((dirtyFlags & 0x8010L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isHideOverlayControls)
                isHideControlsBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isHideOverlayControls);
        }
        // Example: isOverlayEnabled true gives mboundView17 GONE and mboundView18 VISIBLE; false
        // or null gives the reverse, so exactly one of the two Groups is shown.
        if ((dirtyFlags & 0x8080L) != 0) {


            if ((dirtyFlags & 0x8080L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isOverlayEnabled)
                isOverlayEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isOverlayEnabled);
                if((dirtyFlags & 0x8080L) != 0) {
                    if(isOverlayEnabledBoolean) {
                            dirtyFlags |= 0x80000800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000400000L;
                    }
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(isOverlayEnabled) ? View.GONE : View.VISIBLE
            overlayDisabledVISIBLEViewGONE = ((isOverlayEnabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read androidx.databinding.ViewDataBinding.safeUnbox(isOverlayEnabled) ? View.VISIBLE : View.GONE
            overlayEnlabledVISIBLEViewGONE = ((isOverlayEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // A null saveLocationPref leaves type and location null, so both type tests are false and
        // the location counts as missing. The result is connectDriveButton VISIBLE, while
        // disconnectDriveButton, driveEmail, driveIcon, localStorageName and driveStorageWrapper
        // are all GONE.
        if ((dirtyFlags & 0x8100L) != 0) {


            if ((dirtyFlags & 0x8100L) != 0) {
                if (saveLocationPref != null) {
                    // read saveLocationPref.type
                    saveLocationPrefType = saveLocationPref.getType();
                    // read saveLocationPref.location
                    saveLocationPrefLocation = saveLocationPref.getLocation();
                }


                // read (saveLocationPref.type) == ("local")
                saveLocationPrefLocationEqualsLocal = (saveLocationPrefType) == ("local");
                if((dirtyFlags & 0x8100L) != 0) {
                    if(saveLocationPrefLocationEqualsLocal) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }


                // read (saveLocationPref.type) == ("drive")
                saveLocationPrefLocationEqualsDrive = (saveLocationPrefType) == ("drive");
                if((dirtyFlags & 0x8100L) != 0) {
                    if(saveLocationPrefLocationEqualsDrive) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                // read (saveLocationPref.location) != (null)
                saveLocationPrefLocationEmpty2 = (saveLocationPrefLocation) != (null);
                // saveLocationPrefLocationEmpty2 is true exactly when a location exists. Example:
                // a location string present gives connectDriveButton GONE, while the check below
                // shows disconnectDriveButton, driveEmail and driveIcon.
                if((dirtyFlags & 0x8100L) != 0) {
                    if(saveLocationPrefLocationEmpty2) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }


                // read (saveLocationPref.location) == (null)
                saveLocationPrefLocationEmpty = (saveLocationPrefLocation) == (null);
                if((dirtyFlags & 0x8100L) != 0) {
                    if(saveLocationPrefLocationEmpty) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }


            // read (saveLocationPref.location) != (null) ? View.GONE : View.VISIBLE
            connectDriveVISIBLEViewGONE = ((saveLocationPrefLocationEmpty2) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (saveLocationPref.type) == ("local") ? View.VISIBLE : View.GONE
            localStorageSaveLocationPrefTypeLocalStorageViewGONEViewVISIBLE = ((saveLocationPrefLocationEqualsLocal) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (saveLocationPref.location) == (null) ? View.GONE : View.VISIBLE
            driveStorageViewGONEDriveEmailSaveLocationPrefLocationEmptyDriveIconSaveLocationPrefLocationEmptyBtnDisconnectDriveSaveLocationPrefLocationEmptyViewVISIBLEViewGONE = ((saveLocationPrefLocationEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read (saveLocationPref.type) == ("drive") ? View.VISIBLE : View.GONE
            driveStorageViewVISIBLEViewGONE = ((saveLocationPrefLocationEqualsDrive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // userEmpty holds user != null, so true means a user is present. Example: a non-null user
        // gives ivAccountInfo GONE and addAccountText showing user.getEmail(). A null user shows
        // ivAccountInfo and the add_account_setting string.
        if ((dirtyFlags & 0x9000L) != 0) {


            if ((dirtyFlags & 0x9000L) != 0) {
                // read user != null
                userEmpty = (user) != (null);
                if((dirtyFlags & 0x9000L) != 0) {
                    if(userEmpty) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Bit 0x80000 marks that a user is present, so the next section reads the email
                // only in that case.
                if((dirtyFlags & 0x9000L) != 0) {
                    if(userEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // read user != null ? View.GONE : View.VISIBLE
            userEmptyViewGONEViewVISIBLE = ((userEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x4000000 marks "not purchased". It triggers the isChromeOS read below even when
        // only isPurchased changed. Example: setIsPurchased(false) alone sets 0x2000, so the
        // 0x8001 section is skipped, 0x4000000 is set here, and isChromeOS is unboxed in the next
        // section.
        if ((dirtyFlags & 0xa001L) != 0) {


            if ((dirtyFlags & 0xa001L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPurchased)
                androidxDatabindingViewDataBindingSafeUnboxIsPurchased = androidx.databinding.ViewDataBinding.safeUnbox(isPurchased);
                if((dirtyFlags & 0xa001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsPurchased) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
        }
        // isChromeOS is needed for the upgrade text whenever the user has not purchased
        if ((dirtyFlags & 0x4000000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS)
                androidxDatabindingViewDataBindingSafeUnboxIsChromeOS = androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS);
                if((dirtyFlags & 0x8001L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsChromeOS) {
                            dirtyFlags |= 0x8020000000L;
                    }
                    else {
                            dirtyFlags |= 0x4010000000L;
                    }
                }
        }
        // Tests 0x80000 alone; that bit is set only in this pass, and only when the user section
        // ran with a non-null user.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (user != null) {
                        // read user.email
                        userEmail = user.getEmail();
                }
        }
        if ((dirtyFlags & 0x9000L) != 0) {

                // read user != null ? user.email : addAccountText.getResources().getString(R.string.add_account_setting)
                userEmptyUserEmailAddAccountTextResourcesGetStringRStringAddAccountSetting = ((userEmpty) ? (userEmail) : (addAccountText.getResources().getString(R.string.add_account_setting)));
        }
        // upgradeAccountText is hidden when the user has purchased or the device is ChromeOS.
        // Example: isPurchased false and isChromeOS true gives GONE; both false gives VISIBLE;
        // isPurchased true gives GONE whatever isChromeOS is.
        if ((dirtyFlags & 0xa001L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isPurchased) ? true : androidx.databinding.ViewDataBinding.safeUnbox(isChromeOS)
                isPurchasedIsChromeOS = ((androidxDatabindingViewDataBindingSafeUnboxIsPurchased) ? (true) : (androidxDatabindingViewDataBindingSafeUnboxIsChromeOS));
                if((dirtyFlags & 0xa001L) != 0) {
                    if(isPurchasedIsChromeOS) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read (isPurchased ? true : isChromeOS) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsPurchasedViewGONEViewVISIBLE = ((isPurchasedIsChromeOS) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // View writes start here, each guarded by the same mask as the section that computed its
        // value.
        if ((dirtyFlags & 0x9000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addAccountText, userEmptyUserEmailAddAccountTextResourcesGetStringRStringAddAccountSetting);
            this.ivAccountInfo.setVisibility(userEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.addAccountView.setVisibility(isChromeOSViewVISIBLEViewGONE);
            this.recordingWrapper.setVisibility(isChromeOSViewVISIBLEViewGONE);
            this.saveLocationView.setVisibility(isChromeOSSaveLocationViewVISIBLEViewGONE);
        }
        // The location string goes into both driveEmail and localStorageName; type decides which
        // one shows. "local" shows localStorageName, and "drive" shows driveStorageWrapper.
        if ((dirtyFlags & 0x8100L) != 0) {

            this.connectDriveButton.setVisibility(connectDriveVISIBLEViewGONE);
            this.disconnectDriveButton.setVisibility(driveStorageViewGONEDriveEmailSaveLocationPrefLocationEmptyDriveIconSaveLocationPrefLocationEmptyBtnDisconnectDriveSaveLocationPrefLocationEmptyViewVISIBLEViewGONE);
            this.driveEmail.setVisibility(driveStorageViewGONEDriveEmailSaveLocationPrefLocationEmptyDriveIconSaveLocationPrefLocationEmptyBtnDisconnectDriveSaveLocationPrefLocationEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.driveEmail, saveLocationPrefLocation);
            this.driveIcon.setVisibility(driveStorageViewGONEDriveEmailSaveLocationPrefLocationEmptyDriveIconSaveLocationPrefLocationEmptyBtnDisconnectDriveSaveLocationPrefLocationEmptyViewVISIBLEViewGONE);
            this.driveStorageWrapper.setVisibility(driveStorageViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.localStorageName, saveLocationPrefLocation);
            this.localStorageName.setVisibility(localStorageSaveLocationPrefTypeLocalStorageViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.hideControlsSwitch, isHideControlsBoolean);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivDevice, shouldWarningStorageIvDeviceAndroidxAppcompatContentResCompatGetDrawableIvDeviceContextIvDevice);
            this.mboundView14.setVisibility(shouldWarningStorageViewVISIBLEViewGONE);
        }
        // Guarded by 0x8000 alone, and no setter sets that bit. So the HTML description is parsed
        // and set only on a full pass, such as the first one after construction.
        if ((dirtyFlags & 0x8000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, android.text.Html.fromHtml(this.mboundView14.getResources().getString(R.string.availablespace_description)));
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            this.mboundView17.setVisibility(overlayDisabledVISIBLEViewGONE);
            this.mboundView18.setVisibility(overlayEnlabledVISIBLEViewGONE);
        }
        // cacheSize and availableStorageSize are shown exactly as given; any formatting has to
        // happen before their setters are called.
        if ((dirtyFlags & 0x8002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCapacityCacheVideo, cacheSize);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCapacityStorage, availableStorageSize);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.upgradeAccountText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPurchasedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x8020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, version);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
