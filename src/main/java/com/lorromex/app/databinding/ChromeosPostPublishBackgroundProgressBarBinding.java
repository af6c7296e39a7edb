/*
 * Declares the typed view holder for the compact background publish progress bar. It has public
 * fields for its views and three bindable inputs, a name, a total progress value and a published
 * flag, which the generated subclass renders. All the static inflate and bind factories resolve to
 * the same layout resource and default the binding component when none is given. Callers then set
 * the inputs, and the subclass updates the views on its next pass.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Abstract, so the layout-specific subclass supplies the rendering setters. The view fields are
 * final and set once.
 */
public abstract class ChromeosPostPublishBackgroundProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView openPopUpButton;

  @NonNull
  public final TextView progress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Barrier progressBarrier;

  @NonNull
  public final ImageView publishedIcon;

  @NonNull
  public final TextView title;

  /**
   * The inputs may be null; the subclass substitutes defaults for them when it renders.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected Integer mTotalProgress;

  @Bindable
  protected Boolean mPublished;

  /**
   * Receives views already resolved from the inflated tree. icon, progressBarrier and
   * openPopUpButton are included, although the subclass binds no value to them.
   */
  protected ChromeosPostPublishBackgroundProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, ImageView icon,
      AppCompatImageView openPopUpButton, TextView progress, ProgressBar progressBar,
      Barrier progressBarrier, ImageView publishedIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.openPopUpButton = openPopUpButton;
    this.progress = progress;
    this.progressBar = progressBar;
    this.progressBarrier = progressBarrier;
    this.publishedIcon = publishedIcon;
    this.title = title;
  }

  /**
   * The subclass decides whether setting the name also re-renders the views.
   */
  public abstract void setName(@Nullable String name);

  @Nullable
  public String getName() {
    return mName;
  }

  public abstract void setTotalProgress(@Nullable Integer totalProgress);

  @Nullable
  public Integer getTotalProgress() {
    return mTotalProgress;
  }

  public abstract void setPublished(@Nullable Boolean published);

  @Nullable
  public Boolean getPublished() {
    return mPublished;
  }

  /**
   * Passes attachToRoot through to inflation. When it is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ChromeosPostPublishBackgroundProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosPostPublishBackgroundProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosPostPublishBackgroundProgressBarBinding>inflateInternal(inflater, R.layout.chromeos_post_publish_background_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosPostPublishBackgroundProgressBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @Deprecated
  @NonNull
  public static ChromeosPostPublishBackgroundProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChromeosPostPublishBackgroundProgressBarBinding>inflateInternal(inflater, R.layout.chromeos_post_publish_background_progress_bar, null, false, component);
  }

  public static ChromeosPostPublishBackgroundProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view of this layout. The cast assumes the view was inflated from that
   * layout.
   */
  @Deprecated
  public static ChromeosPostPublishBackgroundProgressBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChromeosPostPublishBackgroundProgressBarBinding)bind(component, view, R.layout.chromeos_post_publish_background_progress_bar);
  }
}
