/*
 * Declares the two views of the item_overlay_library layout, a border view and an icon image, with
 * the static calls that inflate the layout or attach to an existing view. Unlike the media picker
 * binding, it declares no bindable variable. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with this layout's id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * Data Binding class for the layout <code>item_overlay_library</code>.
 */
public abstract class ItemOverlayLibraryBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View border;
    @NonNull
    public final ImageView icon;

    /**
     * Both views are required non-null and are kept in public final fields that callers reach
     * directly.
     */
    protected ItemOverlayLibraryBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull View border, @NonNull ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.icon = icon;
    }

    @NonNull
    public static ItemOverlayLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the view is added to root; with false, root only shapes its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOverlayLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOverlayLibraryBinding>inflateInternal(inflater, R.layout.item_overlay_library, root, attachToRoot, component);
    }
    @NonNull
    public static ItemOverlayLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller has to add getRoot() to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemOverlayLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ItemOverlayLibraryBinding>inflateInternal(inflater, R.layout.item_overlay_library, null, false, component);
    }
    public static ItemOverlayLibraryBinding bind(@NonNull View view) {
        // The view must already hold the item_overlay_library layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOverlayLibraryBinding bind(@NonNull View view, @Nullable Object component) {
        // bind receives the layout id so that it can build the matching binding, and the cast
        // assumes the result is an ItemOverlayLibraryBinding.
        return (ItemOverlayLibraryBinding)bind(component, view, R.layout.item_overlay_library);
    }
}
