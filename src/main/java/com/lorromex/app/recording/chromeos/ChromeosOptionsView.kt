/*
 * Custom layout that lists publish options with edit and delete buttons, and turns each tap into a
 * call on a listener lambda the caller supplies. The caller assigns the listener lambdas and the
 * options list. Option taps arrive through the adapter's onClickOption, and button taps arrive
 * through onClick.
 */
package com.lorromex.app.recording.chromeos

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lorromex.app.R
import com.lorromex.app.databinding.ChromeosOptionsViewBinding
import com.lorromex.app.extension.gone
import com.lorromex.app.model.PublishOption

class ChromeosOptionsView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle), View.OnClickListener {

    /**
     * Gets its list through the options setter and reports taps back through onClickOption, which
     * is set in init.
     */
    private val adapter = PublishOptionsAdapter()

    /**
     * Each listener defaults to an empty lambda, so a tap before the caller assigns one does
     * nothing.
     */
    var googleDriveListener: () -> Unit = {}
    var youtubeListener: () -> Unit = {}
    var videoFileListener: () -> Unit = {}
    var editListener: () -> Unit = {}
    var deleteListener: () -> Unit = {}
    var saveListener: () -> Unit = {}

    /**
     * Setting this also replaces the adapter's list, so the view and its adapter show the same
     * options.
     */
    var options: List<PublishOption> = listOf()
        set(value) {
            field = value
            adapter.options = value
        }

    private val binding: ChromeosOptionsViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = ChromeosOptionsViewBinding.inflate(inflater, this, true)
        binding.btnEdit.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)

        binding.rvOptions.adapter = adapter
        adapter.onClickOption = {
            // Saving keeps the options open; every other choice closes them
            if (it != PublishOption.savevideo) {
                gone()
            }

            when (it) {
                PublishOption.googledrive -> googleDriveListener()
                PublishOption.youtube -> youtubeListener()
                PublishOption.som -> videoFileListener()
                PublishOption.savevideo -> saveListener()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btnEdit -> {
                editListener()
                // The edit listener runs first and gone() is called after it; the delete branch
                // below calls only its listener.
                gone()
            }
            R.id.btnDelete -> {
                deleteListener()
            }
        }
    }
}
