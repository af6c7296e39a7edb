/*
 * Binds the notification_idle layout: a LinearLayout root holding camera, exit, home, record and
 * settings buttons, each a LinearLayout paired with its own ImageView, plus a logo image. bind
 * looks up the eleven children in a fixed order and throws a NullPointerException naming the first
 * one missing. The container field is not looked up; it is the root view itself.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class NotificationIdleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final ImageView cameraImageView;

  /**
   * The same object as rootView, exposed under a public name, because bind takes it from the root
   * and not by id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout exitButton;

  @NonNull
  public final ImageView exitImageView;

  @NonNull
  public final LinearLayout homeButton;

  @NonNull
  public final ImageView homeImageView;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final LinearLayout recordButton;

  @NonNull
  public final ImageView recordImageView;

  /**
   * The LinearLayout with this id, kept apart from settingsImageView, which holds its icon.
   */
  @NonNull
  public final LinearLayout settingsButton;

  @NonNull
  public final ImageView settingsImageView;

  private NotificationIdleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cameraButton, @NonNull ImageView cameraImageView,
      @NonNull LinearLayout container, @NonNull LinearLayout exitButton,
      @NonNull ImageView exitImageView, @NonNull LinearLayout homeButton,
      @NonNull ImageView homeImageView, @NonNull ImageView logoView,
      @NonNull LinearLayout recordButton, @NonNull ImageView recordImageView,
      @NonNull LinearLayout settingsButton, @NonNull ImageView settingsImageView) {
    this.rootView = rootView;
    this.cameraButton = cameraButton;
    this.cameraImageView = cameraImageView;
    this.container = container;
    this.exitButton = exitButton;
    this.exitImageView = exitImageView;
    this.homeButton = homeButton;
    this.homeImageView = homeImageView;
    this.logoView = logoView;
    this.recordButton = recordButton;
    this.recordImageView = recordImageView;
    this.settingsButton = settingsButton;
    this.settingsImageView = settingsImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationIdleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationIdleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root, which it must cast to LinearLayout.
    // Passing attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.notification_idle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationIdleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first id that is not found leaves the block with that id still in the id variable for
    // the error message.
    missingId: {
      id = R.id.cameraButton;
      LinearLayout cameraButton = ViewBindings.findChildViewById(rootView, id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      ImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      // The root is cast and not searched for, so it cannot be reported as missing. The cast
      // throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.exitButton;
      LinearLayout exitButton = ViewBindings.findChildViewById(rootView, id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.exitImageView;
      ImageView exitImageView = ViewBindings.findChildViewById(rootView, id);
      if (exitImageView == null) {
        break missingId;
      }

      id = R.id.homeButton;
      LinearLayout homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.homeImageView;
      ImageView homeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeImageView == null) {
        break missingId;
      }

      id = R.id.logoView;
      ImageView logoView = ViewBindings.findChildViewById(rootView, id);
      if (logoView == null) {
        break missingId;
      }

      id = R.id.recordButton;
      LinearLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordImageView;
      ImageView recordImageView = ViewBindings.findChildViewById(rootView, id);
      if (recordImageView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      LinearLayout settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settingsImageView;
      ImageView settingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (settingsImageView == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once as the container field, so getRoot()
      // and container return the same view.
      return new NotificationIdleBinding(container, cameraButton, cameraImageView, container,
          exitButton, exitImageView, homeButton, homeImageView, logoView, recordButton,
          recordImageView, settingsButton, settingsImageView);
    }
    // Names the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
