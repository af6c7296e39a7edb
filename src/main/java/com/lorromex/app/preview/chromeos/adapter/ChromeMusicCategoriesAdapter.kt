/*
 * Shows a list of music categories in a RecyclerView, where the first two rows are the fixed
 * "Recent" and "Your music" entries and the rest come from the caller. submitCategories rebuilds
 * the list with two empty MusicCategory placeholders at indexes 0 and 1, and getItemViewType picks
 * a row type from the position alone. All three inner view holders read and write the adapter's
 * shared selectedPositionCategories. A tap moves the highlight by redrawing the old and new rows,
 * then reports the tapped row through chromeMusicCategoryCallback. Selection starts at 0 and is
 * not reset when the list is resubmitted.
 */
package com.lorromex.app.preview.chromeos.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.lorromex.app.R
import com.lorromex.app.databinding.ItemMusicCategoriesBinding
import com.lorromex.app.databinding.ItemRecentMusicBinding
import com.lorromex.app.editing.music.model.MusicCategory

class ChromeMusicCategoriesAdapter: RecyclerView.Adapter<ViewHolder>() {

    companion object {
        /**
         * Row types for the two fixed rows; every other position gets 69 from getItemViewType,
         * which onCreateViewHolder handles in its else branch.
         */
        private const val CATEGORY_RECENT_VIEW_TYPE = 111
        private const val CATEGORY_YOUR_MUSIC_VIEW_TYPE = 222
    }

    /**
     * When this is null, taps still move the highlight, but nothing is reported.
     */
    var chromeMusicCategoryCallback: ChromeMusicCategoryCallback? = null
    /**
     * Index into categories of the highlighted row; the starting value 0 highlights the Recent
     * row.
     */
    private var selectedPositionCategories = 0
    val selectPosition get() = selectedPositionCategories
    /**
     * Holders look up entries here by bindingAdapterPosition, so indexes 0 and 1 always hold
     * placeholders rather than real categories.
     */
    val categories: MutableList<MusicCategory> = mutableListOf()

    fun submitCategories(categories: List<MusicCategory>) {
        // Clearing first means a resubmission replaces the list instead of appending to it. For
        // example, passing 3 categories gives an item count of 5, with the real categories at
        // positions 2 to 4.
        this.categories.clear()
        // Placeholder entries for the "Recent" and "Your music" rows
        this.categories.add(0, MusicCategory())
        this.categories.add(1, MusicCategory())
        this.categories.addAll(categories)
        // Rebinds every row, so each holder recomputes its highlight from
        // selectedPositionCategories.
        notifyDataSetChanged()
    }

    /**
     * Returns null for any out-of-range index, including the negative value a detached holder
     * reports; positions 0 and 1 return the empty placeholders, not null.
     */
    fun getCategoryByPosition(position: Int): MusicCategory? {
        return categories.getOrNull(position)
    }

    /**
     * The Recent and Your music rows inflate the same layout; only the holder class, and so the
     * icon, text and callback, tells them apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        when (viewType) {
            CATEGORY_RECENT_VIEW_TYPE -> {
                val binding = ItemRecentMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CategoryRecentViewHolder(binding)
            }
            CATEGORY_YOUR_MUSIC_VIEW_TYPE -> {
                val binding = ItemRecentMusicBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CategoryYourMusicViewHolder(binding)
            }
            else -> {
                val binding = ItemMusicCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return CategoryMusicViewHolder(binding)
            }
        }
    }

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when(getItemViewType(position)) {
            CATEGORY_RECENT_VIEW_TYPE -> {
                holder as CategoryRecentViewHolder
                setRecentViewHolder(holder)
            }
            CATEGORY_YOUR_MUSIC_VIEW_TYPE -> {
                holder as CategoryYourMusicViewHolder
                setYourMusicViewHolder(holder)
            }
            else -> {
                holder as CategoryMusicViewHolder
                // The generic branch reads the category by the holder's bindingAdapterPosition
                // rather than by the position argument.
                val categories = categories[holder.bindingAdapterPosition]
                setCategoriesViewHolder(holder, categories)
            }
        }
    }

    private fun setRecentViewHolder(holder: CategoryRecentViewHolder) {
        holder.bind()
    }

    private fun setYourMusicViewHolder(holder: CategoryYourMusicViewHolder) {
        holder.bind()

    }

    private fun setCategoriesViewHolder(
        holder: CategoryMusicViewHolder,
        category: MusicCategory
    ) {
        holder.bind(category)
    }


    /**
     * Row for a real category. Its click listener is attached once, in init, and looks up the
     * category at click time, so a recycled holder reports whatever row it currently shows.
     */
    inner class CategoryMusicViewHolder(
        private val binding: ItemMusicCategoriesBinding
    ): ViewHolder(binding.root){

        init {
            bindEvents()
        }

        fun bind(category: MusicCategory) {
            // A null name becomes an empty string, which matches no keyword in getIcon and so gets
            // the ic_your_music fallback icon and blank text.
            setIconMusic(category.name ?: "")
            setCategoryNameMusic(category.name ?: "")
            setStateSelectCategory()
        }

        private fun setIconMusic(name: String) {
            binding.ivMusic.setImageResource(getIcon(name))
        }

        private fun setCategoryNameMusic(name: String) {
            binding.tvCategoriesName.text = name
        }
        private fun setStateSelectCategory() {
            // The highlight is decided again on every bind by comparing this row's current
            // position with the shared selection.
            if (bindingAdapterPosition == selectedPositionCategories) {
                setBackgroundSelectedCategory()
                setBoldTextCategory()
            } else {
                setBackgroundUnSelectedCategory()
                setNoBoldTextCategory()
            }
        }

        private fun setBoldTextCategory() {
            binding.tvCategoriesName.typeface = Typeface.DEFAULT_BOLD
            binding.tvCategoriesName.alpha = 1f
        }

        private fun setNoBoldTextCategory() {
            binding.tvCategoriesName.typeface = Typeface.DEFAULT
            binding.tvCategoriesName.alpha = 0.8f
        }
        private fun setBackgroundSelectedCategory() {
            // A colour resource is used here as the row background for the selected state.
            binding.relativeLayout.background = ContextCompat.getDrawable(itemView.context, R.color.gray_chrome_setting_music_selected)
        }

        private fun setBackgroundUnSelectedCategory() {
            binding.relativeLayout.background = null
        }

        fun bindEvents() {
            binding.relativeLayout.setOnClickListener {
                // getOrNull makes a tap on a row that no longer has a valid position do nothing.
                handleCategory(categories.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener)
            }
        }

        private fun handleCategory(category: MusicCategory) {
            // The old row is notified before the index changes, so it is redrawn unhighlighted.
            // For example, with 0 selected and row 4 tapped: notifyItemChanged(0), then the
            // selection becomes 4, then notifyItemChanged(4).
            if (bindingAdapterPosition != selectedPositionCategories) {
                notifyItemChanged(selectedPositionCategories)
                selectedPositionCategories = bindingAdapterPosition
                notifyItemChanged(selectedPositionCategories)
            }
            // Runs even when the tapped row was already selected, so tapping again reports the
            // category again.
            selectMusicByCategoryListener(category)
        }

        private fun selectMusicByCategoryListener(musicCategory: MusicCategory) {
            chromeMusicCategoryCallback?.onSelectMusicListByCategory(musicCategory, bindingAdapterPosition)
        }

    }

    /**
     * Fixed row at position 0. It follows the same selection rules as the category rows but
     * reports only its position, with no category.
     */
    inner class CategoryRecentViewHolder(
        private val binding: ItemRecentMusicBinding
    ): ViewHolder(binding.root){
        init {
            bindEvents()
        }

        fun bind() {
            setIconRecentMusic()
            setNameMusic()
            setStateSelectYourMusic()

        }

        private fun setIconRecentMusic() {
            binding.ivMusic.setImageResource(R.drawable.ic_recent_music)
        }

        private fun setNameMusic() {
            binding.tvNameMusic.text = itemView.context.getString(R.string.recent_music)
        }

        private fun setStateSelectYourMusic() {
            // Same highlight rule as the category rows, applied to the shared
            // ItemRecentMusicBinding layout's views.
            if (bindingAdapterPosition == selectedPositionCategories) {
                setBackgroundSelectedCategory()
                setBoldTextCategory()
            } else {
                setBackgroundUnSelectedCategory()
                setNoBoldTextCategory()
            }
        }

        private fun setBoldTextCategory() {
            binding.tvNameMusic.typeface = Typeface.DEFAULT_BOLD
            binding.tvNameMusic.alpha = 1f
        }

        private fun setNoBoldTextCategory() {
            binding.tvNameMusic.typeface = Typeface.DEFAULT
            binding.tvNameMusic.alpha = 0.8f
        }

        private fun setBackgroundSelectedCategory() {
            binding.relativeLayoutRecentYourMusic.background = ContextCompat.getDrawable(itemView.context, R.color.gray_chrome_setting_music_selected)
        }

        private fun setBackgroundUnSelectedCategory() {
            binding.relativeLayoutRecentYourMusic.background = null
        }

        fun bindEvents() {
            // The selection is updated before the callback fires, so a listener reading
            // selectPosition already sees this row.
            binding.relativeLayoutRecentYourMusic.setOnClickListener {
                handleYourMusic()
                setRecentMusicByCategoryListener()
            }
        }

        private fun handleYourMusic() {
            if (bindingAdapterPosition != selectedPositionCategories) {
                notifyItemChanged(selectedPositionCategories)
                selectedPositionCategories = bindingAdapterPosition
                notifyItemChanged(selectedPositionCategories)
            }
        }

        private fun setRecentMusicByCategoryListener() {
            chromeMusicCategoryCallback?.onSelectRecentMusicByCategory(bindingAdapterPosition)
        }

    }

    /**
     * Fixed row at position 1. It mirrors the Recent holder and differs only in its icon, its
     * string and the callback method it invokes.
     */
    inner class CategoryYourMusicViewHolder(
        private val binding: ItemRecentMusicBinding
    ): ViewHolder(binding.root){
        init {
            bindEvents()
        }

        fun bind() {
            setIconYourMusic()
            setNameMusic()
            setStateSelectYourMusic()

        }

        private fun setIconYourMusic() {
            binding.ivMusic.setImageResource(R.drawable.ic_your_music)
        }

        private fun setNameMusic() {
            binding.tvNameMusic.text = itemView.context.getString(R.string.your_music)
        }

        private fun setStateSelectYourMusic() {
            if (bindingAdapterPosition == selectedPositionCategories) {
                setBackgroundSelectedCategory()
                setBoldTextCategory()
            } else {
                setBackgroundUnSelectedCategory()
                setNoBoldTextCategory()
            }
        }

        private fun setBoldTextCategory() {
            binding.tvNameMusic.typeface = Typeface.DEFAULT_BOLD
            binding.tvNameMusic.alpha = 1f
        }

        private fun setNoBoldTextCategory() {
            binding.tvNameMusic.typeface = Typeface.DEFAULT
            binding.tvNameMusic.alpha = 0.8f
        }

        private fun setBackgroundSelectedCategory() {
            binding.relativeLayoutRecentYourMusic.background = ContextCompat.getDrawable(itemView.context, R.color.gray_chrome_setting_music_selected)
        }

        private fun setBackgroundUnSelectedCategory() {
            binding.relativeLayoutRecentYourMusic.background = null
        }

        fun bindEvents() {
            // As in the Recent row, the highlight moves first and the callback fires afterwards,
            // even if this row was already selected.
            binding.relativeLayoutRecentYourMusic.setOnClickListener {
                handleYourMusic()
                setRecentMusicByCategoryListener()
            }
        }

        private fun handleYourMusic() {
            if (bindingAdapterPosition != selectedPositionCategories) {
                notifyItemChanged(selectedPositionCategories)
                selectedPositionCategories = bindingAdapterPosition
                notifyItemChanged(selectedPositionCategories)
            }
        }

        private fun setRecentMusicByCategoryListener() {
            // Reports through onSelectYourMusicByCategory, passing the position at tap time.
            chromeMusicCategoryCallback?.onSelectYourMusicByCategory(bindingAdapterPosition)
        }

    }

    /**
     * Checks the keywords in order, ignoring case, and the first substring match wins. For
     * example, "Pop Rock" matches "Pop" before "Rock" and gets ic_pop; a name with no keyword gets
     * ic_your_music.
     */
    private fun getIcon(nameMusic: String): Int {
        return when {
            nameMusic.contains("Acoustic", true) -> R.drawable.ic_acoustic
            nameMusic.contains("Ambient", true) -> R.drawable.ic_ambient
            nameMusic.contains("Children", true) -> R.drawable.ic_children
            nameMusic.contains("Cinematic", true) -> R.drawable.ic_cinematic
            nameMusic.contains("Corporate", true) -> R.drawable.ic_corporate
            nameMusic.contains("Electronic", true) -> R.drawable.ic_electronic
            nameMusic.contains("Latin", true) -> R.drawable.ic_latin
            nameMusic.contains("Pop", true) -> R.drawable.ic_pop
            nameMusic.contains("Rock", true) -> R.drawable.ic_rock
            else -> R.drawable.ic_your_music
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends on position alone, which is only correct because submitCategories
        // always puts the two placeholders first; before any submission the item count is 0, so
        // this is never called.
        return when(position) {
            0 -> CATEGORY_RECENT_VIEW_TYPE
            1 -> CATEGORY_YOUR_MUSIC_VIEW_TYPE
            else -> 69
        }
    }

    /**
     * Each position argument is the tapped row's adapter position at the moment of the click.
     */
    interface ChromeMusicCategoryCallback{
        fun onSelectMusicListByCategory(musicCategory: MusicCategory, position: Int)
        fun onSelectRecentMusicByCategory(position: Int)
        fun onSelectYourMusicByCategory(position: Int)
    }

}
