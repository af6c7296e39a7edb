/*
 * Declares the eleven typed view fields of the chromeos_google_drive_view data-binding layout,
 * plus static factories that hand creation to the data-binding library. The class is abstract:
 * inflate goes through ViewDataBinding.inflateInternal, bind goes through ViewDataBinding.bind
 * with the layout id, and the library supplies the concrete instance. Each overload without a
 * component argument calls its deprecated twin with DataBindingUtil.getDefaultComponent(), so both
 * forms end in the same library call. The view references are set once in the protected
 * constructor and never change after that.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class ChromeosGoogleDriveViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearGgName;

  @NonNull
  public final LinearLayout linearSharing;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountHl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSharing;

  @NonNull
  public final TextView tvSharingHl;

  @NonNull
  public final TextView tvTitleHl;

  /**
   * Protected, so only a subclass can call it; the first three arguments go unchanged to
   * ViewDataBinding, and the view arguments are stored as passed with no null check here.
   */
  protected ChromeosGoogleDriveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, Button btnPublish, LinearLayout linearAccount, LinearLayout linearGgName,
      LinearLayout linearSharing, TextView tvAccount, TextView tvAccountHl, TextView tvName,
      TextView tvSharing, TextView tvSharingHl, TextView tvTitleHl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.linearAccount = linearAccount;
    this.linearGgName = linearGgName;
    this.linearSharing = linearSharing;
    this.tvAccount = tvAccount;
    this.tvAccountHl = tvAccountHl;
    this.tvName = tvName;
    this.tvSharing = tvSharing;
    this.tvSharingHl = tvSharingHl;
    this.tvTitleHl = tvTitleHl;
  }

  @NonNull
  public static ChromeosGoogleDriveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; passing a specific component is possible only through
    // the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosGoogleDriveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; root and attachToRoot behave as in
    // LayoutInflater, so a true attachToRoot needs a non-null root.
    return ViewDataBinding.<ChromeosGoogleDriveViewBinding>inflateInternal(inflater, R.layout.chromeos_google_drive_view, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosGoogleDriveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosGoogleDriveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root's XML layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<ChromeosGoogleDriveViewBinding>inflateInternal(inflater, R.layout.chromeos_google_drive_view, null, false, component);
  }

  public static ChromeosGoogleDriveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosGoogleDriveViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this type, which works only if the library maps this layout
    // id to a subclass of this class.
    return (ChromeosGoogleDriveViewBinding)bind(component, view, R.layout.chromeos_google_drive_view);
  }
}
