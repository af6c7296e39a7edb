/*
 * Shows a selectable list of YoutubeCategory entries and reports the one the user taps. The host
 * fills the list through setCategories, which also limits the RecyclerView's height to the screen.
 * A tap goes from the ViewHolder's click listener through VisibilityCallback to the handler set in
 * bindEvents. That handler marks only that row as selected, passes it to visibilityListener and
 * hides this view. The view and its adapter share one MutableList, so updates are made in place
 * and followed by notifyDataSetChanged.
 */
package com.lorromex.app.preview.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosYoutubeVisibilityViewBinding
import com.lorromex.app.databinding.ItemVisibilityBinding
import com.lorromex.app.extension.getScreenSize
import com.lorromex.app.extension.gone
import com.lorromex.app.extension.show
import com.lorromex.app.preview.YoutubeCategory

class ChromeosYoutubeVisibilityView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet, defStyle: Int = 0
): ConstraintLayout(context, attributeSet, defStyle) {
    private var mVisibilityAdapter: VisibilityAdapter? = null
    private lateinit var binding: ChromeosYoutubeVisibilityViewBinding
    /**
     * The adapter reads this same object. Replacing it, instead of clearing and refilling it,
     * would leave the adapter showing the old list.
     */
    private val mVisibilityList: MutableList<YoutubeCategory> = mutableListOf()
    var visibilityListener: (YoutubeCategory) -> Unit = { _: YoutubeCategory -> }

    /**
     * Runs before mDefaultListHeight's initializer because Kotlin initializes in declaration
     * order. That initializer reads binding, so moving it above this block would read the lateinit
     * property before it is set and throw.
     */
    init {
        binding = ChromeosYoutubeVisibilityViewBinding.inflate(LayoutInflater.from(context), this ,true)
        setupVisibilityAdapter()
        bindEvents()
    }

    /**
     * Height from the inflated layout, kept so setCategories can restore it after capping. Falls
     * back to WRAP_CONTENT when the view has no layout params.
     */
    private val mDefaultListHeight: Int =
        binding.recyclerViewVisibility.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Returns a new list, but it holds the same YoutubeCategory objects this view changes on
     * selection.
     */
    fun getVisibilityList() = mVisibilityList.toList()

    private fun setupVisibilityAdapter() {
        mVisibilityAdapter = VisibilityAdapter(mVisibilityList)
        binding.recyclerViewVisibility.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerViewVisibility.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.recyclerViewVisibility.adapter = mVisibilityAdapter
    }

    private fun bindEvents(){
        mVisibilityAdapter?.visibilityCallback = object :
            VisibilityCallback {
            override fun onSelectListener(position: Int, data: YoutubeCategory) {
                // Leaves only the tapped index selected, which overrides the toggle the ViewHolder
                // just made on that item.
                for (index in mVisibilityList.indices){
                    mVisibilityList[index].selected = index == position
                }
                visibilityListener.invoke(data)
                this@ChromeosYoutubeVisibilityView.gone()
                // Redraws every row so the checkmark moves from the old selection to the new one.
                mVisibilityAdapter?.notifyDataSetChanged()
            }
        }
    }

    fun setCategories(it: List<YoutubeCategory>) {
        this.mVisibilityList.clear()
        this.mVisibilityList.addAll(it)
        mVisibilityAdapter?.notifyDataSetChanged()
        // Suppose the screen is 1600 px tall and dp_100 resolves to 200 px, so screenHeight is
        // 1400. If dp_47 resolves to 94 px, 15 rows need 1410 px and are capped at 1400. 14 rows
        // need 1316 px and keep the default height.
        val screenHeight = context.getScreenSize().height - resources.getDimensionPixelSize(R.dimen.dp_100)

        // Cap the list height when all rows would not fit on screen
        if (resources.getDimensionPixelSize(R.dimen.dp_47) * it.size > screenHeight){
            // Reassigning layoutParams, rather than only changing height, makes the RecyclerView
            // request a new layout.
            binding.recyclerViewVisibility.layoutParams = binding.recyclerViewVisibility.layoutParams?.apply {
                height = screenHeight
            }
        } else {
            binding.recyclerViewVisibility.layoutParams = binding.recyclerViewVisibility.layoutParams?.apply {
                height = mDefaultListHeight
            }
        }
    }

    inner class VisibilityAdapter(visibilityList: List<YoutubeCategory>): RecyclerView.Adapter<VisibilityAdapter.ViewHolder>(){
        private val mVisibilityList: List<YoutubeCategory> = visibilityList
        var visibilityCallback:VisibilityCallback? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: ItemVisibilityBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_visibility, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int = mVisibilityList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(mVisibilityList[position])
        }

        inner class ViewHolder(private val binding: ItemVisibilityBinding): RecyclerView.ViewHolder(binding.root){
            init {
                binding.root.setOnClickListener {
                    // NO_POSITION means the holder is not tied to an adapter item, for example
                    // while a data change is pending, and the tap is then ignored.
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val visibility = mVisibilityList[position]
                    visibility.selected = !visibility.selected
                    visibilityCallback?.onSelectListener(absoluteAdapterPosition, visibility)
                }
            }

            fun bind(data: YoutubeCategory) {
                binding.tvVisibility.text = data.category
                // Removes any compound drawables from the label on every bind.
                binding.tvVisibility.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                // Both branches set the checkmark's visibility, so a recycled holder does not keep
                // the previous row's checkmark.
                if (data.selected) binding.ivSelected.show() else binding.ivSelected.gone()
            }
        }
    }

    interface VisibilityCallback{
        fun onSelectListener(position: Int, data: YoutubeCategory)
    }
}
