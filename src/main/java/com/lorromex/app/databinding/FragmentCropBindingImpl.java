/*
 * Keeps the crop screen's views in step with three LiveData inputs (player state, editor progress
 * and aspect ratio) and a CropViewModel. Each setter stores its input, sets a dirty bit and
 * requests a rebind. The LiveData inputs are also registered, so value changes come back through
 * onFieldChange and set the same bits. executeBindings takes and clears the bits, recomputes only
 * the values whose inputs changed, and writes them to the views. The five ratio buttons share
 * click callbacks that route through _internalCallbackOnClick to the view model's setAspectRatio.
 */
package com.lorromex.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorromex.app.R;

/**
 * Implements the click Listener so that each callback object can be built from this binding plus a
 * numeric source id, and _internalCallbackOnClick tells the buttons apart by that id.
 */
public class FragmentCropBindingImpl extends FragmentCropBinding implements com.lorromex.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expressions are placed by id into bindings slots
        // 12–16; slots 0–11 hold the views that take bound values, and the constructor clears
        // their tags once they are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 12);
        sViewsWithIds.put(R.id.cropOverlayView, 13);
        sViewsWithIds.put(R.id.controlsView, 14);
        sViewsWithIds.put(R.id.cancelButton, 15);
        sViewsWithIds.put(R.id.anchorMessageC, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final com.lorromex.app.editing.ProgressIndicator mboundView11;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentCropBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each index 0–16 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCropBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed field slots, matching the updateLiveDataRegistration ids 0,
        // 1 and 2 used by the LiveData setters.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.github.kimhuy95.cropperview.CropImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.lorromex.app.videos.PlaylistPlayerView) bindings[12]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[4]
            );
        // Clearing the tags that were used to find bound views leaves them free for other code
        // once mapping is done.
        this.cropSizesView.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.lorromex.app.editing.ProgressIndicator) bindings[11];
        this.mboundView11.setTag(null);
        this.messageText.setTag(null);
        this.playButton.setTag(null);
        this.ratio16x9Button.setTag(null);
        this.ratio1x1Button.setTag(null);
        this.ratio4x5Button.setTag(null);
        this.ratio9x16Button.setTag(null);
        this.ratioCustomButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lorromex.app.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.lorromex.app.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.lorromex.app.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lorromex.app.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.lorromex.app.generated.callback.OnClickListener(this, 3);
        // Sets the full-refresh bit so that the first pass also attaches the click listeners,
        // which nothing else sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed, but 0x10 alone already selects every
                // block in executeBindings, so no pending work is lost.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no included layouts, so the dirty bits are the only pending work to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id sends the object to its typed setter. An unknown id leaves
        // everything unchanged and returns false so the caller can tell it was not consumed.
        boolean variableSet = true;
        if (74 == variableId) {
            setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
        }
        else if (80 == variableId) {
            setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
        }
        else if (2 == variableId) {
            setAspectRatio((androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.AspectRatio>) variable);
        }
        else if (129 == variableId) {
            setViewModel((com.lorromex.app.editing.crop.CropViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
        // Slot 0 ties this LiveData to onFieldChange case 0. Registering it again with a new
        // object moves the observation to that object.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) PlayerState);
        this.mPlayerState = PlayerState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) Progress);
        this.mProgress = Progress;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setAspectRatio(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.AspectRatio> AspectRatio) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData<?>) AspectRatio);
        this.mAspectRatio = AspectRatio;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lorromex.app.editing.crop.CropViewModel ViewModel) {
        // The view model is not registered for observation, so changes inside it are not seen
        // until a new one is set or another input changes and triggers a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true tells the
        // base class that a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
            case 1 :
                return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
            case 2 :
                return onChangeAspectRatio((androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.AspectRatio>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerState(androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState, int fieldId) {
        // fieldId 0 means the LiveData's value itself changed; for any other id nothing is marked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProgress(androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAspectRatio(androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.AspectRatio> AspectRatio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the bits under the lock means a change that arrives while the
            // views are being written sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
        androidx.lifecycle.LiveData<com.lorromex.app.editing.facecam.AspectRatio> aspectRatio = mAspectRatio;
        com.lorromex.app.editing.crop.CropViewModel viewModel = mViewModel;
        java.lang.Integer progressPercent = null;
        boolean progressIsNull = false;
        int progressVisibility = 0;
        int doneButtonColor = 0;
        boolean playerStateIsStopped = false;
        android.graphics.drawable.Drawable playButtonImageDrawable = null;
        java.lang.String messageTextText = null;
        boolean aspectRatioSelectedCustom = false;
        boolean aspectRatioSelected1x1 = false;
        boolean aspectRatioSelected4x5 = false;
        boolean aspectRatioSelected9x16 = false;
        boolean aspectRatioSelected16x9 = false;
        android.graphics.drawable.Drawable ratioCustomButtonBackground = null;
        android.graphics.drawable.Drawable ratio1x1ButtonBackground = null;
        android.graphics.drawable.Drawable ratio4x5ButtonBackground = null;
        android.graphics.drawable.Drawable ratio9x16ButtonBackground = null;
        android.graphics.drawable.Drawable ratio16x9ButtonBackground = null;
        int cropSizesViewHeight = 0;
        int ratio16x9ButtonLayoutWidth = 0;
        int ratio16x9ButtonLayoutHeight = 0;
        int ratioButtonMargin = 0;
        int ratioButtonChainStyle = 0;

        // Runs for a player change or a full refresh. A null LiveData or a null value counts as
        // not stopped, so the pause icon is shown.
        if ((dirtyFlags & 0x11L) != 0) {
                // read playerState.getValue() == PlayerState.Stopped
                playerStateIsStopped = ((playerState != null) ? playerState.getValue() : null) == com.lorromex.app.videos.PlayerState.Stopped;
            if((dirtyFlags & 0x11L) != 0) {
                if(playerStateIsStopped) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // play icon while stopped, pause icon otherwise
                playButtonImageDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.playButton.getContext(), ((playerStateIsStopped) ? (com.google.android.exoplayer2.R.drawable.exo_icon_play) : (com.google.android.exoplayer2.R.drawable.exo_icon_pause)));
        }
        // Runs for a progress change or a full refresh. If the LiveData or its value is null,
        // progressIsNull is true: the overlay views are GONE, the done button stays clickable with
        // the setting_title colour, and progressPercent stays null. If there is a value, the
        // overlay shows that percent and the done button is not clickable and uses
        // colorPrimaryLight.
        if ((dirtyFlags & 0x12L) != 0) {
                // read progress.getValue()
                com.lorromex.app.editing.Editor.Progress progressValue = (progress != null) ? progress.getValue() : null;
                progressPercent = (progressValue != null) ? progressValue.getPercent() : null;
                progressIsNull = progressValue == null;
            if((dirtyFlags & 0x12L) != 0) {
                if(progressIsNull) {
                        dirtyFlags |= 0x140040L;
                }
                else {
                        dirtyFlags |= 0xa0020L;
                }
            }
                // the progress overlay is hidden while no progress is reported
                progressVisibility = ((progressIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                doneButtonColor = getColorFromResource(this.doneButton, ((progressIsNull) ? (R.color.setting_title) : (R.color.colorPrimaryLight)));
        }
        // Runs when the aspect ratio, the view model or a full refresh is marked. If the view
        // model is null, every selected flag stays false and the message text is null, so all five
        // buttons get the plain background and the message is cleared.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read aspectRatio.getValue()
                com.lorromex.app.editing.facecam.AspectRatio aspectRatioValue = (aspectRatio != null) ? aspectRatio.getValue() : null;
            if (viewModel != null) {
                    // The custom button is tested with the pair (-1, -1), the same pair its click
                    // handler passes to setAspectRatio. Each fixed ratio button is tested with its
                    // own width and height, for example (16, 9) for ratio16x9Button.
                    aspectRatioSelectedCustom = viewModel.isSelected(-1, -1, aspectRatioValue);
                    messageTextText = viewModel.getDescription(aspectRatioValue);
                    aspectRatioSelected1x1 = viewModel.isSelected(1, 1, aspectRatioValue);
                    aspectRatioSelected9x16 = viewModel.isSelected(9, 16, aspectRatioValue);
                    aspectRatioSelected4x5 = viewModel.isSelected(4, 5, aspectRatioValue);
                    aspectRatioSelected16x9 = viewModel.isSelected(16, 9, aspectRatioValue);
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(aspectRatioSelectedCustom) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(aspectRatioSelected1x1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(aspectRatioSelected9x16) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(aspectRatioSelected4x5) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x1cL) != 0) {
                if(aspectRatioSelected16x9) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                    // Each button gets the selected background only when its own isSelected result
                    // was true, so more than one can look selected if the view model reports that.
                    ratioCustomButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ratioCustomButton.getContext(), ((aspectRatioSelectedCustom) ? (R.drawable.bg_crop_ratio_button_selected) : (R.drawable.bg_crop_ratio_button)));
                    ratio1x1ButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ratio1x1Button.getContext(), ((aspectRatioSelected1x1) ? (R.drawable.bg_crop_ratio_button_selected) : (R.drawable.bg_crop_ratio_button)));
                    ratio9x16ButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ratio9x16Button.getContext(), ((aspectRatioSelected9x16) ? (R.drawable.bg_crop_ratio_button_selected) : (R.drawable.bg_crop_ratio_button)));
                    ratio4x5ButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ratio4x5Button.getContext(), ((aspectRatioSelected4x5) ? (R.drawable.bg_crop_ratio_button_selected) : (R.drawable.bg_crop_ratio_button)));
                    ratio16x9ButtonBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ratio16x9Button.getContext(), ((aspectRatioSelected16x9) ? (R.drawable.bg_crop_ratio_button_selected) : (R.drawable.bg_crop_ratio_button)));
        }
        // Layout sizes depend only on the view model, so aspect ratio changes alone do not reapply
        // them.
        if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                    ratioButtonChainStyle = viewModel.getRatioButtonChainStyle();
                    ratio16x9ButtonLayoutHeight = viewModel.getRatio16x9Height();
                    ratio16x9ButtonLayoutWidth = viewModel.getRatio16x9Width();
                    ratioButtonMargin = viewModel.getRatioButtonMargin();
                    cropSizesViewHeight = viewModel.getRatioButtonMaxHeight();
        }
        // These adapters run even when the view model is null, and in that case they apply the
        // zero defaults for height, width, margin and chain style.
        if ((dirtyFlags & 0x18L) != 0) {
            // cropSizesView height is the view model's maximum ratio button height. Only the 16:9
            // button gets an explicit size, and the chain style is applied to ratioCustomButton
            // alone.
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutHeight(this.cropSizesView, cropSizesViewHeight);
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutWidth(this.ratio16x9Button, ratio16x9ButtonLayoutWidth);
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutHeight(this.ratio16x9Button, ratio16x9ButtonLayoutHeight);
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutMarginEnd(this.ratio16x9Button, ratioButtonMargin);
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutMarginEnd(this.ratio1x1Button, ratioButtonMargin);
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutMarginEnd(this.ratio4x5Button, ratioButtonMargin);
            com.lorromex.app.editing.CustomBindingAdapter.setHorizontalChainStyle(this.ratioCustomButton, ratioButtonChainStyle);
            com.lorromex.app.editing.CustomBindingAdapter.setLayoutMarginEnd(this.ratioCustomButton, ratioButtonMargin);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The done button is clickable only while no progress value is present, so it cannot
            // be pressed while the overlay is showing.
            this.doneButton.setClickable(progressIsNull);
            this.doneButton.setTextColor(doneButtonColor);
            this.mboundView10.setVisibility(progressVisibility);
            this.mboundView11.setVisibility(progressVisibility);
            // progressPercent is null whenever the overlay is hidden.
            this.mboundView11.setProgress(progressPercent);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageTextText);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratio16x9Button, ratio16x9ButtonBackground);
            // setSelected mirrors the same flag that chose the background, so the selected state
            // and the drawable stay consistent.
            this.ratio16x9Button.setSelected(aspectRatioSelected16x9);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratio1x1Button, ratio1x1ButtonBackground);
            this.ratio1x1Button.setSelected(aspectRatioSelected1x1);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratio4x5Button, ratio4x5ButtonBackground);
            this.ratio4x5Button.setSelected(aspectRatioSelected4x5);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratio9x16Button, ratio9x16ButtonBackground);
            this.ratio9x16Button.setSelected(aspectRatioSelected9x16);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ratioCustomButton, ratioCustomButtonBackground);
            this.ratioCustomButton.setSelected(aspectRatioSelectedCustom);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonImageDrawable);
        }
        // The callback objects are final and never change, so they are attached only on a full
        // refresh. Each reads mViewModel when it fires, so a view model set later is still used.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ratio16x9Button.setOnClickListener(mCallback4);
            this.ratio1x1Button.setOnClickListener(mCallback2);
            this.ratio4x5Button.setOnClickListener(mCallback3);
            this.ratio9x16Button.setOnClickListener(mCallback5);
            this.ratioCustomButton.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids match the listeners attached in executeBindings: 1 is the custom button (-1,
        // -1), 2 is 1:1, 3 is 4:5, 4 is 16:9 and 5 is 9:16.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorromex.app.editing.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // The field is read once into a local so that the null check and the call use the
                // same object. With no view model the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectRatio(-1, -1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lorromex.app.editing.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectRatio(1, 1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.lorromex.app.editing.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectRatio(4, 5);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.lorromex.app.editing.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectRatio(16, 9);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.lorromex.app.editing.crop.CropViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setAspectRatio(9, 16);
                }
                break;
            }
        }
    }
}
