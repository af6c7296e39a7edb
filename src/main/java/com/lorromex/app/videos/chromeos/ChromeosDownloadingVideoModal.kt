/*
 * Shows a dialog while a Drive video downloads, then sends the downloaded video back to the
 * fragment that opened it. newInstance puts the DriveFile into the arguments. onCreate reads it
 * and starts the view model's download before any view exists. onViewCreated then observes the
 * view model's LiveData, which replays its latest values, to show the thumbnail, duration, date
 * and progress text. When the download completes, an Intent carrying the video goes to
 * targetFragment's onActivityResult and the dialog closes. Errors only show a toast.
 */
package com.lorromex.app.videos.chromeos

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.databinding.ChromeosDownloadingVideoModalBinding
import com.lorromex.app.ui.EventObserver
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.util.DateTimeFormatter
import org.apache.commons.lang3.time.DateFormatUtils

class ChromeosDownloadingVideoModal : BaseDialogFragment() {

    /**
     * Lazy, so the view model is first fetched in onCreate, when download is called.
     */
    private val viewModel: ChromeosDownloadingVideoModalViewModel by lazy {
        getFragmentViewModel(ChromeosDownloadingVideoModalViewModel::class.java)
    }

    private var _binding: ChromeosDownloadingVideoModalBinding? = null
    /**
     * Throws IllegalStateException if read before onCreateView has set _binding.
     */
    private val binding get() = checkNotNull(_binding)

    interface Callback

    var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no stored DriveFile, no download starts.
        arguments?.getParcelable<DriveFile>(EXTRA_DRIVE_FILE)?.let {
            viewModel.download(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This must run before the dialog's content is added, which is why it is done here, right
        // after the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ChromeosDownloadingVideoModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData()
        bindData()
        setUpEvents()
    }

    private fun observeData() {
        // Because this uses viewLifecycleOwner, the observers end when the view is destroyed, and
        // the file set in onCreate is delivered straight away.
        viewModel.driveFile.observe(viewLifecycleOwner) {
            Glide.with(requireContext())
                .load(it.thumbnailLink)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.videoThumbnail)

            binding.durationText.text =
                DateTimeFormatter.formatDuration(it.durationMillis)

            // A null modifiedTime is formatted as instant 0.
            binding.dateText.text =
                DateFormatUtils.format(it.modifiedTime ?: 0L, "MM/dd/yy")
        }

        viewModel.onProgress.observe(viewLifecycleOwner) {
            // The string resource is filled with the Int percent, such as 42.
            binding.progress.text =
                String.format(
                    requireContext().getString(R.string.progress_value),
                    it
                )
        }

        viewModel.onCompleted.observe(viewLifecycleOwner, EventObserver { video ->
            val data = Intent().apply {
                putExtra(EXTRA_VIDEO, video)
            }
            // If targetFragment is null, the result is dropped but the dialog still closes.
            targetFragment?.onActivityResult(REQUEST_CODE_DOWNLOADING_COMPLETED, Activity.RESULT_OK, data)
            dismiss()
        })

        // The dialog stays open after an error.
        viewModel.onError.observe(viewLifecycleOwner, EventObserver { errorMessage ->
            Toast.makeText(
                requireContext(),
                errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        })
    }

    private fun setUpEvents() {
        binding.closeButton.setOnClickListener {
            dismiss()
        }

        // Like closeButton, this only dismisses the dialog and makes no call on the view model.
        binding.cancelDownloadButton.setOnClickListener {
            dismiss()
        }
    }

    private fun bindData() {

    }

    companion object {

        /**
         * Callers compare the request code with this value and read the video from EXTRA_VIDEO.
         */
        const val REQUEST_CODE_DOWNLOADING_COMPLETED = 2345
        const val EXTRA_VIDEO = "extra_video"

        private const val EXTRA_DRIVE_FILE = "extra_drive_file"

        /**
         * The file is kept in the fragment arguments, so it is available again when the fragment
         * is recreated.
         */
        fun newInstance(driveFile: DriveFile) =
            ChromeosDownloadingVideoModal().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_DRIVE_FILE, driveFile)
                }
            }
    }
}
