/*
 * Holds the views and bindable variables of the sharing-to-SOM dialog and provides static
 * factories that inflate or bind R.layout.dialog_sharing_to_som. Five variables (shared user,
 * uploading and uploaded flags, shared videos, and the view model) are kept in protected fields.
 * Their setters are abstract, so the concrete subclass decides how a new value is stored and which
 * views rebind. The getters only return the field, which stays null until the matching setter
 * stores a value. Views are fixed at construction and never reassigned.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.model.SharedUser;
import com.lorromex.app.model.SharedVideo;
import com.lorromex.app.videos.SharingToSOMViewModel;

import java.util.List;

public abstract class DialogSharingToSomBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final View borderFour;

  @NonNull
  public final View borderOne;

  @NonNull
  public final View borderThree;

  @NonNull
  public final View borderTwo;

  @NonNull
  public final Barrier buttonsBarrier;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView channelLabel;

  @NonNull
  public final Spinner channelSpinner;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSmallPublished;

  /**
   * The included layout's views are reached through this nested binding rather than as direct
   * fields.
   */
  @NonNull
  public final LayoutUploadedSingleSharedVideoBinding layoutUploadedSingleSharedVideo;

  @NonNull
  public final TextView multiSelectUploadedHeader;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ConstraintLayout publishOptionsHeader;

  @NonNull
  public final TextView publishOptionsLabel;

  @NonNull
  public final TextView searchableLabel;

  @NonNull
  public final Spinner searchableSpinner;

  @NonNull
  public final RecyclerView sharedVideosView;

  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Button uploadButton;

  @NonNull
  public final TextView uploadingText;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * The user, upload flags and video list are LiveData holders, so their current values must be
   * read from the holder.
   */
  @Bindable
  protected LiveData<SharedUser> mSharedUser;

  @Bindable
  protected LiveData<Boolean> mIsUploading;

  @Bindable
  protected LiveData<Boolean> mIsUploaded;

  @Bindable
  protected LiveData<List<SharedVideo>> mSharedVideos;

  /**
   * The view model is held directly rather than through LiveData, unlike the four variables above.
   */
  @Bindable
  protected SharingToSOMViewModel mViewModel;

  /**
   * Only assigns the views passed in; the bindable variables are left null here and filled later
   * by their setters.
   */
  protected DialogSharingToSomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountLabel, View borderFour, View borderOne, View borderThree, View borderTwo,
      Barrier buttonsBarrier, Button cancelButton, TextView channelLabel, Spinner channelSpinner,
      TextView emailText, View headerDivider, ImageView ivClose, ImageView ivSmallPublished,
      LayoutUploadedSingleSharedVideoBinding layoutUploadedSingleSharedVideo,
      TextView multiSelectUploadedHeader, EditText passwordField, TextView passwordLabel,
      ConstraintLayout publishOptionsHeader, TextView publishOptionsLabel,
      TextView searchableLabel, Spinner searchableSpinner, RecyclerView sharedVideosView,
      Barrier topBarrier, Button uploadButton, TextView uploadingText, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountLabel = accountLabel;
    this.borderFour = borderFour;
    this.borderOne = borderOne;
    this.borderThree = borderThree;
    this.borderTwo = borderTwo;
    this.buttonsBarrier = buttonsBarrier;
    this.cancelButton = cancelButton;
    this.channelLabel = channelLabel;
    this.channelSpinner = channelSpinner;
    this.emailText = emailText;
    this.headerDivider = headerDivider;
    this.ivClose = ivClose;
    this.ivSmallPublished = ivSmallPublished;
    this.layoutUploadedSingleSharedVideo = layoutUploadedSingleSharedVideo;
    this.multiSelectUploadedHeader = multiSelectUploadedHeader;
    this.passwordField = passwordField;
    this.passwordLabel = passwordLabel;
    this.publishOptionsHeader = publishOptionsHeader;
    this.publishOptionsLabel = publishOptionsLabel;
    this.searchableLabel = searchableLabel;
    this.searchableSpinner = searchableSpinner;
    this.sharedVideosView = sharedVideosView;
    this.topBarrier = topBarrier;
    this.uploadButton = uploadButton;
    this.uploadingText = uploadingText;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Implemented by the concrete subclass; null is accepted by the annotation.
   */
  public abstract void setSharedUser(@Nullable LiveData<SharedUser> sharedUser);

  @Nullable
  public LiveData<SharedUser> getSharedUser() {
    return mSharedUser;
  }

  public abstract void setIsUploading(@Nullable LiveData<Boolean> isUploading);

  @Nullable
  public LiveData<Boolean> getIsUploading() {
    return mIsUploading;
  }

  public abstract void setIsUploaded(@Nullable LiveData<Boolean> isUploaded);

  @Nullable
  public LiveData<Boolean> getIsUploaded() {
    return mIsUploaded;
  }

  public abstract void setSharedVideos(@Nullable LiveData<List<SharedVideo>> sharedVideos);

  @Nullable
  public LiveData<List<SharedVideo>> getSharedVideos() {
    return mSharedVideos;
  }

  /**
   * Implemented by the concrete subclass; the getter below returns whatever it stored.
   */
  public abstract void setViewModel(@Nullable SharingToSOMViewModel viewModel);

  @Nullable
  public SharingToSOMViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogSharingToSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether root receives the
    // inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharingToSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSharingToSomBinding>inflateInternal(inflater, R.layout.dialog_sharing_to_som, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSharingToSomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSharingToSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must attach the returned root view.
    return ViewDataBinding.<DialogSharingToSomBinding>inflateInternal(inflater, R.layout.dialog_sharing_to_som, null, false, component);
  }

  /**
   * The view must be the root of this layout; the deprecated overload casts the binding it gets to
   * this type.
   */
  public static DialogSharingToSomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSharingToSomBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogSharingToSomBinding)bind(component, view, R.layout.dialog_sharing_to_som);
  }
}
