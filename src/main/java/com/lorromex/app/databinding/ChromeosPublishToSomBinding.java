/*
 * Holds direct references to the views of the chromeos_publish_to_som layout and declares no bound
 * variables, so it saves callers only the lookup of each view by id. Instances come from the
 * inflate or bind factories, which hand the layout to ViewDataBinding, and the constructor stores
 * each supplied view in a final field. With no setters or bindable fields here, any text or
 * visibility on these views is set by the code that holds the binding.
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

/**
 * Abstract, like the other bindings; a concrete class for the layout passes the mapped views into
 * the protected constructor.
 */
public abstract class ChromeosPublishToSomBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnPublish;

  /**
   * All fields are NonNull and final and are assigned once in the constructor; each is named after
   * its layout id, including tvCustomLinkhl and tvCustomLinks.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearChannel;

  @NonNull
  public final LinearLayout linearCustomLink;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout linearPassword;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final LinearLayout linearVisibility;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountHl;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvChannelHl;

  @NonNull
  public final TextView tvCustomLinkhl;

  @NonNull
  public final TextView tvCustomLinks;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDescriptionHl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPasswordHl;

  @NonNull
  public final TextView tvTitleHl;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvVisibilityHl;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and every other argument maps one-to-one
   * to the field of the same name.
   */
  protected ChromeosPublishToSomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBack, Button btnPublish, LinearLayout container,
      LinearLayout linearAccount, LinearLayout linearChannel, LinearLayout linearCustomLink,
      LinearLayout linearDescription, LinearLayout linearPassword, LinearLayout linearTitle,
      LinearLayout linearVisibility, TextView tvAccount, TextView tvAccountHl, TextView tvChannel,
      TextView tvChannelHl, TextView tvCustomLinkhl, TextView tvCustomLinks, TextView tvDescription,
      TextView tvDescriptionHl, TextView tvName, TextView tvPassword, TextView tvPasswordHl,
      TextView tvTitleHl, TextView tvVisibility, TextView tvVisibilityHl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.container = container;
    this.linearAccount = linearAccount;
    this.linearChannel = linearChannel;
    this.linearCustomLink = linearCustomLink;
    this.linearDescription = linearDescription;
    this.linearPassword = linearPassword;
    this.linearTitle = linearTitle;
    this.linearVisibility = linearVisibility;
    this.tvAccount = tvAccount;
    this.tvAccountHl = tvAccountHl;
    this.tvChannel = tvChannel;
    this.tvChannelHl = tvChannelHl;
    this.tvCustomLinkhl = tvCustomLinkhl;
    this.tvCustomLinks = tvCustomLinks;
    this.tvDescription = tvDescription;
    this.tvDescriptionHl = tvDescriptionHl;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPasswordHl = tvPasswordHl;
    this.tvTitleHl = tvTitleHl;
    this.tvVisibility = tvVisibility;
    this.tvVisibilityHl = tvVisibilityHl;
  }

  /**
   * Delegates with the default binding component, so the four-argument form is the single
   * inflation path for this signature.
   */
  @NonNull
  public static ChromeosPublishToSomBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ChromeosPublishToSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters.
    return ViewDataBinding.<ChromeosPublishToSomBinding>inflateInternal(inflater, R.layout.chromeos_publish_to_som, root, attachToRoot, component);
  }

  @NonNull
  public static ChromeosPublishToSomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: delegates to the two-argument form, which inflates with null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static ChromeosPublishToSomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosPublishToSomBinding>inflateInternal(inflater, R.layout.chromeos_publish_to_som, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ChromeosPublishToSomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the binding component as an Object.
   *
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ChromeosPublishToSomBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast relies on the layout id passed on, which names this binding's own layout.
    return (ChromeosPublishToSomBinding)bind(component, view, R.layout.chromeos_publish_to_som);
  }
}
