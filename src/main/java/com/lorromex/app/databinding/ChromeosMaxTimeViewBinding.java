/*
 * Holds typed references to the fifteen required child views of the chromeos_max_time_view layout
 * under a ConstraintLayout root: two LinearLayouts, four TextViews, four ImageViews and five
 * AppCompatImageViews. Callers get an instance only through inflate or bind. inflate builds the
 * tree and passes its root to bind, which looks up each child in the order the fields are declared
 * and calls the private constructor only once every one is found. The fields are final, so a
 * binding stays tied to the one tree it was built from. A missing child makes bind throw a
 * NullPointerException naming the first absent id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorromex.app.R;

public final class ChromeosMaxTimeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnNoMax and btnTime are LinearLayouts, so any click handling is set on the containers rather
   * than on the image and text views inside them.
   */
  @NonNull
  public final LinearLayout btnNoMax;

  @NonNull
  public final LinearLayout btnTime;

  /**
   * editHours and editMin are typed TextView, not EditText, so only TextView methods are reachable
   * through these fields.
   */
  @NonNull
  public final TextView editHours;

  @NonNull
  public final TextView editMin;

  @NonNull
  public final ImageView ivArrowLeft;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * Typed AppCompatImageView, while ivArrowLeft, ivArrowRight, ivNoMax and ivTime are plain
   * ImageView.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivNoMax;

  @NonNull
  public final ImageView ivTime;

  /**
   * tvDownMin, tvHoursDown, tvHoursUp and tvUpMin are all AppCompatImageView, so image methods
   * apply to them and TextView methods do not.
   */
  @NonNull
  public final AppCompatImageView tvDownMin;

  @NonNull
  public final AppCompatImageView tvHoursDown;

  @NonNull
  public final AppCompatImageView tvHoursUp;

  @NonNull
  public final TextView tvNoMax;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AppCompatImageView tvUpMin;

  /**
   * Private, so bind is the only source of instances; the arguments are stored as passed, with
   * bind having already confirmed that none of them is null.
   */
  private ChromeosMaxTimeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNoMax, @NonNull LinearLayout btnTime, @NonNull TextView editHours,
      @NonNull TextView editMin, @NonNull ImageView ivArrowLeft, @NonNull ImageView ivArrowRight,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivNoMax, @NonNull ImageView ivTime,
      @NonNull AppCompatImageView tvDownMin, @NonNull AppCompatImageView tvHoursDown,
      @NonNull AppCompatImageView tvHoursUp, @NonNull TextView tvNoMax, @NonNull TextView tvTime,
      @NonNull AppCompatImageView tvUpMin) {
    this.rootView = rootView;
    this.btnNoMax = btnNoMax;
    this.btnTime = btnTime;
    this.editHours = editHours;
    this.editMin = editMin;
    this.ivArrowLeft = ivArrowLeft;
    this.ivArrowRight = ivArrowRight;
    this.ivClose = ivClose;
    this.ivNoMax = ivNoMax;
    this.ivTime = ivTime;
    this.tvDownMin = tvDownMin;
    this.tvHoursDown = tvHoursDown;
    this.tvHoursUp = tvHoursUp;
    this.tvNoMax = tvNoMax;
    this.tvTime = tvTime;
    this.tvUpMin = tvUpMin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChromeosMaxTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's XML layout parameters are not resolved against
    // any parent and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChromeosMaxTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and attachment happens below, so the inflater returns the
    // layout root that bind needs rather than the parent.
    View root = inflater.inflate(R.layout.chromeos_max_time_view, parent, false);
    // addView is called on parent, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChromeosMaxTimeViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the declared order. For example, if both ivClose and tvUpMin are missing, the
    // check at ivClose breaks with id equal to R.id.ivClose and tvUpMin is never looked up.
    // Restoring ivClose would then surface tvUpMin as the next error.
    missingId: {
      id = R.id.btnNoMax;
      LinearLayout btnNoMax = ViewBindings.findChildViewById(rootView, id);
      if (btnNoMax == null) {
        break missingId;
      }

      id = R.id.btnTime;
      LinearLayout btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.editHours;
      TextView editHours = ViewBindings.findChildViewById(rootView, id);
      if (editHours == null) {
        break missingId;
      }

      id = R.id.editMin;
      TextView editMin = ViewBindings.findChildViewById(rootView, id);
      if (editMin == null) {
        break missingId;
      }

      id = R.id.ivArrowLeft;
      ImageView ivArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowLeft == null) {
        break missingId;
      }

      id = R.id.ivArrowRight;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivNoMax;
      ImageView ivNoMax = ViewBindings.findChildViewById(rootView, id);
      if (ivNoMax == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvDownMin;
      AppCompatImageView tvDownMin = ViewBindings.findChildViewById(rootView, id);
      if (tvDownMin == null) {
        break missingId;
      }

      id = R.id.tvHoursDown;
      AppCompatImageView tvHoursDown = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursDown == null) {
        break missingId;
      }

      id = R.id.tvHoursUp;
      AppCompatImageView tvHoursUp = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursUp == null) {
        break missingId;
      }

      id = R.id.tvNoMax;
      TextView tvNoMax = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMax == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUpMin;
      AppCompatImageView tvUpMin = ViewBindings.findChildViewById(rootView, id);
      if (tvUpMin == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires a ConstraintLayout root
      // and throws ClassCastException for any other view type.
      return new ChromeosMaxTimeViewBinding((ConstraintLayout) rootView, btnNoMax, btnTime,
          editHours, editMin, ivArrowLeft, ivArrowRight, ivClose, ivNoMax, ivTime, tvDownMin,
          tvHoursDown, tvHoursUp, tvNoMax, tvTime, tvUpMin);
    }
    // getResourceName gives a name like com.lorromex.app:id/tvUpMin, so the message shows
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Since the block only exits through return or break, reaching this line means a required view
    // was missing, so bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
