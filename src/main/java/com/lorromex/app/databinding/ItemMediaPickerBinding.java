/*
 * Declares the view fields and the bindable variable for the item_media_picker layout, along with
 * the static calls that inflate the layout or attach to an existing view. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with this layout's id. Subclasses supply the four
 * views through the protected constructor and implement setSelectableFile. getSelectableFile
 * returns whatever mSelectableFile holds, which is null until a setter writes it.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.editing.insert.SelectableFile;

/**
 * Data Binding class for the layout <code>item_media_picker</code>.
 */
public abstract class ItemMediaPickerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView durationText;
    @NonNull
    public final android.widget.ImageView selectedIcon;
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final View videoBackgroundView;
    // variables
    @Bindable
    protected SelectableFile mSelectableFile;

    /**
     * All four views are required non-null, and _localFieldCount is passed straight through to
     * ViewDataBinding.
     */
    protected ItemMediaPickerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull android.widget.TextView durationText,
            @NonNull android.widget.ImageView selectedIcon, @NonNull android.widget.ImageView thumbnail,
            @NonNull View videoBackgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationText = durationText;
        this.selectedIcon = selectedIcon;
        this.thumbnail = thumbnail;
        this.videoBackgroundView = videoBackgroundView;
    }

    /**
     * Implementations store the file in mSelectableFile so that getSelectableFile returns it.
     */
    public abstract void setSelectableFile(@Nullable SelectableFile selectableFile);

    @Nullable
    public SelectableFile getSelectableFile() {
        return mSelectableFile;
    }

    @NonNull
    public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemMediaPickerBinding>inflateInternal(inflater, R.layout.item_media_picker, root, attachToRoot, component);
    }
    @NonNull
    public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the caller has to add getRoot() to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMediaPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the three-argument form with a null root and attachToRoot false.
        return ViewDataBinding.<ItemMediaPickerBinding>inflateInternal(inflater, R.layout.item_media_picker, null, false, component);
    }
    public static ItemMediaPickerBinding bind(@NonNull View view) {
        // The view must already hold the item_media_picker layout; the layout id passed on tells
        // the binder which binding to build.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMediaPickerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the binder returns the binding for item_media_picker.
        return (ItemMediaPickerBinding)bind(component, view, R.layout.item_media_picker);
    }
}
