/*
 * Binds the fragment_existing_recordings layout to typed view references and three bindable
 * variables: a status LiveData, a ViewModel and a LiveData list of selectable files. The static
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * subclass. That subclass implements the abstract setters and decides which variables change the
 * views. The getters only read the protected fields that the setters write, so each returns null
 * until its setter has run.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.insert.ExistingRecordingsViewModel;
import com.lorromex.app.editing.insert.SelectableFile;

import java.util.List;

/**
 * The view fields are set once in the constructor and keep pointing at the same views for the
 * binding's lifetime; the bindable fields change through the subclass setters.
 */
public abstract class FragmentExistingRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout toolbar;

  @Bindable
  protected LiveData<String> mStatus;

  @Bindable
  protected ExistingRecordingsViewModel mViewModel;

  @Bindable
  protected LiveData<List<SelectableFile>> mSelectableFiles;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to track; the view arguments
   * come from the subclass's mapping of the inflated view tree.
   */
  protected FragmentExistingRecordingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button cancelButton, Button doneButton, RecyclerView recyclerView,
      TextView statusText, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.toolbar = toolbar;
  }

  public abstract void setStatus(@Nullable LiveData<String> status);

  @Nullable
  public LiveData<String> getStatus() {
    return mStatus;
  }

  public abstract void setViewModel(@Nullable ExistingRecordingsViewModel viewModel);

  @Nullable
  public ExistingRecordingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSelectableFiles(@Nullable LiveData<List<SelectableFile>> selectableFiles);

  @Nullable
  public LiveData<List<SelectableFile>> getSelectableFiles() {
    return mSelectableFiles;
  }

  @NonNull
  public static FragmentExistingRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExistingRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for its root; when attachToRoot
    // is true, the root is added to the given parent.
    return ViewDataBinding.<FragmentExistingRecordingsBinding>inflateInternal(inflater, R.layout.fragment_existing_recordings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExistingRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExistingRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return ViewDataBinding.<FragmentExistingRecordingsBinding>inflateInternal(inflater, R.layout.fragment_existing_recordings, null, false, component);
  }

  public static FragmentExistingRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExistingRecordingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by layout id, so the view must be the root of an inflated
    // fragment_existing_recordings layout.
    return (FragmentExistingRecordingsBinding)bind(component, view, R.layout.fragment_existing_recordings);
  }
}
