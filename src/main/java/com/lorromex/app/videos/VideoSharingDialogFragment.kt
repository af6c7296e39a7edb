/*
 * Shows a titleless dialog, 80% of the screen width, with two ways to share the videos whose ids
 * arrive as navigation arguments. One button either starts a connection through UserViewModel or
 * opens SharingToSOMDialogFragment with the same ids and drive files. The other builds a chooser
 * intent carrying content URIs for the matching videos from VideoViewModel. Both buttons dismiss
 * this dialog right after their action, and the upload button's label follows UserViewModel's
 * shareSiteName.
 */
package com.lorromex.app.videos

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.view.Window
import androidx.core.content.FileProvider
import androidx.navigation.fragment.navArgs
import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.databinding.DialogShareRecordingBinding
import com.lorromex.app.extension.getDisplayMetrics
import com.lorromex.app.model.Video
import com.lorromex.app.sync.UserViewModel
import com.lorromex.app.ui.base.BaseDialogFragment
import java.io.File

/**
 * Dialog to share a video.
 * Display two options: share to SOM and share with other apps.
 */
class VideoSharingDialogFragment : BaseDialogFragment() {

    private var _binding: DialogShareRecordingBinding? = null
    /**
     * Non-null view of _binding, valid only once onCreateView has run; reading it earlier throws.
     */
    private val binding get() = _binding!!

    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val userViewModel: UserViewModel by lazy { getActivityViewModel(UserViewModel::class.java) }

    private val args: VideoSharingDialogFragmentArgs by navArgs()

    /**
     * Missing arguments become empty arrays, so lookups match nothing instead of failing.
     */
    private val videoIds: LongArray
        get() = args.videoIds ?: longArrayOf()

    private val driveFiles: Array<DriveFile>
        get() = args.driveFiles ?: arrayOf()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogShareRecordingBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onStart() {
        super.onStart()
        val size = requireContext().getDisplayMetrics()
        // Width is 80% of the display, e.g. 1080 px gives 864 px; height follows the content, and
        // the null background drops the default window frame.
        dialog?.window?.setLayout((size.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            btUploadRecording.setOnClickListener {
                shareToSOM()
                dismiss()
            }
            btMoreShareRecording.setOnClickListener {
                shareWithOtherApps()
                dismiss()
            }
            ivClose.setOnClickListener {
                dismiss()
            }
        }

        // Reruns on each change while the view exists; only the first component of the pair
        // affects the label.
        userViewModel.shareSiteName.observe(viewLifecycleOwner) {
            val (shareSiteName, _) = it

            if (shareSiteName != null) {
                binding.btUploadRecording.text =
                    String.format(resources.getString(R.string.button_share_recording_text), shareSiteName)
            }

            // With no site name, the label shows the app name in the same format.
            if (it.first == null) {
                binding.btUploadRecording.text = String.format(
                    resources.getString(R.string.button_share_recording_text),
                    resources.getString(R.string.app_name)
                )
            }
        }
    }

    private fun shareWithOtherApps() {
        // Nothing happens while the video list has no value.
        videoViewModel.videos.value?.let { videos ->
            val filteredVideos = videos.filter {
                videoIds.contains(it.id)
            }

            // Videos whose URI cannot be turned into a shareable one are dropped, so files can be
            // shorter than filteredVideos.
            val files = filteredVideos.mapNotNull {
                getSharingUri(it)
            }
            val intent = Intent()
            with(intent) {
                // Exactly one match sends a single stream with its filename as subject; zero or
                // several, e.g. three ids, use ACTION_SEND_MULTIPLE with an empty subject.
                val (intentAction, subject) = if (filteredVideos.size == 1) {
                    Pair(Intent.ACTION_SEND, filteredVideos.firstOrNull()?.filename ?: "")
                } else {
                    Pair(Intent.ACTION_SEND_MULTIPLE, "")
                }

                action = intentAction
                putExtra(Intent.EXTRA_SUBJECT, subject)

                if (filteredVideos.size == 1) {
                    putExtra(Intent.EXTRA_STREAM, files.firstOrNull())
                } else {
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(files))
                }

                // Lets the chosen app read the content URIs it receives.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                type = "video/*"
            }

            startActivity(Intent.createChooser(intent, resources.getText(R.string.send_to)))
        }
    }

    private fun getSharingUri(video: Video): Uri? {
        // Content URIs are shared as they are; anything else is read as a file path and wrapped by
        // FileProvider under the authority packageName plus ".fileprovider". If FileProvider
        // throws, e.g. for a file outside its configured paths, the result is null and the video
        // is skipped.
        return if (video.uri.startsWith("content://")) {
            Uri.parse(video.uri)
        } else {
            val filePath = Uri.parse(video.uri).path!!
            val videoFile = File(filePath)

            try {
                FileProvider.getUriForFile(requireContext(), requireActivity().packageName + ".fileprovider", videoFile)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun shareToSOM() {
        // A connection is started only when no shared user is set and builder mode is exactly
        // false; a null builder-mode value opens the dialog instead.
        if (userViewModel.sharedUser.value == null && videoViewModel.modeBuilder.value == false) {
            // Not logged in and not in builder mode (we are in app mode)
            val context = requireContext()
            userViewModel.connectToShare(context)
        } else {
            // Logged in or in builder mode
            openSharingToSOMDialog()
        }
    }

    private fun openSharingToSOMDialog() {
        // Shown on the activity's fragment manager so it does not depend on this dialog, which is
        // dismissed right after.
        SharingToSOMDialogFragment.newInstance(videoIds, driveFiles)
            .show(requireActivity().supportFragmentManager, SharingToSOMDialogFragment.getTAG())
    }
}
