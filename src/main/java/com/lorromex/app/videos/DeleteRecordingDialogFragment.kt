/*
 * Asks the user to confirm deleting the recordings named in the navigation arguments, which may be
 * local video ids, drive files or both. The title and message are built from the combined count
 * when the dialog is created. On confirm, VideoViewModel.deleteAlL runs, and its callback posts an
 * Event on navigateToVideoList.
 */
package com.lorromex.app.videos

import android.app.Dialog
import android.os.Bundle

import androidx.navigation.fragment.navArgs

import com.lorromex.app.R
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils

import java.util.Locale

/**
 * Alert dialog to confirm that a recording is going to be deleted.
 */
class DeleteRecordingDialogFragment : BaseDialogFragment() {
    /**
     * Fetched through getActivityViewModel on first use, so it is only read once the fragment is
     * attached.
     */
    private val videoViewModel: VideoViewModel by lazy { getActivityViewModel(VideoViewModel::class.java) }
    private val args: DeleteRecordingDialogFragmentArgs by navArgs()
    /**
     * Absent arguments become empty arrays, so the counts below never see null.
     */
    private val videoIds: LongArray get() = args.videoIds ?: longArrayOf()
    private val driveFiles: Array<DriveFile> get() = args.driveFiles ?: emptyArray()
    
    private fun isDeleteOne(): Boolean {
        // True only when there is exactly one item in total; zero items gives false.
        return (videoIds.size + driveFiles.size) == 1
    }

    private fun getDialogTitle(): String {
        val videoId = videoIds.firstOrNull()
        val deletePermanentlyText = if (isDeleteOne()) {
            // Holds a Boolean, not a video. It is true only if the first id matches a loaded video
            // whose isCreatedBySOM is true, and false if the videos are not loaded or only a drive
            // file is being deleted.
            val video =
                videoViewModel.videos.value?.firstOrNull { video -> video.id == videoId }
                    ?.isCreatedBySOM(requireContext()) ?: false

            if (video) {
                resources.getString(R.string.permanently)
            } else {
                ""
            }
        } else {
            ""
        }

        // The title template gets either the "permanently" word or an empty string.
        return resources.getString(R.string.delete_recording_dialog_title, deletePermanentlyText)
    }

    private fun getDialogMessage(): String {
        // A total above one uses the plural message; e.g. 2 ids plus 1 file gives 3. Zero or one
        // use the singular message.
        return if(videoIds.size + driveFiles.size > 1) {
            String.format(
                Locale.getDefault(),
                getString(R.string.delete_recording_dialog_message_other),
                videoIds.size + driveFiles.size
            )
        } else {
            String.format(
                Locale.getDefault(),
                getString(R.string.delete_recording_dialog_message_one),
                videoIds.size + driveFiles.size
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val applicationContext = requireContext()

        val dialogTitle = getDialogTitle()
        val dialogMsg = getDialogMessage()
        val deleteBtn = getString(R.string.delete)
        val cancelBtn = getString(R.string.cancel)

        return DialogUtils.createDialog(
            applicationContext,
            dialogMsg,
            deleteBtn,
            { handleDeleteRecording() },
            dialogTitle,
            noStr = cancelBtn
        )
    }

    private fun handleDeleteRecording() {
        // The navigation event is posted only from inside the callback passed to deleteAlL.
        videoViewModel.deleteAlL(requireActivity(), videoIds, driveFiles) {
            navigateToVideoListIfNeeded()
        }
    }

    private fun navigateToVideoListIfNeeded() {
        videoViewModel.navigateToVideoList.value = Event(Unit)
    }

    /**
     * Values that can be passed as the flag argument.
     */
    companion object {
        const val DELETE_ONE_FLAG = 1
        const val DELETE_MANY_FLAG = 11
    }
}
