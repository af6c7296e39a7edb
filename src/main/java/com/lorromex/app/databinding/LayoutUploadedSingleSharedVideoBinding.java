/*
 * Declares the views of the single shared video upload layout and two bindable variables: an
 * upload flag and a list of shared videos. A concrete subclass implements their setters. Instances
 * come from inflate or bind, and each overload ends in the data binding library with the
 * layout_uploaded_single_shared_video resource, using the default binding component when none is
 * passed. The getters return whatever the last setter stored, including null.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.model.SharedVideo;

import java.util.List;

public abstract class LayoutUploadedSingleSharedVideoBinding extends ViewDataBinding {
  @NonNull
  public final Group groupBanner;

  @NonNull
  public final ImageView ivPublished;

  @NonNull
  public final Button openSingleUploadButton;

  @NonNull
  public final TextView tvLinkCopied;

  @NonNull
  public final TextView tvPublished;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View view3;

  /**
   * Stored as a boxed Boolean, so null is allowed and is returned unchanged by getIsUploaded.
   */
  @Bindable
  protected Boolean mIsUploaded;

  /**
   * May be null and is returned as stored by getSharedVideos.
   */
  @Bindable
  protected List<SharedVideo> mSharedVideos;

  protected LayoutUploadedSingleSharedVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Group groupBanner, ImageView ivPublished, Button openSingleUploadButton,
      TextView tvLinkCopied, TextView tvPublished, TextView tvShare, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupBanner = groupBanner;
    this.ivPublished = ivPublished;
    this.openSingleUploadButton = openSingleUploadButton;
    this.tvLinkCopied = tvLinkCopied;
    this.tvPublished = tvPublished;
    this.tvShare = tvShare;
    this.view3 = view3;
  }

  /**
   * Abstract: the subclass decides how storing the flag leads to a rebind, so writing the field
   * directly skips that step.
   */
  public abstract void setIsUploaded(@Nullable Boolean isUploaded);

  @Nullable
  public Boolean getIsUploaded() {
    return mIsUploaded;
  }

  /**
   * Abstract in the same way as setIsUploaded: the subclass handles storing the list and any
   * rebind.
   */
  public abstract void setSharedVideos(@Nullable List<SharedVideo> sharedVideos);

  @Nullable
  public List<SharedVideo> getSharedVideos() {
    return mSharedVideos;
  }

  @NonNull
  public static LayoutUploadedSingleSharedVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutUploadedSingleSharedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadedSingleSharedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot forced to false.
    return ViewDataBinding.<LayoutUploadedSingleSharedVideoBinding>inflateInternal(inflater, R.layout.layout_uploaded_single_shared_video, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutUploadedSingleSharedVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUploadedSingleSharedVideoBinding>inflateInternal(inflater, R.layout.layout_uploaded_single_shared_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUploadedSingleSharedVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUploadedSingleSharedVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from layout_uploaded_single_shared_video.
    return (LayoutUploadedSingleSharedVideoBinding)bind(component, view, R.layout.layout_uploaded_single_shared_video);
  }
}
