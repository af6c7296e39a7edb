/*
 * Runs the screen for placing one overlay on a video over a chosen time range: typed text, a
 * library emoji or an image file. onCreate reads the mode and purchase flags from the arguments,
 * and onViewCreated then sets up controls, list adapters, observers and listeners in that order.
 * The player, timeline and trim position keep each other in step through listeners that pass the
 * current position around. The selected range in pair is rebuilt into a preview Overlay. On done,
 * the on-screen view frame is scaled into video coordinates and a MultiOverlay goes to
 * videoViewModel, unless the video is missing or a purchase is required first.
 */
package com.lorromex.app.editing.overlay

import android.app.Activity
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.databinding.FragmentOverlayBinding
import com.lorromex.app.editing.AbstractEditFragment
import com.lorromex.app.editing.VideoEditViewModel
import com.lorromex.app.editing.insert.StockViewModel
import com.lorromex.app.editing.music.InAppPurchaseDialogFragment
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.editing.timeline.ExtremeSide
import com.lorromex.app.editing.trim.TrimViewModel
import com.lorromex.app.extension.getScreenSize
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.ui.viewcustom.AutoFitEditTextCustom
import com.lorromex.app.videos.PlayerState
import com.lorromex.app.videos.VideoViewModel
import com.skydoves.colorpickerview.ColorEnvelope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Views are reached through the nullable binding, so callbacks that arrive after the view is gone
 * do nothing. Places that use binding!! assume the view still exists when they run.
 */
class OverlayFragment : AbstractEditFragment<FragmentOverlayBinding>() {
    companion object {
        /**
         * Time after showing the pinch tooltip before its timer hides it again.
         */
        private const val PINCH_TOOLTIP_DELAY_MS = 2000L
        /**
         * Minimum gap between two showings of the pinch tooltip. Requests inside this window are
         * ignored.
         */
        private const val NOT_SHOW_PINCH_TOOLTIP_DURATION_MS = 5000L
        /**
         * Time a color name label stays up after the most recent request to show it.
         */
        private const val COLOR_LABEL_HIDE_DELAY_MS = 2000L
    }

    /**
     * Supplies the draft playlist and rotation degree read by this screen, and receives the
     * finished overlay through applyOverlay.
     */
    internal val videoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val videoEditViewModel by lazy { getFragmentViewModel(VideoEditViewModel::class.java) }
    private val trimViewModel by lazy { getFragmentViewModel(TrimViewModel::class.java) }
    /**
     * Holds the state the layout binds to: player state, position, selected timeline side, preview
     * overlay and purchase banner text, icon and flags.
     */
    private val overlayTextViewModel by lazy { getFragmentViewModel(OverlayTextViewModel::class.java) }

    private val userViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }
    /**
     * Supplies stockUsedIds. Its last entry is dropped when this screen is left without saving,
     * and its contents decide on done whether a purchase dialog opens.
     */
    private val stockViewModel by lazy { getActivityViewModel(StockViewModel::class.java) }

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private lateinit var fontStyleAdapter: FontStyleAdapter
    private lateinit var multiTouchListener: MultiTouchListener
    /**
     * Preview overlay for the selected range. It stays null until setVideo or a range change
     * builds it, and while it is null showTextInRange does nothing.
     */
    private var overlayText: Overlay? = null
    /**
     * Selected start and end of the overlay in milliseconds. setVideo sets it to the whole clip
     * and each timeline range change replaces it. updateDataPreview and handleDone require it to
     * be non-null.
     */
    private var pair: Extreme? = null
    private val disposable = CompositeDisposable()

    private var playlist: Playlist? = null
    private var videoSizeCache: Size? = null // cached player size, to skip refreshing when the size is unchanged

    /**
     * Only forceRestartPlayerVideo writes this field. The live position used by the player and
     * timeline is kept in the view models.
     */
    private var positionMs: Long = 0L
    /**
     * Together with emoji, this picks the mode. When both are absent the overlay is text. A
     * non-empty imageFile means an image overlay, even when an emoji is also given. Otherwise the
     * overlay is an emoji.
     */
    private var imageFile: String? = null
    /**
     * Passed on as stockName of the saved image or emoji overlay.
     */
    private var name: String? = null
    private var emoji: Emoji? = null
    /**
     * When true and no image file is given, the font color list is shown, including in emoji mode.
     */
    private var color_2: Boolean = false

    @Inject
    lateinit var fileManager: FileManager
    /**
     * Pending auto-hide timer of the pinch tooltip. It is disposed before a new one starts, so at
     * most one is pending, and it is also disposed on hide and on pause.
     */
    private var pinchTooltipDisposable: Disposable? = null

    /**
     * Wall-clock time of the last tooltip showing. Starting at 0 lets the first request through.
     */
    private var lastTimeShowPinchTooltip = 0L

    /**
     * Kept as a single instance so showColorLabel can remove it before posting it again, which
     * restarts the hide delay.
     */
    private val hideLabelOverlayRunnable = Runnable {
        binding?.tvColorLabelOverlay?.isVisible = false
    }

    /**
     * Shows the color name label centered above the tapped swatch, inside the root layout, and
     * hides it after COLOR_LABEL_HIDE_DELAY_MS.
     */
    private fun showColorLabel(anchorView: View, text: String) {
        val label = binding?.tvColorLabelOverlay ?: return
        val root = binding?.constraintLayout ?: return

        // Cancelling the pending hide means rapid taps keep the label up for the full delay after
        // the last tap, instead of hiding it early.
        label.removeCallbacks(hideLabelOverlayRunnable)
        label.text = text
        label.isVisible = true

        // Positioning is posted so the label has been laid out with its new text before its width
        // and height are read.
        label.post {
            val anchorLoc = IntArray(2)
            val rootLoc = IntArray(2)
            anchorView.getLocationOnScreen(anchorLoc)
            root.getLocationOnScreen(rootLoc)

            // The anchor position relative to the root is the difference of the two on-screen
            // positions, so the label can be placed with translations inside the root.
            val anchorX = anchorLoc[0] - rootLoc[0]
            val anchorY = anchorLoc[1] - rootLoc[1]
            val labelWidth = label.width
            val rootWidth = root.width

            // Example: anchorX 100, anchor width 40 and label width 80 give 100 + (40 - 80) / 2 =
            // 80. The result is clamped into 0..rootWidth - labelWidth, and maxOf keeps that bound
            // at least 0 when the label is wider than the root, pinning it to 0.
            val x = (anchorX + (anchorView.width - labelWidth) / 2)
                .coerceIn(0, maxOf(rootWidth - labelWidth, 0))
            // Places the label's bottom 4 px above the anchor's top. This is negative when the
            // anchor sits near the top of the root.
            val y = anchorY - label.height - 4

            label.translationX = x.toFloat()
            label.translationY = y.toFloat()
        }

        label.postDelayed(hideLabelOverlayRunnable, COLOR_LABEL_HIDE_DELAY_MS)
    }

    /**
     * Reads the overlay mode and purchase flags. It needs a Context, and overlayTextViewModel,
     * which bindData and the observers read later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The "Emoji" argument holds an enum constant name. Emoji.valueOf throws for a name
            // that is not a constant.
            emoji = it.getString("Emoji")?.let { Emoji.valueOf(it) }
            color_2 = it.getBoolean("Color")
            imageFile = it.getString("File")
            name = it.getString("Name")
            // When the sticker library is not purchased, the banner text and icon are set for the
            // sticker upsell.
            val isPurchasedSticker = it.getBoolean("isPurchasedSticker")
            if (!isPurchasedSticker) {
                overlayTextViewModel.setPurchaseBannerText(getString(R.string.upgrade_to_unlock_the_sticker_library))
                overlayTextViewModel.setPurchaseBannerIcon(requireContext(), R.drawable.ic_sticker_upsell_locked)
            }
            overlayTextViewModel.setIsPurchasedSticker(isPurchasedSticker)
            // This runs after the sticker block, so when neither library is purchased the stock
            // text and icon replace the sticker ones.
            val isPurchasedStock = it.getBoolean("isPurchasedStock")
            if (!isPurchasedStock) {
                overlayTextViewModel.setPurchaseBannerText(getString(R.string.upgrade_to_enjoy_stock_library))
                overlayTextViewModel.setPurchaseBannerIcon(requireContext(), R.drawable.ic_stock_upsell_locked)
            }
            overlayTextViewModel.setIsPurchasedStock(isPurchasedStock)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting lifecycleOwner lets the LiveData values assigned in bindData update the layout.
        _binding = FragmentOverlayBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    /**
     * Order matters. The three setup…Adapter calls create the lateinit adapters, and bindData
     * creates multiTouchListener, before bindEvents attaches listeners to them. Running bindEvents
     * earlier would throw on an uninitialized property.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlayControls()
        setupFontStyleAdapter()
        setupFontColorAdapter()
        setupBGColorAdapter()
        observeData()
        bindData()
        bindEvents()
    }

    /**
     * Hands the view model's LiveData to the layout's data binding variables.
     */
    private fun bindData() {
        multiTouchListener = MultiTouchListener()
        binding?.playerState = overlayTextViewModel.playerState
        binding?.progress = overlayTextViewModel.progress
        binding?.extremeSide = overlayTextViewModel.extremeSide
        binding?.viewmodel = overlayTextViewModel
        binding?.overlayPurchaseText = overlayTextViewModel.overlayPurchaseText
        // Initial banner value: hidden when the user has purchased, otherwise shown only if
        // purchase text was set in onCreate. Both LiveData values must already be non-null here
        // because of !!. The observer on userViewModel.isPurchased in observeData keeps the banner
        // up to date afterwards.
        binding?.shouldShowPurchasedBanner = MutableLiveData(
            if (userViewModel.isPurchased.value!!) {
                false
            } else {
                overlayTextViewModel.overlayPurchaseText.value!!.isNotEmpty()
            }
        )
        binding?.positionMs = overlayTextViewModel.positionMs
    }

    /**
     * Switches the editor between three modes. Text mode shows the text view and the style and
     * both color lists. Image mode shows only the image view. Emoji mode shows the emoji view with
     * a color label and applies the emoji's category color.
     */
    private fun overlayControls() {
        val imageSource = imageFile
        if (emoji == null && imageSource.isNullOrEmpty()) {
            binding?.singleEmojiView?.visibility = View.GONE
            binding?.singleView?.visibility = View.VISIBLE
            binding?.tvFontColor?.visibility = View.VISIBLE
            binding?.tvFontStyle?.visibility = View.VISIBLE
            binding?.recyclerViewFontColor?.visibility = View.VISIBLE
            binding?.recyclerViewFontStyle?.visibility = View.VISIBLE
            binding?.listBgColor?.visibility = View.VISIBLE
            binding?.tvBgColor?.visibility = View.VISIBLE
        } else if (!imageSource.isNullOrEmpty()) {
            binding?.tvFontColor?.visibility = View.GONE
            binding?.tvFontColor?.text = getString(R.string.color)
            binding?.tvFontStyle?.visibility = View.GONE
            binding?.recyclerViewFontColor?.visibility = View.GONE
            binding?.recyclerViewFontStyle?.visibility = View.GONE
            binding?.singleEmojiView?.visibility = View.VISIBLE
            binding?.singleView?.visibility = View.GONE
            binding?.listBgColor?.visibility = View.GONE
            binding?.tvBgColor?.visibility = View.GONE
            binding?.singleEmojiView?.setImageFile(imageFile)
            binding?.doneButton?.isEnabled = true
            binding?.doneButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.setting_title))
        } else {
            binding?.tvFontColor?.visibility = View.VISIBLE
            binding?.tvFontColor?.text = getString(R.string.color)
            binding?.tvFontStyle?.visibility = View.GONE
            binding?.recyclerViewFontColor?.visibility = View.GONE
            binding?.recyclerViewFontStyle?.visibility = View.GONE
            binding?.listBgColor?.visibility = View.GONE
            binding?.tvBgColor?.visibility = View.GONE
            binding?.singleView?.visibility = View.GONE
            binding?.singleEmojiView?.visibility = View.VISIBLE
            emoji?.let { emojiData ->
                binding?.singleEmojiView?.setImage(emojiData.icon)
                // Picks a color by emoji category, for example HAND gives icon_hand_color, and any
                // other category gives orange. When context is null, color is null.
                val color = context?.getColor(
                    when (emojiData.category) {
                        OverlayLibraryItem.SMILE -> R.color.icon_smile_color
                        OverlayLibraryItem.HAND -> R.color.icon_hand_color
                        OverlayLibraryItem.BUBBLE -> R.color.icon_buble_color
                        OverlayLibraryItem.SHAPE -> R.color.icon_shape_color
                        OverlayLibraryItem.FRAME -> R.color.icon_frame_color
                        OverlayLibraryItem.NATURE -> R.color.icon_nature_color
                        else -> R.color.orange
                    }
                )
                // The category color is written into COLOR_TEMP and that item becomes fontColor,
                // so a saved emoji carries it. When color is null, COLOR_TEMP keeps its previous
                // color.
                FontColorItem.COLOR_TEMP.color = color ?: FontColorItem.COLOR_TEMP.color
                fontColor = FontColorItem.COLOR_TEMP
                // When the emoji has no fontColorItem, or the view chain yields null, fontColor
                // becomes null. handleDone then saves the emoji with a null color.
                emojiData.fontColorItem?.let { fontColorItem ->
                    binding?.singleEmojiView?.setColor(color ?: fontColorItem.color) ?: run {
                        fontColor = null
                    }
                } ?: run {
                    fontColor = null
                }
            }
            binding?.doneButton?.isEnabled = true
            binding?.doneButton?.setTextColor(ContextCompat.getColor(requireContext(), R.color.setting_title))
        }
        // Runs after the mode branches and shows the font color list again when color_2 is set,
        // except in image mode.
        if (color_2 && imageSource.isNullOrEmpty()) {
            binding?.recyclerViewFontColor?.visibility = View.VISIBLE
        }
    }

    /**
     * Asks for confirmation, then leaves the screen once the dialog sets
     * videoViewModel.navigateBack to true.
     */
    override fun cancel() {
        // Show confirm dialog
        navigate(
            OverlayFragmentDirections
                .actionOverlayFragmentToConfirmCancelDialogFragment()
        )
        // Earlier observers are removed first, so calling cancel again does not stack handlers
        // that would each drop a stock id and go back.
        videoViewModel.navigateBack.removeObservers(viewLifecycleOwner)
        videoViewModel.navigateBack.observe(viewLifecycleOwner) {
            if (it == true) {
                stockTruncateIds()
                back()
                // Resetting to false stops a stored true from firing again for a later observer
                // and leaving that screen at once.
                videoViewModel.navigateBack.postValue(false)
            }
        }
    }

    /**
     * Connects view model state to the views. The draft playlist starts video setup, and purchase
     * changes update the sticker and stock flags and the banner.
     */
    private fun observeData() {
        videoViewModel.draft.observe(viewLifecycleOwner) {
            it?.let { setVideo(it) }
        }
        // EventObserver handles each navigateBack event once, returning to editingFragment without
        // popping it.
        overlayTextViewModel.navigateBack.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack(R.id.editingFragment, false)
        })
        val overlayPurchaseIcon = overlayTextViewModel.overlayPurchaseIcon
        overlayPurchaseIcon.observe(viewLifecycleOwner) { drawable ->
            binding?.purchaseStickerText?.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        // Done is enabled only when the typed text has non-whitespace content. For example, "  "
        // keeps it disabled and dims its color.
        binding?.singleView?.editTextListener = {
            binding?.doneButton?.isEnabled = it.trim().isNotEmpty()
            if (binding!!.doneButton.isEnabled) {
                binding!!.doneButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.setting_title))
            } else {
                binding!!.doneButton.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorPrimaryLight
                    )
                )
            }
        }

        // Edit handles are hidden while the video plays and shown otherwise, including when the
        // state is null.
        val playerState = overlayTextViewModel.playerState
        playerState.observe(viewLifecycleOwner) {
            if (it == PlayerState.Playing) {
                binding?.singleEmojiView?.hideEditView()
                binding?.singleView?.hideEditView()
            } else {
                binding?.singleEmojiView?.showEditView()
                binding?.singleView?.showEditView()
            }
            // Null states leave the play button's label as it was.
            it?.let { state -> updateStartButtonA11y(state) }
        }

        userViewModel.purchaseResult.observe(viewLifecycleOwner, EventObserver {
            // A finished purchase makes videoEditViewModel reload subscription status, which then
            // arrives through the isPurchased observer below.
            videoEditViewModel.refreshSubscriptionStatus()  // let VideoEditViewModel to update its state
        })

        // On a purchase the sticker library is unlocked, and stock access is checked again only if
        // it is still locked. A false value never locks anything.
        val isPurchased = videoEditViewModel.isPurchased
        isPurchased.observe(viewLifecycleOwner) {
            if (it) {
                overlayTextViewModel.isPurchasedSticker.value = it
                if (overlayTextViewModel.isPurchasedStock.value == false) {
                    overlayTextViewModel.isPurchasedStock.value = prefManager.haveStockPermission()
                }
            }
        }
        // A newly added account plan triggers the same stock check, again only while stock is
        // locked.
        val addedAccountPlanName = userViewModel.addedAccountPlanName
        addedAccountPlanName.observe(viewLifecycleOwner) {
            if (it != null && overlayTextViewModel.isPurchasedStock.value == false) {
                overlayTextViewModel.isPurchasedStock.value = prefManager.haveStockPermission()
            }
        }

        // The banner follows the purchase state only when purchase text exists. With empty text it
        // is left as bindData set it.
        val isPurchased_1 = userViewModel.isPurchased
        isPurchased_1.observe(viewLifecycleOwner) {
            if (overlayTextViewModel.overlayPurchaseText.value!!.isNotEmpty()) {
                (binding?.shouldShowPurchasedBanner as? MutableLiveData)?.value = !it
            }
        }
    }

    /**
     * Drops the most recently added stock id when this screen is left without saving. An empty
     * list is left unchanged.
     */
    private fun stockTruncateIds() {
        if (stockViewModel.stockUsedIds.size > 0) {
            stockViewModel.stockUsedIds.removeAt(stockViewModel.stockUsedIds.size - 1)
        }
    }

    /**
     * Wires player, timeline, buttons and list callbacks. It must run after the adapters and
     * multiTouchListener exist.
     */
    private fun bindEvents() {
        if (emoji == null && imageFile.isNullOrEmpty()) {
            binding?.progressIndicator?.setDescription(getString(R.string.overlay_text_video))
        } else {
            binding?.progressIndicator?.setDescription(getString(R.string.overlay_library_video))
        }
        // The latest transform info is only stored in infor.
        multiTouchListener.setOnTransformListener { info ->
            infor = info
        }
        // Playback errors show a snackbar anchored to anchorMessageO. binding!! assumes the view
        // is still alive when the error arrives.
        binding?.playerView?.setErrorcallback {
            DialogUtils.showSnackBar(
                requireContext(),
                getString(R.string.video_not_support),
                binding!!.anchorMessageO
            )
        }
        // Playback is started only through startButton and handleClickPlayButton.
        binding?.playerView?.disableClickToPlay()
        // When the marker reaches the end, the player is stopped with the true flag and positionMs
        // is reset.
        binding?.timelineView?.onMarkerEnd = {
            forceRestartPlayerVideo()
        }
        // Stopping the player during a drag keeps its position callbacks from competing with the
        // dragged marker.
        binding?.timelineView?.onMarkerStartDraggingListener = {
            binding?.playerView?.stopPlayer()
        }
        // on marker dragging
        binding?.timelineView?.onMarkerDragging = {
            val timeMs = it.toLong()
            binding?.multiView?.timelineListener?.invoke(timeMs)
            showTextInRange(timeMs)
            handleDraggingPositionMarker(timeMs)
            overlayTextViewModel.setPositionMs(timeMs)
        }

        // Moves the matching jump button under the selected range edge, at x in pixels.
        binding?.timelineView?.onExtremeSideSelected = { side, x ->
            handleExtremeSideSelected(side, x.toFloat())
        }

        // Each range edit rebuilds the preview overlay from the new range.
        binding?.timelineView?.onOverlayExtremeChanged = { extreme ->
            handleOverlayExtremeChanged(extreme)
        }

        binding?.playerView?.onPlayerStateChangedListener = { state ->
            overlayTextViewModel.setPlayerState(state)
        }

        // The playback path flows from player to timeline. It matches the drag path, but moves the
        // timeline marker and trim position instead of seeking the player.
        binding?.playerView?.onPositionChangedListener = { position ->
            val positionMs = position.toLong()
            binding?.multiView?.timelineListener?.invoke(positionMs)
            showTextInRange(positionMs)
            handlePlayerPositionChanged(positionMs)
            overlayTextViewModel.setPositionMs(positionMs)
        }

        // Tapping empty space dismisses the keyboard and clears text focus.
        binding?.constraintLayout?.setOnClickListener {
            hideKeyboard(requireActivity())
            binding?.singleView?.clearFocusEditText()
        }
        // Unlike cancel(), this button leaves without a confirmation dialog, but it still drops
        // the last stock id.
        binding?.cancelButton?.setOnClickListener {
            stockTruncateIds()
            hideKeyboard(requireActivity())
            findNavController().popBackStack()
        }

        binding?.startButton?.setOnClickListener {
            handleClickPlayButton()
        }
        binding?.doneButton?.setOnClickListener {
            hideKeyboard(requireActivity())
            handleDone()
        }

        // Each arrow scrolls its list by two items from the list's own stored position, then
        // announces the visible range for accessibility once scrolling stops.
        binding?.fontColorPrevButton?.setOnClickListener {
            fontColorScrollPos = scrollHorizontalList(binding?.recyclerViewFontColor, fontColorScrollPos, -2)
            announceListVisibleRangeOnIdle(
                binding?.recyclerViewFontColor,
                binding?.fontColorPrevButton,
                R.string.filter_position_announcement,
                getString(R.string.fontColor)
            )
        }
        binding?.fontColorNextButton?.setOnClickListener {
            fontColorScrollPos = scrollHorizontalList(binding?.recyclerViewFontColor, fontColorScrollPos, 2)
            announceListVisibleRangeOnIdle(
                binding?.recyclerViewFontColor,
                binding?.fontColorNextButton,
                R.string.filter_position_announcement,
                getString(R.string.fontColor)
            )
        }

        binding?.bgColorPrevButton?.setOnClickListener {
            bgColorScrollPos = scrollHorizontalList(binding?.listBgColor, bgColorScrollPos, -2)
            announceListVisibleRangeOnIdle(
                binding?.listBgColor,
                binding?.bgColorPrevButton,
                R.string.filter_position_announcement,
                getString(R.string.backgroundColor)
            )
        }
        binding?.bgColorNextButton?.setOnClickListener {
            bgColorScrollPos = scrollHorizontalList(binding?.listBgColor, bgColorScrollPos, 2)
            announceListVisibleRangeOnIdle(
                binding?.listBgColor,
                binding?.bgColorNextButton,
                R.string.filter_position_announcement,
                getString(R.string.backgroundColor)
            )
        }

        // Font style announcements pass no list name, so nameField stays empty.
        binding?.fontStylePrevButton?.setOnClickListener {
            fontStyleScrollPos = scrollHorizontalList(binding?.recyclerViewFontStyle, fontStyleScrollPos, -2)
            announceFontStyleVisibleRangeOnIdle(
                binding?.fontStylePrevButton,
                R.string.font_style_position_announcement
            )
        }
        binding?.fontStyleNextButton?.setOnClickListener {
            fontStyleScrollPos = scrollHorizontalList(binding?.recyclerViewFontStyle, fontStyleScrollPos, 2)
            announceFontStyleVisibleRangeOnIdle(
                binding?.fontStyleNextButton,
                R.string.font_style_position_announcement
            )
        }

        // Reassigning the same overlayText object to overlay.value notifies observers that the
        // style changed. Both views get the color, so it also applies in emoji mode.
        fontColorAdapter.setItemColorPickerListener {
            fontColor = it
            overlayTextViewModel.overlay.value = overlayText
            binding?.singleView?.setTextColor(it.color)
            binding?.singleEmojiView?.setColor(it.color)
        }
        // The background color is applied to both views and stored in bgColor for the saved text
        // overlay.
        bgColorAdapter.setItemColorPickerListener {
            bgColor = it
            overlayTextViewModel.overlay.value = overlayText
            binding?.singleView?.setBgColor(it.color)
            binding?.singleEmojiView?.setBgColor(it.color)
        }
        // An item with an empty asset path uses the bold default typeface instead of loading from
        // assets.
        fontStyleAdapter.setItemFontStyleListener {
            overlayTextViewModel.overlay.value = overlayText
            typeFace = it
            binding?.singleView?.setTypeFace(
                if (it.path.isNotEmpty()) {
                    Typeface.createFromAsset(context?.assets, it.path)
                } else {
                    Typeface.DEFAULT_BOLD
                }
            )
        }

        // The flexible swatch of the font list opens the color picker for text color.
        fontColorAdapter.colorFlexPickerListener = {
            showDialogColorPiker()
        }

        // The flexible swatch of the background list clears the background: bgColor becomes null,
        // both views turn transparent, and the edit text gets the border drawable so its bounds
        // stay visible.
        bgColorAdapter.colorFlexPickerListener = {
            bgColor = null
            overlayTextViewModel.overlay.value = overlayText
            binding?.singleView?.setBgColor(Color.TRANSPARENT)
            val editText =
                binding?.singleView?.findViewById<AutoFitEditTextCustom>(R.id.view)
            editText?.setBackgroundResource(R.drawable.overlay_border)
            binding?.singleEmojiView?.setBgColor(Color.TRANSPARENT)
        }

        // Reacts to player size changes by resizing the overlay area. Example: 1080.6 x 1920.2 is
        // cached as 1080 x 1920, and a later 1080.9 x 1920.0 truncates to the same and returns
        // early.
        binding?.playerView?.onPlayerSizeChangedListener = sizeChanged@{ size ->
            if (videoSizeCache == null) {
                // The size is cached. A later call with the same integer size returns early,
                // so the view is not resized again for repeated events.
                videoSizeCache = size.width.toInt().let { Size(it, size.height.toInt()) }
            } else if (videoSizeCache?.width == size.width.toInt() && videoSizeCache?.height == size.height.toInt()) {
                return@sizeChanged
            } else {
                videoSizeCache = Size(size.width.toInt(), size.height.toInt())
            }
            // The cache is updated before this check, so a size arriving without a view is treated
            // as handled.
            if (binding == null) return@sizeChanged
            val width = binding!!.playerView.scaledPlayerSize.width.toInt()
            val height = binding!!.playerView.scaledPlayerSize.height.toInt()
            // A zero scaled size means the player has not been laid out yet, so resizing is
            // skipped, but dataSource is still signalled.
            if (width != 0 && height != 0) {
                val degree = videoViewModel.degree.value
                // rotated by 90 or 270 degrees: swap width and height
                if (degree != null && (degree / 90) % 2 == 1) {
                    resizeCropOverlayView(height, width, degree.toFloat())
                } else {
                    // A null degree reaches this branch, and degree!! requires the rotation degree
                    // to be set by the time the player reports a size.
                    resizeCropOverlayView(width, height, degree!!.toFloat())
                }
            }
            // Signals dataSource each time a new size is handled.
            dataSource.onNext(Unit)
        }
        // Shared by the text and emoji views. It requires FrameLayout layout params and decides
        // from the view's center whether the tooltip shows.
        val showPinchTooltip: (View, Boolean) -> Unit = { view, isScaling ->
            val viewLayoutParams = view.layoutParams as FrameLayout.LayoutParams
            if (isScaling) {
                hidePinchTooltip()
            } else {
                // Example: container width 1000, leftMargin 980 and view width 100 give x = 1030,
                // outside the container, so the tooltip is offered. A center inside hides it, and
                // so does active scaling.
                val x = viewLayoutParams.leftMargin + view.width / 2
                val y = viewLayoutParams.topMargin + view.height / 2
                if (x < 0 || y < 0 ||
                    x > binding!!.collectionContainer.width || y > binding!!.collectionContainer.height
                ) {
                    showPinchTooltip()
                } else {
                    hidePinchTooltip()
                }
            }
        }

        // Jump buttons clear the selected range edge before moving the timeline to its start or
        // end.
        binding?.toStartButton?.setOnClickListener {
            overlayTextViewModel.deselectExtremeSide()
            binding?.timelineView?.toStart()
        }
        binding?.toEndButton?.setOnClickListener {
            overlayTextViewModel.deselectExtremeSide()
            binding?.timelineView?.toEnd()
        }
        binding?.toExtremeOverlay?.setOnClickListener {
            overlayTextViewModel.deselectExtremeSide()
        }

        binding?.singleView?.onPushViewChange = showPinchTooltip
        binding?.singleEmojiView?.setOnPushViewChange(showPinchTooltip)
        binding?.purchaseStickerText?.isSelected = true
        // The sticker purchase banner always opens the dialog with the Sticker upsell type.
        binding?.purchaseStickerView?.setOnClickListener {
            InAppPurchaseDialogFragment.newInstance(
                -1, UpSellType.Sticker
            ).show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
        }
    }

    /**
     * Opens the color picker for text or background, preselecting the current color. When the
     * current item is the COLOR_FLEX marker, the stored custom color is used, because the marker
     * itself does not hold the picked color.
     */
    private fun showDialogColorPiker(isBackground: Boolean = false) {
        val colorEnvelop = if (!isBackground) {
            if (fontColor?.itemName == FontColorItem.COLOR_FLEX.itemName) {
                fontColorFlex?.let { ColorEnvelope(it.color) }
            } else {
                fontColor?.let { ColorEnvelope(it.color) }
            }
        } else {
            if (bgColor?.itemName == FontColorItem.COLOR_FLEX.itemName) {
                bgColorFlex?.let { ColorEnvelope(it.color) }
            } else {
                bgColor?.let { ColorEnvelope(it.color) }
            }
        }
        ColorPickerDialogFragment().apply {
            previouslySelectedColor = colorEnvelop
            // A picked color sets the COLOR_FLEX marker and stores the actual color and hex code
            // in the matching flex item, which handleDone saves alongside it.
            colorEnvelopeListener = {
                if (isBackground) {
                    bgColor = FontColorItem.COLOR_FLEX
                    bgColorFlex = FontColorItemCustom("flex", it.color, it.hexCode)
                    overlayTextViewModel.overlay.value = overlayText
                    binding?.singleView?.setBgColor(it.color)
                } else {
                    fontColor = FontColorItem.COLOR_FLEX
                    fontColorFlex = FontColorItemCustom("flex", it.color, it.hexCode)
                    overlayTextViewModel.overlay.value = overlayText
                    binding?.singleView?.setTextColor(it.color)
                    binding?.singleEmojiView?.setColor(it.color)
                }
            }
        }.show(childFragmentManager, "ColorPickerDialogFragment")
    }

    /**
     * Latest transform reported by multiTouchListener. It is stored but not read in this class.
     */
    private var infor: MultiTouchListener.Info? = null
    /**
     * Null until the first player state, so the first state sets the label without an
     * announcement.
     */
    private var lastStartButtonIsPlaying: Boolean? = null

    /**
     * Shows the pinch tooltip and hides it after PINCH_TOOLTIP_DELAY_MS. Example: shown at time
     * 10000, any request before 15000 returns at once.
     */
    private fun showPinchTooltip() {
        if (System.currentTimeMillis() - lastTimeShowPinchTooltip < NOT_SHOW_PINCH_TOOLTIP_DURATION_MS) return
        // Disposing the previous timer keeps an older pending hide from cutting the new showing
        // short.
        pinchTooltipDisposable?.dispose()
        val pinchTooltipView = binding?.layoutPinchTooltip?.pinchTooltipView
        pinchTooltipDisposable = Observable.just(1)
            .delay(PINCH_TOOLTIP_DELAY_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding?.layoutPinchTooltip?.pinchTooltipView?.visibility = View.GONE
            }
        // The view is shown right away. The timer emits after the delay on a background scheduler
        // and hides it on the main thread.
        pinchTooltipView?.visibility = View.VISIBLE

        lastTimeShowPinchTooltip = System.currentTimeMillis()
    }

    /**
     * Hides the tooltip and cancels its timer. It does not reset lastTimeShowPinchTooltip, so the
     * throttle still applies.
     */
    private fun hidePinchTooltip() {
        pinchTooltipDisposable?.dispose()
        val pinchTooltipView = binding?.layoutPinchTooltip?.pinchTooltipView
        pinchTooltipView?.visibility = View.GONE
    }

    /**
     * Leaving the screen hides the tooltip, cancels its timer and stops playback.
     */
    override fun onPause() {
        super.onPause()
        pinchTooltipDisposable?.dispose()
        binding?.layoutPinchTooltip?.pinchTooltipView?.visibility = View.GONE
        binding?.playerView?.stopPlayer()
    }

    /**
     * Play or pause is chosen from the view model's state. Any state other than Playing, including
     * null, starts playback.
     */
    private fun handleClickPlayButton() {
        val isPlaying = overlayTextViewModel.playerState.value == PlayerState.Playing
        if (isPlaying) {
            binding?.playerView?.stopPlayer()
        } else {
            binding?.playerView?.startPlayer()
        }
    }

    /**
     * Updates the play button's description, and announces it only when playing changes against
     * the last known state. Repeated states are not announced.
     */
    private fun updateStartButtonA11y(playerState: PlayerState) {
        val playing = playerState == PlayerState.Playing
        val label = getString(if (playing) R.string.pause else R.string.play)
        binding?.startButton?.contentDescription = label
        val last = lastStartButtonIsPlaying
        if (last != null && last != playing) {
            binding?.startButton?.announceForAccessibility(label)
        }
        lastStartButtonIsPlaying = playing
    }

    /**
     * Stores the new range, rebuilds the preview and re-checks visibility at the current position.
     */
    private fun handleOverlayExtremeChanged(extreme: Extreme) {
        pair = extreme
        updateDataPreview()
        overlayTextViewModel.positionMs.value?.let { showTextInRange(it) }
    }

    // When the left or right extreme is selected,
    // move the matching button to the new position
    private fun handleExtremeSideSelected(side: ExtremeSide, x: Float) {
        // The selected side is recorded first, so bound views reflect it before the button moves.
        overlayTextViewModel.selectExtremeSide(side)
        if (side == ExtremeSide.Left) {
            // Centers the start button on x. Example: x 10 and width 40 give -10, which is
            // negative, so the button's left edge is placed at x = 10 instead.
            binding!!.toStartButton.x = (x - binding!!.toStartButton.width / 2).let { if (it < 0f) x else it }
        } else if (side == ExtremeSide.Right) {
            // Right limit is screen width minus button width. Example: screen 1080 and width 40
            // give 1040. x 1070 gives 1050, which is past the limit, so the button is placed at x
            // - width = 1030.
            val maxCoord = requireContext().getScreenSize().width - binding!!.toEndButton.width
            binding!!.toEndButton.x = (x - binding!!.toEndButton.width / 2).let {
                if (it > maxCoord) {
                    x - binding!!.toEndButton.width
                } else {
                    it
                }
            }
        }
    }

    /**
     * Resets positionMs and stops the player with the true flag.
     */
    private fun forceRestartPlayerVideo() {
        positionMs = 0
        binding?.playerView?.stopPlayer(true)
    }

    /**
     * Shows the current mode's overlay view only while the position is inside the selected range.
     * The other mode's view is not touched.
     */
    private fun showTextInRange(positionMs: Long) {
        val text = overlayText ?: return
        // The range includes both ends. Example: with startMs 1000 and endMs 3000, position 3000
        // shows the view and 3001 hides it.
        if (positionMs in text.startMs..text.endMs) {
            val imageSource = imageFile
            if (emoji == null && imageSource.isNullOrEmpty()) {
                binding?.singleView?.visibility = View.VISIBLE
            } else {
                binding?.singleEmojiView?.visibility = View.VISIBLE
            }
        } else {
            val imageSource = imageFile
            if (emoji == null && imageSource.isNullOrEmpty()) {
                binding?.singleView?.visibility = View.GONE
            } else {
                binding?.singleEmojiView?.visibility = View.GONE
            }
        }
    }

    /**
     * Null means no background. The flexible swatch in the background list also clears it.
     */
    private var bgColor: FontColorItem? = null
    /**
     * Text color saved with the overlay. When it is COLOR_FLEX, the real color is in
     * fontColorFlex.
     */
    private var fontColor: FontColorItem? = FontColorItem.COLOR_DEFAULT
    /**
     * Custom colors from the picker, valid only while the matching item is COLOR_FLEX.
     */
    private var fontColorFlex: FontColorItemCustom? = null
    private var bgColorFlex: FontColorItemCustom? = null

    /**
     * Detaches list adapters, releases multiView and the player, clears disposables and forgets
     * pending announce listeners before the view is destroyed.
     */
    override fun onDestroyView() {
        binding?.recyclerViewFontColor?.adapter = null
        binding?.recyclerViewFontStyle?.adapter = null
        binding?.multiView?.release()
        binding?.playerView?.destroy()
        disposable.clear()
        pendingAnnounceListeners.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // rebuild the preview overlay from the selected range
    private fun updateDataPreview() {
        // Builds a preview holding only the range bounds and publishes it to the view model. pair
        // must be set.
        overlayText = Overlay(
            startMs = pair!!.startMs,
            endMs = pair!!.endMs
        )
        overlayTextViewModel.overlay.value = overlayText
    }

    /**
     * Handle when position marker on timeline change. we seek player video to the position
     */
    private fun handleDraggingPositionMarker(positionMs: Long) {
        // Dragging the timeline marker seeks the player to the dragged time.
        binding?.playerView?.seekTo(positionMs)
    }

    /**
     * When player is playing, the position marker follow the current position of player
     */
    private fun handlePlayerPositionChanged(positionMs: Long) {
        // The trim position follows playback, so seekPlayer can restore it on a later setVideo.
        binding?.timelineView?.seekTo(positionMs)
        trimViewModel.setPositionMs(positionMs)
    }

    /**
     * Emits once for each handled player size change.
     */
    private var dataSource = PublishSubject.create<Unit>()
    /**
     * Moves player and timeline to the trim position. With no trim position it does nothing.
     */
    private fun seekPlayer() {
        trimViewModel.positionMs.value?.toLong()?.let {
            binding?.playerView?.seekTo(it)
            binding?.timelineView?.seekTo(it)
        }
    }

    private fun hideKeyboard(activity: Activity) {
        val inputMethodManager =
            activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Find the currently focused view
        val currentFocus = activity.currentFocus
        // Hide the keyboard from the current focus if available
        // If the current focus is null, create a new view (Ensures a non-null view)
        inputMethodManager.hideSoftInputFromWindow(
            (currentFocus ?: View(activity)).windowToken, 0
        )
    }

    /**
     * Loads a playlist into player, multiView and timeline, and selects the whole clip as the
     * overlay range.
     */
    private fun setVideo(playlist: Playlist) {
        this.playlist = playlist
        binding?.playerView?.loadThumbnail(playlist)
        binding?.playerView?.setPlaylist(playlist)
        val player = binding?.playerView?.player
        // multiView is set up only when the player view already exposes a player.
        if (player != null) {
            binding?.multiView?.init(playlist, player)
        }

        binding?.timelineView?.initialize(playlist)
        pair = Extreme(0L, playlist.clippingDurationMs())
        // The range starts as 0 to the clip duration, so the preview shows at every position. The
        // seek after this is posted, so it runs after the current callback returns.
        updateDataPreview()

        // Seek player to current trim position
        Handler().post { seekPlayer() }
    }

    /**
     * Saves the overlay. On IO it checks the video still exists, then opens a purchase dialog when
     * required, and otherwise builds a MultiOverlay, applies it and goes back. The coroutine uses
     * the view's lifecycle scope, so it stops with the view.
     */
    private fun handleDone() {
        viewLifecycleOwner.lifecycleScope.launch {
            showLoading()
            val videoValid = withContext(Dispatchers.IO) {
                this@OverlayFragment.videoExist()
            }
            // True when any used stock id starts with "f".
            val hasStickerIds = stockViewModel.stockUsedIds.firstOrNull { it.startsWith("f")} != null
            // Validation is needed when such an id is used without the premier plan, or when any
            // id is used without a purchase. The premier value must be non-null because of !!.
            val isPremiumPurchased = userViewModel.isPremierPlan().value
            val shouldValidate = (hasStickerIds && !isPremiumPurchased!!) ||
                (stockViewModel.stockUsedIds.isNotEmpty() && !preferenceManager.isPurchased())
            hideLoading()

            // A missing video is handled before any purchase check: the last stock id is dropped
            // and dismissing the dialog runs cancel().
            if (!videoValid) {
                stockTruncateIds()
                DialogUtils.showDialogFileNotFound(requireContext()) {
                    cancel()
                }
                return@launch
            }

            // The purchase dialog opens when the banner is shown, when validation is needed, or
            // when purchase text is set and the user has not purchased. Only when none applies is
            // the overlay saved.
            if (overlayTextViewModel.shouldShowPurchasedBanner.value == true || shouldValidate) {
                openInAppPurchase()
            } else if (overlayTextViewModel.overlayPurchaseText.value!!.isNotEmpty() && !preferenceManager.isPurchased()) {
                openInAppPurchase()
            } else {
                // The draft must be a non-null Playlist and the degree non-null here, otherwise
                // the cast and !! throw.
                val playlist: Playlist = videoViewModel.draft.value as Playlist
                val degree: Int = videoViewModel.degree.value!!
                val videoSize = playlist.mainVideo.getSize()

                // size of the overlay container on screen
                val (containerWidth, containerHeight) = Pair(
                    binding!!.collectionContainer.width,
                    binding!!.collectionContainer.height
                )
                // Positions are scaled from the container into video pixels. Example: container
                // 540 x 960 and video 1080 x 1920 map view x 100 to 200 and width 200 to 400.
                // Rotation and scale are copied unchanged.
                val containerWidthF = containerWidth.toFloat()
                val containerHeightF = containerHeight.toFloat()
                // Emoji and image overlays are saved from the emoji view, and text overlays from
                // the text view.
                if (emoji != null || !imageFile.isNullOrEmpty()) {
                    // map the on-screen view frame into video coordinates
                    val emojiView = binding!!.singleEmojiView.mView
                    val positionFrame = PositionFrame(
                        emojiView.rotation,
                        PointF(
                            emojiView.x / containerWidthF * videoSize.width,
                            emojiView.y / containerHeightF * videoSize.height
                        ),
                        Size(
                            (emojiView.width / containerWidthF * videoSize.width).toInt(),
                            (emojiView.height / containerHeightF * videoSize.height).toInt()
                        ),
                        PointF(emojiView.scaleX, emojiView.scaleY)
                    )
                    // The state is STOCK when there is no emoji, meaning an image file, and EMOJI
                    // otherwise. The range comes from pair, and the color is fontColor plus its
                    // flex value.
                    val overlay = MultiOverlay(
                        UUID.randomUUID().toString(),
                        null,
                        emoji,
                        imageFile,
                        fontColor,
                        null,
                        positionFrame,
                        Pair(pair!!.startMs, pair!!.endMs),
                        if (emoji == null) OverlayState.STOCK else OverlayState.EMOJI,
                        stockName = name,
                        emojiColorFlex = fontColorFlex
                    )
                    // add overlay into playlist
                    videoViewModel.applyOverlay(overlay)
                } else {
                    // map the on-screen view frame into video coordinates
                    val textView = binding!!.singleView.mView
                    val positionFrame = PositionFrame(
                        textView.rotation,
                        PointF(
                            textView.x / containerWidthF * videoSize.width,
                            textView.y / containerHeightF * videoSize.height
                        ),
                        Size(
                            (textView.width / containerWidthF * videoSize.width).toInt(),
                            (textView.height / containerHeightF * videoSize.height).toInt()
                        ),
                        PointF(textView.scaleX, textView.scaleY)
                    )
                    // The text model carries the typed text, text color, typeface, background
                    // color and their flex values.
                    val textModel = TextModel(
                        textView.text.toString(),
                        fontColor,
                        typeFace,
                        fontColorFlex,
                        bgColorFlex,
                        bgColor
                    )
                    // Text overlays also save the text view's current textSize.
                    val overlay = MultiOverlay(
                        UUID.randomUUID().toString(),
                        textModel,
                        null,
                        null,
                        null,
                        null,
                        positionFrame,
                        Pair(pair!!.startMs, pair!!.endMs),
                        OverlayState.TEXT,
                        textSize = binding!!.singleView.textSize
                    )
                    // add overlay into playlist
                    videoViewModel.applyOverlay(overlay)
                }
                // exit overlay screen
                back()
            }
        }
    }

    /**
     * Navigation is left to overlayTextViewModel. Its navigateBack event is handled in
     * observeData.
     */
    private fun back() {
        overlayTextViewModel.back()
    }

    /**
     * Resizes multiView and the overlay container to the given size, fits both overlay views to
     * it, and centers the container horizontally within the player view. All of this is posted, so
     * it runs after pending layout.
     */
    private fun resizeCropOverlayView(width: Int, height: Int, degree: Float) {
        binding?.collectionContainer?.post {
            binding?.multiView?.resizeOverlayView(width, height, degree)
            binding?.collectionContainer?.let { view ->
                val viewParams = binding?.collectionContainer?.layoutParams
                // The same params object is reassigned, which asks the container to lay out again
                // with the new size.
                if (viewParams != null) {
                    viewParams.width = width
                    viewParams.height = height
                }
                view.layoutParams = viewParams
            }
            binding?.singleView?.setViewToAttr(width, height)
            // Example: player view width 1080 and width 608 place the container at x = (1080 -
            // 608) / 2 = 236.
            binding?.singleEmojiView?.setViewToAttr(width, height)
            binding?.collectionContainer?.x =
                (binding!!.playerView.width - width.toFloat()) / 2
        }
        // The container is shown after 50 ms, after the posted resize has run.
        binding?.collectionContainer?.postDelayed({
            binding?.collectionContainer?.isVisible = true
        }, 50)
    }

    // bind data to fontStyle adapter, and order list
    private fun setupFontStyleAdapter() {
        // The font style list scrolls horizontally and shows every FontStyleItem entry.
        fontStyleAdapter = FontStyleAdapter(requireContext())
        binding?.recyclerViewFontStyle?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding?.recyclerViewFontStyle?.setHasFixedSize(true)
        binding?.recyclerViewFontStyle?.isNestedScrollingEnabled = true
        binding?.recyclerViewFontStyle?.adapter = fontStyleAdapter

        // Sort font style list
        val fontStyleList = FontStyleItem.values().toList().sortedBy { it.name }
        // Entries are sorted by enum constant name, not by declaration order.
        fontStyleAdapter.submitList(fontStyleList)
    }

    /**
     * The font color list shows every FontColorItem in declaration order, and swatches report
     * their names through showColorLabel.
     */
    private fun setupFontColorAdapter() {
        fontColorAdapter = FontColorAdapter(requireContext())
        binding?.recyclerViewFontColor?.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding?.recyclerViewFontColor?.setHasFixedSize(true)
        binding?.recyclerViewFontColor?.isNestedScrollingEnabled = true
        binding?.recyclerViewFontColor?.adapter = fontColorAdapter

        val emojiList = FontColorItem.values().toList()
        fontColorAdapter.submitList(emojiList)
        fontColorAdapter.onShowColorLabel = { anchorView, text -> showColorLabel(anchorView, text) }
    }

    private fun setupBGColorAdapter() {
        // The background list reuses the color items with a second adapter, built with the true
        // flag.
        bgColorAdapter = FontColorAdapter(requireContext(), true)
        binding?.listBgColor?.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL,
            false
        )
        binding?.listBgColor?.setHasFixedSize(true)
        binding?.listBgColor?.isNestedScrollingEnabled = true
        binding?.listBgColor?.adapter = bgColorAdapter

        val emojiList = FontColorItem.values().toList()
        bgColorAdapter.submitList(emojiList)
        bgColorAdapter.onShowColorLabel = { anchorView, text -> showColorLabel(anchorView, text) }
    }

    /**
     * -1 means the list has not been scrolled by its arrows yet. The first press then starts from
     * the last visible item.
     */
    private var fontColorScrollPos = -1
    private var bgColorScrollPos = -1
    private var fontStyleScrollPos = -1

    /**
     * At most one waiting announce listener per list, so quick presses replace the previous one
     * instead of announcing several times.
     */
    private val pendingAnnounceListeners = HashMap<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * Font style chosen in the style list. It stays null until one is picked and is saved with a
     * text overlay.
     */
    private var typeFace: FontStyleItem? = null

    /**
     * Scrolls a horizontal list by offset items from currentPos and returns the new position for
     * the caller to store. Example: currentPos -1, last visible 5, offset 2 and 12 items give 7,
     * then 9, then 11, and after that it stays at 11.
     */
    private fun scrollHorizontalList(
        recyclerView: RecyclerView?,
        currentPos: Int,
        offset: Int
    ): Int {
        var pos = currentPos
        recyclerView?.layoutManager?.let { layoutManager ->
            if (layoutManager is LinearLayoutManager) {
                recyclerView.adapter?.let { adapter ->
                    val itemCount = adapter.itemCount
                    // An empty list leaves the position unchanged. A layout manager that is not
                    // linear, or a missing adapter, does the same.
                    if (itemCount == 0) {
                        return@let
                    }
                    // Starting from the last visible item means the first forward press moves past
                    // what is already on screen.
                    if (pos == -1) {
                        pos = layoutManager.findLastVisibleItemPosition()
                        if (pos == RecyclerView.NO_POSITION) {
                            pos = 0
                        }
                    }
                    // The new position is clamped to 0..itemCount - 1. Example: from 1 with offset
                    // -2 it becomes 0.
                    if (offset < 0) {
                        pos = max(0, pos + offset)
                    } else {
                        pos = min(itemCount - 1, pos + offset)
                    }
                    recyclerView.smoothScrollToPosition(pos)
                }
            }
        }
        return pos
    }

    /**
     * Announces the font style list's range without a list name.
     */
    private fun announceFontStyleVisibleRangeOnIdle(announceView: View?, @StringRes idRes: Int) {
        announceListVisibleRangeOnIdle(binding?.recyclerViewFontStyle, announceView, idRes)
    }

    /**
     * Waits until the list stops scrolling, then announces the visible item range on announceView.
     * It returns early without a list, view, linear layout manager or items.
     */
    private fun announceListVisibleRangeOnIdle(
        recyclerView: RecyclerView?,
        announceView: View?,
        @StringRes announcementResId: Int,
        nameField: String = ""
    ) {
        if (recyclerView == null || announceView == null) {
            return
        }
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = recyclerView.adapter?.itemCount ?: return
        if (itemCount == 0) {
            return
        }
        // announce the visible item range once scrolling stops
        val listener = object : RecyclerView.OnScrollListener() {
            // Intermediate scroll states are ignored, and only the first idle state after the
            // press counts.
            override fun onScrollStateChanged(scrolledView: RecyclerView, newState: Int) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    return
                }
                // The listener removes itself and its map entry, so it announces at most once.
                recyclerView.removeOnScrollListener(this)
                pendingAnnounceListeners.remove(recyclerView)
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
                    return
                }
                // Positions are announced 1-based after the list name, for example "Font Color,
                // 1 to 4 of 12", in the order the Effects and Filter lists pass them.
                announceView.announceForAccessibility(
                    getString(announcementResId, nameField, first + 1, last + 1, itemCount)
                )
            }
        }
        // Any listener still waiting from an earlier press is removed before the new one is added.
        pendingAnnounceListeners.remove(recyclerView)?.let { recyclerView.removeOnScrollListener(it) }
        pendingAnnounceListeners[recyclerView] = listener
        recyclerView.addOnScrollListener(listener)
    }

    private lateinit var fontColorAdapter: FontColorAdapter
    private lateinit var bgColorAdapter: FontColorAdapter
    /**
     * Opens the purchase dialog. When any used stock id starts with "f" the Stock upsell type is
     * used, otherwise Sticker. chromeOSCallback is not called.
     */
    private fun openInAppPurchase(chromeOSCallback: () -> Unit = {}) {
        val isStickerPurchaseNeeded = stockViewModel.stockUsedIds.firstOrNull { it.startsWith("f") } != null
        InAppPurchaseDialogFragment.newInstance(
            -1, if (isStickerPurchaseNeeded) { UpSellType.Stock } else { UpSellType.Sticker }
        ).show(childFragmentManager, InAppPurchaseDialogFragment::class.java.name)
    }
}
