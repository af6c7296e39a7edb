/*
 * Turns three values (a toolbar visibility, an active tab name and a selecting-toolbar visibility)
 * into visibility, icon and text colour on the views of a bottom navigation layout. Each setter
 * stores its value, sets one dirty bit, notifies property listeners and asks for a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and updates only the views
 * whose inputs changed. The constructor maps the views, clears their tags and calls invalidateAll,
 * so the first pass applies every binding.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class MainBottomNavBindingImpl extends MainBottomNavBinding  {

    /**
     * No included layouts, so mapBindings gets nothing to expand here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.settingsImage, 5);
        sViewsWithIds.put(R.id.settingsQuestion, 6);
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public MainBottomNavBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the length of the bindings array, one slot for each index 0 to 7 that the
        // private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainBottomNavBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. The casts must follow the order of the superclass constructor's parameters, and
        // a view of a different class in the layout makes them throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags on the five bound views, and setRootTag then tags the root so the
        // binding can be looked up from it.
        this.bottomNav.setTag(null);
        this.deleteButton.setTag(null);
        this.settingsButton.setTag(null);
        this.shareButton.setTag(null);
        this.videosButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass runs every block, even
        // though no setter has been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3. Every mask in executeBindings (0x9, 0xa, 0xc) contains it, so
                // this one bit forces all three groups to run. Assigning instead of OR-ing drops
                // older bits, and those bits are covered anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 118, 1 and 100 are the same ids that the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException from the cast.
        if (118 == variableId) {
            setToolbarVisibility((Integer) variable);
        }
        else if (1 == variableId) {
            setActiveTab((String) variable);
        }
        else if (100 == variableId) {
            setSelectingToolbarVisibility((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarVisibility(@Nullable Integer ToolbarVisibility) {
        // The field is written outside the lock. Only the dirty bit (0x1 here, 0x2 and 0x4 in the
        // next setters) is set under the lock, and requestRebind then schedules executeBindings.
        this.mToolbarVisibility = ToolbarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(118);
        super.requestRebind();
    }
    @Override
    public void setActiveTab(@Nullable String ActiveTab) {
        this.mActiveTab = ActiveTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setSelectingToolbarVisibility(@Nullable Integer SelectingToolbarVisibility) {
        this.mSelectingToolbarVisibility = SelectingToolbarVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer toolbarVisibility = mToolbarVisibility;
        java.lang.String activeTab = mActiveTab;
        java.lang.Integer selectingToolbarVisibility = mSelectingToolbarVisibility;
        boolean activeTabEqualsStringSettings = false;
        boolean activeTabEqualsStringVideos = false;
        int androidxDatabindingViewDataBindingSafeUnboxToolbarVisibility = 0;
        android.graphics.drawable.Drawable roidAppcompatResourcesGetDrawableSettingsButtonContextActiveTabEqualsStringSettingsAndroidRDrawableIcSettingsActiveAndroidRDrawableIcSettingsInactive = null;
        int roidColorWhiteRoidColorLightGray = 0;
        android.graphics.drawable.Drawable roidAppcompatResourcesGetDrawableVideosButtonContextActiveTabEqualsStringVideosAndroidRDrawableIcVideoAndroidRDrawableIcVideoDisable1 = null;
        int roidColorWhiteRoidColorLightGray1 = 0;
        int androidxDatabindingViewDataBindingSafeUnboxSelectingToolbarVisibility = 0;

        // Mask 0x9 is toolbarVisibility or the full-refresh bit. safeUnbox turns null into 0,
        // which is View.VISIBLE, so a null toolbarVisibility shows the settings and videos
        // buttons.
        if ((dirtyFlags & 0x9L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(toolbarVisibility)
                androidxDatabindingViewDataBindingSafeUnboxToolbarVisibility = androidx.databinding.ViewDataBinding.safeUnbox(toolbarVisibility);
        }
        // Mask 0xa is activeTab or full refresh. For example, "videos" makes the settings button
        // light gray with ic_settings_inactive and the videos button white with ic_video.
        // "settings" does the reverse.
        if ((dirtyFlags & 0xaL) != 0) {



                // The match is exact and case-sensitive. A null or unknown tab such as "Videos"
                // leaves both flags false, so both buttons get the inactive icon and the light
                // gray colour.
                if (activeTab != null) {
                    // read activeTab.equals("settings")
                    activeTabEqualsStringSettings = (activeTab).equals("settings");
                    // read activeTab.equals("videos")
                    activeTabEqualsStringVideos = (activeTab).equals("videos");
                }
            if((dirtyFlags & 0xaL) != 0) {
                if(activeTabEqualsStringSettings) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(activeTabEqualsStringVideos) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read activeTab.equals("settings") ? @color/white : @color/lightGray
                roidColorWhiteRoidColorLightGray = activeTabEqualsStringSettings ? getColorFromResource(settingsButton, R.color.white) : getColorFromResource(settingsButton, R.color.lightGray);
                // read activeTab.equals("settings") ? androidx.appcompat.content.res.AppCompatResources.getDrawable(settingsButton.getContext(), R.drawable.ic_settings_active) : androidx.appcompat.content.res.AppCompatResources.getDrawable(settingsButton.getContext(), R.drawable.ic_settings_inactive)
                roidAppcompatResourcesGetDrawableSettingsButtonContextActiveTabEqualsStringSettingsAndroidRDrawableIcSettingsActiveAndroidRDrawableIcSettingsInactive = activeTabEqualsStringSettings ? androidx.appcompat.content.res.AppCompatResources.getDrawable(settingsButton.getContext(), R.drawable.ic_settings_active) : androidx.appcompat.content.res.AppCompatResources.getDrawable(settingsButton.getContext(), R.drawable.ic_settings_inactive);
                // read activeTab.equals("videos") ? @color/white : @color/lightGray
                roidColorWhiteRoidColorLightGray1 = activeTabEqualsStringVideos ? getColorFromResource(videosButton, R.color.white) : getColorFromResource(videosButton, R.color.lightGray);
                // read activeTab.equals("videos") ? androidx.appcompat.content.res.AppCompatResources.getDrawable(videosButton.getContext(), R.drawable.ic_video) : androidx.appcompat.content.res.AppCompatResources.getDrawable(videosButton.getContext(), R.drawable.ic_video_disable)
                roidAppcompatResourcesGetDrawableVideosButtonContextActiveTabEqualsStringVideosAndroidRDrawableIcVideoAndroidRDrawableIcVideoDisable1 = activeTabEqualsStringVideos ? androidx.appcompat.content.res.AppCompatResources.getDrawable(videosButton.getContext(), R.drawable.ic_video) : androidx.appcompat.content.res.AppCompatResources.getDrawable(videosButton.getContext(), R.drawable.ic_video_disable);
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(selectingToolbarVisibility)
                androidxDatabindingViewDataBindingSafeUnboxSelectingToolbarVisibility = androidx.databinding.ViewDataBinding.safeUnbox(selectingToolbarVisibility);
        }
        // The delete and share buttons both follow selectingToolbarVisibility, and a null value
        // unboxes to 0, which is visible.
        if ((dirtyFlags & 0xcL) != 0) {

            this.deleteButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectingToolbarVisibility);
            this.shareButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSelectingToolbarVisibility);
        }
        // The start drawable and the text colour come from the same equals test, so a button's
        // icon and label always change together.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.settingsButton, roidAppcompatResourcesGetDrawableSettingsButtonContextActiveTabEqualsStringSettingsAndroidRDrawableIcSettingsActiveAndroidRDrawableIcSettingsInactive);
            this.settingsButton.setTextColor(roidColorWhiteRoidColorLightGray);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.videosButton, roidAppcompatResourcesGetDrawableVideosButtonContextActiveTabEqualsStringVideosAndroidRDrawableIcVideoAndroidRDrawableIcVideoDisable1);
            this.videosButton.setTextColor(roidColorWhiteRoidColorLightGray1);
        }
        // The settings and videos buttons also get their tab styling above, and visibility and
        // styling are driven by separate bits, so changing one does not redo the other.
        if ((dirtyFlags & 0x9L) != 0) {

            this.settingsButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxToolbarVisibility);
            this.videosButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxToolbarVisibility);
        }
    }
    /**
     * Starts as all ones, and the constructor's invalidateAll narrows it to 0x8. Only bits 0 to 3
     * are set by the setters and invalidateAll, and the higher bits exist only in the local copy
     * inside executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarVisibility
        flag 1 (0x2L): activeTab
        flag 2 (0x4L): selectingToolbarVisibility
        flag 3 (0x8L): null
        flags 4, 5 (0x10L, 0x20L): activeTab.equals("videos") false, true
        flags 6, 7 (0x40L, 0x80L): activeTab.equals("settings") false, true
        flags 8, 9 (0x100L, 0x200L): activeTab.equals("settings") false, true
        flags 10, 11 (0x400L, 0x800L): activeTab.equals("videos") false, true
    flag mapping end*/
}
