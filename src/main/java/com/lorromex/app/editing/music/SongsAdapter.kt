/*
 * Shows tracks as selectable rows, each with a play/stop button, a download progress ring and a
 * lock icon, and reports clicks to a SongListener. Two adapter-wide indices, selectedPos and
 * playMusicPos, decide which row is highlighted and which shows the stop icon. The click handlers
 * change them and notify the old and new rows so that bind redraws both. Download and playback
 * updates from outside come in through the setMusic…/setPlayingMusic methods, which find the list
 * entry with the same name, change its state and ask for its row to be rebound.
 */
package com.lorromex.app.editing.music

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorromex.app.R
import com.lorromex.app.databinding.ItemSelectSongBinding
import com.lorromex.app.editing.music.model.MusicState
import com.lorromex.app.editing.music.model.Track

// ContextCompat.getString(Context, Int) arrives only with androidx.core 1.12.
private fun getString(context: Context, resId: Int): String = context.getString(resId)

/**
 * isPurchase only affects the lock icon and row clicks; the play button sends any row without a
 * url to onClickPurchase whatever its value.
 */
class SongsAdapter(
    var context: Context,
    var listener: SongListener,
    var isPurchase: Boolean
) : RecyclerView.Adapter<SongsAdapter.ViewHolder>() {
    private var recyclerView: RecyclerView? = null

    var dataTracks: List<Track> = ArrayList()

    // Index of the highlighted row, or NO_POSITION (-1) until a row or play click sets it; bind
    // compares it with bindingAdapterPosition.
    private var selectedPos = RecyclerView.NO_POSITION

    // Set to a real index only by a play click on a row whose track is DOWNLOAD_COMPLETE or
    // PLAYING. It is cleared by a second play click on that row or by selecting a different row.
    private var playMusicPos = RecyclerView.NO_POSITION

    val playMusicPosition: Int
        get() = playMusicPos

    override fun getItemCount() = dataTracks.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemSelectSongBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        holder.bind(dataTracks[position])
    }

    // Only the percent changes here, so the ring shows the new value only if the entry is already
    // DOWNLOAD_STARTING. The lookup matches by name, but indexOf depends on Track equality.
    fun setMusicDownloading(track: Track) {
        val getMusic = getMusic(track)
        getMusic?.let {
            it.percent = track.percent
        }
        notifyItemChanged(dataTracks.indexOf(track))
    }

    // Once an entry is DOWNLOAD_COMPLETE, a later play click on it can make it the playing row.
    fun setMusicDownloadingComplete(track: Track) {
        val getMusic = getMusic(track)
        getMusic?.let {
            it.downloadState = MusicState.DOWNLOAD_COMPLETE
        }
        notifyItemChanged(dataTracks.indexOf(track))
    }

    fun setMusicDownloadingError(track: Track) {
        val getMusic = getMusic(track)
        getMusic?.let {
            it.downloadState = MusicState.DOWNLOAD_ERROR
        }
        notifyItemChanged(dataTracks.indexOf(track))
    }

    // The stop icon also needs playMusicPos to equal the row, so this state alone still shows the
    // play icon.
    fun setPlayingMusic(track: Track) {
        val getMusic = getMusic(track)
        getMusic?.let {
            it.downloadState = MusicState.PLAYING
        }
        notifyItemChanged(dataTracks.indexOf(track))
    }

    // Returns from inside the map lambda at the first entry whose name equals the argument's; two
    // null names also match.
    private fun getMusic(track: Track): Track? {
        dataTracks.map {
            if (it.name == track.name) return it
        }
        return null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    // Mutates the caller's tracks: all become PLAYING, so every row starts with the ring hidden
    // and the play button showing. selectedPos and playMusicPos are not reset.
    fun setData(tracks: List<Track>) {
        tracks.forEach {
            it.downloadState = MusicState.PLAYING
        }
        this.dataTracks = tracks
        notifyDataSetChanged()
    }

    // The listeners are attached once, in init, and read bindingAdapterPosition at click time, so
    // they act on whichever row the holder currently shows.
    inner class ViewHolder(private val binding: ItemSelectSongBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            handleSelectMusic()
            handlePlay()
        }

        private fun setNameMusic(name: String?) {
            binding.tvNameMusic.text = name ?: ""
            // Gives, for example, "Song A, selected". For unselected rows, bind later replaces
            // this with the bare name.
            binding.rlItem.contentDescription = "${name ?: ""}${if (selectedPos == bindingAdapterPosition) ", ${getString(context, R.string.selected)}" else ", ${getString(context, R.string.unselected)}"}"
        }

        /**
         * Only DOWNLOAD_STARTING hides the button (INVISIBLE keeps its space) and shows the ring.
         * States outside this when leave the recycled views as the previous binding set them.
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
                    // setProgressDefault runs first, so "0%" is shown whenever percent is null.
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

                else -> {
                }
            }
        }

        private fun hidePlayPause() {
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

        private fun setStateBlockMusic() {
            // The lock shows only when the url is null or empty and isPurchase is false.
            val url = dataTracks.getOrNull(bindingAdapterPosition)?.url
            if (url.isNullOrEmpty() && !isPurchase) {
                binding.ivLockMusic.visibility = View.VISIBLE
            } else binding.ivLockMusic.visibility = View.INVISIBLE
        }

        private fun setStartingDownloadMusic(percent: Float) {
            // toInt truncates, so 42.9f shows "42%".
            binding.circleView.text = "${percent.toInt()}%"
        }

        private fun setStatePlayPause(track: Track) {
            // The pause announcement fires on every rebind of the playing row. The play
            // announcement fires only for the selected row.
            if (playMusicPos == bindingAdapterPosition && track.downloadState == MusicState.PLAYING) {
                binding.lnPlay.background = ContextCompat.getDrawable(context, R.drawable.ic_stop_music_song)
                binding.lnPlay.contentDescription = getString(context, R.string.pause_button)
                binding.lnPlay.announceForAccessibility(getString(context, R.string.pause))
            } else {
                binding.lnPlay.background = ContextCompat.getDrawable(context, R.drawable.ic_play_music_song)
                binding.lnPlay.contentDescription = getString(context, R.string.play_button)
                if (selectedPos == bindingAdapterPosition) {
                    binding.lnPlay.announceForAccessibility(getString(context, R.string.play))
                }
            }
        }

        private fun setStateSelectUnSelect() {
            if (selectedPos == bindingAdapterPosition) {
                binding.rlItem.background = ContextCompat.getDrawable(context, R.drawable.bg_select_item_music)
                binding.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.music_category_selected_text))
            } else {
                binding.rlItem.background = ContextCompat.getDrawable(context, R.drawable.bg_unselect_item_music)
                binding.rlItem.contentDescription = ""
                binding.tvNameMusic.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        /**
         * An unpurchased row without a url goes to onClickPurchase. A click on the already
         * selected row only repeats onClickItem, with no rebind. Any other click moves the
         * selection, stops a playing row elsewhere and rebinds the rows involved.
         */
        private fun handleSelectMusic() {
            binding.rlItem.setOnClickListener {
                val position = bindingAdapterPosition

                if (position == RecyclerView.NO_POSITION) return@setOnClickListener

                val track = dataTracks[position]

                val url = dataTracks.getOrNull(position)?.url

                if (url.isNullOrEmpty() && !isPurchase) {
                    listener.onClickPurchase(position)
                } else {
                    val oldPos = selectedPos
                    val oldPlayingPos = playMusicPos
                    if (oldPos == position) {
                        listener.onClickItem(track, position)
                        return@setOnClickListener
                    }
                    selectedPos = position

                    // Stop the track that was playing in another row
                    if (oldPlayingPos >= 0 && oldPlayingPos != selectedPos) {
                        dataTracks.getOrNull(oldPlayingPos)?.let {
                            it.downloadState = MusicState.DOWNLOAD_COMPLETE
                        }
                        playMusicPos = -1
                        listener.onClickPlayMusic(dataTracks[oldPlayingPos], oldPlayingPos)
                        notifyItemChanged(oldPlayingPos)
                    }

                    if (oldPos >= 0) {
                        notifyItemChanged(oldPos)
                    }

                    notifyItemChanged(selectedPos)
                    listener.onClickItem(track, position)
                    // This is set after the notify calls. The pending rebind of this row writes
                    // the same "name, selected" form through setNameMusic.
                    binding.rlItem.contentDescription =
                        String.format(
                            getString(context, R.string.song_name_with_status),
                            track.name ?: "",
                            getString(context, R.string.selected)
                        )
                    binding.rlItem.announceForAccessibility(binding.rlItem.contentDescription)
                }
            }
        }

        private fun handlePlay() {
            // Toggles playback without checking isPurchase; only the url decides whether the click
            // goes to purchase. The selection moves even when the download is unfinished, and
            // onClickPlayMusic is still called.
            binding.lnPlay.setOnClickListener {
                // Like the row click handler, a click does nothing while the row has no position.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val track: Track = dataTracks[position]

                val isCheckUrl = isCheckUrl()

                if (isCheckUrl) {
                    val oldPosition = selectedPos
                    val oldPlayingPosition = playMusicPos
                    if (isDownloadComplete()) {
                        // Example: with row 3 playing, clicking row 3 again gives -1 and clicking
                        // row 4 gives 4. Row 3's track keeps its state, but it rebinds with the
                        // play icon.
                        playMusicPos = if (position != playMusicPos) position else RecyclerView.NO_POSITION
                    }
                    selectedPos = position
                    if (oldPosition >= 0 && oldPosition != selectedPos) {
                        notifyItemChanged(oldPosition)
                    }

                    // This rebinds the previous playing row only when it differs from the rows
                    // already notified, so no row is notified twice.
                    if (oldPlayingPosition >= 0 && oldPlayingPosition != oldPosition && oldPlayingPosition != selectedPos
                    ) {
                        notifyItemChanged(oldPlayingPosition)
                    }

                    binding.lnPlay.contentDescription == getString(context, R.string.pause_button)
                    if (selectedPos >= 0) {
                        notifyItemChanged(selectedPos)
                    }
                    listener.onClickPlayMusic(track, position)
                } else {
                    listener.onClickPurchase(position)
                }
            }
        }

        private fun isDownloadComplete(): Boolean {
            // PLAYING counts as downloaded, so a playing row can be toggled off.
            return dataTracks.getOrNull(bindingAdapterPosition)?.downloadState == MusicState.DOWNLOAD_COMPLETE || dataTracks.getOrNull(bindingAdapterPosition)?.downloadState == MusicState.PLAYING
        }

        private fun isCheckUrl(): Boolean {
            // True only for a non-null, non-empty url.
            return dataTracks.getOrNull(bindingAdapterPosition)?.url != null && dataTracks.getOrNull(bindingAdapterPosition)!!.url!!.isNotEmpty()
        }

        /**
         * setDownloadState clears the description on unselected rows, so the last step restores
         * the bare name. Selected rows keep the "name, selected" text.
         */
        fun bind(track: Track) {
            track.let {
                setNameMusic(it.name)
                setDownloadState(it)
                setStateBlockMusic()
                if (selectedPos != bindingAdapterPosition) {
                    binding.rlItem.contentDescription = it.name
                }
            }
        }
    }

    interface SongListener {
        fun onClickItem(track: Track, position: Int)
        fun onClickPlayMusic(track: Track, position: Int)
        fun onClickPurchase(position: Int)
        fun onUnCheckItem(track: Track, position: Int)
    }
}
