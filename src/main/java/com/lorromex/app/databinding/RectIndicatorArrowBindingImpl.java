/*
 * Drives the visibility of the rect_indicator_arrow root FrameLayout from the view model. Each
 * setter stores its value, sets its own dirty bit (videos 0x1, view model 0x2, selecting 0x4),
 * notifies and requests a rebind, and invalidateAll sets 0x8. executeBindings takes and clears the
 * mask under the lock, and if any of those bits is set it asks the view model for a visibility
 * computed from the videos and the selecting flag and applies it to the root. No observable fields
 * are registered, so only the setters and invalidation cause updates.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class RectIndicatorArrowBindingImpl extends RectIndicatorArrowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The arrow image carries an id but no expressions, so it is only looked up into slot 1;
        // slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toBottomArrowImage, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RectIndicatorArrowBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RectIndicatorArrowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x8, which the 0xf mask covers, so the first pass applies a visibility
        // even if no setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows this layout has no such variable.
        if (128 == variableId) {
            setVideos((java.util.List<com.lorromex.app.model.Video>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.videos.VideoListViewModel) variable);
        }
        else if (99 == variableId) {
            setSelecting((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVideos(@Nullable java.util.List<com.lorromex.app.model.Video> Videos) {
        this.mVideos = Videos;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.videos.VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    @Override
    public void setSelecting(@Nullable Boolean Selecting) {
        this.mSelecting = Selecting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers zero observable fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.lorromex.app.model.Video> videos = mVideos;
        com.lorromex.app.videos.VideoListViewModel viewModel = mViewModel;
        java.lang.Boolean selecting = mSelecting;
        int viewModelGetSelectingImageArrowItemVisibilityViewVISIBLEViewGONE = 0;

        // All three inputs feed one call, so a change to any of them recomputes the whole value.
        if ((dirtyFlags & 0xfL) != 0) {



                // With a null view model the value stays 0, which is View.VISIBLE, so the root is
                // shown whatever the videos or selecting flag are.
                if (viewModel != null) {
                    // read viewModel.getSelectingImageArrowItemVisibility(videos, selecting)
                    viewModelGetSelectingImageArrowItemVisibilityViewVISIBLEViewGONE = viewModel.getSelectingImageArrowItemVisibility(videos, selecting);
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Visibility goes on the root frame, so the arrow image is shown or hidden together
            // with it.
            this.mboundView0.setVisibility(viewModelGetSelectingImageArrowItemVisibilityViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
