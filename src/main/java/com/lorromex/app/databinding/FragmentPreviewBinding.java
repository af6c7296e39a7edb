/*
 * Declares the binding for the fragment_preview layout: six view references taken from that layout
 * plus a bindable progress LiveData whose setter a concrete subclass provides. The static inflate
 * and bind helpers all resolve to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_preview, and the overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.recording.chromeos.ChromeosOptionsView;
import com.lorromex.app.videos.PlaylistPlayerView;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomNav;

    @NonNull
    public final ImageButton deleteButton;

    @NonNull
    public final ChromeosOptionsView optionsView;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final VideoTimelineView timelineView;

    @NonNull
    public final PlaylistPlayerView videoPlayerView;

    /**
     * Written only by the subclass's setProgress; getProgress returns null until that setter has
     * run.
     */
    @Bindable
    protected LiveData<Editor.Progress> mProgress;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass registers; the
     * view arguments are stored as they are given.
     */
    protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomNav, ImageButton deleteButton, ChromeosOptionsView optionsView,
        Button saveButton, VideoTimelineView timelineView, PlaylistPlayerView videoPlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.deleteButton = deleteButton;
        this.optionsView = optionsView;
        this.saveButton = saveButton;
        this.timelineView = timelineView;
        this.videoPlayerView = videoPlayerView;
    }

    public abstract void setProgress(@Nullable LiveData<Editor.Progress> progress);

    @Nullable
    public LiveData<Editor.Progress> getProgress() {
        return mProgress;
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so it behaves like the four-argument overload with no custom
        // binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated root is added to root and the binding is still
        // returned for the inflated layout.
        return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<FragmentPreviewBinding>inflateInternal(inflater, R.layout.fragment_preview, null, false, component);
    }

    public static FragmentPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_preview layout, since the layout id is passed to
        // bind and the result is cast to this type.
        return (FragmentPreviewBinding)bind(component, view, R.layout.fragment_preview);
    }
}
