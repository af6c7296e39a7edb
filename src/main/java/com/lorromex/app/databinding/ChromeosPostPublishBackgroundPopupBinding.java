/*
 * Declares the typed view holder for the background publish pop-up layout. It has one public field
 * per view, which the generated subclass wires up, and five bindable state values: the modal type,
 * three progress counters and a published flag. The subclass's setters store these values and, for
 * some of them, trigger a re-render. Callers get an instance through the static inflate or bind
 * factories. Every factory resolves to the same layout resource and, when no component is given,
 * to the default binding component. The getters only read back the last stored value.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.PublishModalType;

/**
 * Abstract, so the layout-specific subclass supplies the setters. The view fields are final and
 * assigned once in the constructor, so the view references never change for the life of the
 * binding.
 */
public abstract class ChromeosPostPublishBackgroundPopupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout browseFolderButton;

  @NonNull
  public final LinearLayout copyLinkButton;

  @NonNull
  public final LinearLayout copyPathButton;

  @NonNull
  public final LinearLayout hideButton;

  @NonNull
  public final LinearLayout openUploadButton;

  @NonNull
  public final LinearLayout playVideoButton;

  @NonNull
  public final TextView popUpTitle;

  @NonNull
  public final Button rateUsButton;

  @NonNull
  public final LinearLayout shareButtonsWrapper;

  @NonNull
  public final ImageButton shareClassroom;

  @NonNull
  public final ImageButton shareEmail;

  @NonNull
  public final ImageButton shareFb;

  @NonNull
  public final ImageButton shareTeam;

  @NonNull
  public final ImageButton shareTwitter;

  @NonNull
  public final LinearLayout stopPublishButton;

  /**
   * The bindable state fields are nullable boxes, so null is a legal value that the subclass has
   * to handle when it renders.
   */
  @Bindable
  protected PublishModalType mType;

  @Bindable
  protected Integer mTotalProgress;

  @Bindable
  protected Integer mEncodingProgress;

  @Bindable
  protected Integer mUploadingProgress;

  @Bindable
  protected Boolean mPublished;

  /**
   * Receives views that the subclass has already located in the inflated tree. _localFieldCount
   * goes straight to the base class as the number of observable fields the binding watches.
   */
  protected ChromeosPostPublishBackgroundPopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout browseFolderButton, LinearLayout copyLinkButton,
      LinearLayout copyPathButton, LinearLayout hideButton, LinearLayout openUploadButton,
      LinearLayout playVideoButton, TextView popUpTitle, Button rateUsButton,
      LinearLayout shareButtonsWrapper, ImageButton shareClassroom, ImageButton shareEmail,
      ImageButton shareFb, ImageButton shareTeam, ImageButton shareTwitter,
      LinearLayout stopPublishButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFolderButton = browseFolderButton;
    this.copyLinkButton = copyLinkButton;
    this.copyPathButton = copyPathButton;
    this.hideButton = hideButton;
    this.openUploadButton = openUploadButton;
    this.playVideoButton = playVideoButton;
    this.popUpTitle = popUpTitle;
    this.rateUsButton = rateUsButton;
    this.shareButtonsWrapper = shareButtonsWrapper;
    this.shareClassroom = shareClassroom;
    this.shareEmail = shareEmail;
    this.shareFb = shareFb;
    this.shareTeam = shareTeam;
    this.shareTwitter = shareTwitter;
    this.stopPublishButton = stopPublishButton;
  }

  /**
   * Abstract setter: the subclass decides whether storing a new type also re-renders the views.
   */
  public abstract void setType(@Nullable PublishModalType type);

  @Nullable
  public PublishModalType getType() {
    return mType;
  }

  public abstract void setTotalProgress(@Nullable Integer totalProgress);

  @Nullable
  public Integer getTotalProgress() {
    return mTotalProgress;
  }

  public abstract void setEncodingProgress(@Nullable Integer encodingProgress);

  @Nullable
  public Integer getEncodingProgress() {
    return mEncodingProgress;
  }

  public abstract void setUploadingProgress(@Nullable Integer uploadingProgress);

  @Nullable
  public Integer getUploadingProgress() {
    return mUploadingProgress;
  }

  public abstract void setPublished(@Nullable Boolean published);

  @Nullable
  public Boolean getPublished() {
    return mPublished;
  }

  /**
   * Passes attachToRoot through to inflation. When it is false, root only supplies layout
   * parameters and the new view is not added to it.
   */
  @NonNull
  public static ChromeosPostPublishBackgroundPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component. The three-argument overload
   * forwards here with the default component.
   */
  @Deprecated
  @NonNull
  public static ChromeosPostPublishBackgroundPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosPostPublishBackgroundPopupBinding>inflateInternal(inflater, R.layout.chromeos_post_publish_background_popup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view gets no layout parameters from a container until
   * it is added to one.
   */
  @NonNull
  public static ChromeosPostPublishBackgroundPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosPostPublishBackgroundPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChromeosPostPublishBackgroundPopupBinding>inflateInternal(inflater, R.layout.chromeos_post_publish_background_popup, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ChromeosPostPublishBackgroundPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosPostPublishBackgroundPopupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout, because the base bind call looks
    // up the binding for this layout id.
    return (ChromeosPostPublishBackgroundPopupBinding)bind(component, view, R.layout.chromeos_post_publish_background_popup);
  }
}
