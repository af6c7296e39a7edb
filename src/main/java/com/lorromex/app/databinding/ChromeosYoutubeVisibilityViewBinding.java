/*
 * Declares typed handles to the three views of its layout, an ImageView, a RecyclerView and a
 * TextView, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each inflate or bind variant without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated variant that takes one. That
 * variant hands the layout id to ViewDataBinding and casts the result to this type. The class is
 * abstract, so callers always receive a subclass that the data binding library builds for this
 * layout.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;

public abstract class ChromeosYoutubeVisibilityViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final RecyclerView recyclerViewVisibility;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass supplies the three views it has already located in the inflated tree; they are
   * stored once here and, being final, cannot be replaced later. _localFieldCount is passed
   * through to ViewDataBinding unchanged.
   */
  protected ChromeosYoutubeVisibilityViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivArrowRight, RecyclerView recyclerViewVisibility,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowRight = ivArrowRight;
    this.recyclerViewVisibility = recyclerViewVisibility;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChromeosYoutubeVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout becomes a child of root; with false, root only
    // supplies layout parameters, which is why root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosYoutubeVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path that has a parent or attach flag ends here, so this call and the bind
    // below are the only places that name the layout resource.
    return ViewDataBinding.<ChromeosYoutubeVisibilityViewBinding>inflateInternal(inflater, R.layout.chromeos_youtube_visibility_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosYoutubeVisibilityViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosYoutubeVisibilityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // from a container until the caller adds it somewhere.
    return ViewDataBinding.<ChromeosYoutubeVisibilityViewBinding>inflateInternal(inflater, R.layout.chromeos_youtube_visibility_view, null, false, component);
  }

  public static ChromeosYoutubeVisibilityViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosYoutubeVisibilityViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view inflated elsewhere, which must come from this same layout, because the layout id
    // passed here decides which binding the library builds.
    return (ChromeosYoutubeVisibilityViewBinding)bind(component, view, R.layout.chromeos_youtube_visibility_view);
  }
}
