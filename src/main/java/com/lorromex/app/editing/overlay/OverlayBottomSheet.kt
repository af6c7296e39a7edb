/*
 * Builds the sticker picker bottom sheet: a paged view of emoji stickers for the chosen library, a
 * row of library chips, and buttons that report through Callback. In this class, only assigning
 * overlayModal opens or hides the sheet, because dragging is turned off. Choosing a library
 * refilters the emoji and rebinds the page indicator. It also shows either a purchase prompt or a
 * spacer, depending on isPurchased. Setting isPurchased or calling setModeBuilder only hides views
 * and never shows them again.
 */
package com.lorromex.app.editing.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.viewpager2.widget.ViewPager2
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lorromex.app.databinding.OverlayBottomSheetBinding
import com.lorromex.app.editing.OverlayModal

class OverlayBottomSheet @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attributeSet, defStyleAttr) {

    private var isModeBuilder = false
    /**
     * Setting true hides the purchase prompt and spacer for good; setting false leaves their
     * visibility as it was.
     */
    var isPurchased = false
        set(value) {
            field = value
            binding.isPurchased = value
            binding.executePendingBindings()
            if (value) {
                binding.purchaseStickerView.visibility = View.GONE
                binding.stickerLibSpace.visibility = View.GONE
            }
        }

    private var stickersAdapter: StickersAdapter? = null
    private var stickerLibrariesAdapter: StickerLibrariesAdapter? = null

    /**
     * This must stay declared above the init block, because property initializers and init blocks
     * run in source order and init reads binding.
     */
    private val binding = OverlayBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)

    var callback: Callback? = null

    /**
     * Being lazy defers BottomSheetBehavior.from until overlayModal is first set; from needs this
     * view's layout params to be CoordinatorLayout params that carry a BottomSheetBehavior.
     */
    private val bottomSheetBehavior by lazy {
        BottomSheetBehavior.from(this).apply {
            isHideable = true
            peekHeight = 1000
            isDraggable = false
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                // After the sheet fully expands, accessibility focus moves to the title following
                // a 300 ms delay.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        val title = binding.title
                        title.postDelayed(
                                { binding.title.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) },
                                300
                        )
                    }
                }
            })
        }
    }

    var overlayModal: OverlayModal? = null
        set(value) {
            // Null is ignored, so the last modal and the sheet state are kept; STATE_HIDDEN below
            // is only accepted because isHideable is true.
            if (value != null) {
                field = value
                binding.overlayModal = value
                binding.executePendingBindings()
                bottomSheetBehavior.state =
                        if (value.isVisible) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HIDDEN
            }
        }

    /**
     * Passing false only records the flag and restores none of the hidden views.
     */
    fun setModeBuilder(value: Boolean) {
        isModeBuilder = value
        if (value) {
            binding.stickerLibSpace.visibility = View.GONE

            binding.overlayButton.stockLibraryButton.visibility = View.GONE

            binding.purchaseStickerView.visibility = View.GONE
        }
    }

    fun setPurchaseStickerText(isSelected: Boolean) {
        binding.purchaseStickerText.isSelected = isSelected
    }

    /**
     * Listeners read callback when clicked, so callback may be assigned after construction; it is
     * still null while this block runs.
     */
    init {

        setupLibraryAdapter()

        setupOverlayLibraryAdapter()

        binding.overlayButton.stockLibraryButton.setOnClickListener { callback?.onOpenStockLibrary() }
        binding.overlayButton.myImagesButton.setOnClickListener { callback?.onOpenMyImages() }
        binding.overlayButton.stickerLibraryButton.setOnClickListener { callback?.onOpenStickerLibrary() }
        binding.closeOverlayModalButton.setOnClickListener { callback?.onClose() }

        // Tapping the indicator advances the page and wraps around: with 3 pages, from page 2 it
        // goes to (2 + 1) % 3 = 0.
        binding.indicator.setOnClickListener {
            stickersAdapter?.let { adapter ->
                val next = (binding.viewpager2.currentItem + 1) % adapter.itemCount
                binding.viewpager2.currentItem = next
            }
        }

        // circleindicator 2.1.6 reports each dot as it is created; a tap on a dot opens its page.
        binding.indicator.setIndicatorCreatedListener { dot, position ->
            dot.setOnClickListener { binding.viewpager2.currentItem = position }
        }

        binding.viewpager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(pos: Int) {
                super.onPageSelected(pos)
                updateIndicatorAccessibility(pos)
            }
        })

        // Starts on the SMILE library, which the visibility rules treat as free.
        selectStickersLibrary(OverlayLibraryItem.SMILE)

        binding.purchaseStickerView.setOnClickListener { callback?.onOpenPurchaseSticker() }
    }

    private fun setupLibraryAdapter() {
        stickersAdapter = StickersAdapter(context).apply {
            // This first set of 30 emoji is replaced during the same init by the SMILE list loaded
            // through selectStickersLibrary.
            update(Emoji.values().toList().subList(0, 30), 30)
            viewPagerListener = { emoji -> callback?.onSelectSticker(emoji) }
        }

        binding.viewpager2.adapter = stickersAdapter
        binding.indicator.setViewPager(binding.viewpager2)
    }

    private fun setupOverlayLibraryAdapter() {
        stickerLibrariesAdapter = StickerLibrariesAdapter(context).apply {
            // isPurchased is still false here, and later changes to it do not resubmit this list.
            submitList(OverlayLibraryItem.values().toList(), isPurchased)
            libraryListener = { library -> selectStickersLibrary(library) }
        }

        binding.recyclerViewOverlayCategory.apply {
            // Library chips are laid out in rows, centered horizontally.
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL))
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = stickerLibrariesAdapter
        }
    }

    /**
     * When not purchased, exactly one of the prompt and spacer shows: the spacer for SMILE and the
     * prompt for any other library. When purchased, both are gone.
     */
    private fun selectStickersLibrary(library: OverlayLibraryItem) {
        binding.purchaseStickerView.visibility = if (library != OverlayLibraryItem.SMILE && !isPurchased) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding.stickerLibSpace.visibility = if (library != OverlayLibraryItem.SMILE || isPurchased) {
            View.GONE
        } else {
            View.VISIBLE
        }

        showUnlockedStickers(library)
    }

    private fun showUnlockedStickers(library: OverlayLibraryItem) {
        binding.indicator.visibility = View.VISIBLE

        // Keeps every emoji whose category equals the chosen library, so a library with no emoji
        // yields an empty page set.
        val list = Emoji.values().filter { it.category == library }

        stickersAdapter?.update(list, list.size)

        // The indicator is attached again so its dot count follows the new number of pages.
        binding.indicator.setViewPager(binding.viewpager2)

        updateIndicatorAccessibility(binding.viewpager2.currentItem)
    }

    private fun updateIndicatorAccessibility(position: Int, shouldAnnounce: Boolean = false) {

    }

    /**
     * Receives the sheet's button taps and the sticker chosen in the pager.
     */
    interface Callback {
        fun onOpenStockLibrary()
        fun onOpenMyImages()
        fun onOpenStickerLibrary()
        fun onClose()
        fun onOpenPurchaseSticker()
        fun onSelectSticker(sticker: Emoji)
    }

}
