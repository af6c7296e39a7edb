/*
 * Typed handle for the fragment_recording_details layout. It holds references to the layout's
 * views and three bindable variables: a RecordingDetailsViewModel and LiveData of Video and of
 * SyncStatus. The constructor only stores the views it is given. The setters are abstract, so a
 * subclass decides how each variable is observed and when views are rewritten, while the getters
 * return whatever was last stored. The static inflate overloads build the layout, and bind wraps a
 * view already inflated from it, using the default binding component unless one is passed.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.model.Video;
import com.lorromex.app.recording.RecordingDetailsViewModel;
import com.lorromex.app.sync.SyncStatus;

public abstract class FragmentRecordingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout availableLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView changeSettingsText;

  @NonNull
  public final TextView connectToWifiText;

  @NonNull
  public final Button copyLinkButton;

  @NonNull
  public final TextView createdContentText;

  @NonNull
  public final TextView createdTitleText;

  @NonNull
  public final ConstraintLayout desktopVideoEditor;

  @NonNull
  public final TextView desktopVideoEditorContentDescriptionText;

  @NonNull
  public final TextView desktopVideoEditorContentText;

  @NonNull
  public final TextView desktopVideoEditorTitleText;

  @NonNull
  public final TextView learnMoreText;

  @NonNull
  public final TextView notAvailableDescription;

  @NonNull
  public final ConstraintLayout notAvailableLayout;

  @NonNull
  public final TextView notAvailableTitle;

  /**
   * A ConstraintLayout Group applies its visibility to each view it references, so changing
   * notPublishedGroup or publishedGroup moves several views at once.
   */
  @NonNull
  public final Group notPublishedGroup;

  @NonNull
  public final Button openUploadButton;

  @NonNull
  public final TextView publishToScreencastContentText;

  @NonNull
  public final TextView publishToScreencastTitleText;

  @NonNull
  public final ConstraintLayout publishView;

  @NonNull
  public final TextView publishedAtText;

  @NonNull
  public final Group publishedGroup;

  @NonNull
  public final TextView transferToVideoEditorText;

  /**
   * uploadText is declared as a Button, not a TextView.
   */
  @NonNull
  public final Button uploadText;

  @NonNull
  public final TextView videoDetailsContentText;

  @NonNull
  public final TextView videoDetailsTitleText;

  @NonNull
  public final ConstraintLayout waitingToTransferLayout;

  @NonNull
  public final TextView waitingToTransferTitle;

  /**
   * The three variables start null and change only through the abstract setters. The getters do
   * not unwrap the LiveData, so callers get the holder rather than the current Video or
   * SyncStatus.
   */
  @Bindable
  protected RecordingDetailsViewModel mViewModel;

  @Bindable
  protected LiveData<Video> mVideo;

  @Bindable
  protected LiveData<SyncStatus> mSyncStatus;

  /**
   * Argument order must match the order the subclass passes. Two same-typed parameters in swapped
   * positions would still compile but bind the wrong views.
   */
  protected FragmentRecordingDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout availableLayout, ImageButton backButton,
      TextView changeSettingsText, TextView connectToWifiText, Button copyLinkButton,
      TextView createdContentText, TextView createdTitleText, ConstraintLayout desktopVideoEditor,
      TextView desktopVideoEditorContentDescriptionText, TextView desktopVideoEditorContentText,
      TextView desktopVideoEditorTitleText, TextView learnMoreText, TextView notAvailableDescription,
      ConstraintLayout notAvailableLayout, TextView notAvailableTitle, Group notPublishedGroup,
      Button openUploadButton, TextView publishToScreencastContentText,
      TextView publishToScreencastTitleText, ConstraintLayout publishView,
      TextView publishedAtText, Group publishedGroup, TextView transferToVideoEditorText,
      Button uploadText, TextView videoDetailsContentText, TextView videoDetailsTitleText,
      ConstraintLayout waitingToTransferLayout, TextView waitingToTransferTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableLayout = availableLayout;
    this.backButton = backButton;
    this.changeSettingsText = changeSettingsText;
    this.connectToWifiText = connectToWifiText;
    this.copyLinkButton = copyLinkButton;
    this.createdContentText = createdContentText;
    this.createdTitleText = createdTitleText;
    this.desktopVideoEditor = desktopVideoEditor;
    this.desktopVideoEditorContentDescriptionText = desktopVideoEditorContentDescriptionText;
    this.desktopVideoEditorContentText = desktopVideoEditorContentText;
    this.desktopVideoEditorTitleText = desktopVideoEditorTitleText;
    this.learnMoreText = learnMoreText;
    this.notAvailableDescription = notAvailableDescription;
    this.notAvailableLayout = notAvailableLayout;
    this.notAvailableTitle = notAvailableTitle;
    this.notPublishedGroup = notPublishedGroup;
    this.openUploadButton = openUploadButton;
    this.publishToScreencastContentText = publishToScreencastContentText;
    this.publishToScreencastTitleText = publishToScreencastTitleText;
    this.publishView = publishView;
    this.publishedAtText = publishedAtText;
    this.publishedGroup = publishedGroup;
    this.transferToVideoEditorText = transferToVideoEditorText;
    this.uploadText = uploadText;
    this.videoDetailsContentText = videoDetailsContentText;
    this.videoDetailsTitleText = videoDetailsTitleText;
    this.waitingToTransferLayout = waitingToTransferLayout;
    this.waitingToTransferTitle = waitingToTransferTitle;
  }

  /**
   * Abstract so the implementing subclass can observe the new value and request a rebind as well
   * as storing it.
   */
  public abstract void setViewModel(@Nullable RecordingDetailsViewModel viewModel);

  @Nullable
  public RecordingDetailsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVideo(@Nullable LiveData<Video> video);

  @Nullable
  public LiveData<Video> getVideo() {
    return mVideo;
  }

  public abstract void setSyncStatus(@Nullable LiveData<SyncStatus> syncStatus);

  @Nullable
  public LiveData<SyncStatus> getSyncStatus() {
    return mSyncStatus;
  }

  /**
   * With attachToRoot false, the root only supplies layout parameters. The overloads without a
   * component use DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static FragmentRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component. Both inflate fragment_recording_details
   * through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordingDetailsBinding>inflateInternal(inflater, R.layout.fragment_recording_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecordingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecordingDetailsBinding>inflateInternal(inflater, R.layout.fragment_recording_details, null, false, component);
  }

  /**
   * The cast in the two-argument form assumes the view was inflated from
   * fragment_recording_details.
   */
  public static FragmentRecordingDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecordingDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRecordingDetailsBinding)bind(component, view, R.layout.fragment_recording_details);
  }
}
