/*
 * Gives typed access to the fragment_video_detail layout's three views and creates the binding
 * either by inflating that layout or by binding a view already inflated from it. Every factory
 * passes the fixed layout id to ViewDataBinding; the overloads without a component argument supply
 * DataBindingUtil's default component, and those taking one are deprecated.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.videos.SimpleVideoView;

public abstract class FragmentVideoDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout pagerParent;
    @NonNull
    public final VideoTimelineView timelineView;
    @NonNull
    public final SimpleVideoView videoPlayerView;

    /**
     * The subclass finds and casts the views; _localFieldCount tells the base class how many
     * observed local fields it keeps.
     */
    protected FragmentVideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout pagerParent, VideoTimelineView timelineView, SimpleVideoView videoPlayerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pagerParent = pagerParent;
        this.timelineView = timelineView;
        this.videoPlayerView = videoPlayerView;
    }

    /**
     * As with LayoutInflater, root supplies layout parameters and attachToRoot decides whether the
     * new tree is added to it.
     */
    @NonNull
    public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, root, attachToRoot, component);
    }

    /**
     * With no parent the layout is inflated detached, and the caller adds it wherever needed.
     */
    @NonNull
    public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentVideoDetailBinding>inflateInternal(inflater, R.layout.fragment_video_detail, null, false, component);
    }

    /**
     * Expects a view inflated from fragment_video_detail and returns its binding cast to this
     * type.
     */
    @NonNull
    public static FragmentVideoDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVideoDetailBinding)bind(component, view, R.layout.fragment_video_detail);
    }
}
