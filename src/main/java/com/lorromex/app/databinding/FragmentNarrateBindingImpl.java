/*
 * Connects the narration screen's views to several LiveData sources and a NarrateViewModel. Each
 * setter stores its source and, where it observes one, registers a LiveData observer, sets a bit
 * in mDirtyFlags and requests a rebind. Observer callbacks come back through onFieldChange, which
 * uses the local field id to pick the onChange method that sets the same bit. executeBindings
 * takes and clears the bits, reads the current values, asks the view model which actions are
 * allowed, and writes visibility, clickability, colors, backgrounds and text only to the views
 * whose inputs are marked dirty. Bit 0x100 means "everything", so the first pass after
 * construction updates every bound view.
 */
package com.lorromex.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.lorromex.app.R;
import com.lorromex.app.editing.Editor;
import com.lorromex.app.editing.ProgressIndicator;
import com.lorromex.app.editing.narrate.NarrateViewModel;
import com.lorromex.app.editing.narrate.Voice;
import com.lorromex.app.editing.overlay.MultiOverlayView;
import com.lorromex.app.editing.timeline.VideoTimelineView;
import com.lorromex.app.model.Video;
import com.lorromex.app.videos.PlayerState;
import com.lorromex.app.videos.PlaylistPlayerView;

import java.util.List;

/**
 * Each observed input owns one dirty bit: playerState 0x1, recordingVoice 0x2, draft 0x4, voices
 * 0x8, progress 0x10, isSavingRecording 0x20, countdown 0x40, viewModel 0x80; 0x100 marks a full
 * refresh.
 */
public class FragmentNarrateBindingImpl extends FragmentNarrateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are looked up by id and land in slots 9 to 18 of the bindings array;
        // slots 0 to 8 hold the views that carry binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 9);
        sViewsWithIds.put(R.id.multiOverlayView, 10);
        sViewsWithIds.put(R.id.controlsView, 11);
        sViewsWithIds.put(R.id.cancelButton, 12);
        sViewsWithIds.put(R.id.keepAudioTopBarrier, 13);
        sViewsWithIds.put(R.id.keepAudioText, 14);
        sViewsWithIds.put(R.id.keepAudioSwitch, 15);
        sViewsWithIds.put(R.id.keepAudioBottomBarrier, 16);
        sViewsWithIds.put(R.id.timelineView, 17);
        sViewsWithIds.put(R.id.anchorMessageN, 18);
    }
    // views
    @NonNull
    private final View mboundView4;
    /**
     * The views in slots 4 to 7 have no field in the base class, so this class keeps them itself
     * to update their visibility and progress.
     */
    @NonNull
    private final ProgressIndicator mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final View mboundView7;

    public FragmentNarrateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the length of the bindings array, covering slots 0 to 18, the highest being
        // anchorMessageN at 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentNarrateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of LiveData local field ids, 0 to 6, which are the same ids that
        // onFieldChange switches on.
        super(bindingComponent, root, 7
            , (FrameLayout) bindings[18]
            , (Button) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[11]
            , (TextView) bindings[8]
            , (Button) bindings[1]
            , (Barrier) bindings[16]
            , (SwitchCompat) bindings[15]
            , (TextView) bindings[14]
            , (Barrier) bindings[13]
            , (MultiOverlayView) bindings[10]
            , (ImageButton) bindings[3]
            , (PlaylistPlayerView) bindings[9]
            , (Button) bindings[2]
            , (VideoTimelineView) bindings[17]
            );
        // Clearing the tags left on bound views by the layout stops them being taken for binding
        // markers once their slots are filled.
        this.container.setTag(null);
        this.countdownText.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ProgressIndicator) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (View) bindings[7];
        this.mboundView7.setTag(null);
        this.pauseButton.setTag(null);
        this.recButton.setTag(null);
        setRootTag(root);
        // Runs once the fields are set, so the first executeBindings sees every view and rebuilds
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones start value with just the
                // full-refresh bit, and every mask used in executeBindings includes 0x100.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, an observer callback or invalidateAll, means a pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on numeric variable ids; an unknown id returns false so the caller knows
        // nothing was assigned, while a known id with a wrong type fails at the cast.
        if (74 == variableId) {
            setPlayerState((LiveData<PlayerState>) variable);
        }
        else if (88 == variableId) {
            setRecordingVoice((LiveData<Voice>) variable);
        }
        else if (20 == variableId) {
            setDraft((LiveData<Video>) variable);
        }
        else if (132 == variableId) {
            setVoices((LiveData<List<Voice>>) variable);
        }
        else if (80 == variableId) {
            setProgress((LiveData<Editor.Progress>) variable);
        }
        else if (54 == variableId) {
            setIsSavingRecording((LiveData<Boolean>) variable);
        }
        else if (10 == variableId) {
            setCountdown((LiveData<Integer>) variable);
        }
        else if (129 == variableId) {
            setViewModel((NarrateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable LiveData<PlayerState> PlayerState) {
        this.mPlayerState = PlayerState;
    }
    @Override
    public void setRecordingVoice(@Nullable LiveData<Voice> RecordingVoice) {
        // Registering under local id 1 makes changes to this LiveData reach onFieldChange case 1,
        // which sets the same 0x2 bit this setter sets.
        updateLiveDataRegistration(1, RecordingVoice);
        this.mRecordingVoice = RecordingVoice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setDraft(@Nullable LiveData<Video> Draft) {
        this.mDraft = Draft;
    }
    @Override
    public void setVoices(@Nullable LiveData<List<Voice>> Voices) {
        // Voices uses local id 3 and bit 0x8; the id passed here must match its case in
        // onFieldChange.
        updateLiveDataRegistration(3, Voices);
        this.mVoices = Voices;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable LiveData<Editor.Progress> Progress) {
        updateLiveDataRegistration(4, Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setIsSavingRecording(@Nullable LiveData<Boolean> IsSavingRecording) {
        updateLiveDataRegistration(5, IsSavingRecording);
        this.mIsSavingRecording = IsSavingRecording;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setCountdown(@Nullable LiveData<Integer> Countdown) {
        updateLiveDataRegistration(6, Countdown);
        this.mCountdown = Countdown;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable NarrateViewModel ViewModel) {
        // The view model is not observed, so replacing it only sets 0x80, which is in every mask
        // that calls canMerge, canRec, canStop or shouldShowCountdown.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the framework a rebind is needed; an unknown local id returns false
        // and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((LiveData<PlayerState>) object, fieldId);
            case 1 :
                return onChangeRecordingVoice((LiveData<Voice>) object, fieldId);
            case 2 :
                return onChangeDraft((LiveData<Video>) object, fieldId);
            case 3 :
                return onChangeVoices((LiveData<List<Voice>>) object, fieldId);
            case 4 :
                return onChangeProgress((LiveData<Editor.Progress>) object, fieldId);
            case 5 :
                return onChangeIsSavingRecording((LiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeCountdown((LiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(LiveData<PlayerState> PlayerState, int fieldId) {
        // Only field id 0 marks the source dirty; any other field id returns false and requests no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecordingVoice(LiveData<Voice> RecordingVoice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDraft(LiveData<Video> Draft, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVoices(LiveData<List<Voice>> Voices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(LiveData<Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSavingRecording(LiveData<Boolean> IsSavingRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountdown(LiveData<Integer> Countdown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change arriving during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Voice> recordingVoiceLiveData = mRecordingVoice;
        LiveData<List<Voice>> voicesLiveData = mVoices;
        LiveData<Editor.Progress> progressLiveData = mProgress;
        LiveData<Boolean> isSavingRecordingLiveData = mIsSavingRecording;
        LiveData<Integer> countdownLiveData = mCountdown;
        NarrateViewModel viewModel = mViewModel;

        Voice voiceValue = null;
        List<Voice> voicesValue = null;
        Editor.Progress progressValue = null;
        Integer countdownValue = null;
        Integer percentProgressValue = null;
        boolean progressValueNull = false;
        int progressVisibility = 0;
        String countdownString = null;
        Boolean isSavingRecordingValue = null;
        boolean isSavingRecording = false;
        int savingVisibility = 0;
        boolean viewModelCanMerge = false;
        int doneButtonColorRes = 0;
        int doneButtonColor = 0;
        int doneButtonVisibility = 0;
        boolean viewModelCanRec = false;
        int recButtonColor = 0;
        Drawable recButtonBackground = null;
        boolean viewModelCanStop = false;
        Drawable pauseButtonBackground = null;
        boolean viewModelShowCountdown = false;
        int countdownVisibility = 0;

        // 0x1da covers recording voice, voices, progress, countdown, view model and full refresh,
        // the inputs needed by canMerge, canRec and the progress and countdown text.
        if ((dirtyFlags & 0x1daL) != 0) {

                if (recordingVoiceLiveData != null) {
                    voiceValue = recordingVoiceLiveData.getValue();
                }
                if (voicesLiveData != null) {
                    voicesValue = voicesLiveData.getValue();
                }
                if (progressLiveData != null) {
                    progressValue = progressLiveData.getValue();
                }
                if (countdownLiveData != null) {
                    countdownValue = countdownLiveData.getValue();
                }

                // 0x110 is progress or a full refresh; for example, a null progress value gives
                // progressValueNull true, percent stays null and both progress views become GONE.
                if ((dirtyFlags & 0x110L) != 0) {
                    if (progressValue != null) {
                        percentProgressValue = progressValue.getPercent();
                    }

                    progressValueNull = (progressValue) == (null);
                    if((dirtyFlags & 0x110L) != 0) {
                        if(progressValueNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // progress indicator is hidden while there is no progress
                    progressVisibility = ((progressValueNull) ? (View.GONE) : (View.VISIBLE));
                }
                if ((dirtyFlags & 0x140L) != 0) {
                    // safeUnbox turns a null countdown into 0, so the text reads "0" when no value
                    // is set, and a value of 3 reads "3".
                    countdownString = String.valueOf(ViewDataBinding.safeUnbox(countdownValue));
                }
        }
        // Only the saving flag and the view model (or a full refresh) drive the saving label and
        // the pause button.
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (isSavingRecordingLiveData != null) {
                    isSavingRecordingValue = isSavingRecordingLiveData.getValue();
                }

                if ((dirtyFlags & 0x120L) != 0) {

                    // A null saving value unboxes to false, so the saving label is GONE until the
                    // LiveData holds true.
                    isSavingRecording = ViewDataBinding.safeUnbox(isSavingRecordingValue);
                    if((dirtyFlags & 0x120L) != 0) {
                        if(isSavingRecording) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }

                    savingVisibility = ((isSavingRecording) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // 0x1fa is the union of the four view model masks below, so this block runs when any of
        // them is dirty.
        if ((dirtyFlags & 0x1faL) != 0) {

                if ((dirtyFlags & 0x1daL) != 0) {

                        if (viewModel != null) {
                            // canMerge is left false when no view model is set, which hides and
                            // disables the done button.
                            viewModelCanMerge = viewModel.canMerge(voicesValue, progressValue, voiceValue, countdownValue);
                        }
                    if((dirtyFlags & 0x1daL) != 0) {
                        if(viewModelCanMerge) {
                                dirtyFlags |= 0x10410000L;
                        }
                        else {
                                dirtyFlags |= 0x8208000L;
                        }
                    }

                        // The done button's text color is resolved from a resource id each time:
                        // setting_title when a merge is allowed, banner_bgcolor when not.
                        doneButtonColorRes = ((viewModelCanMerge) ? (R.color.setting_title) : (R.color.banner_bgcolor));

                    doneButtonColor = getColorFromResource(doneButton, doneButtonColorRes);

                    doneButtonVisibility = ((viewModelCanMerge) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x1d0L) != 0) {

                        if (viewModel != null) {
                            // Recording permission depends only on progress and countdown, which
                            // is why its mask 0x1d0 leaves out the voice and saving bits.
                            viewModelCanRec = viewModel.canRec(progressValue, countdownValue);
                        }
                    if((dirtyFlags & 0x1d0L) != 0) {
                        if(viewModelCanRec) {
                                dirtyFlags |= 0x40100400L;
                        }
                        else {
                                dirtyFlags |= 0x20080200L;
                        }
                    }
                    // With no view model, or when recording is not allowed, the button uses
                    // lightGray text and the bg_rec_disabled background.
                    recButtonColor = getColorFromResource(recButton, viewModelCanRec ? R.color.white : R.color.lightGray);
                    recButtonBackground = AppCompatResources.getDrawable(recButton.getContext(), viewModelCanRec ? R.drawable.bg_rec : R.drawable.bg_rec_disabled);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // canStop receives the raw Boolean, which may be null if the LiveData
                            // has no value yet.
                            viewModelCanStop = viewModel.canStop(isSavingRecordingValue);
                        }
                    if((dirtyFlags & 0x1a0L) != 0) {
                        if(viewModelCanStop) {
                                dirtyFlags |= 0x4040000L;
                        }
                        else {
                                dirtyFlags |= 0x2020000L;
                        }
                    }
                    // The pause background switches between bg_pause and bg_pause_disabled; with
                    // no view model it stays disabled.
                    pauseButtonBackground = AppCompatResources.getDrawable(pauseButton.getContext(), viewModelCanStop ? R.drawable.bg_pause : R.drawable.bg_pause_disabled);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // Countdown visibility comes from the view model, not from whether a
                            // value is present, so a countdown of 0 may still be shown.
                            viewModelShowCountdown = viewModel.shouldShowCountdown(countdownValue);
                        }
                    if((dirtyFlags & 0x1c0L) != 0) {
                        if(viewModelShowCountdown) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }

                        countdownVisibility = ((viewModelShowCountdown) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // Each view write below is gated by the same mask used to compute its value, so a view
        // whose value was not computed in this pass is left as it was.
        if ((dirtyFlags & 0x120L) != 0) {
                this.mboundView6.setVisibility(savingVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                this.mboundView4.setVisibility(progressVisibility);
                this.mboundView5.setVisibility(progressVisibility);
                // percentProgressValue is null when there is no progress, which is also when both
                // progress views are set to GONE.
                this.mboundView5.setProgress(percentProgressValue);
        }
        if ((dirtyFlags & 0x1daL) != 0) {
                // Clickable and enabled are set together, so a hidden done button also ignores
                // taps.
                this.doneButton.setClickable(viewModelCanMerge);
                this.doneButton.setEnabled(viewModelCanMerge);
                this.doneButton.setVisibility(doneButtonVisibility);
                this.doneButton.setTextColor(doneButtonColor);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
                // The countdown text and the view in slot 7 share one visibility so they appear
                // and disappear together.
                this.countdownText.setVisibility(countdownVisibility);
                this.mboundView7.setVisibility(countdownVisibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
                // Pause only has its background and clickability changed; it is never hidden or
                // disabled here.
                ViewBindingAdapter.setBackground(this.pauseButton, pauseButtonBackground);
                this.pauseButton.setClickable(viewModelCanStop);
        }
        if ((dirtyFlags & 0x1d0L) != 0) {
                // The record button's background, clickability and text color all follow the
                // single canRec result from this pass.
                ViewBindingAdapter.setBackground(this.recButton, recButtonBackground);
                this.recButton.setClickable(viewModelCanRec);
                this.recButton.setTextColor(recButtonColor);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                // Written only when countdown or a full refresh is dirty, so other changes do not
                // reset the text.
                TextViewBindingAdapter.setText(this.countdownText, countdownString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
