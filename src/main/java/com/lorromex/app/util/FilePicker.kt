/*
 * Launches the system document picker for videos, audio or images, and turns its result into a
 * list of URIs. Each pick method passes a MIME type and a multiple-selection flag to open, which
 * starts ACTION_OPEN_DOCUMENT for a result under the given request code. The hosting fragment must
 * then forward its activity result to onActivityResult with the same request code, or the callback
 * never runs.
 */
package com.lorromex.app.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.lorromex.app.R
import com.lorromex.app.extension.CrashlyticsHelper

object FilePicker {

    /**
     * Default request code shared by every pick method and by the short onActivityResult overload.
     */
    private const val REQUEST_CODE_FILE_PICKER = 12

    fun pickSingleVideo(
        fragment: Fragment,
        requestCode: Int = REQUEST_CODE_FILE_PICKER
    ) {
        open(fragment, "video/mp4", false, requestCode)
    }

    fun pickSingleAudio(
        fragment: Fragment,
        requestCode: Int = REQUEST_CODE_FILE_PICKER
    ) {
        open(fragment, "audio/mpeg", false, requestCode)
    }

    fun pickSingleImage(
        fragment: Fragment,
        requestCode: Int = REQUEST_CODE_FILE_PICKER
    ) {
        open(fragment, "image/*", false, requestCode)
    }

    fun pickImages(
        fragment: Fragment,
        requestCode: Int = REQUEST_CODE_FILE_PICKER
    ) {
        open(fragment, "image/*", true, requestCode)
    }

    fun pickVideos(
        fragment: Fragment,
        requestCode: Int = REQUEST_CODE_FILE_PICKER
    ) {
        open(fragment, "video/mp4", true, requestCode)
    }

    fun pickAudios(
        fragment: Fragment,
        requestCode: Int = REQUEST_CODE_FILE_PICKER
    ) {
        open(fragment, "audio/mpeg", true, requestCode)
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        callback: (urls: List<Uri>) -> Unit
    ) {
        // This overload matches only the default code 12, so picks started with a custom code need
        // the other overload.
        onActivityResult(requestCode, resultCode, intent, REQUEST_CODE_FILE_PICKER, callback)
    }

    fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        compareWithRequestCode: Int,
        callback: (urls: List<Uri>) -> Unit
    ) {
        // On cancel, on a null intent or on a different request code, the callback is not invoked
        // at all.
        if (resultCode == Activity.RESULT_OK && intent != null && requestCode == compareWithRequestCode) {
            val uris = ArrayList<Uri>()
            // A single pick arrives in data and multiple picks arrive in clipData, which is read
            // after it in item order. The list is empty when both are absent.
            intent.data?.let(uris::add)

            // Handling multiple images selected
            intent.clipData?.let { clipData ->
                for (index in 0 until clipData.itemCount) {
                    uris.add(clipData.getItemAt(index).uri)
                }
            }
            callback.invoke(uris)
        }
    }

    fun open(
        fragment: Fragment,
        mimeType: String,
        allowMultiple: Boolean,
        requestCode: Int
    ) {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            // CATEGORY_OPENABLE limits the results to documents that can be opened as streams.
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        }

        try {
            fragment.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // When starting the picker throws, the user sees a short toast and a
            // FilePickerNotFoundException naming the MIME type goes to CrashlyticsHelper.d.
            Toast.makeText(
                fragment.requireContext(),
                R.string.cannot_open_file_picker_message,
                Toast.LENGTH_SHORT
            ).show()
            CrashlyticsHelper.d(FilePickerNotFoundException("mimeType: $mimeType"))
        }
    }
}
