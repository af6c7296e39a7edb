/*
 * Declares the view handles and bindable state for the post-publish modal layout, and leaves the
 * setters abstract so a concrete subclass supplies the rebinding logic. Callers get an instance
 * from inflate or bind, which route through ViewDataBinding with the chromeos_post_publish_modal
 * layout resource. They then push state with the six setters, and the getters return the last
 * stored values. Each view field is assigned once in the constructor and never reassigned, so
 * references taken after inflation stay valid for the binding's lifetime.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.PublishModalType;

/**
 * Holders of this type see only the public view fields, the getters and the abstract setters;
 * dirty tracking and view updates live in the subclass.
 */
public abstract class ChromeosPostPublishModalBinding extends ViewDataBinding {
  /**
   * Each public final view field below is filled from the constructor argument of the same name.
   * Each is marked NonNull, meaning the layout is expected to provide every one, and none is
   * reassigned after construction.
   */
  @NonNull
  public final LinearLayout browseFolderButton;

  @NonNull
  public final Button continueInBackgroundButton;

  @NonNull
  public final LinearLayout continueInBackgroundButtonWrapper;

  @NonNull
  public final LinearLayout copyLinkButton;

  @NonNull
  public final LinearLayout copyPathButton;

  @NonNull
  public final TextView detailsProgress;

  /**
   * leftGuide and rightGuide are ConstraintLayout guidelines that take no part in the bound state
   * below.
   */
  @NonNull
  public final Guideline leftGuide;

  @NonNull
  public final ImageView modalIcon;

  @NonNull
  public final TextView modalTitle;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout okButtonWrapper;

  @NonNull
  public final LinearLayout openUploadButton;

  @NonNull
  public final LinearLayout playVideoButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView publishedIcon;

  @NonNull
  public final Button rateUsButton;

  @NonNull
  public final TextView recordingNameText;

  @NonNull
  public final Guideline rightGuide;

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

  @NonNull
  public final TextView totalProgressText;

  /**
   * The six protected fields hold the latest values given to the setters and start null. Because
   * they are boxed types, null is distinct from zero or false, and the subclass decides how to
   * render it.
   */
  @Bindable
  protected PublishModalType mType;

  @Bindable
  protected String mRecordingName;

  @Bindable
  protected Integer mTotalProgress;

  @Bindable
  protected Integer mEncodingProgress;

  @Bindable
  protected Integer mUploadingProgress;

  @Bindable
  protected Boolean mPublished;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; every remaining argument is copied
   * one-to-one into the final view field of the same name.
   */
  protected ChromeosPostPublishModalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout browseFolderButton, Button continueInBackgroundButton,
      LinearLayout continueInBackgroundButtonWrapper, LinearLayout copyLinkButton,
      LinearLayout copyPathButton, TextView detailsProgress, Guideline leftGuide,
      ImageView modalIcon, TextView modalTitle, Button okButton, LinearLayout okButtonWrapper,
      LinearLayout openUploadButton, LinearLayout playVideoButton, ProgressBar progressBar,
      ImageView publishedIcon, Button rateUsButton, TextView recordingNameText,
      Guideline rightGuide, LinearLayout shareButtonsWrapper, ImageButton shareClassroom,
      ImageButton shareEmail, ImageButton shareFb, ImageButton shareTeam, ImageButton shareTwitter,
      LinearLayout stopPublishButton, TextView totalProgressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseFolderButton = browseFolderButton;
    this.continueInBackgroundButton = continueInBackgroundButton;
    this.continueInBackgroundButtonWrapper = continueInBackgroundButtonWrapper;
    this.copyLinkButton = copyLinkButton;
    this.copyPathButton = copyPathButton;
    this.detailsProgress = detailsProgress;
    this.leftGuide = leftGuide;
    this.modalIcon = modalIcon;
    this.modalTitle = modalTitle;
    this.okButton = okButton;
    this.okButtonWrapper = okButtonWrapper;
    this.openUploadButton = openUploadButton;
    this.playVideoButton = playVideoButton;
    this.progressBar = progressBar;
    this.publishedIcon = publishedIcon;
    this.rateUsButton = rateUsButton;
    this.recordingNameText = recordingNameText;
    this.rightGuide = rightGuide;
    this.shareButtonsWrapper = shareButtonsWrapper;
    this.shareClassroom = shareClassroom;
    this.shareEmail = shareEmail;
    this.shareFb = shareFb;
    this.shareTeam = shareTeam;
    this.shareTwitter = shareTwitter;
    this.stopPublishButton = stopPublishButton;
    this.totalProgressText = totalProgressText;
  }

  /**
   * Returns the stored value as is, so it is null if setType was never called or was given null.
   */
  public PublishModalType getType() {
    return mType;
  }

  public String getRecordingName() {
    return mRecordingName;
  }

  /**
   * Boxed Integer that stays null until setTotalProgress runs; the subclass shows a null total as
   * 0 on the progress bar.
   */
  public Integer getTotalProgress() {
    return mTotalProgress;
  }

  public Integer getEncodingProgress() {
    return mEncodingProgress;
  }

  public Integer getUploadingProgress() {
    return mUploadingProgress;
  }

  public Boolean getPublished() {
    return mPublished;
  }

  /**
   * Preferred inflate path: delegates to the four-argument overload with the default binding
   * component from DataBindingUtil, so inflation and mapping happen in one place.
   */
  @NonNull
  public static ChromeosPostPublishModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static ChromeosPostPublishModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and builds its binding. With attachToRoot
    // false, root is used only for layout parameters; with true, the inflated view is added to it.
    return ViewDataBinding.<ChromeosPostPublishModalBinding>inflateInternal(inflater, R.layout.chromeos_post_publish_modal, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosPostPublishModalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing null and false to the three-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ChromeosPostPublishModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosPostPublishModalBinding>inflateInternal(inflater, R.layout.chromeos_post_publish_modal, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ChromeosPostPublishModalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ChromeosPostPublishModalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns the binding for this layout id as a ViewDataBinding,
    // hence the downcast.
    return (ChromeosPostPublishModalBinding)bind(component, view, R.layout.chromeos_post_publish_modal);
  }

  /**
   * The subclass implements these setters to store the value, mark it dirty and schedule a rebind,
   * so views update on the next binding pass rather than at once.
   */
  public abstract void setType(@Nullable PublishModalType Type);

  public abstract void setRecordingName(@Nullable String RecordingName);

  public abstract void setTotalProgress(@Nullable Integer TotalProgress);

  public abstract void setEncodingProgress(@Nullable Integer EncodingProgress);

  public abstract void setUploadingProgress(@Nullable Integer UploadingProgress);

  public abstract void setPublished(@Nullable Boolean Published);
}
