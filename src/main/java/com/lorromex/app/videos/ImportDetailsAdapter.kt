/*
 * Shows the videos from an ImportResult that could not be imported as a RecyclerView list, one row
 * per video. Setting importResult rebuilds the row list, with unsupported videos first and
 * duplicates after, then refreshes the whole list. Each ViewHolder then draws a frame of the video
 * at time 0, a message chosen by the error kind, and a learn-more link that is shown only for
 * unsupported videos. The link's click handler is set once per created holder and opens a fixed
 * help page in the browser.
 */
package com.lorromex.app.videos

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.data.model.ImportResult
import com.lorromex.app.databinding.ItemImportDetailsBinding
import com.lorromex.app.extension.showFrameAtTime
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.videos.ImportDetailsError.Duplicated
import com.lorromex.app.videos.ImportDetailsError.Unsupported

class ImportDetailsAdapter(context: Context) :
    RecyclerView.Adapter<ImportDetailsAdapter.ViewHolder>() {

    /**
     * Created once on first use and shared by every row as the fallback image passed to
     * showFrameAtTime.
     */
    private val placeholderDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_unsupported_format)
    }

    /**
     * Rows in display order; empty until importResult is set.
     */
    private var items: List<ImportDetailsItem> = listOf<ImportDetailsItem>()

    var importResult: ImportResult? = null
        set(value) {
            field = value
            val notSupported =
                value?.unsupportedVideos?.map { ImportDetailsItem(it, Unsupported) } ?: emptyList()
            val duplicated =
                value?.duplicateVideos?.map { ImportDetailsItem(it, Duplicated) } ?: emptyList()
            // Unsupported rows come before duplicated ones. For example, 2 unsupported and 1
            // duplicate give positions 0 and 1 as unsupported and position 2 as duplicated. A null
            // result leaves the list empty.
            items = notSupported + duplicated
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemImportDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Set once per holder rather than in bind because the target page does not depend on the
        // row; bindLearnMore hides the link for duplicates.
        binding.learnMore.setOnClickListener {
            ExternalAppUtil.openBrowser(
                parent.context,
                "https://support.example/portal/en/kb/articles/importing-videos-from-my-phone-library"
            )
        }

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.count()

    inner class ViewHolder(private val binding: ItemImportDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ImportDetailsItem) {
            bindImage(item)
            bindDescription(item)
            bindLearnMore(item)
        }

        private fun bindImage(item: ImportDetailsItem) {
            binding.image.showFrameAtTime(item.videoUri, 0, placeholderDrawable)
        }

        private fun bindDescription(item: ImportDetailsItem) {
            // The when covers every enum constant, so adding an error kind needs a matching string
            // here.
            val textId = when (item.error) {
                Unsupported -> R.string.import_details_unsupported_format
                Duplicated -> R.string.import_details_duplicated
            }
            binding.description.text = itemView.context.getString(textId)
        }

        private fun bindLearnMore(item: ImportDetailsItem) {
            binding.learnMore.visibility =
                if (item.error == Unsupported) View.VISIBLE else View.GONE
        }
    }
}
