/*
 * Declares the holder for the chromeos_youtube layout. It exposes a back control, a publish
 * Button, six LinearLayout sections and twelve TextViews, six of whose names end in Hl. Every
 * static inflate and bind overload resolves through the data binding library with this layout id.
 * Overloads lacking a component argument supply DataBindingUtil's default one.
 * ChromeosYoutubeBindingImpl is the subclass that assigns these fields from the inflated tree.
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
 * btnBack is typed as a TextView, not a Button, so callers reach it through TextView and View
 * methods.
 */
public abstract class ChromeosYoutubeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final LinearLayout linearAccount;

  @NonNull
  public final LinearLayout linearDescription;

  @NonNull
  public final LinearLayout linearPrivacy;

  @NonNull
  public final LinearLayout linearTags;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final LinearLayout linearVisibility;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountHl;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescriptionHl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvPrivacyHl;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTagsHl;

  @NonNull
  public final TextView tvTitleHl;

  @NonNull
  public final TextView tvVisibility;

  @NonNull
  public final TextView tvVisibilityHl;

  /**
   * Views arrive already cast, in field-declaration order. The subclass decides which tree slot
   * feeds each parameter.
   */
  protected ChromeosYoutubeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBack, Button btnPublish, LinearLayout linearAccount,
      LinearLayout linearDescription, LinearLayout linearPrivacy, LinearLayout linearTags,
      LinearLayout linearTitle, LinearLayout linearVisibility, TextView tvAccount,
      TextView tvAccountHl, TextView tvDesc, TextView tvDescriptionHl, TextView tvName,
      TextView tvPrivacy, TextView tvPrivacyHl, TextView tvTags, TextView tvTagsHl,
      TextView tvTitleHl, TextView tvVisibility, TextView tvVisibilityHl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.linearAccount = linearAccount;
    this.linearDescription = linearDescription;
    this.linearPrivacy = linearPrivacy;
    this.linearTags = linearTags;
    this.linearTitle = linearTitle;
    this.linearVisibility = linearVisibility;
    this.tvAccount = tvAccount;
    this.tvAccountHl = tvAccountHl;
    this.tvDesc = tvDesc;
    this.tvDescriptionHl = tvDescriptionHl;
    this.tvName = tvName;
    this.tvPrivacy = tvPrivacy;
    this.tvPrivacyHl = tvPrivacyHl;
    this.tvTags = tvTags;
    this.tvTagsHl = tvTagsHl;
    this.tvTitleHl = tvTitleHl;
    this.tvVisibility = tvVisibility;
    this.tvVisibilityHl = tvVisibilityHl;
  }

  @NonNull
  public static ChromeosYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the component overload using the global default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it, attaching the root to parent only when
    // attachToParent is true.
    return ViewDataBinding.<ChromeosYoutubeBinding>inflateInternal(inflater, R.layout.chromeos_youtube, parent, attachToParent, component);
  }

  @NonNull
  public static ChromeosYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChromeosYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachment leave placement of the root to the caller.
    return ViewDataBinding.<ChromeosYoutubeBinding>inflateInternal(inflater, R.layout.chromeos_youtube, null, false, component);
  }

  /**
   * Uses the default component, as the inflate overloads do.
   */
  public static ChromeosYoutubeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosYoutubeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding by layout id, and the cast narrows it, so the view should
    // be this layout's root.
    return (ChromeosYoutubeBinding)bind(component, view, R.layout.chromeos_youtube);
  }
}
