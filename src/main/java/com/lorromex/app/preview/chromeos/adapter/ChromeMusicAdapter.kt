/*
 * Shows music tracks as rows, each with a name, a play/pause button, a download progress circle, a
 * lock icon and a checkbox, and reports row actions to a SongsAdapter.SongListener. Callers load
 * rows with submitMusicList and report download or playback changes through the setMusic methods.
 * Those methods find the stored track by name, change it in place and redraw its row. Every row
 * shares the three adapter fields selectedPosition, isSelectedCurrent and playMusicPosition. When
 * a click changes selection or playback, the adapter redraws the old position, updates the field,
 * then redraws the new one. isPurchase decides whether tracks with no url are locked.
 */
package com.lorromex.app.preview.chromeos.adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.databinding.ItemMusicByCategoryBinding
import com.lorromex.app.editing.music.SongsAdapter
import com.lorromex.app.editing.music.model.MusicState
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show

/**
 * isPurchase is read only while a row binds or is clicked, so changing it affects already drawn
 * rows only after they rebind.
 */
class ChromeMusicAdapter(
    private val context: Context,
    var listener: SongsAdapter.SongListener,
    var isPurchase: Boolean
) : RecyclerView.Adapter<ChromeMusicAdapter.MusicViewHolder>() {

    /**
     * Replaced as a whole by submitMusicList; the Track objects in it are changed in place by the
     * setMusic methods.
     */
    private var musicList: List<Track> = mutableListOf()
    /**
     * -1 means no row is selected; only the row at this index gets the selected background.
     */
    var selectedPosition: Int = -1
    /**
     * The selected row's checkbox shows checked only while this is true; setSelectedTrackCurrent
     * sets it, and a play click or an uncheck clears it.
     */
    var isSelectedCurrent: Boolean = false
    /**
     * -1 when no row is marked as playing; a play click on the same row again resets it to -1.
     */
    var playMusicPosition: Int = -1

    inner class MusicViewHolder(private val binding: ItemMusicByCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun setNameMusic(name: String?) {
            binding.tvNameMusic.text = name.orEmpty()
        }

        /**
         * The state branches redraw the play icon and selection, except that DOWNLOAD_IDLE does
         * both; each branch resets the circle text to "0%". Only DOWNLOAD_STARTING hides the play
         * button and shows the circle with the current percent. Any other state leaves the views
         * as the recycled holder last had them.
         */
        private fun setDownloadState(track: Track) {
            when (track.downloadState) {
                MusicState.DOWNLOAD_IDLE -> {
                    setProgressDefault()
                    hideCircleProgress()
                    showPlayPause()
                    setStatePlayPause(track)
                    setStateSelectUnSelect()
                }

                MusicState.DOWNLOAD_STARTING -> {
                    setStateSelectUnSelect()
                    setProgressDefault()
                    hidePlayPause()
                    setStatePlayPause(track)
                    showCircleProgress()
                    // A null percent shows "0%"; setStartingDownloadMusic truncates the float
                    // toward zero before adding the percent sign.
                    setStartingDownloadMusic(track.percent?.toFloat() ?: 0f)
                }

                MusicState.DOWNLOAD_COMPLETE -> {
                    setStateSelectUnSelect()
                    setStatePlayPause(track)
                    setProgressDefault()
                    hideCircleProgress()
                    showPlayPause()
                }

                MusicState.DOWNLOAD_ERROR -> {
                    setStateSelectUnSelect()
                    setProgressDefault()
                    setStatePlayPause(track)
                    hideCircleProgress()
                    showPlayPause()
                }

                MusicState.PLAYING -> {
                    hideCircleProgress()
                    setProgressDefault()
                    setStatePlayPause(track)
                    setStateSelectUnSelect()
                    showPlayPause()
                }

                else -> {}
            }
        }

        private fun hidePlayPause() {
            // INVISIBLE keeps the button's space in the layout, while the progress circle uses
            // GONE.
            binding.lnPlay.visibility = View.INVISIBLE
        }

        private fun showPlayPause() {
            binding.lnPlay.visibility = View.VISIBLE
        }

        private fun hideCircleProgress() {
            binding.circleView.visibility = View.GONE
        }

        private fun setProgressDefault() {
            binding.circleView.text = "0%"
        }

        private fun showCircleProgress() {
            binding.circleView.visibility = View.VISIBLE
        }

        /**
         * Runs after setDownloadState in bind, so its visibility choices win: a track with no url
         * and no purchase hides the play button and divider and shows the lock, whatever the
         * download state showed.
         */
        private fun setStateBlockMusic() {
            if (musicList[bindingAdapterPosition].url.isNullOrEmpty()) {
                if (isPurchase) {
                    binding.ivLockMusic.visibility = View.INVISIBLE
                    showDivider()
                    showPlayPause()
                } else {
                    hidePlayPause()
                    hideDivider()
                    binding.ivLockMusic.visibility = View.VISIBLE
                }
            } else {
                binding.ivLockMusic.visibility = View.INVISIBLE
                showDivider()
                showPlayPause()
            }
        }

        private fun setStartingDownloadMusic(percent: Float) {
            binding.circleView.text = "${percent.toInt()}%"
        }

        private fun showGifTrackSong() {
            val imageViewTarget = DrawableImageViewTarget(binding.trackGifImage)
            Glide.with(context).load(R.raw.track_anim).into(imageViewTarget)
        }

        private fun hideGifTrackSong() {
            // Resource id 0 clears the image, which also drops the gif loaded by showGifTrackSong.
            binding.trackGifImage.setImageResource(0)
        }

        private fun showDivider() {
            binding.viewDividerPlayPause.show()
        }

        private fun hideDivider() {
            binding.viewDividerPlayPause.gone()
        }

        private fun setStatePlayPause(track: Track) {

            // Both checks are needed: playMusicPosition only records the last tapped row, and the
            // track state must also be PLAYING for the pause icon and gif to show.
            if (playMusicPosition == bindingAdapterPosition && track.downloadState == MusicState.PLAYING) {
                binding.lnPlay.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_pause_music)
                showGifTrackSong()
            } else {
                binding.lnPlay.background =
                    ContextCompat.getDrawable(context, R.drawable.ic_play_arrow)
                hideGifTrackSong()
            }
        }

        private fun setStateSelectUnSelect() {
            // Only the selected row can show a checked box, and only while isSelectedCurrent is
            // true; every other row is unchecked.
            if (selectedPosition == bindingAdapterPosition) {
                binding.rlItem.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_select_item_music)
                if (isSelectedCurrent) {
                    checkedCheckBox()
                } else {
                    uncheckedCheckbox()
                }
            } else {
                binding.rlItem.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_unselect_item_music)
                uncheckedCheckbox()
            }
        }

        private fun checkedCheckBox() {
            binding.chkSong.isChecked = true
            // Skips the check animation so a rebound row shows its state at once.
            binding.chkSong.jumpDrawablesToCurrentState()
        }

        private fun uncheckedCheckbox() {
            binding.chkSong.isChecked = false
            binding.chkSong.jumpDrawablesToCurrentState()
        }

        private fun handleCheckMusic(track: Track) {
            // A new listener replaces the old one on each bind, so the captured track is the one
            // bound last. The click has already toggled the box, so isChecked is the new state.
            binding.chkSong.setOnClickListener {

                val adapterPosition = bindingAdapterPosition
                val lastPosition = musicList.lastIndex

                // A holder that is being removed reports a position of -1.
                if (adapterPosition < 0 || adapterPosition > lastPosition) return@setOnClickListener

                if (musicList[adapterPosition].url.isNullOrEmpty() && !isPurchase) {
                    listener.onClickPurchase(adapterPosition)
                } else {
                    val chkSelected = binding.chkSong.isChecked
                    // The old selected row is redrawn before selectedPosition changes, and the new
                    // one after, so both rows rebind.
                    notifyItemChanged(selectedPosition)

                    if (chkSelected) {
                        listener.onClickItem(track, adapterPosition)
                        selectedPosition = adapterPosition
                    } else {
                        selectedPosition = -1
                        isSelectedCurrent = false
                        listener.onUnCheckItem(track, adapterPosition)
                    }

                    notifyItemChanged(selectedPosition)
                }
            }
        }

        private fun handlePlay(track: Track) {
            // A missing url always leads to onClickPurchase here, even when isPurchase is true.
            // Example: row 5 is playing and row 2 is tapped with its download complete. Row 5 is
            // redrawn, playMusicPosition becomes 2, and row 2 is redrawn. If the download is not
            // complete, playMusicPosition keeps its value, but the listener is still told of the
            // click.
            binding.lnPlay.setOnClickListener {
                isSelectedCurrent = false
                val adapterPosition = bindingAdapterPosition
                if (isCheckUrl()) {

                    notifyItemChanged(playMusicPosition)

                    if (isDownloadComplete())
                        playMusicPosition =
                            if (adapterPosition == playMusicPosition) -1 else adapterPosition

                    notifyItemChanged(playMusicPosition)
                    listener.onClickPlayMusic(track, adapterPosition)
                } else {
                    listener.onClickPurchase(adapterPosition)
                }
            }
        }

        // An out-of-range position also counts as complete
        private fun isDownloadComplete(): Boolean {
            val lastPosition = musicList.lastIndex
            return (bindingAdapterPosition < 0 || bindingAdapterPosition > lastPosition ||
                    musicList[bindingAdapterPosition].downloadState == MusicState.DOWNLOAD_COMPLETE ||
                    musicList[bindingAdapterPosition].downloadState == MusicState.PLAYING)
        }

        /**
         * True only for an in-range position whose url is non-empty.
         */
        private fun isCheckUrl() = with(bindingAdapterPosition) {
            val lastPosition = musicList.lastIndex
            (this >= 0 && this <= lastPosition &&
                    musicList[bindingAdapterPosition].url != null &&
                    musicList[bindingAdapterPosition].url?.isNotEmpty() == true)
        }

        private fun handleTooltip() {
            // Tooltips need API 26. Locked rows get one fixed text. For other rows, the text is
            // recomputed on each hover over the checkbox, so it matches the box's state at that
            // moment. Returning false leaves the hover event unconsumed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (musicList[bindingAdapterPosition].url.isNullOrEmpty() && !isPurchase) {
                    itemView.tooltipText =
                        context.getString(R.string.add_music_not_purchase_tooltip)
                } else {
                    binding.chkSong.setOnHoverListener { view, event ->
                        if (!binding.chkSong.isChecked) {
                            itemView.tooltipText =
                                context.getString(R.string.add_music_preview_tooltip)
                        } else {
                            itemView.tooltipText =
                                context.getString(R.string.unchecked_music_preview_tooltip)
                        }
                        false
                    }
                }
            }
        }

        /**
         * The order matters: setStateBlockMusic must follow setDownloadState so a lock can hide
         * the play button.
         */
        fun bind(track: Track) {
            setNameMusic(track.name)
            setDownloadState(track)
            setStateBlockMusic()
            handlePlay(track)
            handleCheckMusic(track)
            handleTooltip()
        }
    }

    override fun getItemCount() = musicList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicViewHolder {
        val binding = ItemMusicByCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val viewHolder = MusicViewHolder(binding)
        binding.apply {
            // Attached once per holder; the position is read at click time, so a recycled holder
            // reports its current row.
            rlItem.setOnClickListener {
                handleSelectMusic(viewHolder.bindingAdapterPosition)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: MusicViewHolder, position: Int) {
        holder.bind(musicList[position])
    }

    /**
     * Matches by name, so with duplicate names only the first track is found; null when no name
     * matches.
     */
    private fun getMusic(track: Track): Track? {
        for (music in musicList) {
            if (track.name == music.name) return music
        }
        return null
    }

    /**
     * The passed track carries the new percent. The stored track with the same name receives it,
     * and the row at the passed track's index is redrawn.
     */
    fun setMusicDownloading(track: Track) {
        getMusic(track)?.let {
            it.percent = track.percent
        }
        notifyItemChanged(musicList.indexOf(track))
    }

    fun setMusicDownloadingComplete(track: Track) {
        getMusic(track)?.let {
            it.downloadState = MusicState.DOWNLOAD_COMPLETE
        }
        notifyItemChanged(musicList.indexOf(track))
    }

    fun setMusicDownloadingError(track: Track) {
        getMusic(track)?.let {
            it.downloadState = MusicState.DOWNLOAD_ERROR
        }
        notifyItemChanged(musicList.indexOf(track))
    }

    fun setPlayingMusic(track: Track) {
        getMusic(track)?.let {
            it.downloadState = MusicState.PLAYING
        }
        notifyItemChanged(musicList.indexOf(track))
    }

    /**
     * Uses the same lock rule as the checkbox. It leaves isSelectedCurrent as it is, so the new
     * row's checkbox follows the current flag.
     */
    private fun handleSelectMusic(adapterPosition: Int) {
        val lastPosition = musicList.lastIndex
        if (adapterPosition < 0 || adapterPosition > lastPosition) return

        if ((musicList[adapterPosition].url.isNullOrEmpty() && !isPurchase)) {
            listener.onClickPurchase(adapterPosition)
        } else {
            notifyItemChanged(selectedPosition)
            selectedPosition = adapterPosition
            notifyItemChanged(adapterPosition)
        }
    }

    fun submitMusicList(tracks: List<Track>, fileManager: FileManager, trackSelected: Track?) {
        tracks.forEach {
            if (!fileManager.checkValidAudio(it.localUri) && !it.isRecentOrYourMusic) {
                it.downloadState = MusicState.PLAYING
            } else {
                it.downloadState = MusicState.PLAYING
            }
        }

        // The selection is set before notifyDataSetChanged, so the full redraw already uses the
        // new selectedPosition.
        musicList = tracks

        setSelectedTrackCurrent(trackSelected)

        notifyDataSetChanged()
    }

    private fun setSelectedTrackCurrent(track: Track?) {
        // The track is found by name. Its index comes from indexOf on the stored object. If no
        // match is found, selectedPosition and isSelectedCurrent keep their values.
        track?.run {
            if (getMusic(track = track) != null) {
                selectedPosition = musicList.indexOf(getMusic(track = track))
                if (!isSelectedCurrent) isSelectedCurrent = true
            }
        }

    }
}
