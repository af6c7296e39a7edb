/*
 * Implements the video pager binding. The constructor maps the layout's views into slots, hands
 * them to the base class, clears their binding tags and requests a full bind. Setters and LiveData
 * callbacks OR bits into mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock, reads the current Video, and asks the view model for the date
 * and time titles, which it writes into dayLabel and timeLabel. Only one observable slot exists,
 * slot 0, which holds the Video LiveData.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

public class FragmentVideoPagerBindingImpl extends FragmentVideoPagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array. Slot 0 is the root, and slots 1 and 2
     * (dayLabel and timeLabel) are absent because mapBindings finds them through their binding
     * tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.infoButton, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.bottomNav, 7);
        sViewsWithIds.put(R.id.shareButton, 8);
        sViewsWithIds.put(R.id.shareLabel, 9);
        sViewsWithIds.put(R.id.editButton, 10);
        sViewsWithIds.put(R.id.editLabel, 11);
        sViewsWithIds.put(R.id.facecamButton, 12);
        sViewsWithIds.put(R.id.facecamLabel, 13);
        sViewsWithIds.put(R.id.deleteButton, 14);
        sViewsWithIds.put(R.id.deleteLabel, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentVideoPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots run from index 0, the root, through index 15, deleteLabel, the highest
        // index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentVideoPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used by setVideo at index 0. Each cast picks a view
        // by its slot; for example, bindings[1] is dayLabel and bindings[2] is timeLabel.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        // Tags on the views with bound text are cleared once mapped, and setRootTag stores this
        // binding on the root so it can be found again from that view.
        this.dayLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.timeLabel.setTag(null);
        setRootTag(root);
        // Ends construction with a full refresh request, so the labels are written on the first
        // pass even before any variable is set.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so the all-ones starting value becomes 0x4, the full-rebind bit.
     * executeBindings treats that bit like any changed variable because its mask 0x7 includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * 126 goes to setVideo and 129 to setViewModel. Any other id returns false, telling the caller
     * this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (126 == variableId) {
            setVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.videos.VideoPagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideo(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Video) {
        // Registration comes before the field is stored, so slot 0 stops watching the old LiveData
        // and starts watching the new one. Updates from it arrive only once a lifecycle owner is
        // set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) Video);
        this.mVideo = Video;
        // Bit 0x1 marks the video as changed. The lock pairs with executeBindings, which reads and
        // clears the flags under the same lock, so a bit set meanwhile survives to the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.videos.VideoPagerViewModel ViewModel) {
        // The view model is not observed, so changes inside it reach the labels only when some
        // flag triggers a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * A true result lets the base class schedule a rebind; slots other than 0 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.Video>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(androidx.lifecycle.LiveData<com.lorromex.app.model.Video> Video, int fieldId) {
        // Field id 0 is what a LiveData change reports; any other id sets no bit and returns
        // false.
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
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter running during the
            // rest of this method starts a fresh dirty set instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.model.Video> video = mVideo;
        java.lang.String viewModelDateTitleInVideoToString = null;

        com.lorromex.app.videos.VideoPagerViewModel viewModel = mViewModel;
        java.lang.String viewModelTimeTitleInVideoToString = null;
        com.lorromex.app.model.Video videoGetValue = null;

        // Mask 0x7 covers all three bits, so any change recomputes both titles. For example,
        // setViewModel alone leaves 0x2, and 0x2 & 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {



                if (video != null) {
                    // read Video.getValue()
                    videoGetValue = video.getValue();
                }


                // If the LiveData is null or holds no value, the view model still receives null
                // for both titles. If the view model is null, both strings stay null and the
                // labels get null text.
                if (viewModel != null) {
                    // read viewModel.getTimeTitle(Video.getValue())
                    viewModelTimeTitleInVideoToString = viewModel.getTimeTitle(videoGetValue);
                    // read viewModel.getDateTitle(Video.getValue())
                    viewModelDateTitleInVideoToString = viewModel.getDateTitle(videoGetValue);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayLabel, viewModelDateTitleInVideoToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLabel, viewModelTimeTitleInVideoToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): video
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
