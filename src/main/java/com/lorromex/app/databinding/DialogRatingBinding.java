/*
 * Declares typed handles to the seven views of the rating dialog layout: a title text, a star
 * image, a close image, a ConstraintLayout rateUs with its own title, and two further text views.
 * The inflate and bind overloads mirror each other. Those without a component use
 * DataBindingUtil's default and forward to the deprecated ones, which pass the layout id to
 * ViewDataBinding. DialogRatingBindingImpl maps the views and fills in the title text.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

public abstract class DialogRatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView doNotAskAgain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView provideFeedback;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final TextView rateUsTitle;

  /**
   * ratingTitle is the only view whose content the binding sets itself, in
   * DialogRatingBindingImpl.executeBindings.
   */
  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final ImageView stars;

  /**
   * Views arrive in alphabetical field order, and DialogRatingBindingImpl picks each one's slot in
   * the bindings array to match this order.
   */
  protected DialogRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView doNotAskAgain, ImageView ivClose, TextView provideFeedback,
      ConstraintLayout rateUs, TextView rateUsTitle, TextView ratingTitle, ImageView stars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doNotAskAgain = doNotAskAgain;
    this.ivClose = ivClose;
    this.provideFeedback = provideFeedback;
    this.rateUs = rateUs;
    this.rateUsTitle = rateUsTitle;
    this.ratingTitle = ratingTitle;
    this.stars = stars;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library creates for the rating dialog layout, cast to this abstract
    // type.
    return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the root, for example as a dialog's
    // content.
    return ViewDataBinding.<DialogRatingBinding>inflateInternal(inflater, R.layout.dialog_rating, null, false, component);
  }

  public static DialogRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the rating dialog layout, because this layout id decides which
    // binding the library builds.
    return (DialogRatingBinding)bind(component, view, R.layout.dialog_rating);
  }
}
