/*
 * Shows a list of image effects as thumbnails, each made by applying that effect's GPU filter to
 * one source bitmap, and tracks which one is selected. Binding a row sets the selection border,
 * title, lock icon and accessibility text, then asks loadImage for the thumbnail. loadImage takes
 * it from a memory cache keyed by position, or queues a render on one background thread and posts
 * the result to the main thread. The cache and the pending-render map are created on the first
 * load, and the shared GPUImage on the first render.
 */
package com.lorromex.app.editing.effects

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

import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

class EffectsAdapter(
    private val context: Context,
    var bitmap: Bitmap,
    var selectPos: Int,
    var isPurchase: Boolean
) : ListAdapter<Effect, EffectsAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Rows match by effect name, but contents count as equal only for the same instance, so a
         * new Effect object with an equal name is rebound.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Effect>() {
            override fun areItemsTheSame(oldItem: Effect, newItem: Effect): Boolean {
                return oldItem.name == newItem.name
            }

            override fun areContentsTheSame(oldItem: Effect, newItem: Effect): Boolean {
                return oldItem === newItem
            }
        }
    }

    private var mImage: GPUImage? = null
    private val mHandler = Handler(Looper.getMainLooper())
    // Its one thread ends after a second with nothing to render, so no thread outlives the screen.
    private val executorService = ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
        .apply { allowCoreThreadTimeOut(true) }
    /**
     * Keys are list positions, so an entry stays tied to a position, not to an effect or to the
     * bitmap it was made from.
     */
    lateinit var memoryCache: LruCache<Int, Bitmap>
    lateinit var futureTasks: MutableMap<Int, Future<*>>
    var effectListener: (Int) -> Unit = {}

    inner class ViewHolder(private val binding: ItemFilterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // The old selection is redrawn first so it loses its border; clicking the row that
                // is already selected only redraws that row.
                notifyItemChanged(selectPos)
                if (selectPos != bindingAdapterPosition) {
                    effectListener.invoke(bindingAdapterPosition)
                    selectPos = bindingAdapterPosition
                    notifyItemChanged(selectPos)
                }
            }
        }

        fun bind(position: Int) {
            val isSelected = selectPos == bindingAdapterPosition
            if (isSelected) {
                binding.viewBorder.background =
                    ContextCompat.getDrawable(context, R.drawable.filter_select_border)
                binding.tvFilter.typeface = Typeface.DEFAULT_BOLD
            } else {
                binding.viewBorder.background = null
                binding.tvFilter.typeface = Typeface.DEFAULT
            }
            loadImage(binding.ivThumbnail, position)
            binding.tvFilter.text = context.getString(getItem(position).titleRes)
            // Only the first four effects are available without a purchase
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

    private fun getBitmapWithFilterApplied(
        context: Context,
        bitmap: Bitmap,
        filter: GPUImageFilter
    ): Bitmap {
        // One GPUImage is reused and each render swaps in its own filter before drawing, so
        // renders must not overlap; loadImage runs them all on the single executor thread.
        if (mImage == null) {
            mImage = GPUImage(context)
        }
        mImage?.setFilter(filter)
        return mImage!!.getBitmapWithFilterApplied(bitmap)
    }

    private fun loadImage(imageView: ImageView, pos: Int) {
        if (!::futureTasks.isInitialized) {
            futureTasks = ConcurrentHashMap()
        }
        if (!::memoryCache.isInitialized) {
            // Use an eighth of the available heap (in KB) for filtered thumbnails
            val maxMemory = (Runtime.getRuntime().maxMemory() / 1024).toInt()
            // For example, a 256 MB heap gives 262144 KB, so the cache may hold up to 32768 KB.
            val cacheSize = maxMemory / 8
            memoryCache = object : LruCache<Int, Bitmap>(cacheSize) {
                override fun sizeOf(key: Int, value: Bitmap): Int {
                    return bitmap.byteCount / 1024
                }
            }
        }
        // Clearing first keeps a recycled view from showing another position's thumbnail while
        // this one loads; the tag records which position the view now expects.
        imageView.setImageBitmap(null)
        imageView.tag = pos
        val future = futureTasks[pos]
        future?.cancel(true)

        val bitmap = memoryCache[pos]
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            // The worker renders and caches the thumbnail; the posted block checks the tag, so if
            // the view was rebound to another position meanwhile the result is not shown but stays
            // cached.
            futureTasks[pos] = executorService.submit {
                val bitmap = filter(pos)
                memoryCache.put(pos, bitmap)
                mHandler.post {
                    if (imageView.tag == pos) {
                        imageView.setImageBitmap(bitmap)
                    }
                }
                futureTasks.remove(pos)
            }
        }
    }

    /**
     * Builds the effect's filter for the bitmap's width and height and renders it on the calling
     * thread.
     */
    fun filter(position: Int): Bitmap {
        return getBitmapWithFilterApplied(
            context,
            bitmap,
            getItem(position).getImageFilter(bitmap.width, bitmap.height)
        )
    }

    /**
     * Joins the effect title and, only when selected, the selected string, separated by a comma.
     */
    private fun buildA11yDescription(position: Int, isSelected: Boolean): String {
        val filterName = context.getString(getItem(position).titleRes)
        val selectedText = if (isSelected) context.getString(R.string.selected) else ""
        itemCount
        return "$filterName, $selectedText"
    }

}
