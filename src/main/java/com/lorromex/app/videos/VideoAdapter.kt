/*
 * Binds selectable videos into a list with a count footer, showing each row's thumbnail, duration,
 * upload state and Drive download progress. Sync status and the desktop editor flag are held at
 * adapter level, and changing either redraws every row, since both feed the transferring and
 * interrupted indicators in VideoViewHolder. New lists arrive through setNewDiffData with
 * DiffCallback, which also refreshes the footer count. On ChromeOS each row reads its
 * last-modified date off the main thread, and those subscriptions are pooled until the adapter
 * detaches.
 */
package com.lorromex.app.videos

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.lorromex.app.R
import com.lorromex.app.model.Video
import com.lorromex.app.sync.SyncStatus
import com.lorromex.app.util.DateTimeFormatter
import com.lorromex.app.util.DeviceUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.apache.commons.lang3.time.DateFormatUtils

class VideoAdapter(var context: Context) :
    BaseQuickAdapter<SelectableVideoItem,
        VideoAdapter.VideoViewHolder>(R.layout.item_video) {

    /**
     * Holds each row's pending date lookup. A rebind swaps that row's entry, and detaching clears
     * them all.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Read once at construction; it decides whether rows load a date at all.
     */
    private val isChromeOs: Boolean = DeviceUtil.isChromeOS(this.context)

    private var syncStatus: SyncStatus = SyncStatus.Default

    private var isEnableConnectDesktopEditor: Boolean = false

    /**
     * Does nothing until setItemClickListener replaces it.
     */
    private var onItemClick: (SelectableVideoItem, Int) -> Unit = { _, _ -> }

    private val footerView: TextView = LayoutInflater.from(context).inflate(R.layout.item_count_video, null, false) as TextView

    init {
        addFooterView(footerView)

        // getItem can yield null for the position, and in that case the click is ignored.
        setOnItemClickListener { _, _, position ->
            getItem(position)?.let { onItemClick.invoke(it, position) }
        }
    }

    override fun convert(helper: VideoViewHolder, item: SelectableVideoItem?) {
        // A null item leaves the row as it was.
        helper.bind(item ?: return)
    }

    override fun setNewDiffData(baseQuickDiffCallback: BaseQuickDiffCallback<SelectableVideoItem>) {
        super.setNewDiffData(baseQuickDiffCallback)
        // Runs after the new data is in place, so the count matches it.
        bindFooterView()
    }

    fun onSyncStatusChanged(value: SyncStatus) {
        // An equal value returns early and avoids a full redraw.
        if (value != syncStatus) {
            syncStatus = value
            notifyDataSetChanged()
        }
    }

    fun onEnableConnectDesktopEditor(value: Boolean) {
        if (value != isEnableConnectDesktopEditor) {
            isEnableConnectDesktopEditor = value
            notifyDataSetChanged()
        }
    }

    fun setItemClickListener(listener: (SelectableVideoItem, Int) -> Unit) {
        onItemClick = listener
    }

    private fun bindFooterView() {
        footerView.apply {
            // itemCount includes the footer row, so one is taken off. Three videos give itemCount
            // 4 and the plural string with 3, while one video gives the singular.
            text = context.getString(
                if (itemCount - 1 > 1) R.string.videos_count_other else R.string.videos_count_one,
                itemCount - 1
            )
            if (DeviceUtil.isChromeOS(context)) {
                visibility = View.GONE
            }
        }
    }

    class DiffCallback(selectableVideoItems: List<SelectableVideoItem>) : BaseQuickDiffCallback<SelectableVideoItem>(selectableVideoItems) {
        override fun areItemsTheSame(oldItem: SelectableVideoItem, newItem: SelectableVideoItem): Boolean {
            return oldItem.video.areItemsTheSame(newItem.video)
        }

        override fun areContentsTheSame(oldItem: SelectableVideoItem, newItem: SelectableVideoItem): Boolean {
            val oldDriveFile = oldItem.video.driveFile
            val newDriveFile = newItem.video.driveFile

            // Contents match only when the video, the selection and the Drive file all match. The
            // Drive file also supplies the thumbnail link and the download progress that bind
            // shows.
            val areDriveFilesTheSame = (oldDriveFile == null && newDriveFile == null) || (oldDriveFile == newDriveFile)

            return oldItem.video == newItem.video &&
                oldItem.isSelected == newItem.isSelected &&
                areDriveFilesTheSame
        }
    }

    inner class VideoViewHolder(private val view: View) : BaseViewHolder(view) {
        /**
         * The last date lookup started by this row, kept so that a rebind can drop it from the
         * shared pool.
         */
        private var dateDisposable: Disposable? = null
        fun bind(item: SelectableVideoItem) {
            loadThumbnail(item.video)

            // The views are looked up on every bind, and a missing id throws at the !!.
            val dateViews: TextView = itemView.findViewById<TextView>(R.id.dateText)!!

            val durationViews: TextView = itemView.findViewById<TextView>(R.id.durationText)!!

            val transferringIndicatorView: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.transferringIndicator)!!
            val interruptedIndicatorView: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.interruptedIndicator)!!

            val downloadingContainerView: FrameLayout = itemView.findViewById<FrameLayout>(R.id.downloadingContainer)!!
            val downloadingProgressView: CircularProgressBar = itemView.findViewById<CircularProgressBar>(R.id.downloadingProgress)!!

            itemView.isSelected = item.isSelected
            val duration = formatDuration(item.video.durationMs)
            durationViews.text = duration

            transferringIndicatorView.visibility = getTransferringIndicatorVisibility(item)
            interruptedIndicatorView.visibility = getInterruptedIndicatorVisibility(item)

            // The last-modified time may touch storage, so it is read on the io thread and set on
            // the main thread. A rebind drops the row's earlier lookup before starting a new one.
            dateDisposable?.let { compositeDisposable.remove(it) }
            if (isChromeOs) {
                // Only ChromeOS rows get a date. take(1) ends after the single timestamp, which is
                // shown as month, day and two-digit year.
                compositeDisposable.add(
                    Observable.create<Long> { e ->
                        e.onNext(item.video.lastModified(view.context))
                        e.onComplete()
                    }
                        .take(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { creationTimeMills ->
                            dateViews.text = DateFormatUtils.format(creationTimeMills, "MM/dd/yy")
                            dateViews.visibility = if (isChromeOs) View.VISIBLE else View.GONE
                        }.also { dateDisposable = it }
                )
            }

            downloadingContainerView.visibility = if (item.video.isDriveVideo()) View.VISIBLE else View.GONE
            // A row with no Drive file or no progress shows 0.
            downloadingProgressView.progress = item.video.driveFile?.downloadProgress?.percent?.toFloat() ?: 0.0f
        }

        private fun loadThumbnail(video: Video) {
            val requestOptions = RequestOptions()
                .frame(0) // first frame of the video as thumbnail
                .format(DecodeFormat.PREFER_RGB_565)
            // Drive videos use the Drive thumbnail link, and local ones use the video URI itself.
            val uriString: Uri = if (video.isDriveVideo()) {
                Uri.parse(video.driveFile?.thumbnailLink)
            } else {
                Uri.parse(video.uri)
            }
            Glide.with(itemView)
                .load(uriString)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(itemView.findViewById<ImageView>(R.id.videoThumbnail)!!)
        }

        private fun formatDuration(ms: Long): String {
            return DateTimeFormatter.formatDuration(ms)
        }

        /**
         * Visible for a video that is not yet uploaded while the desktop editor link is on and
         * sync is either running or interrupted on some other video. For example, ItemInterrupted
         * on video a makes an unuploaded video b show this badge, while a shows the interrupted
         * badge instead.
         */
        private fun getTransferringIndicatorVisibility(item: SelectableVideoItem): Int {
            val sync = syncStatus == SyncStatus.Started
            val itemInterrupted = syncStatus == SyncStatus.ItemInterrupted && syncStatus.interruptedVideoId != item.video.id

            return if ((sync || itemInterrupted) && !item.video.uploaded && isEnableConnectDesktopEditor) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        /**
         * This check complements the transferring one. It is visible for an unuploaded video when
         * sync waits for network, or when this very video is the interrupted one, and only while
         * the desktop editor link is on.
         */
        private fun getInterruptedIndicatorVisibility(item: SelectableVideoItem): Int {
            val sync = syncStatus == SyncStatus.WaitForNetwork && !item.video.uploaded
            val itemInterrupted = syncStatus == SyncStatus.ItemInterrupted && (item.video.id == syncStatus.interruptedVideoId) && !item.video.uploaded

            return if ((sync || itemInterrupted) && isEnableConnectDesktopEditor) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // clear disposes the pending lookups, so none of them writes into views of a detached
        // list. The container stays usable if the adapter is attached again.
        compositeDisposable.clear()
        super.onDetachedFromRecyclerView(recyclerView)
    }
}
