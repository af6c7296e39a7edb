/*
 * Pushes the values of up to twenty LiveData variables and one VideoPreviewViewModel into the
 * views of a preview-and-publish screen: the option panels, several progress bars, a tooltip, a
 * post-publish modal, a shared overlay and a title text. Most setters register their LiveData in a
 * numbered observer slot, store it, set a matching bit in mDirtyFlags and request a rebind.
 * onFieldChange sets the same bit whenever an observed value changes. executeBindings later takes
 * and clears those bits under the object lock, reads only the sources whose bits are set, derives
 * visibilities from them, and writes only the views that depend on those sources. The constructor
 * calls invalidateAll, so the first pass writes every bound view.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;

/**
 * The view references and the m-prefixed variable fields used below are not declared here, so they
 * come from FragmentPreviewChromeosBinding. This class fills the view references through the super
 * constructor and keeps the variable fields in step with their views.
 */
public class FragmentPreviewChromeosBindingImpl extends FragmentPreviewChromeosBinding {

    /**
     * Stays null, so mapBindings resolves no included sub-layouts with bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the bindings array, so mapBindings can find
     * these views by id. Slots 0 to 11 have no entry here and are located from layout tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in this static block and only read afterwards. Every slot number here must
        // stay below the 57 passed to mapBindings and must match the cast applied to that slot in
        // the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 12);
        sViewsWithIds.put(R.id.view, 13);
        sViewsWithIds.put(R.id.videoPlayerView, 14);
        sViewsWithIds.put(R.id.viewGgDrive, 15);
        sViewsWithIds.put(R.id.viewVideoFile, 16);
        sViewsWithIds.put(R.id.viewYoutube, 17);
        sViewsWithIds.put(R.id.viewInputView, 18);
        sViewsWithIds.put(R.id.viewYoutubeTitle, 19);
        sViewsWithIds.put(R.id.viewCustomLink, 20);
        sViewsWithIds.put(R.id.viewPrivacy, 21);
        sViewsWithIds.put(R.id.viewVisibility, 22);
        sViewsWithIds.put(R.id.viewYoutubeVisibility, 23);
        sViewsWithIds.put(R.id.viewDescription, 24);
        sViewsWithIds.put(R.id.viewYoutubeDescription, 25);
        sViewsWithIds.put(R.id.viewChannel, 26);
        sViewsWithIds.put(R.id.viewYoutubeTags, 27);
        sViewsWithIds.put(R.id.viewGgDriveName, 28);
        sViewsWithIds.put(R.id.viewGgSharing, 29);
        sViewsWithIds.put(R.id.viewGgDriveSharing, 30);
        sViewsWithIds.put(R.id.optionsPassword, 31);
        sViewsWithIds.put(R.id.optionsViewInput, 32);
        sViewsWithIds.put(R.id.optionsYoutubeVisibilityView, 33);
        sViewsWithIds.put(R.id.optionsCustomLinkView, 34);
        sViewsWithIds.put(R.id.accountPopupView, 35);
        sViewsWithIds.put(R.id.uploadedView, 36);
        sViewsWithIds.put(R.id.tvTime, 37);
        sViewsWithIds.put(R.id.imageSongView, 38);
        sViewsWithIds.put(R.id.divider, 39);
        sViewsWithIds.put(R.id.tvDuration, 40);
        sViewsWithIds.put(R.id.settingMusicView, 41);
        sViewsWithIds.put(R.id.headerMusicView, 42);
        sViewsWithIds.put(R.id.tvMusic, 43);
        sViewsWithIds.put(R.id.ivMusicTrackTutorial, 44);
        sViewsWithIds.put(R.id.recyclerCategories, 45);
        sViewsWithIds.put(R.id.guideline, 46);
        sViewsWithIds.put(R.id.recyclerMusic, 47);
        sViewsWithIds.put(R.id.recentMusicMusicYetInfoView, 48);
        sViewsWithIds.put(R.id.bottomImportView, 49);
        sViewsWithIds.put(R.id.btnImportMusic, 50);
        sViewsWithIds.put(R.id.plusSign, 51);
        sViewsWithIds.put(R.id.ivArrowLeft, 52);
        sViewsWithIds.put(R.id.timelineView, 53);
        sViewsWithIds.put(R.id.disableClickView, 54);
        sViewsWithIds.put(R.id.channelLinkView, 55);
        sViewsWithIds.put(R.id.optionsVisibilityView, 56);
    }

    /**
     * mapBindings walks the root's view tree and returns an array of 57 slots, one per indexed
     * view. The count must be larger than the highest slot used, which is 56.
     */
    public FragmentPreviewChromeosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    /**
     * Hands each slot of the bindings array, cast to its view type, to the superclass in the order
     * its constructor declares. The 20 reserves observer slots 0 to 19, which the setters pass to
     * updateLiveDataRegistration. If the layout and these casts disagree about a view's class,
     * construction fails with ClassCastException.
     */
    private FragmentPreviewChromeosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 20
            , (com.lorromex.app.recording.chromeos.ChromeosAddAccountPopupView) bindings[35]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.Button) bindings[50]
            , (com.lorromex.app.recording.chromeos.ChromeosChannelLink) bindings[55]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[39]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.ImageButton) bindings[38]
            , (android.view.View) bindings[52]
            , (android.widget.ImageButton) bindings[44]
            , (com.lorromex.app.recording.chromeos.ChromeosCustonLinkView) bindings[34]
            , (com.lorromex.app.preview.chromeos.ChromeosGoogleDriveView) bindings[3]
            , (com.lorromex.app.recording.chromeos.ChromeosPasswordView) bindings[31]
            , (com.lorromex.app.recording.chromeos.ChromeosPublishToSOMView) bindings[5]
            , (com.lorromex.app.recording.chromeos.ChromeosOptionsView) bindings[2]
            , (com.lorromex.app.preview.chromeos.ChromeosInputView) bindings[32]
            , (com.lorromex.app.recording.chromeos.ChromeosVisibilityView) bindings[56]
            , (com.lorromex.app.preview.chromeos.ChromeosYoutubeView) bindings[4]
            , (com.lorromex.app.preview.chromeos.ChromeosYoutubeVisibilityView) bindings[33]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[51]
            , (com.lorromex.app.recording.chromeos.ChromeosPostPublishModal) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[10]
            , (android.widget.LinearLayout) bindings[48]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (com.lorromex.app.editing.ProgressIndicator) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (com.lorromex.app.editing.timeline.VideoTimelineChromeOSView) bindings[53]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.Button) bindings[37]
            , (android.widget.TextView) bindings[1]
            , (com.lorromex.app.recording.chromeos.ChromeosChannelUploadView) bindings[36]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[14]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            );
        // Clears the tags that mapBindings used to find these twelve views, which leaves each
        // view's tag free for other code. Views found through sViewsWithIds carried no such tag,
        // so nothing is cleared for them.
        this.downloadProgress.setTag(null);
        this.optionsGoogleDrive.setTag(null);
        this.optionsSharingToSOM.setTag(null);
        this.optionsView.setTag(null);
        this.optionsYoutube.setTag(null);
        this.overlay.setTag(null);
        this.postPublishModal.setTag(null);
        this.previewView.setTag(null);
        this.publishChannelProgressBar.setTag(null);
        this.saveAsProgressBar.setTag(null);
        this.tooltip.setTag(null);
        this.tvVideoName.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules the first pass, so every bound view gets its
        // initial value even when no variable has been set yet.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with bit 21 alone instead of OR-ing it in. That bit is enough, because
     * every mask tested in executeBindings includes 0x200000, so the next pass recomputes and
     * writes every bound view. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        // Setters, onFieldChange and executeBindings all change mDirtyFlags while holding this
        // same monitor, so no bit set by one of them is lost to another.
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidation until the next executeBindings clears the
     * flags. This layout holds no nested bindings, so the flags alone decide the answer.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets callers set a variable by its int id; each id is the one the matching setter passes to
     * notifyPropertyChanged. For an id not listed here it changes nothing and returns false. An
     * argument that is not a LiveData (or, for the view model id, not a VideoPreviewViewModel)
     * fails with ClassCastException at the cast; the generic element type is not checked at all.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true, so each matched branch needs no assignment; only the final else clears
        // it.
        boolean variableSet = true;
        if (133 == variableId) {
            setYoutubeSignInAccount((androidx.lifecycle.LiveData<com.lorromex.app.data.YoutubeSignInAccount>) variable);
        }
        else if (79 == variableId) {
            setPrivacy((androidx.lifecycle.LiveData<com.lorromex.app.preview.DriveSharingPrivacy>) variable);
        }
        else if (112 == variableId) {
            setSomVisibility((androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum>) variable);
        }
        else if (81 == variableId) {
            setPublishModalType((androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.PublishModalType>) variable);
        }
        else if (7 == variableId) {
            setChannelVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo>) variable);
        }
        else if (134 == variableId) {
            setYoutubeprivacy((androidx.lifecycle.LiveData<com.lorromex.app.preview.YoutubePrivacy>) variable);
        }
        else if (135 == variableId) {
            setYoutubetags((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (102 == variableId) {
            setSharedVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo>) variable);
        }
        else if (117 == variableId) {
            setTitle((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (12 == variableId) {
            setCustomlinks((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (82 == variableId) {
            setPublishOptions((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.PublishOption>>) variable);
        }
        else if (72 == variableId) {
            setPassword((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (19 == variableId) {
            setDownloadTrackProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.music.model.Track>) variable);
        }
        else if (68 == variableId) {
            setOriginalTitle((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (55 == variableId) {
            setIsTooltipVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (21 == variableId) {
            setDriveSignInAccount((androidx.lifecycle.LiveData<android.accounts.Account>) variable);
        }
        else if (90 == variableId) {
            setSaveAsProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (107 == variableId) {
            setShouldShowPostPublishModal((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (16 == variableId) {
            setDescription((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (104 == variableId) {
            setSharingName((androidx.lifecycle.LiveData<java.lang.String>) variable);
        }
        else if (129 == variableId) {
            // The view model is passed directly, not wrapped in LiveData, which is why its setter
            // registers no observer.
            setViewModel((com.lorromex.app.preview.VideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Slot 0 and bit 0x1 belong to this variable. updateLiveDataRegistration stops observing the
     * LiveData held in slot 0 and observes the new one; passing null only drops the old observer.
     * The bit makes the next pass re-read the value and pass it to optionsYoutube.setAccount.
     * notifyPropertyChanged tells property listeners on this binding that the variable itself was
     * replaced.
     */
    public void setYoutubeSignInAccount(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.data.YoutubeSignInAccount> YoutubeSignInAccount) {
        updateLiveDataRegistration(0, YoutubeSignInAccount);
        this.mYoutubeSignInAccount = YoutubeSignInAccount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }
    /**
     * Uses slot 1 and bit 0x2; the value reaches only optionsGoogleDrive.setPrivacy.
     */
    public void setPrivacy(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.preview.DriveSharingPrivacy> Privacy) {
        updateLiveDataRegistration(1, Privacy);
        this.mPrivacy = Privacy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * Uses slot 2 and bit 0x4; the value goes to optionsSharingToSOM.setVisibility.
     */
    public void setSomVisibility(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum> SomVisibility) {
        updateLiveDataRegistration(2, SomVisibility);
        this.mSomVisibility = SomVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    /**
     * Uses slot 3 and bit 0x8. Besides postPublishModal.setType, this bit is part of the masks
     * 0x331098 and 0x320088. A change therefore also re-evaluates viewModel.isPublishing, and with
     * it the overlay and the visibility of the post-publish modal.
     */
    public void setPublishModalType(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.PublishModalType> PublishModalType) {
        updateLiveDataRegistration(3, PublishModalType);
        this.mPublishModalType = PublishModalType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    /**
     * Uses slot 4 and bit 0x10. The value drives the channel progress bar's visibility through
     * isPublishingChannel and its progress through getProgress. It also takes part in the overlay
     * decision through isPublishingChannel and isPublishedChannel.
     */
    public void setChannelVideo(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo> ChannelVideo) {
        updateLiveDataRegistration(4, ChannelVideo);
        this.mChannelVideo = ChannelVideo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Uses slot 5 and bit 0x20. In executeBindings its value is held in the local youtubePrivacy,
     * which differs from the field copy youtubeprivacy only by letter case, and is passed to
     * optionsYoutube.setPrivacy.
     */
    public void setYoutubeprivacy(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.preview.YoutubePrivacy> Youtubeprivacy) {
        updateLiveDataRegistration(5, Youtubeprivacy);
        this.mYoutubeprivacy = Youtubeprivacy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    /**
     * Uses slot 6 and bit 0x40; the tag string goes unchanged to optionsYoutube.setTags.
     */
    public void setYoutubetags(@Nullable androidx.lifecycle.LiveData<java.lang.String> Youtubetags) {
        updateLiveDataRegistration(6, Youtubetags);
        this.mYoutubetags = Youtubetags;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    /**
     * Uses slot 7 and bit 0x80. The value goes to postPublishModal.setSharedVideo and is also one
     * of the three inputs of viewModel.isPublishing.
     */
    public void setSharedVideo(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo> SharedVideo) {
        updateLiveDataRegistration(7, SharedVideo);
        this.mSharedVideo = SharedVideo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    public void setTitle(@Nullable androidx.lifecycle.LiveData<java.lang.String> Title) {
        this.mTitle = Title;
    }
    /**
     * Uses slot 9 and bit 0x200; the value goes to optionsSharingToSOM.setCustomlinks.
     */
    public void setCustomlinks(@Nullable androidx.lifecycle.LiveData<java.lang.String> Customlinks) {
        updateLiveDataRegistration(9, Customlinks);
        this.mCustomlinks = Customlinks;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Uses slot 10 and bit 0x400; the list is passed as it is to optionsView.setOptions, and a
     * null LiveData or value gives null.
     */
    public void setPublishOptions(@Nullable androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.PublishOption>> PublishOptions) {
        updateLiveDataRegistration(10, PublishOptions);
        this.mPublishOptions = PublishOptions;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    /**
     * Uses slot 11 and bit 0x800; the value reaches optionsSharingToSOM.setPassword and no other
     * view.
     */
    public void setPassword(@Nullable androidx.lifecycle.LiveData<java.lang.String> Password) {
        updateLiveDataRegistration(11, Password);
        this.mPassword = Password;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    /**
     * Uses slot 12 and bit 0x1000. Whether a Track value is present decides downloadProgress's
     * visibility, and the Track's percent sets its progress. Presence is also the last link of the
     * overlay decision.
     */
    public void setDownloadTrackProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.music.model.Track> DownloadTrackProgress) {
        updateLiveDataRegistration(12, DownloadTrackProgress);
        this.mDownloadTrackProgress = DownloadTrackProgress;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Uses slot 13 and bit 0x2000; the value becomes the text of tvVideoName.
     */
    public void setOriginalTitle(@Nullable androidx.lifecycle.LiveData<java.lang.String> OriginalTitle) {
        updateLiveDataRegistration(13, OriginalTitle);
        this.mOriginalTitle = OriginalTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    /**
     * Uses slot 14 and bit 0x4000. The Boolean switches the tooltip between VISIBLE and INVISIBLE,
     * so the tooltip keeps its layout space while hidden.
     */
    public void setIsTooltipVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> IsTooltipVisible) {
        updateLiveDataRegistration(14, IsTooltipVisible);
        this.mIsTooltipVisible = IsTooltipVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Uses slot 15 and bit 0x8000; the Account goes to optionsGoogleDrive.setAccount.
     */
    public void setDriveSignInAccount(@Nullable androidx.lifecycle.LiveData<android.accounts.Account> DriveSignInAccount) {
        updateLiveDataRegistration(15, DriveSignInAccount);
        this.mDriveSignInAccount = DriveSignInAccount;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Uses slot 16 and bit 0x10000. Any non-null Progress shows saveAsProgressBar with its
     * percent, and it also makes the overlay visible.
     */
    public void setSaveAsProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> SaveAsProgress) {
        updateLiveDataRegistration(16, SaveAsProgress);
        this.mSaveAsProgress = SaveAsProgress;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    /**
     * Uses slot 17 and bit 0x20000. This value feeds no view directly; it is only one of the
     * inputs of viewModel.isPublishing.
     */
    public void setShouldShowPostPublishModal(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> ShouldShowPostPublishModal) {
        updateLiveDataRegistration(17, ShouldShowPostPublishModal);
        this.mShouldShowPostPublishModal = ShouldShowPostPublishModal;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    /**
     * Uses slot 18 and bit 0x40000; the same description goes to both the SOM and the YouTube
     * option panels.
     */
    public void setDescription(@Nullable androidx.lifecycle.LiveData<java.lang.String> Description) {
        updateLiveDataRegistration(18, Description);
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Uses slot 19 and bit 0x80000; the name becomes the title of the Google Drive, SOM and
     * YouTube option panels alike.
     */
    public void setSharingName(@Nullable androidx.lifecycle.LiveData<java.lang.String> SharingName) {
        updateLiveDataRegistration(19, SharingName);
        this.mSharingName = SharingName;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }
    /**
     * No observer slot is registered, so only calling this setter again triggers a rebind. State
     * held inside the view model reaches the views only when one of the LiveData inputs changes or
     * the binding is invalidated. Bit 0x100000 is part of the masks around isPublishing,
     * isPublishingChannel and isPublishedChannel, so replacing the view model recomputes the
     * overlay, the post-publish modal and the channel progress bar.
     */
    public void setViewModel(@Nullable com.lorromex.app.preview.VideoPreviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    /**
     * Called by the observer that updateLiveDataRegistration attached when an observed LiveData
     * emits. localFieldId is the slot the setter used, so each case maps back to that variable's
     * dirty bit. Returning true makes the base class schedule a rebind; a slot with no case
     * returns false and nothing is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeYoutubeSignInAccount((androidx.lifecycle.LiveData<com.lorromex.app.data.YoutubeSignInAccount>) object, fieldId);
            case 1 :
                return onChangePrivacy((androidx.lifecycle.LiveData<com.lorromex.app.preview.DriveSharingPrivacy>) object, fieldId);
            case 2 :
                return onChangeSomVisibility((androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum>) object, fieldId);
            case 3 :
                return onChangePublishModalType((androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.PublishModalType>) object, fieldId);
            case 4 :
                return onChangeChannelVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo>) object, fieldId);
            case 5 :
                return onChangeYoutubeprivacy((androidx.lifecycle.LiveData<com.lorromex.app.preview.YoutubePrivacy>) object, fieldId);
            case 6 :
                return onChangeYoutubetags((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeSharedVideo((androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo>) object, fieldId);
            case 8 :
                return onChangeTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeCustomlinks((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangePublishOptions((androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.PublishOption>>) object, fieldId);
            case 11 :
                return onChangePassword((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeDownloadTrackProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.music.model.Track>) object, fieldId);
            case 13 :
                return onChangeOriginalTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeIsTooltipVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeDriveSignInAccount((androidx.lifecycle.LiveData<android.accounts.Account>) object, fieldId);
            case 16 :
                return onChangeSaveAsProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
            case 17 :
                return onChangeShouldShowPostPublishModal((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeSharingName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData observer reports fieldId 0, meaning the whole value changed. Only then is the bit
     * set and true returned; any other fieldId leaves the flags untouched. All twenty handlers
     * below follow this same pattern, each with its own bit.
     */
    private boolean onChangeYoutubeSignInAccount(androidx.lifecycle.LiveData<com.lorromex.app.data.YoutubeSignInAccount> YoutubeSignInAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR-ing keeps bits that other sources have set since the last pass, so
                    // several changes between two passes are all handled together.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrivacy(androidx.lifecycle.LiveData<com.lorromex.app.preview.DriveSharingPrivacy> Privacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSomVisibility(androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum> SomVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublishModalType(androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.PublishModalType> PublishModalType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChannelVideo(androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo> ChannelVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYoutubeprivacy(androidx.lifecycle.LiveData<com.lorromex.app.preview.YoutubePrivacy> Youtubeprivacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeYoutubetags(androidx.lifecycle.LiveData<java.lang.String> Youtubetags, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedVideo(androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo> SharedVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(androidx.lifecycle.LiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomlinks(androidx.lifecycle.LiveData<java.lang.String> Customlinks, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePublishOptions(androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.PublishOption>> PublishOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassword(androidx.lifecycle.LiveData<java.lang.String> Password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadTrackProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.music.model.Track> DownloadTrackProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOriginalTitle(androidx.lifecycle.LiveData<java.lang.String> OriginalTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsTooltipVisible(androidx.lifecycle.LiveData<java.lang.Boolean> IsTooltipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDriveSignInAccount(androidx.lifecycle.LiveData<android.accounts.Account> DriveSignInAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaveAsProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> SaveAsProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShouldShowPostPublishModal(androidx.lifecycle.LiveData<java.lang.Boolean> ShouldShowPostPublishModal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(androidx.lifecycle.LiveData<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharingName(androidx.lifecycle.LiveData<java.lang.String> SharingName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass copies mDirtyFlags and clears it under the lock. A change that arrives during the
     * pass therefore sets fresh bits and causes another pass instead of being lost. The work then
     * runs in three stages: read each dirty LiveData value, derive visibilities from those values,
     * and finally write only the views whose mask matches.
     */
    @Override
    protected void executeBindings() {
        // Holds the snapshot taken below. From here on, the local copy is also used to record
        // which way each condition went.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals, so the whole pass uses one set of references even if
        // a setter replaces a LiveData while it runs.
        androidx.lifecycle.LiveData<com.lorromex.app.data.YoutubeSignInAccount> youtubeSignInAccount = mYoutubeSignInAccount;
        androidx.lifecycle.LiveData<com.lorromex.app.preview.DriveSharingPrivacy> privacy = mPrivacy;
        androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum> somVisibility = mSomVisibility;
        androidx.lifecycle.LiveData<com.lorromex.app.recording.chromeos.PublishModalType> publishModalType = mPublishModalType;
        androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo> channelVideo = mChannelVideo;
        com.lorromex.app.preview.YoutubePrivacy youtubePrivacy = null;
        androidx.lifecycle.LiveData<com.lorromex.app.preview.YoutubePrivacy> youtubeprivacy = mYoutubeprivacy;
        androidx.lifecycle.LiveData<java.lang.String> youtubetags = mYoutubetags;
        java.lang.String youtubetagsGetValue = null;
        androidx.lifecycle.LiveData<com.lorromex.app.model.SharedVideo> sharedVideo = mSharedVideo;
        androidx.lifecycle.LiveData<java.lang.String> customlinks = mCustomlinks;
        androidx.lifecycle.LiveData<java.util.List<com.lorromex.app.model.PublishOption>> publishOptions = mPublishOptions;
        androidx.lifecycle.LiveData<java.lang.String> password = mPassword;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.music.model.Track> downloadTrackProgress = mDownloadTrackProgress;
        androidx.lifecycle.LiveData<java.lang.String> originalTitle = mOriginalTitle;
        androidx.lifecycle.LiveData<java.lang.Boolean> isTooltipVisible = mIsTooltipVisible;
        androidx.lifecycle.LiveData<android.accounts.Account> driveSignInAccount = mDriveSignInAccount;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> saveAsProgress = mSaveAsProgress;
        androidx.lifecycle.LiveData<java.lang.Boolean> shouldShowPostPublishModal = mShouldShowPostPublishModal;
        androidx.lifecycle.LiveData<java.lang.String> description = mDescription;
        androidx.lifecycle.LiveData<java.lang.String> sharingName = mSharingName;
        com.lorromex.app.preview.VideoPreviewViewModel viewModel = mViewModel;
        // Results start as null, false or 0. A LiveData that is null, or whose bits are clear,
        // leaves its default; a view receives that default only when its own mask matched.
        java.lang.Integer downloadTrackProgressGetValuePercent = null;
        int publishChannelProgressBarVisibility = 0;
        java.lang.Integer channelVideoGetValueProgress = null;
        java.lang.String originalTitleGetValue = null;
        java.lang.Integer saveAsProgressGetValuePercent = null;
        com.lorromex.app.editing.music.model.Track downloadTrackProgressGetValue = null;
        java.lang.String passwordGetValue = null;
        android.accounts.Account driveSignInAccountGetValue = null;
        java.lang.String sharingNameGetValue = null;
        boolean viewModelIsPublishing = false;
        boolean viewModelIsPublishingChannel = false;
        boolean viewModelIsPublishedChannel = false;
        java.lang.String descriptionGetValue = null;
        com.lorromex.app.model.SharedVideo channelVideoGetValue = null;
        boolean isTooltipVisibleGetValueBoolean = false;
        int isTooltipVisibleViewVISIBLEViewINVISIBLE = 0;
        com.lorromex.app.recording.chromeos.PublishModalType publishModalTypeGetValue = null;
        com.lorromex.app.model.SharedVideo sharedVideoGetValue = null;
        java.lang.Boolean shouldShowPostPublishModalGetValue = null;
        boolean downloadTrackProgressGetValueBoolean = false;
        int downloadTrackProgressGetValueViewVISIBLEViewGONE = 0;
        com.lorromex.app.preview.DriveSharingPrivacy privacyGetValue = null;
        com.lorromex.app.recording.chromeos.ChromeosVisibilityView.VisibilityEnum somVisibilityGetValue = null;
        int viewModelIsPublishingPostPublishModalVisibility = 0;
        com.lorromex.app.data.YoutubeSignInAccount youtubeSignInAccountGetValue = null;
        java.lang.String customlinksGetValue = null;
        java.util.List<com.lorromex.app.model.PublishOption> publishOptionsGetValue = null;
        com.lorromex.app.editing.Editor.Progress saveAsProgressGetValue = null;
        boolean saveAsProgressGetValueNull = false;
        int saveAsProgressGetValueNullViewGONEViewVISIBLE = 0;
        // the overlay is built up step by step: save-as or publishing, then publishing to the channel,
        // then published to the channel, then a track download
        boolean saveAsInProgressOrPublishing = false;
        // Holds whether save-as, publishing or a running channel upload keeps the overlay up; the
        // third link of the chain builds on it.
        boolean busyOrPublishingChannel = false;
        boolean busyOrPublishedChannel = false;
        boolean overlayShown = false;
        int overlayVisibility = 0;

        // Each mask ORs the invalidate-all bit 0x200000 with the variable's own bit. A value is
        // therefore re-read when that source changed or when everything is being refreshed. A null
        // LiveData leaves the value null, and the view receives null.
        if ((dirtyFlags & 0x200001L) != 0) {
                if (youtubeSignInAccount != null) {
                    youtubeSignInAccountGetValue = youtubeSignInAccount.getValue();
                }
        }
        if ((dirtyFlags & 0x200002L) != 0) {
                if (privacy != null) {
                    privacyGetValue = privacy.getValue();
                }
        }
        if ((dirtyFlags & 0x200004L) != 0) {
                if (somVisibility != null) {
                    somVisibilityGetValue = somVisibility.getValue();
                }
        }
        // Mask 0x331098 covers invalidate-all, viewModel, shouldShowPostPublishModal,
        // saveAsProgress, downloadTrackProgress, sharedVideo, channelVideo and publishModalType,
        // which are all the inputs of the overlay. The three values are read together because
        // isPublishing takes them together; without a view model, isPublishing stays false.
        if ((dirtyFlags & 0x331098L) != 0) {
                if (publishModalType != null) {
                    publishModalTypeGetValue = publishModalType.getValue();
                }
                if (sharedVideo != null) {
                    sharedVideoGetValue = sharedVideo.getValue();
                }
                if (shouldShowPostPublishModal != null) {
                    shouldShowPostPublishModalGetValue = shouldShowPostPublishModal.getValue();
                }
                if (viewModel != null) {
                    viewModelIsPublishing = viewModel.isPublishing(publishModalTypeGetValue, sharedVideoGetValue, shouldShowPostPublishModalGetValue);
                }
            // The bits from 0x400000 upward are never stored in mDirtyFlags. They are set only on
            // the local copy to record which branch a condition took, so that later steps compute
            // their operand only when it is needed. Here 0x2000000000 records that isPublishing
            // was true and 0x1000000000 that it was false.
            if((dirtyFlags & 0x331098L) != 0) {
                if(viewModelIsPublishing) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Records the same result under a second pair of bits for the narrower modal mask
            // 0x320088. That mask leaves out saveAsProgress, downloadTrackProgress and
            // channelVideo, which do not affect the modal.
            if((dirtyFlags & 0x320088L) != 0) {
                if(viewModelIsPublishing) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
                // The modal is shown only while isPublishing is true. Otherwise it is GONE, so it
                // takes no layout space.
                viewModelIsPublishingPostPublishModalVisibility = ((viewModelIsPublishing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x300010 means a change in channelVideo, in viewModel, or a full refresh. Without a
        // view model, isPublishingChannel stays false and the channel progress bar is GONE.
        if ((dirtyFlags & 0x300010L) != 0) {
                if (channelVideo != null) {
                    channelVideoGetValue = channelVideo.getValue();
                }
                if (viewModel != null) {
                    viewModelIsPublishingChannel = viewModel.isPublishingChannel(channelVideoGetValue);
                }
            if((dirtyFlags & 0x300010L) != 0) {
                if(viewModelIsPublishingChannel) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                publishChannelProgressBarVisibility = ((viewModelIsPublishingChannel) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The progress is read only for the channel video's own bit or a full refresh.
                // This matches the mask of the setProgress call further down, so a change of view
                // model alone leaves the shown progress untouched. A null SharedVideo leaves the
                // Integer null.
                if ((dirtyFlags & 0x200010L) != 0 && channelVideoGetValue != null) {
                    channelVideoGetValueProgress = channelVideoGetValue.getProgress();
                }
        }
        if ((dirtyFlags & 0x200020L) != 0) {
                if (youtubeprivacy != null) {
                    youtubePrivacy = youtubeprivacy.getValue();
                }
        }
        if ((dirtyFlags & 0x200040L) != 0) {
                if (youtubetags != null) {
                    youtubetagsGetValue = youtubetags.getValue();
                }
        }
        if ((dirtyFlags & 0x200200L) != 0) {
                if (customlinks != null) {
                    customlinksGetValue = customlinks.getValue();
                }
        }
        if ((dirtyFlags & 0x200400L) != 0) {
                if (publishOptions != null) {
                    publishOptionsGetValue = publishOptions.getValue();
                }
        }
        if ((dirtyFlags & 0x200800L) != 0) {
                if (password != null) {
                    passwordGetValue = password.getValue();
                }
        }
        // Visibility depends only on whether a Track exists, not on its percent: a Track at 0
        // percent still shows the indicator. With no Track, the percent stays null.
        if ((dirtyFlags & 0x201000L) != 0) {
                if (downloadTrackProgress != null) {
                    downloadTrackProgressGetValue = downloadTrackProgress.getValue();
                }
                if (downloadTrackProgressGetValue != null) {
                    downloadTrackProgressGetValuePercent = downloadTrackProgressGetValue.getPercent();
                }
                downloadTrackProgressGetValueBoolean = (downloadTrackProgressGetValue) != (null);
            if((dirtyFlags & 0x201000L) != 0) {
                if(downloadTrackProgressGetValueBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
                downloadTrackProgressGetValueViewVISIBLEViewGONE = ((downloadTrackProgressGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x202000L) != 0) {
                if (originalTitle != null) {
                    originalTitleGetValue = originalTitle.getValue();
                }
        }
        // safeUnbox turns a null Boolean, or a missing LiveData, into false. The tooltip then
        // becomes INVISIBLE instead of the pass failing on unboxing.
        if ((dirtyFlags & 0x204000L) != 0) {
                isTooltipVisibleGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTooltipVisible != null ? isTooltipVisible.getValue() : null);
            if((dirtyFlags & 0x204000L) != 0) {
                if(isTooltipVisibleGetValueBoolean) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                isTooltipVisibleViewVISIBLEViewINVISIBLE = ((isTooltipVisibleGetValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x208000L) != 0) {
                if (driveSignInAccount != null) {
                    driveSignInAccountGetValue = driveSignInAccount.getValue();
                }
        }
        // The test runs the opposite way to the track download: here a null Progress means GONE,
        // and any non-null value shows the bar.
        if ((dirtyFlags & 0x210000L) != 0) {
                if (saveAsProgress != null) {
                    saveAsProgressGetValue = saveAsProgress.getValue();
                }
                if (saveAsProgressGetValue != null) {
                    saveAsProgressGetValuePercent = saveAsProgressGetValue.getPercent();
                }
                saveAsProgressGetValueNull = (saveAsProgressGetValue) == (null);
            if((dirtyFlags & 0x210000L) != 0) {
                if(saveAsProgressGetValueNull) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                saveAsProgressGetValueNullViewGONEViewVISIBLE = ((saveAsProgressGetValueNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x240000L) != 0) {
                if (description != null) {
                    descriptionGetValue = description.getValue();
                }
        }
        if ((dirtyFlags & 0x280000L) != 0) {
                if (sharingName != null) {
                    sharingNameGetValue = sharingName.getValue();
                }
        }
        // The overlay chain starts here. Only when isPublishing came out false (bit 0x1000000000)
        // is the save-as value checked, and a non-null Progress makes the first link true. For
        // example, isPublishing false with a save-as Progress present gives true, and the channel
        // and track checks below are then skipped.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                saveAsInProgressOrPublishing = (saveAsProgress != null ? saveAsProgress.getValue() : saveAsProgressGetValue) != (null);
        }
        // Joins the save-as test with isPublishing and records the result as 0x8000000 for true or
        // 0x4000000 for false. When no overlay input is dirty the link is reset to false, but the
        // overlay is then not written either.
        if ((dirtyFlags & 0x331098L) != 0) {
                saveAsInProgressOrPublishing = (saveAsInProgressOrPublishing) || (viewModelIsPublishing);
            if((dirtyFlags & 0x331098L) != 0) {
                if(saveAsInProgressOrPublishing) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        else {
                saveAsInProgressOrPublishing = false;
        }
        // Runs only when save-as and publishing left the first link false. channelVideo is re-read
        // because the earlier block at mask 0x300010 does not run when, for example, only
        // saveAsProgress changed.
        if ((dirtyFlags & 0x4000000L) != 0) {
                if (channelVideo != null) {
                    channelVideoGetValue = channelVideo.getValue();
                }
                if (viewModel != null) {
                    viewModelIsPublishingChannel = viewModel.isPublishingChannel(channelVideoGetValue);
                }
            if((dirtyFlags & 0x300010L) != 0) {
                if(viewModelIsPublishingChannel) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        // The second link: the overlay is busy with save-as, with publishing, or with a channel
        // upload in progress. The outcome is kept as 0x800000 for true or 0x400000 for false.
        if ((dirtyFlags & 0x331098L) != 0) {
                busyOrPublishingChannel = (saveAsInProgressOrPublishing) || (viewModelIsPublishingChannel);
            if((dirtyFlags & 0x331098L) != 0) {
                if(busyOrPublishingChannel) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // Only when both earlier links are false (0x400000) is isPublishedChannel asked, so a
        // channel video that has finished publishing also keeps the overlay up.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (channelVideo != null) {
                    channelVideoGetValue = channelVideo.getValue();
                }
                if (viewModel != null) {
                    viewModelIsPublishedChannel = viewModel.isPublishedChannel(channelVideoGetValue);
                }
        }
        // The third link adds the published-channel result, recorded as 0x800000000 for true or
        // 0x400000000 for false.
        if ((dirtyFlags & 0x331098L) != 0) {
                busyOrPublishedChannel = (busyOrPublishingChannel) || (viewModelIsPublishedChannel);
            if((dirtyFlags & 0x331098L) != 0) {
                if(busyOrPublishedChannel) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
        }
        // The last link asks whether a track download exists. It is recomputed here because the
        // block at mask 0x201000 does not run when, say, only channelVideo changed, and the local
        // would then still hold its default of false.
        if ((dirtyFlags & 0x400000000L) != 0) {
                downloadTrackProgressGetValueBoolean = (downloadTrackProgress != null ? downloadTrackProgress.getValue() : downloadTrackProgressGetValue) != (null);
            if((dirtyFlags & 0x201000L) != 0) {
                if(downloadTrackProgressGetValueBoolean) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        // The overlay shows when isPublishing is true, or a save-as Progress is present, or a
        // channel upload is running or published, or a Track is downloading. Example: all of these
        // false except a present Track, so the first three links are false, the fourth finds the
        // Track, and the overlay is VISIBLE. With none true it is GONE.
        if ((dirtyFlags & 0x331098L) != 0) {
                overlayShown = (busyOrPublishedChannel) || (downloadTrackProgressGetValueBoolean);
            if((dirtyFlags & 0x331098L) != 0) {
                if(overlayShown) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                overlayVisibility = ((overlayShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes start here. Each view is written only under the mask of the values it uses, so a
        // change to one source never rewrites unrelated views.
        if ((dirtyFlags & 0x201000L) != 0) {
            this.downloadProgress.setVisibility(downloadTrackProgressGetValueViewVISIBLEViewGONE);
            this.downloadProgress.setProgress(downloadTrackProgressGetValuePercent);
        }
        // The Drive panel's account and privacy have separate masks, so a change to one leaves the
        // other as it is.
        if ((dirtyFlags & 0x208000L) != 0) {
            this.optionsGoogleDrive.setAccount(driveSignInAccountGetValue);
        }
        if ((dirtyFlags & 0x200002L) != 0) {
            this.optionsGoogleDrive.setPrivacy(privacyGetValue);
        }
        // One sharing name becomes the title of all three destination panels.
        if ((dirtyFlags & 0x280000L) != 0) {
            this.optionsGoogleDrive.setTitle(sharingNameGetValue);
            this.optionsSharingToSOM.setTitle(sharingNameGetValue);
            this.optionsYoutube.setTitle(sharingNameGetValue);
        }
        if ((dirtyFlags & 0x200200L) != 0) {
            this.optionsSharingToSOM.setCustomlinks(customlinksGetValue);
        }
        // The description goes to the SOM and YouTube panels; the Google Drive panel receives no
        // description.
        if ((dirtyFlags & 0x240000L) != 0) {
            this.optionsSharingToSOM.setDescription(descriptionGetValue);
            this.optionsYoutube.setDescription(descriptionGetValue);
        }
        if ((dirtyFlags & 0x200800L) != 0) {
            this.optionsSharingToSOM.setPassword(passwordGetValue);
        }
        if ((dirtyFlags & 0x200004L) != 0) {
            this.optionsSharingToSOM.setVisibility(somVisibilityGetValue);
        }
        // The options list is pushed only when publishOptions changed or on a full refresh.
        if ((dirtyFlags & 0x200400L) != 0) {
            this.optionsView.setOptions(publishOptionsGetValue);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            this.optionsYoutube.setAccount(youtubeSignInAccountGetValue);
        }
        if ((dirtyFlags & 0x200020L) != 0) {
            this.optionsYoutube.setPrivacy(youtubePrivacy);
        }
        if ((dirtyFlags & 0x200040L) != 0) {
            this.optionsYoutube.setTags(youtubetagsGetValue);
        }
        // The overlay is rewritten whenever any of its eight inputs, including the view model, is
        // dirty.
        if ((dirtyFlags & 0x331098L) != 0) {
            this.overlay.setVisibility(overlayVisibility);
        }
        // The modal's visibility uses the narrower mask 0x320088, while its content (shared video
        // and type) has its own single-source masks below.
        if ((dirtyFlags & 0x320088L) != 0) {
            this.postPublishModal.setVisibility(viewModelIsPublishingPostPublishModalVisibility);
        }
        if ((dirtyFlags & 0x200080L) != 0) {
            this.postPublishModal.setSharedVideo(sharedVideoGetValue);
        }
        if ((dirtyFlags & 0x200008L) != 0) {
            this.postPublishModal.setType(publishModalTypeGetValue);
        }
        // The channel bar's visibility depends on the view model as well, while its progress below
        // depends on the channel video alone, hence the two different masks.
        if ((dirtyFlags & 0x300010L) != 0) {
            this.publishChannelProgressBar.setVisibility(publishChannelProgressBarVisibility);
        }
        if ((dirtyFlags & 0x200010L) != 0) {
            this.publishChannelProgressBar.setProgress(channelVideoGetValueProgress);
        }
        // Visibility and percent change together, since both come from the same save-as Progress
        // value.
        if ((dirtyFlags & 0x210000L) != 0) {
            this.saveAsProgressBar.setVisibility(saveAsProgressGetValueNullViewGONEViewVISIBLE);
            this.saveAsProgressBar.setProgress(saveAsProgressGetValuePercent);
        }
        // Uses INVISIBLE rather than GONE when hidden, so showing or hiding the tooltip does not
        // shift the surrounding layout.
        if ((dirtyFlags & 0x204000L) != 0) {
            this.tooltip.setVisibility(isTooltipVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x202000L) != 0) {
            // TextViewBindingAdapter.setText leaves the view unchanged when the new text equals
            // the text already shown, and a null title shows as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoName, originalTitleGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): youtubeSignInAccount
        flag 1 (0x2L): privacy
        flag 2 (0x4L): somVisibility
        flag 3 (0x8L): publishModalType
        flag 4 (0x10L): channelVideo
        flag 5 (0x20L): youtubeprivacy
        flag 6 (0x40L): youtubetags
        flag 7 (0x80L): sharedVideo
        flag 8 (0x100L): title
        flag 9 (0x200L): customlinks
        flag 10 (0x400L): publishOptions
        flag 11 (0x800L): password
        flag 12 (0x1000L): downloadTrackProgress
        flag 13 (0x2000L): originalTitle
        flag 14 (0x4000L): isTooltipVisible
        flag 15 (0x8000L): driveSignInAccount
        flag 16 (0x10000L): saveAsProgress
        flag 17 (0x20000L): shouldShowPostPublishModal
        flag 18 (0x40000L): description
        flag 19 (0x80000L): sharingName
        flag 20 (0x100000L): viewModel
        flag 21 (0x200000L): invalidate all
    flag mapping end*/
}
