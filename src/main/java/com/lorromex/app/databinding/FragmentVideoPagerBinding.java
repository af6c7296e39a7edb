/*
 * Exposes the views of the fragment_video_pager layout as public final fields and holds two
 * bindable variables, a LiveData of Video and a VideoPagerViewModel, whose setters a subclass
 * implements. Callers get an instance through the static inflate or bind methods, which pass the
 * layout id to the data binding library and receive the concrete subclass it builds. After that,
 * the caller sets the variables. The getters return only what the subclass stored, so each one
 * gives null until its setter has run.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.ViewPager;

import com.lorromex.app.R;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.VideoPagerViewModel;

public abstract class FragmentVideoPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout bottomNav;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final AppCompatImageView editButton;

  @NonNull
  public final TextView editLabel;

  @NonNull
  public final AppCompatImageView facecamButton;

  @NonNull
  public final TextView facecamLabel;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final TextView shareLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Holds the LiveData object, not a Video; the subclass reads its current value only while
   * rebinding.
   */
  @Bindable
  protected LiveData<Video> mVideo;

  @Bindable
  protected VideoPagerViewModel mViewModel;

  /**
   * The subclass supplies the views in this exact order, each cast from its mapped slot. Swapping
   * two views of the same type would still compile but would wire the wrong widget to a field.
   * _localFieldCount is the number of observable slots the base class reserves.
   */
  protected FragmentVideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout bottomNav, TextView dayLabel,
      ImageView deleteButton, TextView deleteLabel, AppCompatImageView editButton,
      TextView editLabel, AppCompatImageView facecamButton, TextView facecamLabel,
      ImageButton infoButton, AppCompatImageView shareButton, TextView shareLabel,
      TextView timeLabel, ConstraintLayout toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bottomNav = bottomNav;
    this.dayLabel = dayLabel;
    this.deleteButton = deleteButton;
    this.deleteLabel = deleteLabel;
    this.editButton = editButton;
    this.editLabel = editLabel;
    this.facecamButton = facecamButton;
    this.facecamLabel = facecamLabel;
    this.infoButton = infoButton;
    this.shareButton = shareButton;
    this.shareLabel = shareLabel;
    this.timeLabel = timeLabel;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  /**
   * Implementations also observe the given LiveData so that later values refresh the labels;
   * passing null drops that observation.
   */
  public abstract void setVideo(@Nullable LiveData<Video> video);

  @Nullable
  public LiveData<Video> getVideo() {
    return mVideo;
  }

  public abstract void setViewModel(@Nullable VideoPagerViewModel viewModel);

  @Nullable
  public VideoPagerViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPagerBinding>inflateInternal(inflater, R.layout.fragment_video_pager, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoPagerBinding>inflateInternal(inflater, R.layout.fragment_video_pager, null, false, component);
  }

  /**
   * The view must be the root of fragment_video_pager, because the binding is resolved by that
   * layout id and then cast to this type.
   */
  public static FragmentVideoPagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoPagerBinding)bind(component, view, R.layout.fragment_video_pager);
  }
}
