/*
 * Declares the view fields and bindable variables for the manage-recordings layout, plus static
 * ways to obtain a binding for it. The inflate overloads build the views from
 * R.layout.fragment_manage_recordings, and the bind overloads attach to a view tree that already
 * exists. Overloads without a component pass DataBindingUtil's default component. The setters for
 * both variables are abstract and left to a subclass, and the getters return the stored fields.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.model.Video;
import com.lorromex.app.recording.ManageRecordingViewModel;

import java.util.List;

public abstract class FragmentManageRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backIcon;

  @NonNull
  public final TextView deleteAnnouncementText;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView manageRecordingsContentText;

  @NonNull
  public final TextView manageRecordingsTitleText;

  @NonNull
  public final TextView needHelpText;

  @NonNull
  public final ImageView transferToVideoEditorImage;

  @NonNull
  public final TextView transferToVideoEditorText;

  @Bindable
  protected LiveData<List<Video>> mVideos;

  @Bindable
  protected ManageRecordingViewModel mViewModel;

  /**
   * The views are assigned once here and stay final; _localFieldCount tells ViewDataBinding how
   * many observer slots the subclass uses.
   */
  protected FragmentManageRecordingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backIcon, TextView deleteAnnouncementText,
      Button deleteButton, ImageView deleteIcon, TextView manageRecordingsContentText,
      TextView manageRecordingsTitleText, TextView needHelpText,
      ImageView transferToVideoEditorImage, TextView transferToVideoEditorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.deleteAnnouncementText = deleteAnnouncementText;
    this.deleteButton = deleteButton;
    this.deleteIcon = deleteIcon;
    this.manageRecordingsContentText = manageRecordingsContentText;
    this.manageRecordingsTitleText = manageRecordingsTitleText;
    this.needHelpText = needHelpText;
    this.transferToVideoEditorImage = transferToVideoEditorImage;
    this.transferToVideoEditorText = transferToVideoEditorText;
  }

  public abstract void setVideos(@Nullable LiveData<List<Video>> videos);

  @Nullable
  public LiveData<List<Video>> getVideos() {
    return mVideos;
  }

  public abstract void setViewModel(@Nullable ManageRecordingViewModel viewModel);

  @Nullable
  public ManageRecordingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentManageRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated root comes back detached from
    // any view group.
    return ViewDataBinding.<FragmentManageRecordingsBinding>inflateInternal(inflater, R.layout.fragment_manage_recordings, null, false, component);
  }

  @NonNull
  public static FragmentManageRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated views are added to root; root may also be null.
    return ViewDataBinding.<FragmentManageRecordingsBinding>inflateInternal(inflater, R.layout.fragment_manage_recordings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManageRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManageRecordingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the fragment_manage_recordings layout, because the layout id is
    // passed to the base bind and its result is cast to this type.
    return (FragmentManageRecordingsBinding)bind(component, view, R.layout.fragment_manage_recordings);
  }
}
