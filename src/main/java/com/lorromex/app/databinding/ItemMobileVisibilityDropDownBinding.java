/*
 * Wraps the item_mobile_visibility_drop_down layout, whose root is a single TextView, so the
 * binding holds only that root. inflate builds the view without attaching it, adds it to parent
 * afterwards when asked, and passes it to bind, which rejects null before casting to TextView.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorromex.app.R;

public final class ItemMobileVisibilityDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemMobileVisibilityDropDownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMobileVisibilityDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMobileVisibilityDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mobile_visibility_drop_down, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMobileVisibilityDropDownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ItemMobileVisibilityDropDownBinding((TextView) rootView);
  }
}
