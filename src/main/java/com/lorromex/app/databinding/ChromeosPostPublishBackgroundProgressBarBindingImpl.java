/*
 * Renders the progress bar from its three inputs. Each setter stores its value, sets one dirty bit
 * (0x1 name, 0x2 published, 0x4 total progress), notifies observers and schedules a rebind.
 * executeBindings later takes and clears the bits and updates only the views that depend on them.
 * invalidateAll, called from the constructor, sets 0x8 to force a full first pass. The published
 * flag switches between a percentage text and a done icon, and it picks which of two title
 * templates is formatted with the name.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.R;

public class ChromeosPostPublishBackgroundProgressBarBindingImpl extends ChromeosPostPublishBackgroundProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views reached by id rather than by binding tag go into slots 5 to 7. Slots 0 to 4 hold
        // the views that carry bindings.
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(R.id.progressBarrier, 6);
        sViewsWithIds.put(R.id.openPopUpButton, 7);
    }

    public ChromeosPostPublishBackgroundProgressBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, matching the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChromeosPostPublishBackgroundProgressBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views. The id-located views in
        // slots 5 to 7 are left untouched.
        this.container.setTag(null);
        this.progress.setTag(null);
        this.progressBar.setTag(null);
        this.publishedIcon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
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

    /**
     * Returns false for an id this layout does not use. Ids 83 and 119 are the same ones the
     * pop-up binding accepts for its published flag and total progress.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (65 == variableId) {
            setName((String) variable);
        }
        else if (83 == variableId) {
            setPublished((Boolean) variable);
        }
        else if (119 == variableId) {
            setTotalProgress((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setPublished(@Nullable Boolean Published) {
        this.mPublished = Published;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    /**
     * Unlike in the pop-up, total progress here sets a dirty bit, so a change re-renders the
     * percentage text and the bar.
     */
    @Override
    public void setTotalProgress(@Nullable Integer TotalProgress) {
        this.mTotalProgress = TotalProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Mask 0xb means name, published or full refresh; 0xa means published or full refresh; 0xc
     * means total progress or full refresh. Example: with a name set, published false and total
     * 40, the percentage text is visible, the done icon is hidden, the bar sits at 40, and the
     * title comes from post_publish_background_publishing formatted with the name.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dirty bits: 0x1 name, 0x2 published, 0x4 totalProgress, 0x8 everything
        java.lang.String name = mName;
        java.lang.Boolean published = mPublished;
        java.lang.Integer totalProgress = mTotalProgress;
        int totalProgressUnboxed = 0;
        boolean booleanUnboxPublished = false;
        int publishedIconVisibility = 0;
        int progressVisibility = 0;
        java.lang.String progressText = null;
        java.lang.String publishedTitle = null;
        java.lang.String publishingTitle = null;
        java.lang.String titleText = null;

        if ((dirtyFlags & 0xbL) != 0) {
            // A null published flag unboxes to false, so the bar shows its publishing state.
            booleanUnboxPublished = ViewDataBinding.safeUnbox(published);
            if ((dirtyFlags & 0xaL) != 0) {
                if (booleanUnboxPublished) {
                        dirtyFlags |= 0xa0L;
                }
                else {
                        dirtyFlags |= 0x50L;
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                // Bits 0x200 and 0x100 choose which title template is formatted below, so only one
                // string is built per pass.
                if (booleanUnboxPublished) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // The percentage text and the done icon are exclusive: the text shows while
                // publishing and the icon once published.
                progressVisibility = booleanUnboxPublished ? View.GONE : View.VISIBLE;
                publishedIconVisibility = booleanUnboxPublished ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null total unboxes to 0 for the bar, while the format call receives the boxed
            // value itself.
            totalProgressUnboxed = ViewDataBinding.safeUnbox(totalProgress);
            progressText = this.progress.getResources().getString(R.string.publish_modal_total_progress, totalProgress);
        }
        // A change to the name alone still reaches this point, because 0x1 is inside mask 0xb,
        // which sets one of the two template bits.
        if ((dirtyFlags & 0x300L) != 0) {
            if ((dirtyFlags & 0x200L) != 0) {
                publishedTitle = this.title.getResources().getString(R.string.post_publish_background_published, name);
            }
            if ((dirtyFlags & 0x100L) != 0) {
                publishingTitle = this.title.getResources().getString(R.string.post_publish_background_publishing, name);
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            titleText = booleanUnboxPublished ? publishedTitle : publishingTitle;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.progress.setVisibility(progressVisibility);
            this.publishedIcon.setVisibility(publishedIconVisibility);
        }
        // The text and the bar update together only when total progress or a full refresh is
        // pending; a change to the published flag alone leaves them untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.progress, progressText);
            this.progressBar.setProgress(totalProgressUnboxed);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
