/*
 * Keeps the views of a recordings and plan settings screen in step with eight LiveData inputs and
 * a ManageRecordingViewModel. Each setter stores its input, registers a LiveData in a numbered
 * slot, sets that slot's bit in mDirtyFlags and asks for a rebind. onFieldChange sets the same bit
 * when a registered LiveData emits a new value. executeBindings later takes and clears the bits
 * under the lock, reads only the inputs whose bits are set, derives texts, colours and
 * visibilities, and writes only the views those bits feed. Bit 0x200 marks a full rebind and is
 * part of every mask, so invalidateAll refreshes every view.
 */
package com.lorromex.app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.model.Video;
import com.lorromex.app.recording.ManageRecordingViewModel;

import java.util.List;

public class FragmentSettingTransferRecordingsBindingImpl extends FragmentSettingTransferRecordingsBinding  {

    /**
     * sIncludes is null, so no included layouts are mapped. sViewsWithIds gives each view found by
     * id its slot, 11 to 27, in the bindings array. Slots 0 to 10 hold the views that
     * executeBindings writes to, along with the root.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transferToVideoEditorText, 11);
        sViewsWithIds.put(R.id.disconnectAccountButton, 12);
        sViewsWithIds.put(R.id.deleteAccountButton, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.descriptionText, 15);
        sViewsWithIds.put(R.id.titleText, 16);
        sViewsWithIds.put(R.id.horizontalLine_1, 17);
        sViewsWithIds.put(R.id.mobileWifiChoiceView, 18);
        sViewsWithIds.put(R.id.mobileWifiText, 19);
        sViewsWithIds.put(R.id.dataRatesApplyText, 20);
        sViewsWithIds.put(R.id.mobileWifiChoiceIcon, 21);
        sViewsWithIds.put(R.id.horizontalLine_2, 22);
        sViewsWithIds.put(R.id.wifiOnlyChoiceText, 23);
        sViewsWithIds.put(R.id.wifiOnlyChoiceIcon, 24);
        sViewsWithIds.put(R.id.horizontalLine_3, 25);
        sViewsWithIds.put(R.id.backIcon, 26);
        sViewsWithIds.put(R.id.saveSpaceDesctText, 27);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView8;

    public FragmentSettingTransferRecordingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 28 slots, indices 0 to
        // 27, which is one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentSettingTransferRecordingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of LiveData slots, 0 to 7, used by updateLiveDataRegistration and
        // onFieldChange. Each cast assumes the view type at that slot index, so moving a view in
        // the layout means changing its index here too.
        super(bindingComponent, root, 8
            , (android.widget.ImageButton) bindings[26]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag of each bound view once it has been mapped.
        this.connectToDesktopSwitch.setTag(null);
        this.connectToDesktopText.setTag(null);
        this.deleteVideosButton.setTag(null);
        this.emailText.setTag(null);
        this.inAppPurchaseFragment.setTag(null);
        // The root ScrollView and the two constraint Groups, at slots 0, 5 and 8, are fields of
        // this class. The Groups' visibility is set directly in executeBindings.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.Group) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (androidx.constraintlayout.widget.Group) bindings[8];
        this.mboundView8.setTag(null);
        this.planDescriptionText.setTag(null);
        this.saveSpaceContentText.setTag(null);
        this.userPlanText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass fills every view, not just
        // those whose inputs were set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing loses nothing, because 0x200 is in every mask
                // executeBindings tests. Any bits this overwrites would be handled by that pass
                // anyway.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet. The read happens under the same lock the setters write under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each variable id routes to its typed setter. A value that is not a LiveData fails the
        // cast with a ClassCastException, but a LiveData with the wrong element type passes here.
        if (40 == variableId) {
            setIsEducationPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (36 == variableId) {
            setIsBusinessPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (124 == variableId) {
            setUser((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser>) variable);
        }
        else if (73 == variableId) {
            setPlanName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (128 == variableId) {
            setVideos((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>>) variable);
        }
        else if (41 == variableId) {
            setIsEnableConnectDesktopEditor((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (49 == variableId) {
            setIsPremierPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (34 == variableId) {
            setIsAddedAccountFreePlan((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.recording.ManageRecordingViewModel) variable);
        }
        else {
            // Unknown ids leave every field untouched and return false, so a caller can tell the
            // variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEducationPlan(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEducationPlan) {
        // Slot 0 is the localFieldId that onFieldChange switches on, and its dirty bit is 1
        // shifted left by the slot, 0x1. The setters below follow the same slot-to-bit rule, up to
        // slot 7 and bit 0x80.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) IsEducationPlan);
        this.mIsEducationPlan = IsEducationPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // requestRebind only schedules the work; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setIsBusinessPlan(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsBusinessPlan) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) IsBusinessPlan);
        this.mIsBusinessPlan = IsBusinessPlan;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser> User) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setPlanName(@Nullable androidx.lifecycle.LiveData<java.lang.String> PlanName) {
        updateLiveDataRegistration(3, (androidx.lifecycle.LiveData<?>) PlanName);
        this.mPlanName = PlanName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    public void setVideos(@Nullable androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>> Videos) {
        updateLiveDataRegistration(4, (androidx.lifecycle.LiveData<?>) Videos);
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setIsEnableConnectDesktopEditor(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsEnableConnectDesktopEditor) {
        updateLiveDataRegistration(5, (androidx.lifecycle.LiveData<?>) IsEnableConnectDesktopEditor);
        this.mIsEnableConnectDesktopEditor = IsEnableConnectDesktopEditor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setIsPremierPlan(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsPremierPlan) {
        updateLiveDataRegistration(6, (androidx.lifecycle.LiveData<?>) IsPremierPlan);
        this.mIsPremierPlan = IsPremierPlan;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setIsAddedAccountFreePlan(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsAddedAccountFreePlan) {
        updateLiveDataRegistration(7, (androidx.lifecycle.LiveData<?>) IsAddedAccountFreePlan);
        this.mIsAddedAccountFreePlan = IsAddedAccountFreePlan;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.recording.ManageRecordingViewModel ViewModel) {
        // The view model is not registered as an observable. Only assigning a new view model sets
        // 0x100 and triggers a rebind; a change inside the view model does not.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. A true result tells
        // the base class that the binding needs a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEducationPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIsBusinessPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUser((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser>) object, fieldId);
            case 3 :
                return onChangePlanName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVideos((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>>) object, fieldId);
            case 5 :
                return onChangeIsEnableConnectDesktopEditor((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeIsPremierPlan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeIsAddedAccountFreePlan((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEducationPlan(androidx.lifecycle.LiveData<java.lang.Boolean> IsEducationPlan, int fieldId) {
        // fieldId 0 means the LiveData's value as a whole changed, and only then is bit 0x1 set.
        // Each handler below has the same guard with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsBusinessPlan(androidx.lifecycle.LiveData<java.lang.Boolean> IsBusinessPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData<com.lorromex.app.model.SharedUser> User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangePlanName(androidx.lifecycle.LiveData<java.lang.String> PlanName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeVideos(androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>> Videos, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnableConnectDesktopEditor(androidx.lifecycle.LiveData<java.lang.Boolean> IsEnableConnectDesktopEditor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPremierPlan(androidx.lifecycle.LiveData<java.lang.Boolean> IsPremierPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
            return true;
        }
        return false;
    }
    private boolean onChangeIsAddedAccountFreePlan(androidx.lifecycle.LiveData<java.lang.Boolean> IsAddedAccountFreePlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call that arrives during this
            // pass sets fresh bits. That call gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied to locals once, so the whole pass works from one snapshot even if
        // a setter swaps a field meanwhile.
        LiveData<Boolean> isEducationPlan = mIsEducationPlan;
        LiveData<Boolean> isBusinessPlan = mIsBusinessPlan;
        LiveData<SharedUser> user = mUser;
        LiveData<String> planName = mPlanName;
        LiveData<List<Video>> videos = mVideos;
        LiveData<Boolean> isEnableConnectDesktopEditor = mIsEnableConnectDesktopEditor;
        LiveData<Boolean> isPremierPlan = mIsPremierPlan;
        LiveData<Boolean> isAddedAccountFreePlan = mIsAddedAccountFreePlan;
        ManageRecordingViewModel viewModel = mViewModel;

        // Each default stands when its input is null or its block is skipped. A view is written
        // only under the same mask that computed its value.
        String userEmail = null;
        String planNameValue = null;
        Spanned saveSpaceMessage = null;
        String deleteText = null;
        int deleteTextColor = 0;
        boolean viewModelCanDeleteVideos = false;
        Boolean isEnableConnectDesktopEditorValue = null;
        boolean isEnableConnectDesktopEditor1 = false;
        boolean premierPlan = false;
        Spanned planDescription = null;
        int inAppPurchaseVisibility = 0;
        boolean businessPlan = false;
        boolean premierOrBusinessPlan = false;
        boolean educationPlan = false;
        boolean showPlanGroup = false;
        int mboundView5Visibility = 0;
        int mboundView8Visibility = 0;

        // Mask 0x204 is the user bit plus the full-rebind bit. A null LiveData or a null value
        // leaves userEmail null for emailText.
        if ((dirtyFlags & 0x204L) != 0) {
            SharedUser userValue = null;
            if (user != null) {
                userValue = user.getValue();
            }
            if (userValue != null) {
                userEmail = userValue.getEmail();
            }
        }
        if (((dirtyFlags & 0x208L) != 0) && (planName != null)) {
            planNameValue = planName.getValue();
        }
        // 0x310 combines the videos, view model and full-rebind bits, because all three feed
        // canDelete, getDeleteText and getMessage. With no view model, canDelete stays false, so
        // the button gets setClickable(false), semi_red colour and null text.
        if ((dirtyFlags & 0x310L) != 0) {
            List<Video> videosValue = null;
            String message = null;
            if (videos != null) {
                videosValue = videos.getValue();
            }
            if (viewModel != null) {
                viewModelCanDeleteVideos = viewModel.canDelete(videosValue);
                deleteText = viewModel.getDeleteText(videosValue);
                message = viewModel.getMessage(videosValue);
            }
            if(viewModelCanDeleteVideos) {
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000L;
            }
            // For example, canDelete true gives a red, clickable button, and false gives semi_red
            // with the button unclickable.
            deleteTextColor = viewModelCanDeleteVideos ? getColorFromResource(deleteVideosButton, R.color.red) : getColorFromResource(deleteVideosButton, R.color.semi_red);
            // The view model's message is parsed as HTML, so its markup shows as styled text in
            // saveSpaceContentText.
            saveSpaceMessage = Html.fromHtml(message);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            if (isEnableConnectDesktopEditor != null) {
                isEnableConnectDesktopEditorValue = isEnableConnectDesktopEditor.getValue();
            }
            // safeUnbox turns a null Boolean into false, so an unset or valueless LiveData leaves
            // the switch unchecked.
            isEnableConnectDesktopEditor1 = ViewDataBinding.safeUnbox(isEnableConnectDesktopEditorValue);
        }
        // 0x263 covers the education, business, connect-to-desktop, premier and full-rebind bits,
        // which are every input that feeds the two Groups. The premier result sets 0x800 or 0x400,
        // and 0x400 is what lets the business flag be read below.
        if ((dirtyFlags & 0x263L) != 0) {
            premierPlan = ViewDataBinding.safeUnbox(isPremierPlan != null ? isPremierPlan.getValue() : null);
            if(premierPlan) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x280L) != 0) {
            // For an added-account free plan, the purchase fragment is VISIBLE and the free
            // description is used. Otherwise the fragment is GONE and the standard description
            // string is used.
            boolean addedAccountFreePlan = ViewDataBinding.safeUnbox(isAddedAccountFreePlan != null ? isAddedAccountFreePlan.getValue() : null);
            if(addedAccountFreePlan) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x1000L;
            }
            planDescription = Html.fromHtml(planDescriptionText.getResources().getString(addedAccountFreePlan ? R.string.free_plan_description_text : R.string.plan_description_text));
            inAppPurchaseVisibility = addedAccountFreePlan ? View.VISIBLE : View.GONE;
        }
        // The business flag is read only when premier is false, because premier alone already
        // decides the outcome.
        if ((dirtyFlags & 0x400L) != 0) {
            businessPlan = ViewDataBinding.safeUnbox(isBusinessPlan != null ? isBusinessPlan.getValue() : null);
        }
        if ((dirtyFlags & 0x263L) != 0) {
            // For example, premier false and business true give premierOrBusinessPlan true and set
            // 0x200000, so the education flag is never read. Premier false and business false set
            // 0x100000 instead.
            premierOrBusinessPlan = premierPlan ? true : businessPlan;
            if(premierOrBusinessPlan) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // The education flag is read only in that last case, when neither premier nor business
        // holds.
        if ((dirtyFlags & 0x100000L) != 0) {
            educationPlan = ViewDataBinding.safeUnbox(isEducationPlan != null ? isEducationPlan.getValue() : null);
        }
        // Premier, business and education plans show the plan group
        if ((dirtyFlags & 0x263L) != 0) {
            // Setting 0x80000 for a shown group is what makes the connect-desktop flag get re-read
            // below.
            showPlanGroup = premierOrBusinessPlan ? true : educationPlan;
            if(showPlanGroup) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
            // mboundView5 depends only on the three plan flags, mask 0x243, so a change to the
            // connect-desktop flag alone leaves its visibility unchanged. Its default 0 equals
            // View.VISIBLE, so the group shows unless showPlanGroup is false.
            if ((dirtyFlags & 0x243L) != 0) {
                dirtyFlags |= showPlanGroup ? 0x800000L : 0x400000L;
                if (!showPlanGroup) {
                    mboundView5Visibility = View.GONE;
                }
            }
        }
        // Re-reads the flag only when the plan group shows. If the LiveData field is null, it
        // falls back to the value read earlier.
        if ((dirtyFlags & 0x80000L) != 0) {
            isEnableConnectDesktopEditor1 = ViewDataBinding.safeUnbox(isEnableConnectDesktopEditor != null ? isEnableConnectDesktopEditor.getValue() : isEnableConnectDesktopEditorValue);
        }
        if ((dirtyFlags & 0x263L) != 0) {
            // For example, education true with connect-desktop true makes group 8 VISIBLE.
            // Education true with the flag false, or no qualifying plan at all, makes it GONE.
            boolean showConnectDesktopGroup = showPlanGroup ? isEnableConnectDesktopEditor1 : false;
            dirtyFlags |= showConnectDesktopGroup ? 0x20000L : 0x10000L;
            mboundView8Visibility = showConnectDesktopGroup ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // Under 0x220 the switch follows the connect-desktop flag even while group 8 is
            // hidden.
            CompoundButtonBindingAdapter.setChecked(this.connectToDesktopSwitch, isEnableConnectDesktopEditor1);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only a full rebind sets this label, because it comes from a fixed string resource
            // parsed as HTML and depends on no input.
            TextViewBindingAdapter.setText(this.connectToDesktopText, Html.fromHtml(connectToDesktopText.getResources().getString(R.string.connect_to_desktop_editor_setting)));
        }
        // All four writes share mask 0x310, because every value comes from the same videos and
        // view-model block above.
        if ((dirtyFlags & 0x310L) != 0) {
            this.deleteVideosButton.setClickable(viewModelCanDeleteVideos);
            TextViewBindingAdapter.setText(this.deleteVideosButton, deleteText);
            this.deleteVideosButton.setTextColor(deleteTextColor);
            TextViewBindingAdapter.setText(this.saveSpaceContentText, saveSpaceMessage);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, userEmail);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.inAppPurchaseFragment.setVisibility(inAppPurchaseVisibility);
            TextViewBindingAdapter.setText(this.planDescriptionText, planDescription);
        }
        // Uses the narrower 0x243 mask, so it matches the guard under which mboundView5Visibility
        // was computed.
        if ((dirtyFlags & 0x243L) != 0) {
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x263L) != 0) {
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        // An unset planName LiveData or a null value writes null to userPlanText.
        if ((dirtyFlags & 0x208L) != 0) {
            TextViewBindingAdapter.setText(this.userPlanText, planNameValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
