/*
 * Shows a bottom-sheet dialog that uploads a set of local videos (by id) and Drive files, with a
 * chosen visibility, an optional password and a channel. onCreate hands the fragment arguments to
 * SharingToSOMViewModel, and onViewCreated then binds that model's LiveData into the layout. It
 * also subscribes to user, channel and upload-state changes, builds the two spinners and the video
 * list, and finally wires the click, selection and text listeners. User input flows into the view
 * model through the handle* methods, and the upload button calls upload(). The isUploaded observer
 * reacts to the result: it may offer a rating dialog, plays a one-shot "published" animation and,
 * for a single video, copies its playback link.
 */
package com.lorromex.app.videos

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.databinding.DialogSharingToSomBinding
import com.lorromex.app.extension.hideKeyboard
import com.lorromex.app.model.Channel
import com.lorromex.app.recording.chromeos.ChromeosVisibilityView
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.base.BaseBottomSheetDialogFragment
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.util.RateEntry
import com.lorromex.app.util.showRatingDialogIfMatchCondition

class SharingToSOMDialogFragment : BaseBottomSheetDialogFragment() {

    companion object {
        private val TAG = SharingToSOMDialogFragment::class.simpleName

        /**
         * Exposes the class simple name, which Kotlin types as nullable, so callers receive
         * String? rather than a guaranteed tag.
         */
        fun getTAG(): String? {
            return TAG
        }

        private const val EXTRA_VIDEO_IDS = "com.lorromex.app.extra_video_ids"
        private const val EXTRA_DRIVE_FILES = "com.lorromex.app.extra_drive_files"

        /**
         * Arguments carry both inputs across recreation; driveFiles defaults to an empty array so
         * callers sharing only local videos can omit it.
         */
        fun newInstance(ids: LongArray, driveFiles: Array<DriveFile> = arrayOf()): SharingToSOMDialogFragment {
            return SharingToSOMDialogFragment().apply {
                arguments = Bundle().apply {
                    putLongArray(EXTRA_VIDEO_IDS, ids)
                    putParcelableArray(EXTRA_DRIVE_FILES, driveFiles)
                }
            }
        }
    }

    /**
     * Re-read from the arguments on every access rather than cached; without arguments it yields
     * an empty array instead of throwing.
     */
    private val videosIds: LongArray
        get() = arguments?.getLongArray(EXTRA_VIDEO_IDS) ?: longArrayOf()

    /**
     * Rebuilt on every access by casting each parcelable back to DriveFile; missing arguments or a
     * missing key give an empty array.
     */
    private val driveFiles: Array<DriveFile>
        get() = arguments?.getParcelableArray(EXTRA_DRIVE_FILES)?.map { it as DriveFile }
            ?.toTypedArray() ?: arrayOf()

    /**
     * Assigned in onCreateView and used only after that, from onViewCreated onward.
     */
    private lateinit var binding: DialogSharingToSomBinding

    /**
     * sharedVideoAdapter is created in bindData, and searchableOptionsAdapter in
     * configureSearchableSpinner.
     */
    private lateinit var sharedVideoAdapter: SharedVideoAdapter
    private lateinit var searchableOptionsAdapter: SearchableSpinnerAdapter
    /**
     * Only created once the channels LiveData emits, which is why the accessibility helpers check
     * isInitialized before touching it.
     */
    private lateinit var channelAdapter: ChannelSpinnerAdapter

    /**
     * The user and video models are scoped to the activity and shared with it, while the sharing
     * model below is scoped to this fragment.
     */
    private val userViewModel: UserViewModel by lazy {
        getActivityViewModel(UserViewModel::class.java)
    }
    private val videoViewModel: VideoViewModel by lazy {
        getActivityViewModel(
            VideoViewModel::class.java
        )
    }
    private val sharingToSOMViewModel: SharingToSOMViewModel by lazy {
        getFragmentViewModel(
            SharingToSOMViewModel::class.java
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before any view exists, so the list observers registered later already
        // see the selected videos.
        sharingToSOMViewModel.setVideos(videosIds, driveFiles)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // keep the dialog open when the user taps outside it
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogSharingToSomBinding.inflate(inflater, container, false)
        //make scroll text
        binding.emailText.isSelected = true
        // Required so the LiveData fields assigned in bindData refresh the layout while the view
        // lifecycle is active.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindData must run first because it creates sharedVideoAdapter, which
        // configureSharedVideoList attaches. observeData may run before
        // configureSearchableSpinner: LiveData delivers only once the view lifecycle reaches
        // STARTED, after this method returns, so searchableOptionsAdapter exists by then.
        bindData()

        observeData()

        configureSearchableSpinner()
        configureSharedVideoList()

        configureUIEvents()
    }

    /**
     * Forces the sheet fully open each time the dialog starts. skipCollapsed plus non-draggable
     * stops the user from collapsing it by swiping; a dialog that is not a BottomSheetDialog is
     * left untouched.
     */
    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        dialog?.let { d ->
            val bottomSheetDialog = d as? BottomSheetDialog ?: return@let
            val bottomSheetBehavior = bottomSheetDialog.behavior
            bottomSheetBehavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            }
        }
    }

    private fun configureSharedVideoList() {
        binding.sharedVideosView.adapter = sharedVideoAdapter
        // The adapter reports through this callback whether its text input is valid, and that flag
        // directly enables or disables the upload button.
        sharedVideoAdapter.callTextChange = {
            binding.uploadButton.isEnabled = it
        }
        binding.sharedVideosView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        (binding.sharedVideosView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        sharingToSOMViewModel.sharedVideos.observe(viewLifecycleOwner) {
            sharedVideoAdapter.submitList(it)
        }

        // Each video the model reports as shared pushes its new playback URL into the
        // activity-wide VideoViewModel; null emissions are ignored.
        sharingToSOMViewModel.sharedVideo.observe(viewLifecycleOwner) {
            //update share link
            it?.let { videoViewModel.updatePlaybackUrl(it) }
        }
    }

    private fun configureUIEvents() {
        binding.cancelButton.setOnClickListener {
            handleCancel()
        }

        binding.uploadButton.setOnClickListener {
            val searchableOptionSeleted = binding.searchableSpinner.selectedItem
            // Only PASSWORD visibility demands input: a blank or whitespace-only password shows a
            // toast and blocks the upload, while every other option uploads directly.
            if(searchableOptionSeleted == ChromeosVisibilityView.VisibilityEnum.PASSWORD) {
                if (binding.passwordField.text.isNotBlank()) {
                    handleUpload()
                } else {
                    Toast.makeText(requireContext(), getString(R.string.password_not_empty), Toast.LENGTH_LONG).show()
                }
            } else {
                handleUpload()
            }
        }

        binding.ivClose.setOnClickListener {
            handleDone()
        }

        binding.searchableSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // The model is updated before the accessibility text, so the description always
                // names the option just stored.
                handleSearchableItemSelected(position)
                updateSearchableSpinnerAccessibility(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //do nothing
            }
        }

        binding.searchableSpinner.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val position = binding.searchableSpinner.selectedItemPosition
                updateSearchableSpinnerAccessibility(position)
                // The announcement is posted to run after the current focus event finishes, so it
                // reads the contentDescription that was refreshed just above.
                binding.searchableSpinner.post {
                    binding.searchableSpinner.announceForAccessibility(binding.searchableSpinner.contentDescription)
                }
            }
        }

        binding.passwordField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                //do nothing
            }

            override fun onTextChanged(password: CharSequence?, p1: Int, p2: Int, p3: Int) {
                handlePasswordChanged(password.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                //do nothing
            }
        })

        binding.channelSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                handleChannelSelected(position)
                updateChannelSpinnerAccessibility(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                //do nothing
            }
        }

        binding.channelSpinner.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                val position = binding.channelSpinner.selectedItemPosition
                updateChannelSpinnerAccessibility(position)
                binding.channelSpinner.post {
                    binding.channelSpinner.announceForAccessibility(binding.channelSpinner.contentDescription)
                }
            }
        }

        // open the single uploaded video in the browser
        binding.layoutUploadedSingleSharedVideo.openSingleUploadButton.setOnClickListener {
            // Acts only when exactly one video was shared and it has a playback URL; with zero or
            // several videos the tap does nothing.
            sharingToSOMViewModel.sharedVideos.value?.takeIf {
                it.size == 1
            }?.get(0)?.playbackUrl?.let {
                ExternalAppUtil.openBrowser(requireContext(), it)
            }
        }

        binding.layoutUploadedSingleSharedVideo.tvShare.setOnClickListener {
            sharingToSOMViewModel.sharedVideos.value?.takeIf { it.size == 1 }?.get(0)?.let {
                ExternalAppUtil.shareLinkWithOtherApp(requireContext(), it)
            }
        }

    }

    private fun observeData() {
        // A non-null user triggers a channel fetch. The visibility options are rebuilt on every
        // emission, including null, from the user's plan name, replacing the initial list from
        // configureSearchableSpinner.
        userViewModel.sharedUser.observe(viewLifecycleOwner) { user ->
            user?.let {
                sharingToSOMViewModel.getChannels(user)
            }

            searchableOptionsAdapter.clear()
            searchableOptionsAdapter.addAll(ChromeosVisibilityView.getVisibilityList(user?.planName))
        }
        userViewModel.addedAccountPlanName.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(value: String?) {
            }
        })
        // Each channel emission builds a fresh adapter, so any earlier channel selection is reset.
        sharingToSOMViewModel.channels.observe(viewLifecycleOwner) {
            configureChannelSpinner(it)
        }

        sharingToSOMViewModel.isUploaded.observe(viewLifecycleOwner) { isUploaded ->
            if (isUploaded == true) {
                // Returns the rating dialog when it was shown and null otherwise; that decides
                // below whether the animation waits for its dismissal.
                val dialog: RateUsDialogFragment? = showRatingDialogIfMatchCondition(
                    RateEntry.Published,
                    prefManager,
                    fragmentManager = childFragmentManager
                )

                sharingToSOMViewModel.sharedVideos.value?.let {
                    if (it.size == 1) {
                        if (dialog != null) {
                            // If the user sees the rating dialog, show the gif after the dialog is closed
                            dialog.onDismissListener = {
                                binding.layoutUploadedSingleSharedVideo.ivPublished.loadPublishedGif()
                            }
                        }
                        if (dialog == null) {
                            // If the user doesn't see the rating dialog, show the gif immediately
                            binding.layoutUploadedSingleSharedVideo.ivPublished.loadPublishedGif()
                        }
                        // Single video: copy the playback link to the clipboard
                        it[0]?.let { singleVideo ->
                            ExternalAppUtil.copyToClipboard(
                                requireContext(),
                                "Copied playback URL",
                                singleVideo.playbackUrl,
                                null
                            )
                        }

                        // Worked cases: with guess mode off the banner is visible. With guess mode
                        // on, it stays visible only when show-link is enabled and a success URL
                        // exists, and otherwise it is GONE.
                        val isGuessModeAndIsUploadShowLink = prefManager.isGuessMode() &&
                            prefManager.isUploadShowLink() && prefManager.getUrlSuccess() != null
                        binding.layoutUploadedSingleSharedVideo.groupBanner.visibility =
                            if (!isGuessModeAndIsUploadShowLink && prefManager.isGuessMode()) View.GONE else View.VISIBLE
                        // Leaves the observer early so the single-video layout does not also play
                        // the small multi-video animation below.
                        return@observe
                    }
                }

                // If the user shares several videos, show the small gif after the upload succeeded
                binding.ivSmallPublished.loadPublishedGif()
            }
        }

        sharingToSOMViewModel.isShowPassword.observe(viewLifecycleOwner) {
            if(!it) {
                binding.searchableSpinner.hideKeyboard()
            }
        }

        // Once the model says nothing is left to upload, the upload state is derived from the
        // list: true only if every video is uploaded (also true for an empty list), and null if
        // the list is null.
        sharingToSOMViewModel.sharedVideos.observe(viewLifecycleOwner) { videos ->
            if (sharingToSOMViewModel.canUpload(videos).not()) {
                sharingToSOMViewModel.isUploaded.value = videos?.all { it.uploaded }
            }
        }
    }

    /**
     * Exits if the activity is already destroyed, because Glide cannot start a load for it.
     */
    private fun ImageView.loadPublishedGif() {
        if (requireActivity().isDestroyed) return

        Glide.with(requireContext())
            .load(R.drawable.ic_published_animated_1)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    if (resource is GifDrawable) {
                        // A non-GIF drawable is still shown, just without animation control.
                        resource.setLoopCount(1) // Set the animation to play only one time
                        resource.start()
                    }

                    setImageDrawable(resource)
                }

                // Nothing to release here: the drawable stays on the ImageView once set.
                override fun onLoadCleared(placeholder: Drawable?) {

                }

            })
    }

    private fun bindData() {
        sharedVideoAdapter = SharedVideoAdapter(sharingToSOMViewModel)
        // Assigns LiveData objects, not values, so the layout keeps tracking them through the
        // lifecycle owner set in onCreateView.
        binding.sharedUser = userViewModel.sharedUser
        binding.isUploading = sharingToSOMViewModel.isUploading
        binding.isUploaded = sharingToSOMViewModel.isUploaded
        binding.sharedVideos = sharingToSOMViewModel.sharedVideos
        binding.viewModel = sharingToSOMViewModel
    }

    //region handle events

    private fun handleCancel() {
        dismiss()
    }

    private fun handleDone() {
        dismiss()
    }

    private fun handleUpload() {
        binding.uploadButton.hideKeyboard()
        // The keyboard is hidden first so it does not cover the progress and result views that
        // appear during the upload.
        sharingToSOMViewModel.upload()
    }

    private fun handleSearchableItemSelected(position: Int) {
        // The same option feeds both the password-visibility flag, whose false value hides the
        // keyboard in observeData, and the chosen visibility.
        val visibilityEnum = searchableOptionsAdapter.getItem(position)
        sharingToSOMViewModel.updateShowPassword(visibilityEnum)
        sharingToSOMViewModel.updateSearchableOption(visibilityEnum)
    }

    private fun handlePasswordChanged(password: String) {
        sharingToSOMViewModel.updatePassword(password)
    }

    private fun handleChannelSelected(position: Int) {
        val channel = channelAdapter.getItem(position)
        sharingToSOMViewModel.updateChannel(channel)
    }
    //endregion

    private fun configureSearchableSpinner() {
        // Seeds the options from the added account's plan name; the sharedUser observer later
        // replaces them with the user's own plan.
        val visibilityList = ChromeosVisibilityView.getVisibilityList(userViewModel.addedAccountPlanName.value)
        searchableOptionsAdapter =
            SearchableSpinnerAdapter(
                requireContext(),
                R.layout.item_mobile_visiblity,
                visibilityList
            )
        searchableOptionsAdapter.setDropDownViewResource(R.layout.item_mobile_visibility_drop_down)
        binding.searchableSpinner.adapter = searchableOptionsAdapter
        // Starts on index 1 rather than 0, so the visibility list must hold at least two options.
        binding.searchableSpinner.setSelection(1)
        updateSearchableSpinnerAccessibility(binding.searchableSpinner.selectedItemPosition)
    }

    private fun configureChannelSpinner(channels: List<Channel>) {
        channelAdapter =
            ChannelSpinnerAdapter(requireContext(), R.layout.item_simple_spinner, channels)
        binding.channelSpinner.adapter = channelAdapter
        updateChannelSpinnerAccessibility(binding.channelSpinner.selectedItemPosition)
    }

    private fun updateChannelSpinnerAccessibility(position: Int) {
        if (!::channelAdapter.isInitialized) return
        // A null item falls back to the string resource R.string.none, so the description is
        // always the channel label joined by ", " to a title or that fallback.
        val channel = channelAdapter.getItem(position)
        val title = channel?.title ?: getString(R.string.none)
        binding.channelSpinner.contentDescription =
            getString(R.string.channel_title) + ", " + title
    }

    private fun updateSearchableSpinnerAccessibility(position: Int) {
        if (!::searchableOptionsAdapter.isInitialized) return
        // Any option is spoken through its toString(), with R.string.none used when the item is
        // null.
        val option = searchableOptionsAdapter.getItem(position)
        val optionText = option?.toString() ?: getString(R.string.none)
        binding.searchableSpinner.contentDescription =
            getString(R.string.visibility_title) + ", " + optionText
    }

    /**
     * Lets a host ask for this dialog to be opened through a single method.
     */
    interface Callback {
        fun openSharingToSOMDialog()
    }
}
