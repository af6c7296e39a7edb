/*
 * Binds a popup layout: it keeps its root ConstraintLayout and fifteen descendant views as final
 * typed fields so callers can use them directly. The two inflate methods build the view tree from
 * the layout resource and then defer to bind. Bind can also be called on a root that was inflated
 * elsewhere. Bind resolves each required child by id, fails fast on the first absent one, and only
 * then builds the instance through the private constructor. Because the same lookup runs for every
 * path, a layout variant missing any of these ids cannot produce a half-filled binding.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosSaveLocationPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; holds the same object bind received, after its cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView chromebookFiles;

  @NonNull
  public final TextView chromebookFilesDescription;

  @NonNull
  public final ImageView chromebookFilesIcon;

  @NonNull
  public final TextView chromebookFilesTitle;

  /**
   * Declared as plain View, so whatever view type sits at this id passes the lookup and no
   * narrower cast is needed; the same holds for closeButtonTopBarrier.
   */
  @NonNull
  public final View closeButtonRightBarrier;

  @NonNull
  public final View closeButtonTopBarrier;

  @NonNull
  public final ImageView closeSaveLocationPopupButton;

  /**
   * A nested ConstraintLayout found by id among the root's descendants, distinct from rootView
   * itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView googleDrive;

  @NonNull
  public final TextView googleDriveCaption;

  @NonNull
  public final TextView googleDriveDescription;

  @NonNull
  public final ImageView googleDriveIcon;

  @NonNull
  public final TextView googleDriveTitle;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, after confirming each argument was found, so no field is ever null.
   */
  private ChromeosSaveLocationPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView chromebookFiles, @NonNull TextView chromebookFilesDescription,
      @NonNull ImageView chromebookFilesIcon, @NonNull TextView chromebookFilesTitle,
      @NonNull View closeButtonRightBarrier, @NonNull View closeButtonTopBarrier,
      @NonNull ImageView closeSaveLocationPopupButton, @NonNull ConstraintLayout container,
      @NonNull TextView description, @NonNull CardView googleDrive,
      @NonNull TextView googleDriveCaption, @NonNull TextView googleDriveDescription,
      @NonNull ImageView googleDriveIcon, @NonNull TextView googleDriveTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.chromebookFiles = chromebookFiles;
    this.chromebookFilesDescription = chromebookFilesDescription;
    this.chromebookFilesIcon = chromebookFilesIcon;
    this.chromebookFilesTitle = chromebookFilesTitle;
    this.closeButtonRightBarrier = closeButtonRightBarrier;
    this.closeButtonTopBarrier = closeButtonTopBarrier;
    this.closeSaveLocationPopupButton = closeSaveLocationPopupButton;
    this.container = container;
    this.description = description;
    this.googleDrive = googleDrive;
    this.googleDriveCaption = googleDriveCaption;
    this.googleDriveDescription = googleDriveDescription;
    this.googleDriveIcon = googleDriveIcon;
    this.googleDriveTitle = googleDriveTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosSaveLocationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosSaveLocationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false for attaching, so the returned view is the layout root; the
    // parent, when given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.chromeos_save_location_popup, parent, false);
    // When this is true the parent must not be null, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosSaveLocationPopupBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Each lookup searches the root's descendants for the id. The order here decides which id is
    // reported when several are missing: with both googleDrive and title absent, the message names
    // googleDrive.
    missingId: {
      id = R.id.chromebookFiles;
      CardView chromebookFiles = ViewBindings.findChildViewById(rootView, id);
      if (chromebookFiles == null) {
        break missingId;
      }

      id = R.id.chromebookFilesDescription;
      TextView chromebookFilesDescription = ViewBindings.findChildViewById(rootView, id);
      if (chromebookFilesDescription == null) {
        break missingId;
      }

      id = R.id.chromebookFilesIcon;
      ImageView chromebookFilesIcon = ViewBindings.findChildViewById(rootView, id);
      if (chromebookFilesIcon == null) {
        break missingId;
      }

      id = R.id.chromebookFilesTitle;
      TextView chromebookFilesTitle = ViewBindings.findChildViewById(rootView, id);
      if (chromebookFilesTitle == null) {
        break missingId;
      }

      id = R.id.closeButtonRightBarrier;
      View closeButtonRightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonRightBarrier == null) {
        break missingId;
      }

      id = R.id.closeButtonTopBarrier;
      View closeButtonTopBarrier = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonTopBarrier == null) {
        break missingId;
      }

      id = R.id.closeSaveLocationPopupButton;
      ImageView closeSaveLocationPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSaveLocationPopupButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.googleDrive;
      CardView googleDrive = ViewBindings.findChildViewById(rootView, id);
      if (googleDrive == null) {
        break missingId;
      }

      id = R.id.googleDriveCaption;
      TextView googleDriveCaption = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveCaption == null) {
        break missingId;
      }

      id = R.id.googleDriveDescription;
      TextView googleDriveDescription = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveDescription == null) {
        break missingId;
      }

      id = R.id.googleDriveIcon;
      ImageView googleDriveIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveIcon == null) {
        break missingId;
      }

      id = R.id.googleDriveTitle;
      TextView googleDriveTitle = ViewBindings.findChildViewById(rootView, id);
      if (googleDriveTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after the lookups have passed.
      return new ChromeosSaveLocationPopupBinding((ConstraintLayout) rootView, chromebookFiles,
          chromebookFilesDescription, chromebookFilesIcon, chromebookFilesTitle,
          closeButtonRightBarrier, closeButtonTopBarrier, closeSaveLocationPopupButton, container,
          description, googleDrive, googleDriveCaption, googleDriveDescription, googleDriveIcon,
          googleDriveTitle, title);
    }
    // Only reached by a break, so id is the last one assigned, the one whose lookup returned null;
    // its resource name makes the error point at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
