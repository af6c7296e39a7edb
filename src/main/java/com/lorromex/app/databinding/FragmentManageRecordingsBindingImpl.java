/*
 * Keeps the delete button and the content text in step with a LiveData list of videos and a
 * ManageRecordingViewModel. Calling either setter, or a change in the observed list, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the object's lock. It reads the current list and passes it to the view model's getDeleteText,
 * canDelete and getMessage, so both variables feed every bound view. The results set the button's
 * label, clickability and text color and the content text.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;

public class FragmentManageRecordingsBindingImpl extends FragmentManageRecordingsBinding {

    /**
     * No included layouts are bound, so this stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views with no binding expression to bindings slots 3 to 9; slots 0 to 2
        // (root, content text, delete button) are located through their layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.transferToVideoEditorText, 3);
        sViewsWithIds.put(R.id.backIcon, 4);
        sViewsWithIds.put(R.id.transferToVideoEditorImage, 5);
        sViewsWithIds.put(R.id.manageRecordingsTitleText, 6);
        sViewsWithIds.put(R.id.needHelpText, 7);
        sViewsWithIds.put(R.id.deleteAnnouncementText, 8);
        sViewsWithIds.put(R.id.deleteIcon, 9);
    }
    /**
     * Root ConstraintLayout of the layout, taken from bindings slot 0.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so pending work is reported even before the constructor's
     * invalidateAll replaces it with 0x4; bit 0x1 is videos, 0x2 the view model, 0x4 a full
     * refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentManageRecordingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indices 0 to 9, the highest being deleteIcon at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentManageRecordingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observer slot, used as slot 0 by the videos LiveData; the casts
        // must follow the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that marked these views as bound once mapBindings has read them.
        this.deleteButton.setTag(null);
        this.manageRecordingsContentText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so the views are filled even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the pending bits; 0x4 falls inside the 0x7 mask, so the
                // next pass recomputes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter not yet executed, means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 128 and 129 are the same ids the two setters pass to notifyPropertyChanged; an unknown
        // id returns false and changes nothing, and an object of the wrong class fails its cast
        // with ClassCastException.
        boolean variableSet = true;
        if (128 == variableId) {
            setVideos((LiveData<java.util.List<com.lorromex.app.model.Video>>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.recording.ManageRecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideos(@Nullable LiveData<java.util.List<com.lorromex.app.model.Video>> Videos) {
        // Moves the slot 0 observer from the previous LiveData to this one, so later list changes
        // reach onFieldChange; with null the slot has no observer.
        updateLiveDataRegistration(0, Videos);
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.recording.ManageRecordingViewModel ViewModel) {
        // The view model gets no observer slot, so only a later rebind, such as one from a videos
        // change, rereads it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVideos((LiveData<java.util.List<com.lorromex.app.model.Video>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideos(LiveData<java.util.List<com.lorromex.app.model.Video>> Videos, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports; other ids are
        // ignored and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving while views are
        // updated sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetDeleteText = null;
        java.lang.String viewModelGetMessage = null;
        boolean viewModelCanDelete = false;
        com.lorromex.app.recording.ManageRecordingViewModel viewModel = mViewModel;
        java.util.List<com.lorromex.app.model.Video> videosGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.Video>> videos = mVideos;
        int videosCanDeleteDeleteButtonAndroidColorRedDeleteButtonAndroidColorSemi_red = 0;

        // Any of 0x1, 0x2 or 0x4 recomputes all values, since each depends on both variables.
        // Example: with only a view model set, dirty is 0x2, the list value stays null and null is
        // passed to the three view model calls.
        if ((dirtyFlags & 0x7L) != 0) {



                if (videos != null) {
                    // read videos.getValue()
                    videosGetValue = videos.getValue();
                }


                // Without a view model the texts stay null and canDelete stays false, so the
                // button is not clickable and gets semi_red text.
                if (viewModel != null) {
                    // read viewModel.getDeleteText(videosGetValue)
                    viewModelGetDeleteText = viewModel.getDeleteText(videosGetValue);
                    // read viewModel.canDelete(videosGetValue)
                    viewModelCanDelete = viewModel.canDelete(videosGetValue);
                    // read viewModel.getMessage(videosGetValue)
                    viewModelGetMessage = viewModel.getMessage(videosGetValue);
                }
            // Records in the local copy which color branch applies, 0x50 for red and 0x28 for
            // semi_red; mDirtyFlags is not touched.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCanDelete) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }


                // read viewModel.canDelete(videosGetValue) ? @color/red : @color/semi_red
                videosCanDeleteDeleteButtonAndroidColorRedDeleteButtonAndroidColorSemi_red = viewModelCanDelete ? getColorFromResource(deleteButton, R.color.red) : getColorFromResource(deleteButton, R.color.semi_red);
        }
        // Views are written under the same mask used to compute the values, so they only receive
        // values computed in this pass.
        if ((dirtyFlags & 0x7L) != 0) {

                this.deleteButton.setClickable(viewModelCanDelete);
                this.deleteButton.setTextColor(videosCanDeleteDeleteButtonAndroidColorRedDeleteButtonAndroidColorSemi_red);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deleteButton, viewModelGetDeleteText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageRecordingsContentText, viewModelGetMessage);
        }
    }
}
