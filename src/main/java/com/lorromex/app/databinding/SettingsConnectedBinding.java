/*
 * Abstract binding for the settings_connected layout. It holds six views as public final fields
 * and two bindable values, isVisible and user; a subclass implements their setters, while the
 * getters here return the stored fields. Every static inflate and bind method resolves
 * R.layout.settings_connected through ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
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

public abstract class SettingsConnectedBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cloudImage;
    @NonNull
    public final android.widget.TextView connectStatusText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView desktopVideoEditorText;
    @NonNull
    public final android.widget.TextView disconnectButton;
    @NonNull
    public final android.widget.TextView emailText;
    /**
     * Bindable backing fields; the getters return them directly, and the subclass setters assign
     * them.
     */
    @Bindable
    protected Boolean mIsVisible;
    @Bindable
    protected com.lorromex.app.model.User mUser;

    /**
     * Views arrive already resolved from the layout. The local field count tells ViewDataBinding
     * how many observable fields to track.
     */
    protected SettingsConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cloudImage
        , android.widget.TextView connectStatusText
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.TextView desktopVideoEditorText
        , android.widget.TextView disconnectButton
        , android.widget.TextView emailText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cloudImage = cloudImage;
        this.connectStatusText = connectStatusText;
        this.constraintLayout = constraintLayout;
        this.desktopVideoEditorText = desktopVideoEditorText;
        this.disconnectButton = disconnectButton;
        this.emailText = emailText;
    }
    public abstract void setIsVisible(@Nullable Boolean IsVisible);
    @Nullable
    public Boolean getIsVisible() {
        return mIsVisible;
    }
    public abstract void setUser(@Nullable com.lorromex.app.model.User User);
    @Nullable
    public com.lorromex.app.model.User getUser() {
        return mUser;
    }
    @NonNull
    public static SettingsConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SettingsConnectedBinding>inflateInternal(inflater, com.lorromex.app.R.layout.settings_connected, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller adds the returned root view to
     * a parent itself.
     */
    @NonNull
    public static SettingsConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SettingsConnectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SettingsConnectedBinding>inflateInternal(inflater, com.lorromex.app.R.layout.settings_connected, null, false, component);
    }
    /**
     * Binds to an already inflated view, expected to be the root of settings_connected, and casts
     * the result to this type.
     */
    public static SettingsConnectedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsConnectedBinding bind(@NonNull View view, @Nullable Object component) {
        return (SettingsConnectedBinding)bind(component, view, com.lorromex.app.R.layout.settings_connected);
    }
}
