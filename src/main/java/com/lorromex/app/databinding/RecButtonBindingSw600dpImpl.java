/*
 * Binding for the sw600dp variant of rec_button, where the root view itself is recButton, a
 * FrameLayout, and there is no stop button. Only visibility and disabled state drive views: their
 * setters set dirty bits and request a rebind, while setIsChromeOS and setIsRecording just store
 * their values. executeBindings applies visibility and the clickable and focusable state to
 * recButton.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RecButtonBindingSw600dpImpl extends RecButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;

  public RecButtonBindingSw600dpImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a single slot, the root, which becomes recButton. stopRecButton is
    // passed as null, so it is unusable with this variant.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private RecButtonBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[0]
      , null
      );
    // recButton is the root, so clearing its tag and then calling setRootTag both act on the same
    // view.
    this.recButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 matches both masks used in executeBindings, 0x12 and 0x14, so the first pass
        // applies everything.
        mDirtyFlags = 0x10L;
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
    // The ids and their routing match RecButtonBindingImpl, so the same setVariable calls work on
    // either class, and unknown ids return false.
    if (37 == variableId) {
      setIsChromeOS((Boolean) variable);
    }
    else if (131 == variableId) {
      setVisibility((Integer) variable);
    }
    else if (39 == variableId) {
      setIsDisabled((Boolean) variable);
    }
    else if (53 == variableId) {
      setIsRecording((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsChromeOS(@Nullable Boolean IsChromeOS) {
    this.mIsChromeOS = IsChromeOS;
  }
  @Override
  public void setVisibility(@Nullable Integer Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(131);
    super.requestRebind();
  }
  @Override
  public void setIsDisabled(@Nullable Boolean IsDisabled) {
    this.mIsDisabled = IsDisabled;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setIsRecording(@Nullable Boolean IsRecording) {
    // Sets no dirty bit and requests no rebind, and executeBindings never reads this value, so
    // recording state changes no view in this class.
    this.mIsRecording = IsRecording;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default :
            return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer Visibility = mVisibility;
    int visibilityValue1 = 0;
    java.lang.Boolean IsDisabled = mIsDisabled;
    boolean boolValue2 = false;

    if ((dirtyFlags & 0x12L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(Visibility)
                    visibilityValue1 = androidx.databinding.ViewDataBinding.safeUnbox(Visibility);
    }
    // boolValue2 is used twice: first it holds the unboxed disabled flag and then its negation. So
    // a disabled value of true gives false, and a null flag leaves recButton clickable.
    if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsDisabled)
                boolValue2 = androidx.databinding.ViewDataBinding.safeUnbox(IsDisabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(boolValue2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(IsDisabled)
                boolValue2 = boolValue2 == false;
    }
    // recButton is cast to FrameLayout, so the root of this layout must be one.
    if ((dirtyFlags & 0x14L) != 0) {
        ((FrameLayout) this.recButton).setClickable(boolValue2);
        ((FrameLayout) this.recButton).setFocusable(boolValue2);
    }
    // For example, setVisibility(View.GONE) sets 0x2. Then 0x2 & 0x12 is nonzero and 0x2 & 0x14 is
    // zero, so only this visibility call runs.
    if ((dirtyFlags & 0x12L) != 0) {
        ((FrameLayout) this.recButton).setVisibility(visibilityValue1);
    }
  }
}
