/*
 * Shows a rating prompt built by DialogUtils and wires its three actions to this fragment. Rating
 * opens the rating flow and feedback opens an email app. Both of those then save the current time
 * through preferenceManager. The do-not-ask action only records that choice. newInstance packs a
 * RateEntry into the fragment arguments.
 */
package com.lorromex.app.videos

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.lorromex.app.R
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.extension.putEnum
import com.lorromex.app.ui.base.BaseDialogFragment
import com.lorromex.app.ui.dialog.DialogUtils
import com.lorromex.app.util.RateEntry
import com.lorromex.app.util.openEmailApp
import com.lorromex.app.util.rate
import javax.inject.Inject

class RateUsDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var preferenceManager: PreferenceManager

    private val rateEntry: RateEntry
        get() = arguments?.getInt(ARG_RATE_ENTRY)
            ?.let {
                if (it < 0) RateEntry.None else RateEntry.values()[it]
            } ?: RateEntry.None

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // The dialog comes from DialogUtils.createRatingDialog, not from super. Each callback
        // calls requireContext() when it runs, so it must run while the fragment is attached.
        return DialogUtils.createRatingDialog(
            requireContext(),
            rateUs = {
                rate(this@RateUsDialogFragment.requireContext())
                preferenceManager.saveRateOrFeedbackLastTime(System.currentTimeMillis())
            },
            provideFeedback = {
                openEmailApp(this@RateUsDialogFragment.requireContext())
                preferenceManager.saveRateOrFeedbackLastTime(System.currentTimeMillis())
            },
            doNotAskAgain = {
                preferenceManager.saveDoNotAskRatingAgain()
            }
        ).apply {
            // FROM_HTML_MODE_COMPACT turns markup in the title string resource into styled text
            // instead of showing the tags literally.
            val titleText = Html.fromHtml(
                requireContext().getString(R.string.rate_us_v3),
                Html.FROM_HTML_MODE_COMPACT
            )
            // The safe call leaves the title alone when the dialog's views have no ratingTitle.
            findViewById<TextView>(R.id.ratingTitle)?.text = titleText
        }
    }

    companion object {
        const val TAG = "RateUsDialogFragment"

        private const val ARG_RATE_ENTRY = "arg_rate_entry"

        /**
         * Build the fragment through this method so the RateEntry is written under ARG_RATE_ENTRY
         * in the arguments, which the fragment keeps across re-creation.
         */
        fun newInstance(rateEntry: RateEntry): RateUsDialogFragment {
            return RateUsDialogFragment().also {
                val args = Bundle().apply {
                    putEnum(ARG_RATE_ENTRY, rateEntry)
                }
                it.arguments = args
            }
        }
    }
}
