/*
 * Shows music categories as RecyclerView rows, each with an icon picked from its name, the name
 * itself and a track count. Lists arrive through submitList. DiffUtil matches old and new rows by
 * name and finds changed rows by equality. A row tap passes the category at that position to the
 * MusicListener given at construction.
 */
package com.lorromex.app.editing.music

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemMusicLibraryBinding
import com.lorromex.app.editing.music.model.MusicCategory

class MusicCategoriesAdapter(
        var context: Context,
        var listener: MusicListener
) : ListAdapter<MusicCategory, MusicCategoriesAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<MusicCategory> = object : DiffUtil.ItemCallback<MusicCategory>() {
            // Categories with the same name count as the same row, so a renamed category is
            // handled as a removal plus an insertion.
            override fun areItemsTheSame(oldItem: MusicCategory, newItem: MusicCategory): Boolean = oldItem.name == newItem.name

            override fun areContentsTheSame(oldItem: MusicCategory, newItem: MusicCategory): Boolean = oldItem == newItem
        }
    }

    private var selectedPos = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMusicLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemMusicLibraryBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder. The position is read at tap time, not captured
            // at bind, so a recycled or moved holder reports its current item. Taps that get
            // NO_POSITION are dropped.
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener.onClickItem(getItem(pos))
            }
        }

        fun bind(musicCategory: MusicCategory) = with(binding) {
            // A category with a null name throws here.
            ivMusic.setImageResource(getIcon(musicCategory.name!!))
            tvNameMusic.text = musicCategory.name
            // A category with no tracks hides the count and the divider. Both branches set
            // visibility, because recycled views keep the state of their previous item.
            if (musicCategory.tracks.isNotEmpty()) {
                relativeLayout.visibility = View.VISIBLE
                itemDivider.visibility = View.VISIBLE
                tvCountTrack.text = "${musicCategory.tracks.size} Tracks"
            } else {
                relativeLayout.visibility = View.GONE
                itemDivider.visibility = View.GONE
            }
        }
    }

    // Picks the category icon by a case-insensitive match on the category name
    fun getIcon(nameMusic: String): Int {
        // Checks run top to bottom and the first hit wins, so "Pop Rock" gets ic_pop and
        // "Halloween Holiday" gets ic_halloween. A name that matches none of them gets
        // ic_your_music.
        return when {
            nameMusic.contains("Acoustic", true) -> R.drawable.ic_acoustic
            nameMusic.contains("Ambient", true) -> R.drawable.ic_ambient
            nameMusic.contains("Children", true) -> R.drawable.ic_children
            nameMusic.contains("Cinematic", true) -> R.drawable.ic_cinematic
            nameMusic.contains("Corporate", true) -> R.drawable.ic_corporate
            nameMusic.contains("Electronic", true) -> R.drawable.ic_electronic
            nameMusic.contains("Jazz", true) -> R.drawable.ic_jazz
            nameMusic.contains("Latin", true) -> R.drawable.ic_latin
            nameMusic.contains("Pop", true) -> R.drawable.ic_pop
            nameMusic.contains("Rock", true) -> R.drawable.ic_rock
            nameMusic.contains("Halloween", true) -> R.drawable.ic_halloween
            nameMusic.contains("Holiday", true) -> R.drawable.ic_holiday
            else -> R.drawable.ic_your_music
        }
    }

    interface MusicListener {
        fun onClickItem(category: MusicCategory)
    }

}
