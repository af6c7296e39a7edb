/*
 * Binds the rect_indicator_arrow layout, whose arrow ImageView is exposed as toBottomArrowImage,
 * to a VideoListViewModel, a list of Video items and a nullable selecting flag. Callers create it
 * through the static inflate or bind overloads, which resolve to the data binding library with
 * this layout id. They then set the three values through abstract setters, and whether those
 * update any view depends on the concrete subclass. The getters return whatever the setters last
 * stored, or null before any call.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.VideoListViewModel;

import java.util.List;

public abstract class RectIndicatorArrowBinding extends ViewDataBinding {
  /**
   * Found by its id in the layout; both concrete subclasses place it in binding slot 1.
   */
  @NonNull
  public final ImageView toBottomArrowImage;

  @Bindable
  protected VideoListViewModel mViewModel;

  @Bindable
  protected List<Video> mVideos;

  @Bindable
  protected Boolean mSelecting;

  protected RectIndicatorArrowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView toBottomArrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toBottomArrowImage = toBottomArrowImage;
  }

  /**
   * One concrete subclass rebinds when this is set and the other only stores the value.
   */
  public abstract void setViewModel(@Nullable VideoListViewModel ViewModel);

  @Nullable
  public VideoListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setVideos(@Nullable List<Video> Videos);

  @Nullable
  public List<Video> getVideos() {
    return mVideos;
  }

  public abstract void setSelecting(@Nullable Boolean Selecting);

  @Nullable
  public Boolean getSelecting() {
    return mSelecting;
  }

  @NonNull
  public static RectIndicatorArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflater adds the new view to root, which must then be non-null.
   */
  @NonNull
  public static RectIndicatorArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RectIndicatorArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RectIndicatorArrowBinding>inflateInternal(inflater, R.layout.rect_indicator_arrow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RectIndicatorArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RectIndicatorArrowBinding>inflateInternal(inflater, R.layout.rect_indicator_arrow, null, false, component);
  }

  public static RectIndicatorArrowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RectIndicatorArrowBinding bind(@NonNull View view, @Nullable Object component) {
    return (RectIndicatorArrowBinding)bind(component, view, R.layout.rect_indicator_arrow);
  }
}
