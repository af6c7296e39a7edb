/*
 * Declares the typed handle for the fragment_preview_chromeos layout. It has one public final
 * field per view with an id, one protected observable field per layout variable, and static
 * factories that inflate or bind the layout. The concrete class that inflate or bind returns fills
 * the view fields through the protected constructor and implements each abstract setter. Each
 * matching getter only returns the stored field, which is null until its setter runs. Callers
 * inflate or bind first, then call the setters to feed LiveData and the view model into the
 * layout.
 */
package com.lorromex.app.databinding;

import android.accounts.Account;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lorromex.app.R;
import com.lorromex.app.data.YoutubeSignInAccount;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.music.model.Track;
import com.lorromex.app.editing.timeline.VideoTimelineChromeOSView;
import com.lorromex.app.model.PublishOption;
import com.lorromex.app.model.SharedVideo;
import com.lorromex.app.preview.DriveSharingPrivacy;
import com.lorromex.app.preview.VideoPreviewViewModel;
import com.lorromex.app.preview.YoutubePrivacy;
import com.lorromex.app.preview.chromeos.ChromeosGoogleDriveView;
import com.lorromex.app.preview.chromeos.ChromeosInputView;
import com.lorromex.app.preview.chromeos.ChromeosYoutubeView;
import com.lorromex.app.preview.chromeos.ChromeosYoutubeVisibilityView;
import com.lorromex.app.recording.chromeos.ChromeosAddAccountPopupView;
import com.lorromex.app.recording.chromeos.ChromeosChannelLink;
import com.lorromex.app.recording.chromeos.ChromeosChannelUploadView;
import com.lorromex.app.recording.chromeos.ChromeosCustonLinkView;
import com.lorromex.app.recording.chromeos.ChromeosOptionsView;
import com.lorromex.app.recording.chromeos.ChromeosPasswordView;
import com.lorromex.app.recording.chromeos.ChromeosPostPublishModal;
import com.lorromex.app.recording.chromeos.ChromeosPublishToSOMView;
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView;
import com.lorromex.app.recording.chromeos.PublishModalType;
import com.lorromex.app.videos.PlaylistPlayerView;

import java.util.List;

/**
 * Abstract because the handling of each variable lives in a subclass; this class holds only the
 * views, the variable slots and the factories.
 */
public abstract class FragmentPreviewChromeosBinding extends ViewDataBinding {
  @NonNull
  public final ChromeosAddAccountPopupView accountPopupView;

  @NonNull
  public final RelativeLayout bottomImportView;

  @NonNull
  public final Button btnImportMusic;

  @NonNull
  public final ChromeosChannelLink channelLinkView;

  /**
   * Typed as plain View, so only View methods can be reached without a cast. The same holds for
   * the view-prefixed fields further down.
   */
  @NonNull
  public final View disableClickView;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressIndicator downloadProgress;

  /**
   * A Guideline positions other children of its ConstraintLayout and is not drawn itself.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout headerMusicView;

  @NonNull
  public final ImageButton imageSongView;

  @NonNull
  public final View ivArrowLeft;

  @NonNull
  public final ImageButton ivMusicTrackTutorial;

  @NonNull
  public final ChromeosCustonLinkView optionsCustomLinkView;

  @NonNull
  public final ChromeosGoogleDriveView optionsGoogleDrive;

  @NonNull
  public final ChromeosPasswordView optionsPassword;

  @NonNull
  public final ChromeosPublishToSOMView optionsSharingToSOM;

  /**
   * ChromeosOptionsView comes from the recording package, while the neighbouring options fields
   * come from the preview package. Both sets are held the same way here.
   */
  @NonNull
  public final ChromeosOptionsView optionsView;

  @NonNull
  public final ChromeosInputView optionsViewInput;

  @NonNull
  public final ChromeosVisibilityView optionsVisibilityView;

  @NonNull
  public final ChromeosYoutubeView optionsYoutube;

  @NonNull
  public final ChromeosYoutubeVisibilityView optionsYoutubeVisibilityView;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView plusSign;

  @NonNull
  public final ChromeosPostPublishModal postPublishModal;

  /**
   * Two ConstraintLayout containers are exposed, previewView and settingMusicView, in addition to
   * the layout root that the base class holds.
   */
  @NonNull
  public final ConstraintLayout previewView;

  @NonNull
  public final ProgressIndicator publishChannelProgressBar;

  @NonNull
  public final LinearLayout recentMusicMusicYetInfoView;

  /**
   * No adapter or layout manager is set on either RecyclerView in this class; the owner of the
   * binding has to attach them.
   */
  @NonNull
  public final RecyclerView recyclerCategories;

  @NonNull
  public final RecyclerView recyclerMusic;

  @NonNull
  public final ProgressIndicator saveAsProgressBar;

  @NonNull
  public final ConstraintLayout settingMusicView;

  @NonNull
  public final VideoTimelineChromeOSView timelineView;

  @NonNull
  public final LinearLayout tooltip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMusic;

  /**
   * tvTime is declared as a Button, not a TextView, so it can take click handling as well as text.
   */
  @NonNull
  public final Button tvTime;

  @NonNull
  public final TextView tvVideoName;

  @NonNull
  public final ChromeosChannelUploadView uploadedView;

  @NonNull
  public final PlaylistPlayerView videoPlayerView;

  @NonNull
  public final View view;

  @NonNull
  public final View viewChannel;

  @NonNull
  public final View viewCustomLink;

  @NonNull
  public final View viewDescription;

  @NonNull
  public final View viewGgDrive;

  @NonNull
  public final View viewGgDriveName;

  @NonNull
  public final View viewGgDriveSharing;

  @NonNull
  public final View viewGgSharing;

  @NonNull
  public final View viewInputView;

  @NonNull
  public final View viewPrivacy;

  @NonNull
  public final View viewVideoFile;

  @NonNull
  public final View viewVisibility;

  @NonNull
  public final View viewYoutube;

  @NonNull
  public final View viewYoutubeDescription;

  @NonNull
  public final View viewYoutubeTags;

  @NonNull
  public final View viewYoutubeTitle;

  @NonNull
  public final View viewYoutubeVisibility;

  @Bindable
  protected LiveData<String> mOriginalTitle;

  @Bindable
  protected LiveData<String> mTitle;

  @Bindable
  protected LiveData<Account> mDriveSignInAccount;

  /**
   * YouTube sign-in uses the app's YoutubeSignInAccount, while Drive sign-in above uses the
   * platform android.accounts.Account.
   */
  @Bindable
  protected LiveData<YoutubeSignInAccount> mYoutubeSignInAccount;

  @Bindable
  protected LiveData<String> mSharingName;

  @Bindable
  protected LiveData<String> mDescription;

  @Bindable
  protected LiveData<String> mCustomlinks;

  @Bindable
  protected LiveData<String> mYoutubetags;

  /**
   * Drive and YouTube privacy use separate types, DriveSharingPrivacy and YoutubePrivacy, so their
   * setters cannot be swapped.
   */
  @Bindable
  protected LiveData<DriveSharingPrivacy> mPrivacy;

  @Bindable
  protected LiveData<YoutubePrivacy> mYoutubeprivacy;

  @Bindable
  protected LiveData<PublishModalType> mPublishModalType;

  /**
   * mSharedVideo and mChannelVideo share the SharedVideo type but are separate slots with separate
   * setters.
   */
  @Bindable
  protected LiveData<SharedVideo> mSharedVideo;

  @Bindable
  protected LiveData<SharedVideo> mChannelVideo;

  @Bindable
  protected LiveData<ChromeosVisibilityView.VisibilityEnum> mSomVisibility;

  @Bindable
  protected LiveData<String> mPassword;

  @Bindable
  protected LiveData<Boolean> mShouldShowPostPublishModal;

  /**
   * The only variable not wrapped in LiveData; the view model object itself is stored.
   */
  @Bindable
  protected VideoPreviewViewModel mViewModel;

  /**
   * Editor.Progress here is the same type that the single-variable preview binding observes; in
   * this class it only sits in the field.
   */
  @Bindable
  protected LiveData<Editor.Progress> mSaveAsProgress;

  @Bindable
  protected LiveData<Track> mDownloadTrackProgress;

  @Bindable
  protected LiveData<List<PublishOption>> mPublishOptions;

  @Bindable
  protected LiveData<Boolean> mIsTooltipVisible;

  /**
   * The parameters run in alphabetical order of field name, and each one is stored in the field of
   * the same name. A subclass must pass views in exactly this order. Many parameters share a type,
   * such as the plain View ones, so a swap would compile but bind the wrong view.
   */
  protected FragmentPreviewChromeosBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChromeosAddAccountPopupView accountPopupView,
      RelativeLayout bottomImportView, Button btnImportMusic, ChromeosChannelLink channelLinkView,
      View disableClickView, View divider, ProgressIndicator downloadProgress, Guideline guideline,
      LinearLayout header, RelativeLayout headerMusicView, ImageButton imageSongView,
      View ivArrowLeft, ImageButton ivMusicTrackTutorial, ChromeosCustonLinkView optionsCustomLinkView,
      ChromeosGoogleDriveView optionsGoogleDrive, ChromeosPasswordView optionsPassword,
      ChromeosPublishToSOMView optionsSharingToSOM, ChromeosOptionsView optionsView,
      ChromeosInputView optionsViewInput, ChromeosVisibilityView optionsVisibilityView,
      ChromeosYoutubeView optionsYoutube, ChromeosYoutubeVisibilityView optionsYoutubeVisibilityView,
      View overlay, TextView plusSign, ChromeosPostPublishModal postPublishModal,
      ConstraintLayout previewView, ProgressIndicator publishChannelProgressBar,
      LinearLayout recentMusicMusicYetInfoView, RecyclerView recyclerCategories,
      RecyclerView recyclerMusic, ProgressIndicator saveAsProgressBar,
      ConstraintLayout settingMusicView, VideoTimelineChromeOSView timelineView, LinearLayout tooltip,
      TextView tvDuration, TextView tvMusic, Button tvTime, TextView tvVideoName,
      ChromeosChannelUploadView uploadedView, PlaylistPlayerView videoPlayerView, View view,
      View viewChannel, View viewCustomLink, View viewDescription, View viewGgDrive,
      View viewGgDriveName, View viewGgDriveSharing, View viewGgSharing, View viewInputView,
      View viewPrivacy, View viewVideoFile, View viewVisibility, View viewYoutube,
      View viewYoutubeDescription, View viewYoutubeTags, View viewYoutubeTitle,
      View viewYoutubeVisibility) {
    // _localFieldCount tells the base class how many observable slots to reserve for the variables
    // the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountPopupView = accountPopupView;
    this.bottomImportView = bottomImportView;
    this.btnImportMusic = btnImportMusic;
    this.channelLinkView = channelLinkView;
    this.disableClickView = disableClickView;
    this.divider = divider;
    this.downloadProgress = downloadProgress;
    this.guideline = guideline;
    this.header = header;
    this.headerMusicView = headerMusicView;
    this.imageSongView = imageSongView;
    this.ivArrowLeft = ivArrowLeft;
    this.ivMusicTrackTutorial = ivMusicTrackTutorial;
    this.optionsCustomLinkView = optionsCustomLinkView;
    this.optionsGoogleDrive = optionsGoogleDrive;
    this.optionsPassword = optionsPassword;
    this.optionsSharingToSOM = optionsSharingToSOM;
    this.optionsView = optionsView;
    this.optionsViewInput = optionsViewInput;
    this.optionsVisibilityView = optionsVisibilityView;
    this.optionsYoutube = optionsYoutube;
    this.optionsYoutubeVisibilityView = optionsYoutubeVisibilityView;
    this.overlay = overlay;
    this.plusSign = plusSign;
    this.postPublishModal = postPublishModal;
    this.previewView = previewView;
    this.publishChannelProgressBar = publishChannelProgressBar;
    this.recentMusicMusicYetInfoView = recentMusicMusicYetInfoView;
    this.recyclerCategories = recyclerCategories;
    this.recyclerMusic = recyclerMusic;
    this.saveAsProgressBar = saveAsProgressBar;
    this.settingMusicView = settingMusicView;
    this.timelineView = timelineView;
    this.tooltip = tooltip;
    this.tvDuration = tvDuration;
    this.tvMusic = tvMusic;
    this.tvTime = tvTime;
    this.tvVideoName = tvVideoName;
    this.uploadedView = uploadedView;
    this.videoPlayerView = videoPlayerView;
    this.view = view;
    this.viewChannel = viewChannel;
    this.viewCustomLink = viewCustomLink;
    this.viewDescription = viewDescription;
    this.viewGgDrive = viewGgDrive;
    this.viewGgDriveName = viewGgDriveName;
    this.viewGgDriveSharing = viewGgDriveSharing;
    this.viewGgSharing = viewGgSharing;
    this.viewInputView = viewInputView;
    this.viewPrivacy = viewPrivacy;
    this.viewVideoFile = viewVideoFile;
    this.viewVisibility = viewVisibility;
    this.viewYoutube = viewYoutube;
    this.viewYoutubeDescription = viewYoutubeDescription;
    this.viewYoutubeTags = viewYoutubeTags;
    this.viewYoutubeTitle = viewYoutubeTitle;
    this.viewYoutubeVisibility = viewYoutubeVisibility;
  }

  /**
   * Setters are abstract, so the subclass decides how each value is stored and observed; this
   * class only declares them.
   */
  public abstract void setOriginalTitle(@Nullable LiveData<String> originalTitle);

  /**
   * Returns the stored field unchanged. It is null until setOriginalTitle runs, or after that
   * setter is passed null.
   */
  @Nullable
  public LiveData<String> getOriginalTitle() {
    return mOriginalTitle;
  }

  public abstract void setTitle(@Nullable LiveData<String> title);

  @Nullable
  public LiveData<String> getTitle() {
    return mTitle;
  }

  public abstract void setDriveSignInAccount(@Nullable LiveData<Account> driveSignInAccount);

  @Nullable
  public LiveData<Account> getDriveSignInAccount() {
    return mDriveSignInAccount;
  }

  public abstract void setYoutubeSignInAccount(
      @Nullable LiveData<YoutubeSignInAccount> youtubeSignInAccount);

  @Nullable
  public LiveData<YoutubeSignInAccount> getYoutubeSignInAccount() {
    return mYoutubeSignInAccount;
  }

  public abstract void setSharingName(@Nullable LiveData<String> sharingName);

  @Nullable
  public LiveData<String> getSharingName() {
    return mSharingName;
  }

  public abstract void setDescription(@Nullable LiveData<String> description);

  @Nullable
  public LiveData<String> getDescription() {
    return mDescription;
  }

  public abstract void setCustomlinks(@Nullable LiveData<String> customlinks);

  @Nullable
  public LiveData<String> getCustomlinks() {
    return mCustomlinks;
  }

  public abstract void setYoutubetags(@Nullable LiveData<String> youtubetags);

  @Nullable
  public LiveData<String> getYoutubetags() {
    return mYoutubetags;
  }

  public abstract void setPrivacy(@Nullable LiveData<DriveSharingPrivacy> privacy);

  @Nullable
  public LiveData<DriveSharingPrivacy> getPrivacy() {
    return mPrivacy;
  }

  public abstract void setYoutubeprivacy(@Nullable LiveData<YoutubePrivacy> youtubeprivacy);

  @Nullable
  public LiveData<YoutubePrivacy> getYoutubeprivacy() {
    return mYoutubeprivacy;
  }

  public abstract void setPublishModalType(
      @Nullable LiveData<PublishModalType> publishModalType);

  @Nullable
  public LiveData<PublishModalType> getPublishModalType() {
    return mPublishModalType;
  }

  public abstract void setSharedVideo(@Nullable LiveData<SharedVideo> sharedVideo);

  @Nullable
  public LiveData<SharedVideo> getSharedVideo() {
    return mSharedVideo;
  }

  public abstract void setChannelVideo(@Nullable LiveData<SharedVideo> channelVideo);

  @Nullable
  public LiveData<SharedVideo> getChannelVideo() {
    return mChannelVideo;
  }

  public abstract void setSomVisibility(
      @Nullable LiveData<ChromeosVisibilityView.VisibilityEnum> somVisibility);

  @Nullable
  public LiveData<ChromeosVisibilityView.VisibilityEnum> getSomVisibility() {
    return mSomVisibility;
  }

  /**
   * The password arrives as a LiveData<String> like the other text inputs. This class keeps only
   * the reference and reads nothing from it.
   */
  public abstract void setPassword(@Nullable LiveData<String> password);

  @Nullable
  public LiveData<String> getPassword() {
    return mPassword;
  }

  public abstract void setShouldShowPostPublishModal(
      @Nullable LiveData<Boolean> shouldShowPostPublishModal);

  @Nullable
  public LiveData<Boolean> getShouldShowPostPublishModal() {
    return mShouldShowPostPublishModal;
  }

  /**
   * Takes the view model directly rather than a LiveData that wraps it.
   */
  public abstract void setViewModel(@Nullable VideoPreviewViewModel viewModel);

  @Nullable
  public VideoPreviewViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setSaveAsProgress(@Nullable LiveData<Editor.Progress> saveAsProgress);

  @Nullable
  public LiveData<Editor.Progress> getSaveAsProgress() {
    return mSaveAsProgress;
  }

  public abstract void setDownloadTrackProgress(
      @Nullable LiveData<Track> downloadTrackProgress);

  @Nullable
  public LiveData<Track> getDownloadTrackProgress() {
    return mDownloadTrackProgress;
  }

  public abstract void setPublishOptions(@Nullable LiveData<List<PublishOption>> publishOptions);

  @Nullable
  public LiveData<List<PublishOption>> getPublishOptions() {
    return mPublishOptions;
  }

  public abstract void setIsTooltipVisible(@Nullable LiveData<Boolean> isTooltipVisible);

  @Nullable
  public LiveData<Boolean> getIsTooltipVisible() {
    return mIsTooltipVisible;
  }

  /**
   * Inflates with the default component from DataBindingUtil. When attachToRoot is true, the
   * inflated hierarchy is added to root; when it is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentPreviewChromeosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets a caller pass its own component. The other inflate overloads end
   * up here or in the overload below, and both call inflateInternal with
   * R.layout.fragment_preview_chromeos.
   */
  @NonNull
  @Deprecated
  public static FragmentPreviewChromeosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviewChromeosBinding>inflateInternal(inflater, R.layout.fragment_preview_chromeos, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent layout
   * parameters until the caller adds it to a container.
   */
  @NonNull
  public static FragmentPreviewChromeosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreviewChromeosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreviewChromeosBinding>inflateInternal(inflater, R.layout.fragment_preview_chromeos, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_preview_chromeos, using the default
   * component, instead of inflating a new one.
   */
  public static FragmentPreviewChromeosBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreviewChromeosBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result of the base bind call to this type.
    return (FragmentPreviewChromeosBinding)bind(component, view, R.layout.fragment_preview_chromeos);
  }
}
