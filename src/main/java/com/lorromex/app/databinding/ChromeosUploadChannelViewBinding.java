/*
 * Declares the holder type for the chromeos_upload_channel_view layout's fifteen named views:
 * buttons, edit fields, text views and the ConstraintLayout sections around them. It declares no
 * binding variables. Every static entry point resolves to the data binding library with this
 * layout id. Overloads without a component argument pass DataBindingUtil's default component and
 * forward to the overloads that take one. ChromeosUploadChannelViewBindingImpl is the subclass
 * that fills these fields from the inflated tree.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class ChromeosUploadChannelViewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnRedo;

  @NonNull
  public final Button btnUploadTo;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final EditText editDescription;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final AppCompatImageView ivArrowRight;

  @NonNull
  public final ConstraintLayout parentMenuView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout viewDesc;

  @NonNull
  public final ConstraintLayout viewPublish;

  @NonNull
  public final ConstraintLayout viewTitle;

  /**
   * Subclasses pass each view already cast to its field type. _localFieldCount is the number of
   * observed fields the subclass tracks, and ChromeosUploadChannelViewBindingImpl passes zero.
   */
  protected ChromeosUploadChannelViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDelete, Button btnEdit, Button btnRedo, Button btnUploadTo,
      TextView descriptionTextView, EditText editDescription, EditText editTitle,
      AppCompatImageView ivArrowRight, ConstraintLayout parentMenuView, TextView titleTextView,
      TextView tvMusic, ConstraintLayout view1, ConstraintLayout viewDesc,
      ConstraintLayout viewPublish, ConstraintLayout viewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.btnRedo = btnRedo;
    this.btnUploadTo = btnUploadTo;
    this.descriptionTextView = descriptionTextView;
    this.editDescription = editDescription;
    this.editTitle = editTitle;
    this.ivArrowRight = ivArrowRight;
    this.parentMenuView = parentMenuView;
    this.titleTextView = titleTextView;
    this.tvMusic = tvMusic;
    this.view1 = view1;
    this.viewDesc = viewDesc;
    this.viewPublish = viewPublish;
    this.viewTitle = viewTitle;
  }

  @NonNull
  public static ChromeosUploadChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component is whatever DataBindingUtil holds globally, and it may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosUploadChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates this layout id and binds the result, attaching it to parent only
    // when attachToParent is true.
    return ViewDataBinding.<ChromeosUploadChannelViewBinding>inflateInternal(inflater, R.layout.chromeos_upload_channel_view, parent, attachToParent, component);
  }

  @NonNull
  public static ChromeosUploadChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosUploadChannelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment leave the root standalone for the caller to place.
    return ViewDataBinding.<ChromeosUploadChannelViewBinding>inflateInternal(inflater, R.layout.chromeos_upload_channel_view, null, false, component);
  }

  public static ChromeosUploadChannelViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosUploadChannelViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for this layout id, and the cast narrows it to
    // this type. The view is expected to be the root of that layout.
    return (ChromeosUploadChannelViewBinding)bind(component, view, R.layout.chromeos_upload_channel_view);
  }
}
