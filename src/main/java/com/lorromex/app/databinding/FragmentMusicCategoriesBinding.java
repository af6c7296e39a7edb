/*
 * Declares the view references and two LiveData variables for the music categories layout, plus
 * static helpers that inflate R.layout.fragment_music_categories or bind an existing view to it. A
 * concrete subclass supplies the mapped views through the protected constructor and implements
 * both setters. The getters return whatever those setters stored. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.lorromex.app.databinding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;

public abstract class FragmentMusicCategoriesBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final LinearLayout constraintLayout2;
    @NonNull
    public final TextView exploreOurLibrary;
    @NonNull
    public final FrameLayout importButton;
    @NonNull
    public final RecyclerView rvLibrary;
    @NonNull
    public final ConstraintLayout top;
    @NonNull
    public final TextView tvImportMusic;
    @NonNull
    public final TextView tvLinkAudio;
    @NonNull
    public final TextView whatTypeOverlay;
    /**
     * Read by getImportedUri; only subclass setters assign it.
     */
    @Bindable
    protected LiveData<Uri> mImportedUri;
    /**
     * Read by getIsLoading; only subclass setters assign it.
     */
    @Bindable
    protected LiveData<Boolean> mIsLoading;

    /**
     * Stores the views the subclass maps. _localFieldCount goes to the base class, where it sizes
     * the table of observed-field slots.
     */
    protected FragmentMusicCategoriesBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button cancelButton, LinearLayout constraintLayout2,
            TextView exploreOurLibrary, FrameLayout importButton, RecyclerView rvLibrary,
            ConstraintLayout top, TextView tvImportMusic, TextView tvLinkAudio,
            TextView whatTypeOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.constraintLayout2 = constraintLayout2;
        this.exploreOurLibrary = exploreOurLibrary;
        this.importButton = importButton;
        this.rvLibrary = rvLibrary;
        this.top = top;
        this.tvImportMusic = tvImportMusic;
        this.tvLinkAudio = tvLinkAudio;
        this.whatTypeOverlay = whatTypeOverlay;
    }

    /**
     * Abstract, so the subclass decides whether setting the value also registers an observer or
     * requests a rebind.
     */
    public abstract void setImportedUri(@Nullable LiveData<Uri> ImportedUri);

    @Nullable
    public LiveData<Uri> getImportedUri() {
        return mImportedUri;
    }

    public abstract void setIsLoading(@Nullable LiveData<Boolean> IsLoading);

    @Nullable
    public LiveData<Boolean> getIsLoading() {
        return mIsLoading;
    }

    /**
     * Inflates with the default component. With attachToRoot false, root only supplies layout
     * parameters and the caller adds the view.
     */
    @NonNull
    public static FragmentMusicCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object and is used by the binding adapters.
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static FragmentMusicCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentMusicCategoriesBinding>inflateInternal(inflater, R.layout.fragment_music_categories, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller places the root view itself.
     */
    @NonNull
    public static FragmentMusicCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object and is used by the binding adapters.
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static FragmentMusicCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentMusicCategoriesBinding>inflateInternal(inflater, R.layout.fragment_music_categories, null, false, component);
    }

    /**
     * Binds a view already inflated from fragment_music_categories, using the default component.
     */
    public static FragmentMusicCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type, Object and is used by the binding adapters.
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static FragmentMusicCategoriesBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast requires that the binding found for this layout id is of this type.
        return (FragmentMusicCategoriesBinding)bind(component, view, R.layout.fragment_music_categories);
    }
}
