/*
 * Drives three views from two LiveData values. The start button shows a play icon when the player
 * state is Stopped and a pause icon otherwise. A plain view and a progress indicator are shown or
 * hidden with the editor progress, and the indicator displays its percent. Setters and LiveData
 * observers record changes as bits in mDirtyFlags and request a rebind. executeBindings copies and
 * clears the bits, then recomputes only the parts whose masks match. The viewmodel variable is
 * stored but plays no part in binding.
 */
package com.lorromex.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorromex.app.R;
import com.lorromex.app.editing.ProgressIndicator;

public class FragmentFilterBindingImpl extends FragmentFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 15 hold views found by id. Slots 0 to 3 (root, start button, plain view and
    // progress indicator) are found by tag, so they are absent here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playerView, 4);
    sViewsWithIds.put(R.id.ivFilter, 5);
    sViewsWithIds.put(R.id.filterView, 6);
    sViewsWithIds.put(R.id.multiOverlayView, 7);
    sViewsWithIds.put(R.id.controlsView, 8);
    sViewsWithIds.put(R.id.cancelButton, 9);
    sViewsWithIds.put(R.id.doneButton, 10);
    sViewsWithIds.put(R.id.segmentControlView, 11);
    sViewsWithIds.put(R.id.recyclerViewFilter, 12);
    sViewsWithIds.put(R.id.filterPrevButton, 13);
    sViewsWithIds.put(R.id.filterNextButton, 14);
    sViewsWithIds.put(R.id.anchorMessageF, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  @NonNull
  private final android.view.View mboundView2;
  @NonNull
  private final ProgressIndicator mboundView3;

  public FragmentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Allocates 16 slots, one for each mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Declares two observed local fields, slot 0 for player state and slot 1 for progress,
    // matching onFieldChange. The casts pick array entries in the base constructor's parameter
    // order, so index 15 becomes anchorMessageF and index 1 becomes startButton.
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[15]
        , (android.widget.Button) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.Button) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[5]
        , (com.lorromex.app.editing.overlay.MultiOverlayView) bindings[7]
        , (com.lorromex.app.videos.PlaylistPlayerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
    // Clears the tags that marked the root, the two progress views and the start button during
    // mapping.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (com.lorromex.app.editing.ProgressIndicator) bindings[3];
    this.mboundView3.setTag(null);
    this.startButton.setTag(null);
    // Tags the root so that a later bind on it returns this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Leaves only the 0x8 refresh bit, which lies inside both the 0x9 and 0xa masks, so the next
      // pass recomputes both the icon and the progress views.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than these three leaves variableSet false, and the method returns false.
    if (74 == variableId) {
      setPlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) variable);
    }
    else if (80 == variableId) {
      setProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) variable);
    }
    else if (130 == variableId) {
      setViewmodel((com.lorromex.app.editing.filter.FilterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPlayerState(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState) {
    // Moves the slot 0 observation to the new LiveData; a null argument only drops the old
    // observer.
    updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) PlayerState);
    this.mPlayerState = PlayerState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(74);
    // Schedules executeBindings instead of running it at once.
    super.requestRebind();
  }

  @Override
  public void setProgress(@Nullable androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress) {
    updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) Progress);
    this.mProgress = Progress;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void setViewmodel(@Nullable com.lorromex.app.editing.filter.FilterViewModel Viewmodel) {
    // Only stores the value: it sets no dirty bit and sends no property notification, so changing
    // the view model alone schedules no rebind.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches on the slot passed to updateLiveDataRegistration; a true result marks the binding
    // dirty and triggers a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangePlayerState((androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState>) object, fieldId);
      case 1 :
        return onChangeProgress((androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePlayerState(
      androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> PlayerState,
      int fieldId) {
    switch (fieldId) {
      // fieldId 0 signals a new LiveData value; any other id returns false.
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeProgress(
      androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> Progress,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and then clearing under the lock lets updates that arrive during binding set bits
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer progressPercent = null;
    androidx.lifecycle.LiveData<com.lorromex.app.videos.PlayerState> playerState = mPlayerState;
    com.lorromex.app.editing.Editor.Progress post = null;
    androidx.lifecycle.LiveData<com.lorromex.app.editing.Editor.Progress> progress = mProgress;
    android.graphics.drawable.Drawable startButtonAndroidDrawableAppCompatResourcesGetDrawableStartButtonGetContextExoPlayerRDrawableExoIconPlayStartButtonGetContextExoPlayerRDrawableExoIconPause = null;
    boolean progressPostEqualsNull = false;
    boolean playerStateValueEqualsStopped = false;
    int progressPostEqualsNullViewGONEViewVISIBLE = 0;
    com.lorromex.app.videos.PlayerState playerStateValue = null;
    int playerStateValueEqualsStoppedExoIconPlayExoIconPause = 0;

    // 0x9 is playerState (0x1) plus refresh (0x8). For example, a state change sets 0x1, and 0x1 &
    // 0x9 is nonzero, so the icon is rebuilt; a progress-only change (0x2) skips this block.
    if ((dirtyFlags & 0x9L) != 0) {


        // With a null LiveData or no value, playerStateValue stays null; null is not Stopped, so
        // the pause icon is chosen.
        if (playerState != null) {
          // read playerState.getValue()
          playerStateValue = playerState.getValue();
        }


        // read playerStateValue == PlayerState.Stopped
        playerStateValueEqualsStopped = playerStateValue == com.lorromex.app.videos.PlayerState.Stopped;
      if ((dirtyFlags & 0x9L) != 0) {
        if(playerStateValueEqualsStopped) {
            // 0x80 and 0x40 only record which icon branch was taken; they are set on the local
            // copy.
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }


        // read playerStateValue == PlayerState.Stopped ? exo_icon_play : exo_icon_pause
        playerStateValueEqualsStoppedExoIconPlayExoIconPause = ((playerStateValueEqualsStopped) ? (com.google.android.exoplayer2.R.drawable.exo_icon_play) : (com.google.android.exoplayer2.R.drawable.exo_icon_pause));

        // Loads the chosen ExoPlayer icon through AppCompatResources, using the start button's
        // context.
        startButtonAndroidDrawableAppCompatResourcesGetDrawableStartButtonGetContextExoPlayerRDrawableExoIconPlayStartButtonGetContextExoPlayerRDrawableExoIconPause = androidx.appcompat.content.res.AppCompatResources.getDrawable(startButton.getContext(), playerStateValueEqualsStoppedExoIconPlayExoIconPause);
    }
    // 0xa is progress (0x2) plus refresh (0x8), so a player-state-only change skips the progress
    // views.
    if ((dirtyFlags & 0xaL) != 0) {



        // A null LiveData or an unset value leaves post null, which hides both progress views.
        if (progress != null) {
          // read progress.getValue()
          post = progress.getValue();
        }


        // read progress.getValue() == null
        progressPostEqualsNull = post == null;
      if ((dirtyFlags & 0xaL) != 0) {
        if(progressPostEqualsNull) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
        // progressPercent stays null whenever post is null.
        if (post != null) {
          // read post.getPercent()
          progressPercent = post.getPercent();
        }


        // read progress.getValue() == null ? View.GONE : View.VISIBLE
        progressPostEqualsNullViewGONEViewVISIBLE = ((progressPostEqualsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0xaL) != 0) {

      // The plain view and the indicator share one visibility: GONE when progress is null, VISIBLE
      // otherwise. For example, a progress value with percent 40 makes both views visible and
      // passes 40 to the indicator.
      this.mboundView2.setVisibility(progressPostEqualsNullViewGONEViewVISIBLE);
      this.mboundView3.setVisibility(progressPostEqualsNullViewGONEViewVISIBLE);
      this.mboundView3.setProgress(progressPercent);
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // ImageViewBindingAdapter.setImageDrawable applies the chosen play or pause drawable to the
      // start button.
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.startButton, startButtonAndroidDrawableAppCompatResourcesGetDrawableStartButtonGetContextExoPlayerRDrawableExoIconPlayStartButtonGetContextExoPlayerRDrawableExoIconPause);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): playerState
      flag 1 (0x2L): progress
      flag 2 (0x4L): viewmodel
      flag 3 (0x8L): null
      flag 4 (0x10L): progress.getValue() == null ? View.GONE : View.VISIBLE
      flag 5 (0x20L): progress.getValue() == null ? View.GONE : View.VISIBLE
      flag 6 (0x40L): playerState.getValue() == PlayerState.Stopped ? exo_icon_play : exo_icon_pause
      flag 7 (0x80L): playerState.getValue() == PlayerState.Stopped ? exo_icon_play : exo_icon_pause
    flag mapping end*/
}
