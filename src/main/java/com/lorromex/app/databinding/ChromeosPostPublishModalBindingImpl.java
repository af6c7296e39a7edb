/*
 * Turns the six publish-modal values into view visibility, text and progress, tracking changed
 * inputs in a bit mask so only the affected views are recomputed. Each setter stores its value,
 * sets one dirty bit, notifies listeners and requests a rebind. executeBindings later takes and
 * clears the mask under the binding's lock and derives visibilities from the published flag, the
 * modal type and the progress values. It then writes only the view groups whose bits were set. The
 * constructor maps the inflated hierarchy into a 27-slot array, clears the layout's binding tags
 * and marks everything dirty, so the first pass fills every view.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorromex.app.R;
import com.lorromex.app.recording.chromeos.PublishModalType;

public class ChromeosPostPublishModalBindingImpl extends ChromeosPostPublishModalBinding {
  /**
   * No included layouts, so mapBindings resolves only this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views that have an id but no binding expression are placed by id into slots 16 to 26 of the
   * bindings array; slots 0 to 15 come from the layout's binding tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.leftGuide, 16);
    sViewsWithIds.put(R.id.rightGuide, 17);
    sViewsWithIds.put(R.id.modalIcon, 18);
    sViewsWithIds.put(R.id.modalTitle, 19);
    sViewsWithIds.put(R.id.shareFb, 20);
    sViewsWithIds.put(R.id.shareTwitter, 21);
    sViewsWithIds.put(R.id.shareEmail, 22);
    sViewsWithIds.put(R.id.shareTeam, 23);
    sViewsWithIds.put(R.id.shareClassroom, 24);
    sViewsWithIds.put(R.id.continueInBackgroundButton, 25);
    sViewsWithIds.put(R.id.okButton, 26);
  }

  /**
   * Root ConstraintLayout taken from slot 0, held so its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ChromeosPostPublishModalBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 27-element array, one slot per indexed view. The private constructor
    // then casts each slot and passes them to the superclass in the order its parameters expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ChromeosPostPublishModalBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the count of observed local fields, which is why onFieldChange ignores every
    // notification.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.Button) bindings[25]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.Button) bindings[26]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.ProgressBar) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.Button) bindings[15]
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageButton) bindings[24]
        , (android.widget.ImageButton) bindings[22]
        , (android.widget.ImageButton) bindings[20]
        , (android.widget.ImageButton) bindings[23]
        , (android.widget.ImageButton) bindings[21]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[3]
        );
    // Each tagged view has its placeholder tag removed once it has been mapped. setRootTag then
    // records this binding on the root so bind can find it again.
    this.browseFolderButton.setTag(null);
    this.continueInBackgroundButtonWrapper.setTag(null);
    this.copyLinkButton.setTag(null);
    this.copyPathButton.setTag(null);
    this.detailsProgress.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.okButtonWrapper.setTag(null);
    this.openUploadButton.setTag(null);
    this.playVideoButton.setTag(null);
    this.progressBar.setTag(null);
    this.publishedIcon.setTag(null);
    this.rateUsButton.setTag(null);
    this.recordingNameText.setTag(null);
    this.shareButtonsWrapper.setTag(null);
    this.stopPublishButton.setTag(null);
    this.totalProgressText.setTag(null);
    setRootTag(root);
    // Marks all state dirty so the first executeBindings writes every view even if no setter has
    // been called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is the catch-all bit, and every mask tested in executeBindings includes it, so this
        // one bit forces every view group to refresh. Assigning instead of or-ing drops the
        // individual bits, which are redundant once 0x40 is set.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial all-ones value, means the views lag behind the stored
        // state.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Routes a generic variable id to its typed setter. A value of the wrong type makes the cast
    // throw ClassCastException, and an unknown id returns false so the caller knows this layout
    // lacks that variable.
    if (23 == variableId) {
      setEncodingProgress((Integer) variable);
    }
    else if (83 == variableId) {
      setPublished((Boolean) variable);
    }
    else if (120 == variableId) {
      setType((PublishModalType) variable);
    }
    else if (121 == variableId) {
      setUploadingProgress((Integer) variable);
    }
    else if (87 == variableId) {
      setRecordingName((String) variable);
    }
    else if (119 == variableId) {
      setTotalProgress((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEncodingProgress(@Nullable Integer EncodingProgress) {
    this.mEncodingProgress = EncodingProgress;
    synchronized(this) {
        // Bit assignments: encoding 0x1, published 0x2, type 0x4, uploading 0x8, recording name
        // 0x10, total progress 0x20. The or runs under the lock so it cannot interleave with
        // executeBindings taking and clearing the mask.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    // requestRebind schedules executeBindings instead of running it here, so several setters
    // called in a row collapse into one pass.
    super.requestRebind();
  }
  @Override
  public void setPublished(@Nullable Boolean Published) {
    this.mPublished = Published;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(83);
    super.requestRebind();
  }
  @Override
  public void setType(@Nullable PublishModalType Type) {
    this.mType = Type;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(120);
    super.requestRebind();
  }
  @Override
  public void setUploadingProgress(@Nullable Integer UploadingProgress) {
    this.mUploadingProgress = UploadingProgress;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(121);
    super.requestRebind();
  }
  @Override
  public void setRecordingName(@Nullable String RecordingName) {
    this.mRecordingName = RecordingName;
    synchronized(this) {
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  @Override
  public void setTotalProgress(@Nullable Integer TotalProgress) {
    this.mTotalProgress = TotalProgress;
    synchronized(this) {
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, since the binding observes no local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear in one locked step. A setter that runs after this point sets its bit
    // again and triggers another pass, so its change is not lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each field is read into a local once, so the whole pass works from one consistent set even
    // if a setter replaces a field meanwhile.
    java.lang.Integer encodingProgress = mEncodingProgress;
    java.lang.Boolean published = mPublished;
    PublishModalType type = mType;
    java.lang.Integer uploadingProgress = mUploadingProgress;
    java.lang.String recordingName = mRecordingName;
    java.lang.Integer totalProgress = mTotalProgress;

    java.lang.String detailsProgressText = null;
    int detailsProgressVisibility = 0;
    int unpublishedVisibility = 0;
    int publishedVisibility = 0;
    int shareButtonsVisibility = 0;
    int fileButtonsVisibility = 0;
    int linkButtonsVisibility = 0;
    int safeUnboxTotalProgress = 0;
    java.lang.String totalProgressTextValue = null;

    // 0x49 covers encoding, uploading and the catch-all bit, so the details line is rebuilt when
    // either progress value changes.
    long dirtyFlagsFor2 = dirtyFlags & 0x49L;
    if (dirtyFlagsFor2 != 0) {
        boolean hasEncodingProgress = encodingProgress != null;
        boolean hasUploadingProgress = uploadingProgress != null;
        // Formatted even when a value is null, but shown only when both are present. Example:
        // encoding 40 and uploading null give hasBothProgress false, so the line is GONE.
        detailsProgressText = detailsProgress.getResources().getString(R.string.publish_modal_details_progress, encodingProgress, uploadingProgress);
        boolean hasBothProgress = hasEncodingProgress & hasUploadingProgress;
        if(dirtyFlagsFor2 != 0) {
          if (hasBothProgress) {  dirtyFlags |= 0x1000L; }
          else { dirtyFlags |= 0x800L; }
        }
        detailsProgressVisibility = hasBothProgress ? View.VISIBLE : View.GONE;
    }

    // 0x46 covers published, type and the catch-all bit, since the button groups depend on one or
    // both of them.
    long dirtyFlagsFor4 = dirtyFlags & 0x46L;
    if (dirtyFlagsFor4 != 0) {
        // A null published flag unboxes to false, so the modal keeps its in-progress views until
        // true is set.
        boolean safeUnboxPublished = ViewDataBinding.safeUnbox(published);
        // A null type counts as not File, so the link buttons show and the file buttons stay
        // hidden until a type is set.
        boolean typeNotFile = type != PublishModalType.File;
        boolean typeFile = type == PublishModalType.File;
        if ((dirtyFlags & 0x42L) != 0) {
          if (safeUnboxPublished) {  dirtyFlags |= 0x10100L; }
          else { dirtyFlags |= 0x8080L; }
        }
        if ((dirtyFlags & 0x44L) != 0) {
          if (typeNotFile) {  dirtyFlags |= 0x400L; }
          else { dirtyFlags |= 0x200L; }
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Published true hides the continue-in-background, stop and total-progress views and
            // shows OK, the published icon and rate-us; false does the reverse.
            unpublishedVisibility = safeUnboxPublished ? View.GONE : View.VISIBLE;
            publishedVisibility = safeUnboxPublished ? View.VISIBLE : View.GONE;
        }
        // share buttons only for a finished publish that is not a file export
        boolean showShareButtons = safeUnboxPublished & typeNotFile;
        if(dirtyFlagsFor4 != 0) {
          if (showShareButtons) {  dirtyFlags |= 0x4000L; }
          else { dirtyFlags |= 0x2000L; }
        }
        // File buttons appear only after publish finishes with type File. Share buttons need a
        // type other than File, so the two groups never show together.
        boolean showFileButtons = safeUnboxPublished & typeFile;
        shareButtonsVisibility = showShareButtons ? View.VISIBLE : View.GONE;
        if(dirtyFlagsFor4 != 0) {
          if (showFileButtons) {  dirtyFlags |= 0x40000L; }
          else { dirtyFlags |= 0x20000L; }
        }
        // Example: published true with type File gives share GONE, file buttons VISIBLE and link
        // buttons GONE. Published false hides both the share and file groups whatever the type.
        fileButtonsVisibility = showFileButtons ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x44L) != 0) {
            linkButtonsVisibility = typeNotFile ? View.VISIBLE : View.GONE;
        }
    }

    // 0x50 covers the recording name and the catch-all bit.
    long dirtyFlagsFor1 = dirtyFlags & 0x50L;

    long dirtyFlagsFor3 = dirtyFlags & 0x60L;
    if (dirtyFlagsFor3 != 0) {
        // A null total unboxes to 0, so the progress bar reads empty instead of throwing.
        safeUnboxTotalProgress = ViewDataBinding.safeUnbox(totalProgress);
        totalProgressTextValue = totalProgressText.getResources().getString(R.string.publish_modal_total_progress, totalProgress);
    }
    // Each write block tests the same mask that guarded its value's computation. The locals'
    // default of 0, which equals View.VISIBLE, is therefore never written without first being
    // computed.
    if ((dirtyFlags & 0x46L) != 0) {
        this.browseFolderButton.setVisibility(fileButtonsVisibility);
        this.copyPathButton.setVisibility(fileButtonsVisibility);
        this.playVideoButton.setVisibility(fileButtonsVisibility);
        this.shareButtonsWrapper.setVisibility(shareButtonsVisibility);
    }
    if ((dirtyFlags & 0x42L) != 0) {
        this.continueInBackgroundButtonWrapper.setVisibility(unpublishedVisibility);
        this.okButtonWrapper.setVisibility(publishedVisibility);
        this.publishedIcon.setVisibility(publishedVisibility);
        this.rateUsButton.setVisibility(publishedVisibility);
        this.stopPublishButton.setVisibility(unpublishedVisibility);
        this.totalProgressText.setVisibility(unpublishedVisibility);
    }
    if ((dirtyFlags & 0x44L) != 0) {
        this.copyLinkButton.setVisibility(linkButtonsVisibility);
        this.openUploadButton.setVisibility(linkButtonsVisibility);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        // TextViewBindingAdapter.setText compares the new text with the current text before
        // setting it.
        TextViewBindingAdapter.setText(this.detailsProgress, detailsProgressText);
        this.detailsProgress.setVisibility(detailsProgressVisibility);
    }
    if (dirtyFlagsFor3 != 0) {
        this.progressBar.setProgress(safeUnboxTotalProgress);
        TextViewBindingAdapter.setText(this.totalProgressText, totalProgressTextValue);
    }
    if (dirtyFlagsFor1 != 0) {
        // A null recording name shows as empty text.
        TextViewBindingAdapter.setText(this.recordingNameText, recordingName);
    }
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the mask to 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
