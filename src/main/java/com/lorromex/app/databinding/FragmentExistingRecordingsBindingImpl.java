/*
 * Shows the done button only when the ViewModel reports canDone for the current list of selectable
 * files. Each setter records its variable as a bit in mDirtyFlags and requests a rebind. Changes
 * to the observed LiveData reach onFieldChange through slot 1 and set the same bit.
 * executeBindings then copies and clears the flags under the lock, reruns canDone when the
 * selectable-files, viewModel or full-refresh bit is set, and applies the visibility. The status
 * variable is stored and returned by the getter, but executeBindings never reads it.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public class FragmentExistingRecordingsBindingImpl extends FragmentExistingRecordingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps layout ids to slots in the array that mapBindings fills. The root (slot 0) and the done
    // button (slot 1) are found by tag, so they are not listed here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.statusText, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentExistingRecordingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates six slots: the root at 0, the done button at 1, and the four id views at 2 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentExistingRecordingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares two observed local fields, slot 0 for status and slot 1 for selectable files,
    // matching onFieldChange. The casts follow the base constructor's parameter order: index 3 is
    // cancel, 1 is done, 5 is the recycler, 4 is the status text and 2 is the toolbar.
    super(bindingComponent, root, 2
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    // Clears the tags that mapBindings used to find the done button and the root.
    this.doneButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag lets a later bind call on the same root find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces every flag with the 0x8 full-refresh bit alone; 0x8 lies inside the 0xe mask, so
      // the next executeBindings reruns canDone.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Bindings are pending only while some dirty bit is still set; this binding has no child
      // bindings to check.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id selects one typed setter; any other id leaves variableSet false, and the method
    // returns false.
    if (113 == variableId) {
      setStatus((androidx.lifecycle.LiveData<java.lang.String>) variable);
    }
    else if (95 == variableId) {
      setSelectableFiles((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.insert.SelectableFile>>) variable);
    }
    else if (129 == variableId) {
      setViewModel((com.lorromex.app.editing.insert.ExistingRecordingsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable androidx.lifecycle.LiveData<java.lang.String> Status) {
    // Only stores the value: it registers no LiveData and sets no dirty bit, so replacing status
    // does not by itself schedule a rebind.
    this.mStatus = Status;
  }

  @Override
  public void setSelectableFiles(
      @Nullable androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.insert.SelectableFile>> SelectableFiles) {
    // Moves the slot 1 observation to the new LiveData and drops the old observer; a null argument
    // only stops observing.
    updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.insert.SelectableFile>>) SelectableFiles);
    this.mSelectableFiles = SelectableFiles;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(95);
    // requestRebind schedules executeBindings instead of running it at once.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.lorromex.app.editing.insert.ExistingRecordingsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Tells registered property callbacks that id 129 changed.
    notifyPropertyChanged(129);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration; a true result marks the
    // binding dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeStatus((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeSelectableFiles((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.insert.SelectableFile>>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatus(androidx.lifecycle.LiveData<java.lang.String> Status, int fieldId) {
    switch (fieldId) {
      // A LiveData value change arrives with fieldId 0; any other id is ignored.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSelectableFiles(
      androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.insert.SelectableFile>> SelectableFiles,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock means a change that arrives during binding sets
      // fresh bits for the next pass and is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.lorromex.app.editing.insert.SelectableFile> selectableFilesViewModelValue = null;
    androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.editing.insert.SelectableFile>> selectableFiles = mSelectableFiles;
    boolean viewModelCanDoneViewModelSelectableFilesValue = false;
    boolean doneButtonVisibility = false;
    com.lorromex.app.editing.insert.ExistingRecordingsViewModel viewModel = mViewModel;

    // 0xe is selectableFiles (0x2) plus viewModel (0x4) plus refresh (0x8), so a status-only
    // change (0x1) skips this block. For example, setViewModel leaves flags at 0x4; 0x4 & 0xe =
    // 0x4, so canDone is computed again.
    if ((dirtyFlags & 0xeL) != 0) {



        if (selectableFiles != null) {
          // read selectableFiles.getValue()
          selectableFilesViewModelValue = selectableFiles.getValue();
        }
        // With a null ViewModel, canDone stays false and the button is hidden; the list passed in
        // is null when selectableFiles is null or holds no value.
        if (viewModel != null) {
          // read viewModel.canDone(selectableFilesViewModelValue)
          viewModelCanDoneViewModelSelectableFilesValue = viewModel.canDone(selectableFilesViewModelValue);
        }
      if ((dirtyFlags & 0xeL) != 0) {
        if(viewModelCanDoneViewModelSelectableFilesValue) {
            // 0x20 and 0x10 record which visibility branch was taken; they are set only on the
            // local copy.
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // read viewModel.canDone(selectableFilesViewModelValue) ? View.VISIBLE : View.GONE
      doneButtonVisibility = viewModelCanDoneViewModelSelectableFilesValue;
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

      // true maps to VISIBLE and false to GONE, so a hidden button takes up no layout space.
      this.doneButton.setVisibility((doneButtonVisibility) ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): status
      flag 1 (0x2L): selectableFiles
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
      flag 4 (0x10L): viewModel.canDone(selectableFiles.getValue()) ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.canDone(selectableFiles.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
