/*
 * Alternative binding for the rect_indicator_arrow layout, with the same view lookup as the other
 * implementation but no expressions. Its setters only store their values, which the getters
 * return; they set no dirty bit, send no property notification and request no rebind.
 * executeBindings just clears the mask, so this binding never changes the root frame's visibility
 * and it stays as the layout defines it.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class RectIndicatorArrowBindingLandImpl extends RectIndicatorArrowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toBottomArrowImage, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RectIndicatorArrowBindingLandImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RectIndicatorArrowBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 and requests a rebind; the pass only clears the mask, so hasPendingBindings
        // goes from true to false with no view change.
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
        // The ids are routed as in the other implementation, so setVariable returns true for them
        // even though nothing is bound.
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
        // Storing alone means property listeners are not told of the change and no executeBindings
        // is scheduled.
        this.mVideos = Videos;
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.videos.VideoListViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Override
    public void setSelecting(@Nullable Boolean Selecting) {
        this.mSelecting = Selecting;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the same lock the other methods use, so hasPendingBindings reports
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
