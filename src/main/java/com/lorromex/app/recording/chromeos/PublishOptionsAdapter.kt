/*
 * Shows PublishOption entries in a RecyclerView with icon, title, subtitle and, on API 26 and up,
 * a tooltip, and passes taps to onClickOption. Both binding and click handling look up the current
 * options list by position.
 */
package com.lorromex.app.recording.chromeos

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemPublishOptionsBinding
import com.lorromex.app.model.PublishOption

class PublishOptionsAdapter: RecyclerView.Adapter<PublishOptionsAdapter.ViewHolder>() {
    var options: List<PublishOption> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onClickOption: (PublishOption) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ItemPublishOptionsBinding = DataBindingUtil.inflate(layoutInflater, R.layout.item_publish_options, parent, false)
        val holder = ViewHolder(binding)
        binding.root.setOnClickListener {
            // The position is read at click time because the holder is reused for other rows.
            // getOrNull drops taps when the position is NO_POSITION (-1) or past the end of the
            // list.
            options.getOrNull(holder.absoluteAdapterPosition)?.let { selected ->
                onClickOption.invoke(selected)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return options.size
    }

    inner class ViewHolder(private val binding: ItemPublishOptionsBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            options.getOrNull(position)?.let {
                binding.icon.setImageResource(it.iconResId)
                binding.title.text = binding.root.resources.getString(it.titleResId)
                binding.subtitle.text = binding.root.resources.getString(it.subtitleResId)
                // Only the first row hides its separator, so lines appear between items but not
                // above the top one.
                binding.horizontalLine.visibility = if (position != 0) View.VISIBLE else View.GONE

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // This when has no else branch, so a new PublishOption value needs its own
                    // tooltip branch here before the code compiles.
                    binding.root.tooltipText = when (it) {
                        PublishOption.som -> binding.root.resources.getString(R.string.preview_option_upload_som_tooltip)
                        PublishOption.youtube -> binding.root.resources.getString(R.string.preview_option_upload_youtube_tooltip)
                        PublishOption.googledrive -> binding.root.resources.getString(R.string.preview_option_upload_drive_tooltip)
                        PublishOption.savevideo -> binding.root.resources.getString(R.string.preview_option_save_as_tooltip)
                    }
                }
            }
        }
    }
}
