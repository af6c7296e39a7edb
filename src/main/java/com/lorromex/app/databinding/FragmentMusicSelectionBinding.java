/*
 * Holds the view references of the music selection layout and provides static helpers to inflate
 * R.layout.fragment_music_selection or bind an existing view of it. It declares no binding
 * variables, so a subclass only maps views into the protected constructor. Helpers without a
 * component pass DataBindingUtil.getDefaultComponent() to the overloads that take one. Those
 * overloads call ViewDataBinding.inflateInternal, or bind, with this layout id.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.editing.ProgressIndicator;

public abstract class FragmentMusicSelectionBinding extends ViewDataBinding {
    @NonNull
    public final Button addButton;
    @NonNull
    public final LinearLayout cancelButton;
    @NonNull
    public final RelativeLayout constraintLayout2;
    @NonNull
    public final ProgressIndicator progressIndicator;
    @NonNull
    public final ConstraintLayout progressParentView;
    @NonNull
    public final RecyclerView rvSong;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View view2;

    /**
     * Each view is stored once as a final field. _localFieldCount goes to the base class
     * unchanged.
     */
    protected FragmentMusicSelectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button addButton, LinearLayout cancelButton,
            RelativeLayout constraintLayout2, ProgressIndicator progressIndicator,
            ConstraintLayout progressParentView, RecyclerView rvSong, ConstraintLayout top,
            TextView tvTitle, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.cancelButton = cancelButton;
        this.constraintLayout2 = constraintLayout2;
        this.progressIndicator = progressIndicator;
        this.progressParentView = progressParentView;
        this.rvSong = rvSong;
        this.top = top;
        this.tvTitle = tvTitle;
        this.view2 = view2;
    }

    /**
     * With attachToRoot false the caller adds the root view; root then only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentMusicSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object and is used by the binding adapters.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentMusicSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMusicSelectionBinding>inflateInternal(inflater, R.layout.fragment_music_selection, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root view is inflated detached.
     */
    @NonNull
    public static FragmentMusicSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object and is used by the binding adapters.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentMusicSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMusicSelectionBinding>inflateInternal(inflater, R.layout.fragment_music_selection, null, false, component);
    }

    /**
     * For a view already inflated from fragment_music_selection, using the default component.
     */
    public static FragmentMusicSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object and is used by the binding adapters.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMusicSelectionBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The result is cast to this type, so the view must come from this layout.
        return (FragmentMusicSelectionBinding)bind(component, view, R.layout.fragment_music_selection);
    }
}
