/*
 * Declares the data binding for the ChromeOS recording menu layout. It holds one final field per
 * view that code needs to reach, one protected field per layout variable, and static factories
 * that inflate or bind the layout. The variable setters are abstract and are filled in by the
 * implementation class, while the getters only return the stored fields. Every factory passes
 * R.layout.chromeos_recording_menu to ViewDataBinding, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.lorromex.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.recording.AudioSource;
import com.lorromex.app.recording.RecordingMethod;
import com.lorromex.app.recording.chromeos.ChromeosRecordingMenuView;
import com.lorromex.app.recording.chromeos.ChromeosRecordingPreviewSeekBar;

/**
 * Callers hold this type, while ChromeosRecordingMenuBindingImpl in the same package supplies the
 * setters that mark variables dirty and the executeBindings pass that writes the results into the
 * views.
 */
public abstract class ChromeosRecordingMenuBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the inflated layout and never
   * reassigned; the NonNull annotations state that the layout always provides these views.
   */
  @NonNull
  public final Barrier barrier5;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final View drawIconBackground;

  @NonNull
  public final View drawIconMenuBackground;

  @NonNull
  public final ImageView internalAudioIcon;

  @NonNull
  public final View internalAudioIconBackground;

  @NonNull
  public final ImageView internalAudioOffIcon;

  @NonNull
  public final View invisibleMenuView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final ImageView ivDraw;

  @NonNull
  public final ImageView ivMoveMenu;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ConstraintLayout linearTime;

  @NonNull
  public final ImageView micIcon;

  @NonNull
  public final View micIconBackground;

  @NonNull
  public final ImageView micOffIcon;

  @NonNull
  public final LinearLayout moveWrapper;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final AppCompatImageButton pausePreviewButton;

  @NonNull
  public final AppCompatImageButton playPreviewButton;

  @NonNull
  public final LinearLayout previewControls;

  @NonNull
  public final TextView previewPlayingTime;

  @NonNull
  public final FrameLayout previewProgressLayout;

  @NonNull
  public final ChromeosRecordingPreviewSeekBar previewSeekBar;

  @NonNull
  public final Barrier recBarrier;

  @NonNull
  public final ImageView recButton;

  @NonNull
  public final AppCompatImageButton skipNextButton;

  @NonNull
  public final AppCompatImageButton skipPreviousButton;

  @NonNull
  public final ImageView truncateButton;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  /**
   * The Boolean variables are boxed and start as null; the implementation reads null as false when
   * it unboxes them.
   */
  @Bindable
  protected Boolean mIsFullscreen;

  @Bindable
  protected Boolean mIsPausing;

  @Bindable
  protected Boolean mIsRecording;

  @Bindable
  protected Boolean mIsAndroidQOrAbove;

  /**
   * The audio source is stored by its setter, but none of the implementation's binding expressions
   * read it.
   */
  @Bindable
  protected AudioSource mAudioSource;

  @Bindable
  protected Boolean mIsHovering;

  /**
   * The recording method is passed, together with the four unboxed state flags, to the owner's
   * drawIconBackgroundVisibility to choose the visibility of both draw icon backgrounds.
   */
  @Bindable
  protected RecordingMethod mRecordingMethod;

  /**
   * The owner supplies that visibility; while it is null, the implementation leaves the value at
   * 0, which is View.VISIBLE.
   */
  @Bindable
  protected ChromeosRecordingMenuView mOwner;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the implementation
   * passes 0. The views arrive already found and cast, in the same order as the fields they fill.
   */
  protected ChromeosRecordingMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier5, Button cancelButton, Button doneButton, View drawIconBackground,
      View drawIconMenuBackground, ImageView internalAudioIcon, View internalAudioIconBackground,
      ImageView internalAudioOffIcon, View invisibleMenuView, AppCompatImageView ivDelete,
      ImageView ivDraw, ImageView ivMoveMenu, ImageView ivSetting, ConstraintLayout linearTime,
      ImageView micIcon, View micIconBackground, ImageView micOffIcon, LinearLayout moveWrapper,
      ImageView pauseButton, AppCompatImageButton pausePreviewButton,
      AppCompatImageButton playPreviewButton, LinearLayout previewControls, TextView previewPlayingTime,
      FrameLayout previewProgressLayout, ChromeosRecordingPreviewSeekBar previewSeekBar,
      Barrier recBarrier, ImageView recButton, AppCompatImageButton skipNextButton,
      AppCompatImageButton skipPreviousButton, ImageView truncateButton, TextView tvTime, View viewLine1,
      View viewLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier5 = barrier5;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.drawIconBackground = drawIconBackground;
    this.drawIconMenuBackground = drawIconMenuBackground;
    this.internalAudioIcon = internalAudioIcon;
    this.internalAudioIconBackground = internalAudioIconBackground;
    this.internalAudioOffIcon = internalAudioOffIcon;
    this.invisibleMenuView = invisibleMenuView;
    this.ivDelete = ivDelete;
    this.ivDraw = ivDraw;
    this.ivMoveMenu = ivMoveMenu;
    this.ivSetting = ivSetting;
    this.linearTime = linearTime;
    this.micIcon = micIcon;
    this.micIconBackground = micIconBackground;
    this.micOffIcon = micOffIcon;
    this.moveWrapper = moveWrapper;
    this.pauseButton = pauseButton;
    this.pausePreviewButton = pausePreviewButton;
    this.playPreviewButton = playPreviewButton;
    this.previewControls = previewControls;
    this.previewPlayingTime = previewPlayingTime;
    this.previewProgressLayout = previewProgressLayout;
    this.previewSeekBar = previewSeekBar;
    this.recBarrier = recBarrier;
    this.recButton = recButton;
    this.skipNextButton = skipNextButton;
    this.skipPreviousButton = skipPreviousButton;
    this.truncateButton = truncateButton;
    this.tvTime = tvTime;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  /**
   * In the implementation, each setter stores its value and, for every variable except the audio
   * source, marks a dirty bit and requests a rebind.
   */
  public abstract void setIsFullscreen(@Nullable Boolean isFullscreen);

  /**
   * Each getter returns the last value passed to its setter, or null if the setter was never
   * called.
   */
  @Nullable
  public Boolean getIsFullscreen() {
    return mIsFullscreen;
  }

  public abstract void setIsPausing(@Nullable Boolean isPausing);

  @Nullable
  public Boolean getIsPausing() {
    return mIsPausing;
  }

  public abstract void setIsRecording(@Nullable Boolean isRecording);

  @Nullable
  public Boolean getIsRecording() {
    return mIsRecording;
  }

  public abstract void setIsAndroidQOrAbove(@Nullable Boolean isAndroidQOrAbove);

  @Nullable
  public Boolean getIsAndroidQOrAbove() {
    return mIsAndroidQOrAbove;
  }

  public abstract void setAudioSource(@Nullable AudioSource audioSource);

  @Nullable
  public AudioSource getAudioSource() {
    return mAudioSource;
  }

  public abstract void setIsHovering(@Nullable Boolean isHovering);

  @Nullable
  public Boolean getIsHovering() {
    return mIsHovering;
  }

  public abstract void setRecordingMethod(@Nullable RecordingMethod recordingMethod);

  @Nullable
  public RecordingMethod getRecordingMethod() {
    return mRecordingMethod;
  }

  public abstract void setOwner(@Nullable ChromeosRecordingMenuView owner);

  @Nullable
  public ChromeosRecordingMenuView getOwner() {
    return mOwner;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to
   * root, and a non-null root also supplies the layout parameters for the top view.
   */
  @NonNull
  public static ChromeosRecordingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets binding adapters come from a DataBindingComponent given by the
   * caller instead of the default one.
   */
  @NonNull
  @Deprecated
  public static ChromeosRecordingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChromeosRecordingMenuBinding>inflateInternal(inflater, R.layout.chromeos_recording_menu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static ChromeosRecordingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChromeosRecordingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChromeosRecordingMenuBinding>inflateInternal(inflater, R.layout.chromeos_recording_menu, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the chromeos_recording_menu layout, using the
   * default component.
   */
  public static ChromeosRecordingMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChromeosRecordingMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the ViewDataBinding method returns the base binding type.
    return (ChromeosRecordingMenuBinding) bind(component, view, R.layout.chromeos_recording_menu);
  }
}
