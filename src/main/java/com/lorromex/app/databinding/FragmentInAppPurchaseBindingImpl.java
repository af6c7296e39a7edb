/*
 * Drives the views of an in-app purchase screen from eight LiveData inputs: loading state, an
 * upsell type and plan, whether the screen sits in a dialog, and four subscription plans whose
 * prices fill the labels and buttons. A setter, setVariable or a LiveData change sets one bit in
 * the shared mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits,
 * works out each value only when its bit mask matches, and then writes the results to the views.
 * Every read and write of mDirtyFlags happens under synchronized(this), so bits set from another
 * thread mid-pass are kept for the next pass.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.BR;
import com.lorromex.app.R;

/**
 * Binding for the purchase fragment layout; the inherited base class holds the public view fields
 * and the LiveData variable fields, and this class fills them and keeps them current.
 */
public class FragmentInAppPurchaseBindingImpl extends FragmentInAppPurchaseBinding  {

    /**
     * No included sub-layouts, so mapBindings resolves every view directly from this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16 to 30 of the bindings array; slots 0 to 15 hold the views that
     * carry binding expressions, which mapBindings finds by their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot number must match the bindings[] index the private constructor casts for the
        // same view; changing one side without the other passes the wrong view, or throws a
        // ClassCastException.
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.upsellWebView, 17);
        sViewsWithIds.put(R.id.pricingWrapper, 18);
        sViewsWithIds.put(R.id.tvTimePayment, 19);
        sViewsWithIds.put(R.id.deluxeButton, 20);
        sViewsWithIds.put(R.id.premierButton, 21);
        sViewsWithIds.put(R.id.deluxeMonthlyButton, 22);
        sViewsWithIds.put(R.id.premierMonthlyButton, 23);
        sViewsWithIds.put(R.id.middleBarrier, 24);
        sViewsWithIds.put(R.id.loginLink, 25);
        sViewsWithIds.put(R.id.terms_and_privacy, 26);
        sViewsWithIds.put(R.id.termsLink, 27);
        sViewsWithIds.put(R.id.privacyLink, 28);
        sViewsWithIds.put(R.id.restoreWrapper, 29);
        sViewsWithIds.put(R.id.restoreLink, 30);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * TextViews at slots 9 to 12 are kept here because the super constructor does not receive
     * them; executeBindings sets 9 to the deluxe yearly price, 10 to the premier yearly price, 11
     * and 12 to the deluxe and premier monthly texts.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView9;

    /**
     * Sizes the bindings array at 31 so it can hold slots 0 to 30: the tagged views plus the id
     * lookups from sViewsWithIds.
     */
    public FragmentInAppPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 8 to the base class, matching the eight LiveData slots 0 to 7 that the setters
     * register, then casts each array slot to the view type the layout places there.
     */
    private FragmentInAppPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.Group) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (com.getbase.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.webkit.WebView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate each bound view, so those tags no longer
        // stand in the views' tag slot.
        this.bottomGroup.setTag(null);
        this.container1.setTag(null);
        this.ivBack.setTag(null);
        this.loadingView.setTag(null);
        this.loginWrapper.setTag(null);
        // The root CoordinatorLayout sits at slot 0 and is not handed to the super constructor, so
        // it is kept in this private field.
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.onePlanMiddleGroup.setTag(null);
        this.startNowButton.setTag(null);
        this.startNowMonthlyButton.setTag(null);
        this.tvPricePayment.setTag(null);
        this.twoPlansMiddleGroup.setTag(null);
        this.webViewWrapper.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, including those
        // whose LiveData is still null.
        invalidateAll();
    }

    /**
     * Replaces all bits with 0x100 rather than OR-ing it in; every outer mask in executeBindings
     * (0x101, 0x146, 0x108, 0x1b9, 0x120, 0x140, 0x180) includes 0x100, so this one bit is enough
     * to run every block.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set; it does not itself schedule a rebind.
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
     * Routes a variable id to the matching typed setter; the cast is unchecked, so a value of the
     * wrong generic type passes here and only fails where the value is later used, while a
     * non-LiveData object throws ClassCastException at once.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids fall through to false, which tells the caller this binding has no such
        // variable.
        boolean variableSet = true;
        if (14 == variableId) {
            setDeluxeSubscriptionMonthlyPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) variable);
        }
        else if (123 == variableId) {
            setUpsellType((androidx.lifecycle.LiveData<com.lorromex.app.editing.music.UpSellType>) variable);
        }
        else if (46 == variableId) {
            setIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (15 == variableId) {
            setDeluxeSubscriptionPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) variable);
        }
        else if (122 == variableId) {
            setUpsellPlan((androidx.lifecycle.LiveData<com.lorromex.app.editing.music.PlanType>) variable);
        }
        else if (77 == variableId) {
            setPremierSubscriptionPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) variable);
        }
        else if (22 == variableId) {
            setEmbeddedInDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (76 == variableId) {
            setPremierSubscriptionMonthlyPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: register the LiveData in its slot, store it, set the
     * slot's dirty bit, announce the change under the setVariable id, then request a rebind.
     */
    @Override
    public void setDeluxeSubscriptionMonthlyPlan(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> DeluxeSubscriptionMonthlyPlan) {
        // Slot 0 ties this LiveData to case 0 of onFieldChange and to dirty bit 0x1; passing null
        // drops any earlier observation in that slot.
        updateLiveDataRegistration(0, DeluxeSubscriptionMonthlyPlan);
        this.mDeluxeSubscriptionMonthlyPlan = DeluxeSubscriptionMonthlyPlan;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id (14) that setVariable maps to this setter, so listeners watching that
        // property are told.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Slot 1 and bit 0x2; upsellType feeds only the choice between the one-plan and two-plans
     * middle groups.
     */
    @Override
    public void setUpsellType(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.music.UpSellType> UpsellType) {
        updateLiveDataRegistration(1, UpsellType);
        this.mUpsellType = UpsellType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Slot 2 and bit 0x4; the loading flag gates the bottom group, the loading view, both middle
     * groups and the login wrapper.
     */
    @Override
    public void setIsLoading(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading) {
        updateLiveDataRegistration(2, IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Slot 3 and bit 0x8; the deluxe yearly plan supplies the label at slot 9 and, for non-Premier
     * upsell plans, the price and button texts.
     */
    @Override
    public void setDeluxeSubscriptionPlan(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> DeluxeSubscriptionPlan) {
        updateLiveDataRegistration(3, DeluxeSubscriptionPlan);
        this.mDeluxeSubscriptionPlan = DeluxeSubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Slot 4 and bit 0x10; the upsell plan picks between premier and deluxe values for the start
     * buttons and the payment price.
     */
    @Override
    public void setUpsellPlan(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.music.PlanType> UpsellPlan) {
        updateLiveDataRegistration(4, UpsellPlan);
        this.mUpsellPlan = UpsellPlan;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Slot 5 and bit 0x20, mirroring the deluxe yearly plan for the premier side.
     */
    @Override
    public void setPremierSubscriptionPlan(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> PremierSubscriptionPlan) {
        updateLiveDataRegistration(5, PremierSubscriptionPlan);
        this.mPremierSubscriptionPlan = PremierSubscriptionPlan;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Slot 6 and bit 0x40; the dialog flag sets the container background, the card radius, the
     * back icon and part of the login rule.
     */
    @Override
    public void setEmbeddedInDialog(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> EmbeddedInDialog) {
        updateLiveDataRegistration(6, EmbeddedInDialog);
        this.mEmbeddedInDialog = EmbeddedInDialog;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Slot 7 and bit 0x80; the premier monthly plan fills the label at slot 12 and the monthly
     * button when the plan is Premier.
     */
    @Override
    public void setPremierSubscriptionMonthlyPlan(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> PremierSubscriptionMonthlyPlan) {
        updateLiveDataRegistration(7, PremierSubscriptionMonthlyPlan);
        this.mPremierSubscriptionMonthlyPlan = PremierSubscriptionMonthlyPlan;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }

    /**
     * Called for an observed LiveData change; localFieldId is the slot passed to
     * updateLiveDataRegistration, so the case numbers must stay in step with the setters.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDeluxeSubscriptionMonthlyPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) object, fieldId);
            case 1 :
                return onChangeUpsellType((androidx.lifecycle.LiveData<com.lorromex.app.editing.music.UpSellType>) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeDeluxeSubscriptionPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) object, fieldId);
            case 4 :
                return onChangeUpsellPlan((androidx.lifecycle.LiveData<com.lorromex.app.editing.music.PlanType>) object, fieldId);
            case 5 :
                return onChangePremierSubscriptionPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) object, fieldId);
            case 6 :
                return onChangeEmbeddedInDialog((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangePremierSubscriptionMonthlyPlan((androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan>) object, fieldId);
        }
        // Slots outside 0 to 7 are not registered here, so they report no change.
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets the bit and returns true, so the base class
     * schedules a rebind; any other field id returns false and leaves the flags untouched.
     */
    private boolean onChangeDeluxeSubscriptionMonthlyPlan(androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> DeluxeSubscriptionMonthlyPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpsellType(androidx.lifecycle.LiveData<com.lorromex.app.editing.music.UpSellType> UpsellType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDeluxeSubscriptionPlan(androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> DeluxeSubscriptionPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpsellPlan(androidx.lifecycle.LiveData<com.lorromex.app.editing.music.PlanType> UpsellPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremierSubscriptionPlan(androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> PremierSubscriptionPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmbeddedInDialog(androidx.lifecycle.LiveData<java.lang.Boolean> EmbeddedInDialog, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePremierSubscriptionMonthlyPlan(androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> PremierSubscriptionMonthlyPlan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first derives every value whose mask matches the snapshot of dirty
     * bits, then applies to views only the groups whose masks match, so untouched views are not
     * rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under one lock means a change arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies each LiveData reference into a local so a setter running mid-pass cannot swap the
        // object partway through the reads below.
        androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> deluxeSubscriptionMonthlyPlan = mDeluxeSubscriptionMonthlyPlan;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.music.UpSellType> upsellType = mUpsellType;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLoading = mIsLoading;
        androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> deluxeSubscriptionPlan = mDeluxeSubscriptionPlan;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.music.PlanType> upsellPlan = mUpsellPlan;
        androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> premierSubscriptionPlan = mPremierSubscriptionPlan;
        androidx.lifecycle.LiveData<java.lang.Boolean> embeddedInDialog = mEmbeddedInDialog;
        androidx.lifecycle.LiveData<com.lorromex.app.user.SubscriptionPlan> premierSubscriptionMonthlyPlan = mPremierSubscriptionMonthlyPlan;

        // Defaults used when a block is skipped or a LiveData or its value is null: null texts,
        // false booleans, 0 for visibility, which equals View.VISIBLE.
        com.lorromex.app.user.SubscriptionPlan deluxeSubscriptionMonthlyPlanGetValue = null;
        java.lang.String deluxeSubscriptionMonthlyPlanGetPrice = null;
        android.text.Spanned mboundView11Text = null;
        java.lang.Boolean isLoadingGetValue = null;
        boolean isLoadingGetValueBoolean = false;
        int bottomGroupVisibility = 0;
        int loadingViewVisibility = 0;
        com.lorromex.app.user.SubscriptionPlan deluxeSubscriptionPlanGetValue = null;
        java.lang.String deluxeSubscriptionPlanGetPrice = null;
        java.lang.String deluxeSubscriptionPlanGetMonthlyPriceBaseOnYear = null;
        com.lorromex.app.editing.music.PlanType upsellPlanGetValue = null;
        boolean upsellPlanGetValueEnumPremier = false;
        android.graphics.drawable.Drawable startNowButtonBackground = null;
        com.lorromex.app.user.SubscriptionPlan premierSubscriptionPlanGetValue = null;
        java.lang.String premierSubscriptionPlanGetPrice = null;
        java.lang.String premierSubscriptionPlanGetMonthlyPriceBaseOnYear = null;
        java.lang.Boolean embeddedInDialogGetValue = null;
        boolean embeddedInDialogGetValueBoolean = false;
        android.graphics.drawable.Drawable container1Background = null;
        float webViewWrapperRadius = 0;
        int ivBackVisibility = 0;
        com.lorromex.app.user.SubscriptionPlan premierSubscriptionMonthlyPlanGetValue = null;
        java.lang.String premierSubscriptionMonthlyPlanGetPrice = null;
        android.text.Spanned mboundView12Text = null;
        com.lorromex.app.editing.music.UpSellType upsellTypeGetValue = null;
        boolean upsellTypeUpSellTypeSettings = false;
        boolean upsellTypeNotUpSellTypeSettings = false;
        boolean notEmbeddedInDialog = false;
        android.text.Spanned startNowMonthlyButtonText = null;
        android.text.Spanned startNowButtonText = null;
        java.lang.String tvPricePaymentText = null;
        boolean hideOnePlanMiddleGroup = false;
        boolean hideTwoPlansMiddleGroup = false;
        int onePlanMiddleGroupVisibility = 0;
        int twoPlansMiddleGroupVisibility = 0;
        // Starts true so that while loading, when the assignment below is skipped, the login
        // wrapper stays hidden.
        boolean hideLoginWrapper = true;
        int loginWrapperVisibility = 0;

        // A null LiveData or a null plan leaves the price null, and that null is still passed as
        // the format argument of the monthly_plan string.
        if ((dirtyFlags & 0x101L) != 0) {
                if (deluxeSubscriptionMonthlyPlan != null) {
                    deluxeSubscriptionMonthlyPlanGetValue = deluxeSubscriptionMonthlyPlan.getValue();
                }
                if (deluxeSubscriptionMonthlyPlanGetValue != null) {
                    deluxeSubscriptionMonthlyPlanGetPrice = deluxeSubscriptionMonthlyPlanGetValue.getPrice();
                }
                // The formatted resource string is parsed as HTML, so markup in the string or in
                // the price is rendered as styled text.
                mboundView11Text = android.text.Html.fromHtml(mboundView11.getResources().getString(R.string.monthly_plan, deluxeSubscriptionMonthlyPlanGetPrice));
        }
        // Runs when isLoading, upsellType, embeddedInDialog or everything changed, because all
        // four outputs below depend on the loading value.
        if ((dirtyFlags & 0x146L) != 0) {
                if (isLoading != null) {
                    isLoadingGetValue = isLoading.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing loading value counts as
                // not loading.
                isLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingGetValue);
            // the flag bits added below select which of the later blocks get evaluated
            if((dirtyFlags & 0x104L) != 0) {
                if(isLoadingGetValueBoolean) {
                        dirtyFlags |= 0x4000400L;
                }
                else {
                        dirtyFlags |= 0x2000200L;
                }
            }
            // Only when not loading are 0x800000 and 0x80000000 added, which make the upsellType
            // block compare against Settings; while loading both middle groups are hidden anyway,
            // so that comparison is skipped.
            if((dirtyFlags & 0x106L) != 0) {
                if(isLoadingGetValueBoolean) {
                        dirtyFlags |= 0x101000000L;
                }
                else {
                        dirtyFlags |= 0x80800000L;
                }
            }
            // When not loading, 0x20000000 is added so the block that computes notEmbeddedInDialog
            // runs before the login wrapper rule needs it.
            if((dirtyFlags & 0x144L) != 0) {
                if(isLoadingGetValueBoolean) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            // Example: isLoading true gives bottomGroup GONE and loadingView VISIBLE; false or
            // null gives the reverse.
            if((dirtyFlags & 0x104L) != 0) {
                bottomGroupVisibility = ((isLoadingGetValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                loadingViewVisibility = ((isLoadingGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Reads the deluxe yearly price only when that plan changed; otherwise it is fetched
        // later, under bit 0x80000, if a non-Premier plan needs it.
        if ((dirtyFlags & 0x108L) != 0) {
                if (deluxeSubscriptionPlan != null) {
                    deluxeSubscriptionPlanGetValue = deluxeSubscriptionPlan.getValue();
                }
                if (deluxeSubscriptionPlanGetValue != null) {
                    deluxeSubscriptionPlanGetPrice = deluxeSubscriptionPlanGetValue.getPrice();
                }
        }
        // Mask 0x1b9 covers the upsell plan and all four price plans, because every price shown on
        // a button is chosen by whether the plan is Premier.
        if ((dirtyFlags & 0x1b9L) != 0) {
                if (upsellPlan != null) {
                    upsellPlanGetValue = upsellPlan.getValue();
                }
                // A null LiveData, a null value or any value other than Premier counts as the
                // deluxe side.
                upsellPlanGetValueEnumPremier = (upsellPlanGetValue) == (com.lorromex.app.editing.music.PlanType.Premier);
            if((dirtyFlags & 0x110L) != 0) {
                if(upsellPlanGetValueEnumPremier) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Premier adds 0x40000 so the premier monthly price is fetched later; any other plan
            // adds 0x20000 for the deluxe monthly price.
            if((dirtyFlags & 0x191L) != 0) {
                if(upsellPlanGetValueEnumPremier) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // Premier adds 0x10100000 to fetch the premier yearly price and the
            // monthly-from-yearly figure; otherwise 0x8080000 fetches the same two deluxe values.
            if((dirtyFlags & 0x138L) != 0) {
                if(upsellPlanGetValueEnumPremier) {
                        dirtyFlags |= 0x10100000L;
                }
                else {
                        dirtyFlags |= 0x8080000L;
                }
            }
            // The button background follows the plan: the premier shape for Premier, the deluxe
            // shape for anything else.
            if((dirtyFlags & 0x110L) != 0) {
                startNowButtonBackground = ((upsellPlanGetValueEnumPremier) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(startNowButton.getContext(), R.drawable.shape_inapp_purchase_premier)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(startNowButton.getContext(), R.drawable.shape_inapp_purchase_deluxe)));
            }
        }
        // Premier yearly price for the label at slot 10; it stays null when the LiveData or its
        // value is null.
        if ((dirtyFlags & 0x120L) != 0) {
                if (premierSubscriptionPlan != null) {
                    premierSubscriptionPlanGetValue = premierSubscriptionPlan.getValue();
                }
                if (premierSubscriptionPlanGetValue != null) {
                    premierSubscriptionPlanGetPrice = premierSubscriptionPlanGetValue.getPrice();
                }
        }
        // Runs only when embeddedInDialog or everything changed, so the three dialog-dependent
        // outputs below are updated together.
        if ((dirtyFlags & 0x140L) != 0) {
                if (embeddedInDialog != null) {
                    embeddedInDialogGetValue = embeddedInDialog.getValue();
                }
                // A null dialog flag unboxes to false, giving the not-in-dialog background, no
                // corner radius and a hidden back icon.
                embeddedInDialogGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(embeddedInDialogGetValue);
            if((dirtyFlags & 0x140L) != 0) {
                if(embeddedInDialogGetValueBoolean) {
                        dirtyFlags |= 0x1000410000L;
                }
                else {
                        dirtyFlags |= 0x800208000L;
                }
            }
                container1Background = ((embeddedInDialogGetValueBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(container1.getContext(), R.drawable.bg_in_app_purchase_in_dialog)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(container1.getContext(), R.drawable.bg_in_app_purchase_not_in_dialog)));
                // Example: in a dialog the card gets the in_app_purchase_corner_radius dimension;
                // outside one, a radius of 0 gives square corners.
                webViewWrapperRadius = ((embeddedInDialogGetValueBoolean) ? (webViewWrapper.getResources().getDimension(R.dimen.in_app_purchase_corner_radius)) : (0.0F));
                ivBackVisibility = ((embeddedInDialogGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Premier monthly text for the label at slot 12, built the same way as the deluxe monthly
        // text above.
        if ((dirtyFlags & 0x180L) != 0) {
                if (premierSubscriptionMonthlyPlan != null) {
                    premierSubscriptionMonthlyPlanGetValue = premierSubscriptionMonthlyPlan.getValue();
                }
                if (premierSubscriptionMonthlyPlanGetValue != null) {
                    premierSubscriptionMonthlyPlanGetPrice = premierSubscriptionMonthlyPlanGetValue.getPrice();
                }
                mboundView12Text = android.text.Html.fromHtml(mboundView12.getResources().getString(R.string.monthly_plan, premierSubscriptionMonthlyPlanGetPrice));
        }
        // Fetches the deluxe monthly price for the monthly button when the plan is not Premier and
        // the 0x101 block above did not already run.
        if ((dirtyFlags & 0x20000L) != 0) {
                if (deluxeSubscriptionMonthlyPlan != null) {
                    deluxeSubscriptionMonthlyPlanGetValue = deluxeSubscriptionMonthlyPlan.getValue();
                }
                if (deluxeSubscriptionMonthlyPlanGetValue != null) {
                    deluxeSubscriptionMonthlyPlanGetPrice = deluxeSubscriptionMonthlyPlanGetValue.getPrice();
                }
        }
        // Reads upsellType only when the not-loading branch asked for the comparisons; each flag
        // below is computed only under its own bit.
        if ((dirtyFlags & 0x80800000L) != 0) {
                if (upsellType != null) {
                    upsellTypeGetValue = upsellType.getValue();
                }
            if((dirtyFlags & 0x800000L) != 0) {
                    // True only for the Settings type; a null value compares unequal, so it yields
                    // false here and true in the check below.
                    upsellTypeUpSellTypeSettings = (upsellTypeGetValue) == (com.lorromex.app.editing.music.UpSellType.Settings);
            }
            if((dirtyFlags & 0x80000000L) != 0) {
                    upsellTypeNotUpSellTypeSettings = (upsellTypeGetValue) != (com.lorromex.app.editing.music.UpSellType.Settings);
            }
        }
        // Re-reads the deluxe yearly plan, because the earlier read ran only when that plan itself
        // was dirty and the upsell plan may have changed alone.
        if ((dirtyFlags & 0x8080000L) != 0) {
                if (deluxeSubscriptionPlan != null) {
                    deluxeSubscriptionPlanGetValue = deluxeSubscriptionPlan.getValue();
                }
            if((dirtyFlags & 0x80000L) != 0) {
                    if (deluxeSubscriptionPlanGetValue != null) {
                        deluxeSubscriptionPlanGetPrice = deluxeSubscriptionPlanGetValue.getPrice();
                    }
            }
            // The monthly-from-yearly figure is needed only for the yearly start button text, so
            // it is fetched only under 0x8000000.
            if((dirtyFlags & 0x8000000L) != 0) {
                    if (deluxeSubscriptionPlanGetValue != null) {
                        deluxeSubscriptionPlanGetMonthlyPriceBaseOnYear = deluxeSubscriptionPlanGetValue.getMonthlyPriceBaseOnYear();
                    }
            }
        }
        // Mirrors the deluxe re-read for the premier yearly plan when the Premier branch asked for
        // its values.
        if ((dirtyFlags & 0x10100000L) != 0) {
                if (premierSubscriptionPlan != null) {
                    premierSubscriptionPlanGetValue = premierSubscriptionPlan.getValue();
                }
            if((dirtyFlags & 0x10000000L) != 0) {
                    if (premierSubscriptionPlanGetValue != null) {
                        premierSubscriptionPlanGetMonthlyPriceBaseOnYear = premierSubscriptionPlanGetValue.getMonthlyPriceBaseOnYear();
                    }
            }
            if((dirtyFlags & 0x100000L) != 0) {
                    if (premierSubscriptionPlanGetValue != null) {
                        premierSubscriptionPlanGetPrice = premierSubscriptionPlanGetValue.getPrice();
                    }
            }
        }
        // Re-reads the dialog flag into a separate local because a change to isLoading alone
        // reaches this block without the embeddedInDialog block having run; the local starts from
        // any value already read.
        if ((dirtyFlags & 0x20000000L) != 0) {
                java.lang.Boolean embeddedInDialogGetValue1 = embeddedInDialogGetValue;
                if (embeddedInDialog != null) {
                    embeddedInDialogGetValue1 = embeddedInDialog.getValue();
                }
                boolean embeddedInDialogGetValueBoolean1 = androidx.databinding.ViewDataBinding.safeUnbox(embeddedInDialogGetValue1);
            if((dirtyFlags & 0x140L) != 0) {
                if(embeddedInDialogGetValueBoolean1) {
                        dirtyFlags |= 0x1000410000L;
                }
                else {
                        dirtyFlags |= 0x800208000L;
                }
            }
                // The negation feeds the login wrapper rule below: when not loading, the wrapper
                // is hidden exactly when the screen is not in a dialog.
                notEmbeddedInDialog = !embeddedInDialogGetValueBoolean1;
        }
        // Fetches the premier monthly price for the monthly button when the plan is Premier.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (premierSubscriptionMonthlyPlan != null) {
                    premierSubscriptionMonthlyPlanGetValue = premierSubscriptionMonthlyPlan.getValue();
                }
                if (premierSubscriptionMonthlyPlanGetValue != null) {
                    premierSubscriptionMonthlyPlanGetPrice = premierSubscriptionMonthlyPlanGetValue.getPrice();
                }
        }
        // Example: with upsellPlan Premier and a premier monthly price of 4.99, the monthly button
        // shows monthly_plan formatted with 4.99; any other plan uses the deluxe monthly price
        // instead.
        if ((dirtyFlags & 0x191L) != 0) {
                java.lang.String monthlyPrice = ((upsellPlanGetValueEnumPremier) ? (premierSubscriptionMonthlyPlanGetPrice) : (deluxeSubscriptionMonthlyPlanGetPrice));
                startNowMonthlyButtonText = android.text.Html.fromHtml(startNowMonthlyButton.getResources().getString(R.string.monthly_plan, monthlyPrice));
        }
        // The payment label shows the chosen plan's yearly price, while the yearly button text
        // uses that plan's monthly-from-yearly figure in the yearly_plan string.
        if ((dirtyFlags & 0x138L) != 0) {
                tvPricePaymentText = ((upsellPlanGetValueEnumPremier) ? (premierSubscriptionPlanGetPrice) : (deluxeSubscriptionPlanGetPrice));
                java.lang.String monthlyPriceBaseOnYear = ((upsellPlanGetValueEnumPremier) ? (premierSubscriptionPlanGetMonthlyPriceBaseOnYear) : (deluxeSubscriptionPlanGetMonthlyPriceBaseOnYear));
                startNowButtonText = android.text.Html.fromHtml(startNowButton.getResources().getString(R.string.yearly_plan, monthlyPriceBaseOnYear));
        }
        // Loading hides both middle groups; otherwise exactly one shows: Settings hides the
        // one-plan group and shows the two-plans group, and any other type, null included, does
        // the opposite.
        if ((dirtyFlags & 0x106L) != 0) {
                hideOnePlanMiddleGroup = ((isLoadingGetValueBoolean) ? (true) : (upsellTypeUpSellTypeSettings));
                hideTwoPlansMiddleGroup = ((isLoadingGetValueBoolean) ? (true) : (upsellTypeNotUpSellTypeSettings));
            if((dirtyFlags & 0x106L) != 0) {
                if(hideOnePlanMiddleGroup) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x106L) != 0) {
                if(hideTwoPlansMiddleGroup) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                onePlanMiddleGroupVisibility = ((hideOnePlanMiddleGroup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                twoPlansMiddleGroupVisibility = ((hideTwoPlansMiddleGroup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x144 re-evaluates the wrapper when loading, the dialog flag or everything changes.
        if ((dirtyFlags & 0x144L) != 0) {
                // Example: not loading and in a dialog sets hideLoginWrapper to false, so the
                // wrapper is VISIBLE; not loading outside a dialog, or loading at all, keeps it
                // GONE.
                if (!isLoadingGetValueBoolean) {
                    hideLoginWrapper = notEmbeddedInDialog;
                }
            if((dirtyFlags & 0x144L) != 0) {
                if(hideLoginWrapper) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
                loginWrapperVisibility = ((hideLoginWrapper) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Apply phase: each view is written only when its own mask matches, using the values
        // derived above for this pass.
        if ((dirtyFlags & 0x104L) != 0) {
            this.bottomGroup.setVisibility(bottomGroupVisibility);
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        // Background, back icon and card radius change together, since all three follow only the
        // dialog flag.
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container1, container1Background);
            this.ivBack.setVisibility(ivBackVisibility);
            this.webViewWrapper.setRadius(webViewWrapperRadius);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            this.loginWrapper.setVisibility(loginWrapperVisibility);
        }
        // The yearly price labels take plain strings; a null price is passed to the adapter as is.
        if ((dirtyFlags & 0x120L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, premierSubscriptionPlanGetPrice);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11Text);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, deluxeSubscriptionPlanGetPrice);
        }
        // Both middle groups are written together, since they come from the same loading and
        // upsellType inputs.
        if ((dirtyFlags & 0x106L) != 0) {
            this.onePlanMiddleGroup.setVisibility(onePlanMiddleGroupVisibility);
            this.twoPlansMiddleGroup.setVisibility(twoPlansMiddleGroupVisibility);
        }
        // The start button background depends only on the upsell plan, so mask 0x110 is enough
        // here.
        if ((dirtyFlags & 0x110L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.startNowButton, startNowButtonBackground);
        }
        // Mask 0x138 covers the upsell plan and both yearly plans, the inputs to the start button
        // text and the payment label.
        if ((dirtyFlags & 0x138L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startNowButton, startNowButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPricePayment, tvPricePaymentText);
        }
        // Mask 0x191 covers the upsell plan and both monthly plans, the inputs to the monthly
        // button text.
        if ((dirtyFlags & 0x191L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startNowMonthlyButton, startNowMonthlyButtonText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deluxeSubscriptionMonthlyPlan
        flag 1 (0x2L): upsellType
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): deluxeSubscriptionPlan
        flag 4 (0x10L): upsellPlan
        flag 5 (0x20L): premierSubscriptionPlan
        flag 6 (0x40L): embeddedInDialog
        flag 7 (0x80L): premierSubscriptionMonthlyPlan
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
