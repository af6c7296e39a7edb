/*
 * Concrete binding for the rec_button layout, whose root is a FrameLayout holding a Button
 * recButton and a stopRecButton. Each setter that drives a view records its new value, sets one
 * bit in mDirtyFlags, notifies observers and requests a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. Recording state picks the
 * button's text and background and shows or hides the stop button. Disabled state controls whether
 * the root is clickable and focusable, and visibility applies to both the root and recButton.
 */
package com.lorromex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorromex.app.R;

public class RecButtonBindingImpl extends RecButtonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final FrameLayout mboundView0;
  /**
   * Bit layout used below: 0x2 is visibility, 0x4 is disabled, 0x8 is recording and 0x10 is
   * everything. The initial -1 is replaced by 0x10 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public RecButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array: slot 0 is the root FrameLayout, slot 1 is recButton
    // and slot 2 is stopRecButton, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[1]
      , (android.widget.Button) bindings[2]
      );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Once the views are held, their tags are cleared and setRootTag marks the root, and then
    // invalidateAll queues the first full binding pass.
    this.mboundView0.setTag(null);
    this.recButton.setTag(null);
    this.stopRecButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced rather than ORed, because 0x10 alone already matches every mask
        // tested in executeBindings (0x12, 0x14 and 0x18).
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit counts as pending, including the 0x10 full-refresh bit.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id routes to a matching setter, and an unmatched id returns false. A value of the wrong
    // type fails its cast with ClassCastException.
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
    // Only stores the value: it sets no dirty bit and requests no rebind, and executeBindings
    // never reads it, so changing it alone updates no view.
    this.mIsChromeOS = IsChromeOS;
  }
  @Override
  public void setVisibility(@Nullable Integer Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      // Sets bit 0x2 so the next executeBindings reapplies visibility. notifyPropertyChanged uses
      // the same id that setVariable maps to this setter.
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
    this.mIsRecording = IsRecording;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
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
      // Taking and zeroing the flags under the lock means that a setter running during this pass
      // sets fresh bits for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer Visibility = mVisibility;
    int visibilityValue1 = 0;
    Drawable androidxDatabindingViewDataBindingSafeUnboxIsRecordingIsRecordingRecButtonAndroidComLorromexAppRecordingChromeOSComposableRecButtonRecRecButtonRec = null;
    java.lang.Boolean IsDisabled = mIsDisabled;
    boolean boolValue4 = false;
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxIsRecordingIsRecordingRecButtonAndroidComLorromexAppRecordingChromeOSComposableRecButtonRecRecButtonStop = null;
    int visibilityValue2 = 0;
    java.lang.Boolean IsRecording = mIsRecording;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsDisabled = false;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsRecording = false;

    // If only setVisibility was called, dirtyFlags is 0x2. Then 0x2 & 0x12 is nonzero while 0x2 &
    // 0x14 and 0x2 & 0x18 are zero, so only the visibility branch runs. A null Visibility unboxes
    // to 0, which is View.VISIBLE.
    if ((dirtyFlags & 0x12L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(Visibility)
                    visibilityValue2 = androidx.databinding.ViewDataBinding.safeUnbox(Visibility);
    }
    // boolValue4 ends up as the negation of the unboxed flag. A disabled value of true makes the
    // root neither clickable nor focusable, while null unboxes to false and leaves the root
    // clickable.
    if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsDisabled)
                androidxDatabindingViewDataBindingSafeUnboxIsDisabled = androidx.databinding.ViewDataBinding.safeUnbox(IsDisabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsDisabled) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read !androidx.databinding.ViewDataBinding.safeUnbox(IsDisabled)
                boolValue4 = androidxDatabindingViewDataBindingSafeUnboxIsDisabled == false;
    }
    // A null IsRecording unboxes to false, which selects bg_rec, the rec string and an INVISIBLE
    // stop button. True selects bg_rec_stop, the stop string and a VISIBLE stop button.
    if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(IsRecording)
                androidxDatabindingViewDataBindingSafeUnboxIsRecording = androidx.databinding.ViewDataBinding.safeUnbox(IsRecording);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsRecording) {
                        dirtyFlags |= 0x1140L;
                }
                else {
                        dirtyFlags |= 0x8a0L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(IsRecording)? @drawable/bg_rec_stop:@drawable/bg_rec
                androidxDatabindingViewDataBindingSafeUnboxIsRecordingIsRecordingRecButtonAndroidComLorromexAppRecordingChromeOSComposableRecButtonRecRecButtonRec = androidxDatabindingViewDataBindingSafeUnboxIsRecording ? (AppCompatResources.getDrawable(recButton.getContext(), R.drawable.bg_rec_stop)) : (AppCompatResources.getDrawable(recButton.getContext(), R.drawable.bg_rec));
                // read androidx.databinding.ViewDataBinding.safeUnbox(IsRecording)? @string/stop:@string/rec
                androidxDatabindingViewDataBindingSafeUnboxIsRecordingIsRecordingRecButtonAndroidComLorromexAppRecordingChromeOSComposableRecButtonRecRecButtonStop = androidxDatabindingViewDataBindingSafeUnboxIsRecording ? (recButton.getResources().getString(R.string.stop)) : (recButton.getResources().getString(R.string.rec));
                // read androidx.databinding.ViewDataBinding.safeUnbox(IsRecording)?visible:invisible
                visibilityValue1 = androidxDatabindingViewDataBindingSafeUnboxIsRecording ? View.VISIBLE : View.INVISIBLE;
    }
    if ((dirtyFlags & 0x14L) != 0) {
        this.mboundView0.setClickable(boolValue4);
        this.mboundView0.setFocusable(boolValue4);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        this.mboundView0.setVisibility(visibilityValue2);
        ((Button) this.recButton).setVisibility(visibilityValue2);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // recButton is cast to Button, so in this layout it must be a Button. Its text and
        // background are looked up again on every pass that has a recording or full-refresh bit.
        TextViewBindingAdapter.setText(((Button) this.recButton), androidxDatabindingViewDataBindingSafeUnboxIsRecordingIsRecordingRecButtonAndroidComLorromexAppRecordingChromeOSComposableRecButtonRecRecButtonStop);
        ViewBindingAdapter.setBackground(((Button) this.recButton), androidxDatabindingViewDataBindingSafeUnboxIsRecordingIsRecordingRecButtonAndroidComLorromexAppRecordingChromeOSComposableRecButtonRecRecButtonRec);
        this.stopRecButton.setVisibility(visibilityValue1);
    }
  }
}
