/*
 * Shows a RecyclerView row per filter preset, each with a thumbnail of the same source bitmap
 * rendered through that preset's GPUImage effect. Binding a row clears its image and cancels any
 * pending render for that position. It then takes the thumbnail from an LRU cache or submits a
 * render to a single-thread executor, whose result is posted back to the main thread. Clicks move
 * selectPos and report the new position through filterListener. The cache is written on the worker
 * thread and read on the main thread, while the task map is only touched on the main thread.
 */
package com.lorromex.app.editing.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.LruCache
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemFilterBinding
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

class FilterAdapter(
    private val context: Context,
    var bitmap: Bitmap,
    var selectPos: Int,
    var isPurchase:Boolean
) :
    ListAdapter<Filter, FilterAdapter.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Called from a row click with the newly selected adapter position, and only when it differs
     * from the current one.
     */
    var filterListener: ((Int)->Unit) = {}
    var effectListener: ((Int)->Unit) = {}
    /**
     * Created on the first loadImage call and keyed by list position, so each preset's thumbnail
     * is rendered once while it stays cached.
     */
    lateinit var memoryCache: LruCache<Int, Bitmap>
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * One thread means renders run one after another, so the shared mImage is never used by two
     * renders at once from this adapter.
     */
    val executorService: ExecutorService = Executors.newFixedThreadPool(1)
    private var mImage: GPUImage? = null
    /**
     * Position to pending render, so a rebind of the same position can cancel the older task.
     */
    lateinit var futureTasks: MutableMap<Int, Future<*>>

    inner class ViewHolder(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The old row is refreshed first so its border clears; e.g. selectPos 2, tap row
                // 5: rows 2 and 5 rebind and filterListener gets 5.
                notifyItemChanged(selectPos)
                // Tapping the already selected row only redraws it and does not call the listener.
                if (selectPos != bindingAdapterPosition) {
                    filterListener.invoke(bindingAdapterPosition)
                    selectPos = bindingAdapterPosition
                    notifyItemChanged(selectPos)
                }
            }
        }

        fun bind(position: Int) {
            val isSelected = selectPos == bindingAdapterPosition
            if (isSelected) {
                binding.viewBorder.background = ContextCompat.getDrawable(context, R.drawable.filter_select_border)
                binding.tvFilter.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.viewBorder.background = null
                binding.tvFilter.typeface = Typeface.DEFAULT
            }
            loadImage(binding.ivThumbnail,position)
            binding.tvFilter.text = context.getString(getItem(position).titleRes)
            // Positions 4 to 7 are locked unless purchased, leaving the first four presets free.
            if (!isPurchase && bindingAdapterPosition > 3) {
                binding.ivLock.visibility = View.VISIBLE
            } else {
                binding.ivLock.visibility = View.GONE
            }
            binding.root.contentDescription = buildA11yDescription(position, isSelected)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemFilterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Builds one GPUImage on first use and reuses it, swapping its filter before each render and
     * returning a new filtered bitmap.
     */
    private fun getBitmapWithFilterApplied(
        context: Context,
        bitmap: Bitmap,
        filter: GPUImageFilter?
    ): Bitmap {
        if (mImage == null) {
            mImage = GPUImage(context)
        }
        mImage?.setFilter(filter)
        return mImage!!.getBitmapWithFilterApplied(bitmap)
    }

    private fun loadImage(imageView: ImageView, pos: Int) {
        if (!::futureTasks.isInitialized) {
            futureTasks = HashMap()
        }

        if (!::memoryCache.isInitialized) {
            // maxMemory is in bytes, so this gives KB; e.g. 256 MB yields 262144 KB and a 32768 KB
            // cache.
            val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            val cacheSize = maxMemory / 8
            memoryCache = object : LruCache<Int, Bitmap>(cacheSize) {
                override fun sizeOf(key: Int, value: Bitmap): Int {
                    // Each entry counts as the source bitmap's size in KB; a 200×200 ARGB_8888
                    // bitmap is 160000 bytes, so it counts as 156.
                    return bitmap.byteCount /1024
                }
            }
        }

        // Cleared first so a recycled view does not keep showing another position's thumbnail
        // while this one loads.
        imageView.setImageBitmap(null)
        // The tag records which position the view now shows; the completion check below compares
        // against it.
        imageView.tag = pos
        val future = futureTasks[pos]
        if (future != null) {
            // cancel(true) drops a queued render or interrupts a running one for this position
            // before a new one is started or the cached one is used.
            future.cancel(true)
        }

        val image = memoryCache.get(pos)
        if (image != null) {
            imageView.setImageBitmap(image)
        } else {
            // Captured by the runnable so the completion removes only its own map entry, not a
            // newer task submitted later for the same position.
            var submitted: Future<*>? = null
            val runnable = Runnable {
                val newImg = filter(pos)
                // Cached before posting, so a rebind arriving before the post runs already finds
                // the bitmap.
                memoryCache.put(pos, newImg)
                mHandler.post {
                    // A late result is dropped if the view has since been rebound to another
                    // position.
                    if (imageView.tag == pos) imageView.setImageBitmap(newImg)
                    if (futureTasks[pos] === submitted) futureTasks.remove(pos)
                }
            }
            val identifyTask = executorService.submit(runnable)
            // The posted block reads submitted on the main thread, and loadImage also runs there,
            // so the assignment is done before that block can run.
            submitted = identifyTask
            futureTasks[pos] = identifyTask
        }
    }

    /**
     * Renders synchronously on the caller's thread; each branch builds a fresh filter for the row
     * position, in the order of the Filter entries.
     */
    fun filter(position: Int):Bitmap {
        when (position) {
            0 -> {
                return getBitmapWithFilterApplied(context, bitmap, GPUImageFilter())
            }

            1 -> {
                val vibranceFilter = GPUImageVibranceFilter()
                vibranceFilter.setVibrance(1.2f)
                return getBitmapWithFilterApplied(context, bitmap, vibranceFilter)
            }

            2 -> {
                val warmFilter = GPUImageWhiteBalanceFilter()
                warmFilter.setTemperature(7000.0f)
                return getBitmapWithFilterApplied(context, bitmap, warmFilter)
            }

            3 -> {
                val coolFilter = GPUImageWhiteBalanceFilter()
                coolFilter.setTemperature(4000.0f)
                return getBitmapWithFilterApplied(context, bitmap, coolFilter)
            }

            // Positions 2 to 4 use the same white balance filter and differ only in the
            // temperature passed.
            4 -> {
                val dramaticFilter = GPUImageWhiteBalanceFilter()
                dramaticFilter.setTemperature(5000.0f)
                return getBitmapWithFilterApplied(context, bitmap, dramaticFilter)
            }

            5 -> {
                val mono = GPUImageGrayscaleFilter()
                return getBitmapWithFilterApplied(context, bitmap, mono)
            }

            6 -> {
                val grayscaleFilter = GPUImageGrayscaleFilter()
                val luminanceFilter = GPUImageLuminanceFilter()
                // The group applies its filters in list order: grayscale first, then luminance.
                val group = GPUImageFilterGroup(listOf(grayscaleFilter, luminanceFilter))
                return getBitmapWithFilterApplied(context, bitmap, group)
            }

            else-> {
                val luminanceFilter = GPUImageLuminanceFilter()
                return getBitmapWithFilterApplied(context, bitmap, luminanceFilter)
            }

        }
    }

    /**
     * Yields "title, " plus the selected string, or "title, " with nothing after it when the row
     * is not selected.
     */
    private fun buildA11yDescription(position: Int, isSelected: Boolean): String {
        val title = context.getString(getItem(position).titleRes)
        val total = itemCount
        val selected = if (isSelected) context.getString(R.string.selected) else ""
        return "$title, $selected"
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Filter>() {
            override fun areItemsTheSame(
                oldItem: Filter,
                newItem: Filter
            ): Boolean {
                // Enum entries match by name, so a preset keeps its identity across list
                // submissions.
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(
                oldItem: Filter,
                newItem: Filter
            ): Boolean {
                // For enum constants the reference is the same whenever the names match, so
                // contents count as unchanged for the same preset.
                return oldItem === newItem
            }
        }
    }
}
