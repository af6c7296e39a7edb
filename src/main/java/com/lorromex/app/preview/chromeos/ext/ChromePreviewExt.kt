/*
 * Extension functions on VideoPreviewChromeFragment that run the sharing popups of the preview
 * screen for three destination panels: optionsGoogleDrive, optionsYoutube and optionsSharingToSOM.
 * handlerUI attaches listeners to those panels. Each listener calls a function here that shows one
 * popup (optionsViewInput, optionsCustomLinkView, a visibility list, accountPopupView or
 * optionsPassword), hides the competing ones and, in most cases, re-anchors it beside the tapped
 * row. The re-anchoring clones previewView into a ConstraintSet, changes the popup's connections
 * and applies the set back. The back handlers hide the popups and show optionsView again.
 * Functions that use binding run inside binding?.apply, so they do nothing when it is null.
 */
package com.lorromex.app.preview.chromeos.ext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import com.lorromex.app.R
import com.lorromex.app.extension.*
import com.lorromex.app.preview.chromeos.VideoPreviewChromeFragment
import com.lorromex.app.preview.chromeos.ChromeosInputView
import com.lorromex.app.recording.chromeos.ext.*
import org.apache.commons.lang3.time.DurationFormatUtils
import kotlin.math.abs

/**
 * Returns the popups to a resting state. It calls accountHighlight on all three panels and hides
 * the account popup. It clears the input view's title with a no-op callback and then hides that
 * view.
 */
fun VideoPreviewChromeFragment.default() {
    binding?.apply {
        optionsGoogleDrive.accountHighlight()
        optionsYoutube.accountHighlight()
        optionsSharingToSOM.accountHighlight()
        accountPopupView.gone()
        optionsViewInput.setTitle("") { }
        optionsViewInput.gone()
    }
}

/**
 * Shows no other popup while the password box is placed. It positions optionsPassword by hand
 * instead of with constraints, then passes isVisible to the panel's password highlight.
 */
fun VideoPreviewChromeFragment.setUpPasswordViews(isVisible: Boolean) {
    binding?.apply {
        optionsViewInput.gone()
        accountPopupView.gone()
        optionsVisibilityView.gone()
        optionsCustomLinkView.gone()
        optionsPassword.apply {
            // The box's right edge meets the panel's left edge. For example, a panel x of 800 with
            // a width of 300 gives x = 500. A width of 0 before layout would put the box's left
            // edge on the panel edge.
            x = optionsSharingToSOM.x.minus(width)
            // Centres the box on the password row's y, then lifts it by gap_small. For example, y
            // 400, height 120 and gap 8 give 400 − 60 − 8 = 332.
            y = optionsSharingToSOM.passwordViewAbsolutePosition.y - (height / 2).toFloat() - this@setUpPasswordViews.resources.getDimensionPixelSize(
                    R.dimen.gap_small).toFloat()
        }
        optionsSharingToSOM.setPasswordHl(isVisible)
    }
}

/**
 * Wires every panel callback to the functions below. It needs binding to be set when called,
 * because the listeners are attached only if binding is non-null at that moment.
 */
fun VideoPreviewChromeFragment.handlerUI() {
    binding?.apply {
        // The three destination entries each show their panel and re-anchor the shared account
        // popup next to it.
        optionsView.googleDriveListener = {
            constraintGoogleDrive()
        }

        optionsView.youtubeListener = {
            constraintYoutube()
        }

        optionsView.videoFileListener = {
            constraintVideoFile()
        }

        // The back buttons of all three panels lead to the handlers that hide the popups and
        // restore optionsView.
        optionsGoogleDrive.backListener = {
            handlerVisibilityGoogleDriveBack()
        }

        optionsYoutube.backListener = {
            handlerVisibilityYoutubeBack()
        }

        optionsSharingToSOM.backListener = {
            handlerVisibilityVideoFileBack()
        }

        optionsGoogleDrive.selectAccountListener = {
            handlerGgDriveAccountPopup()
        }

        // Focus goes to optionsVisibilityView, then the Drive sharing choices open in
        // optionsViewInput. The boolean the input view reports is forwarded to setSharingHl.
        optionsGoogleDrive.selectSharingListener = {
            optionsVisibilityView.requestFocus()
            constraintGgdriveSharingView {
                optionsGoogleDrive.setSharingHl(it)
            }
        }

        // Acts as a toggle. A second tap while the popup is open hides it and restores the account
        // highlight, while a first tap opens it through handlerVideoFileAccountPopup.
        optionsSharingToSOM.selectAccountListener = {
            if (accountPopupView.isVisible) {
                optionsSharingToSOM.accountHighlight()
                accountPopupView.gone()
            } else {
                handlerVideoFileAccountPopup()
            }
        }

        // The title and description editors are prefilled with the text the panel shows, so the
        // user edits the current value rather than starting empty.
        optionsYoutube.titleListener = {
            optionsViewInput.setTextInput(optionsYoutube.binding.tvName.text.toString())
            constraintYoutubeInputView()
        }

        optionsYoutube.descriptionListener = {
            optionsViewInput.setTextInput(optionsYoutube.binding.tvDesc.text.toString())
            constraintYoutubeDescriptionView()
        }

        // Tags are edited in optionsCustomLinkView, the same modal used for custom links, not in
        // optionsViewInput.
        optionsYoutube.tagsListener = {
            optionsCustomLinkView.setTextInput(optionsYoutube.binding.tvTags.text.toString())
            constraintYoutubeTagsView()
        }

        optionsYoutube.privacyListener = {
            constraintPrivacyView()
        }

        // Nothing happens when the visibility list is empty. Otherwise the list is re-anchored
        // first, then toggled. If it was open, it is hidden and the account highlight returns. If
        // it was closed, the visibility row is highlighted, the list takes focus and is shown.
        optionsYoutube.visibilityListener = {
            if (optionsYoutubeVisibilityView.getVisibilityList().isNotEmpty()) {
                constraintYoutubeVisibilityView()
                if (optionsYoutubeVisibilityView.isVisible) {
                    optionsYoutube.accountHighlight()
                    optionsYoutubeVisibilityView.gone()
                } else {
                    optionsYoutube.visibilityHighlight()
                    optionsYoutubeVisibilityView.requestFocus()
                    optionsYoutubeVisibilityView.show()
                }
            }
        }

        optionsSharingToSOM.selectTitleListener = {
            optionsViewInput.setTextInput(optionsSharingToSOM.binding.tvName.text.toString())
            constraintInputView()
        }

        optionsSharingToSOM.selectCustomLinkListener = {
            optionsCustomLinkView.setTextInput(optionsSharingToSOM.binding.tvCustomLinks.text.toString())
            constraintCustomLinksView()
        }

        // Toggle for the screencast visibility list. Closing it also hides the password box.
        // Opening it goes through constraintVisibilityView, which handles focus and hides the
        // other popups.
        optionsSharingToSOM.visibilityListener = {
            if (optionsVisibilityView.isVisible) {
                optionsSharingToSOM.accountHighlight()
                optionsVisibilityView.gone()
                optionsPassword.gone()
            } else {
                constraintVisibilityView()
            }
        }

        optionsSharingToSOM.descriptionListener = {
            optionsViewInput.setTextInput(optionsSharingToSOM.binding.tvDescription.text.toString())
            constraintDescriptionView()
        }

        // Drive name editing reuses optionsViewInput, prefilled from the panel's name text.
        optionsGoogleDrive.selectNameListener = {
            optionsViewInput.setTextInput(optionsGoogleDrive.binding.tvName.text.toString())
            constraintGgdriveNameView()
        }
    }
}

/**
 * Shows the Drive panel and moves the one shared accountPopupView beside it. Its END meets
 * viewGgDrive's START, and its TOP sits dp_47 below the panel's top. The Video File and YouTube
 * versions below differ only in panel and anchor.
 */
fun VideoPreviewChromeFragment.constraintGoogleDrive() {
    binding?.apply {
        optionsGoogleDrive.show()
        val constraintSet = ConstraintSet()
        // Cloning copies the current constraints of all of previewView's children, so applyTo
        // changes only the connections set here.
        constraintSet.clone(previewView)
        constraintSet.connect(R.id.accountPopupView, ConstraintSet.END, R.id.viewGgDrive, ConstraintSet.START)
        // getDimension returns pixels as a float, and toInt truncates the fraction for the margin.
        constraintSet.connect(R.id.accountPopupView,
            ConstraintSet.TOP,
            R.id.optionsGoogleDrive,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_47).toInt())
        constraintSet.applyTo(previewView)
    }
}

/**
 * Same placement as the Drive version, anchored to viewVideoFile and optionsSharingToSOM.
 */
fun VideoPreviewChromeFragment.constraintVideoFile() {
    binding?.apply {
        optionsSharingToSOM.show()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.connect(R.id.accountPopupView, ConstraintSet.END, R.id.viewVideoFile, ConstraintSet.START)
        constraintSet.connect(R.id.accountPopupView,
            ConstraintSet.TOP,
            R.id.optionsSharingToSOM,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_47).toInt())
        constraintSet.applyTo(previewView)
    }
}

/**
 * Same placement as the Drive version, anchored to viewYoutube and optionsYoutube.
 */
fun VideoPreviewChromeFragment.constraintYoutube() {
    binding?.apply {
        optionsYoutube.show()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.connect(R.id.accountPopupView, ConstraintSet.END, R.id.viewYoutube, ConstraintSet.START)
        constraintSet.connect(R.id.accountPopupView,
            ConstraintSet.TOP,
            R.id.optionsYoutube,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_47).toInt())
        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the title editor for the screencast panel. The input modal is shown, given the
 * "screencast" tag and a callback that drives setTitleHl, and switched to text-input mode. The
 * other screencast popups are hidden so only one is open.
 */
fun VideoPreviewChromeFragment.constraintInputView() {
    binding?.apply {
        showTextInputView(optionsViewInput)
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsViewInput.setTitle(getString(R.string.title), "screencast") {
            optionsSharingToSOM.setTitleHl(it)
        }
        optionsViewInput.showInput()
        accountPopupView.gone()
        optionsVisibilityView.gone()
        optionsCustomLinkView.gone()
        optionsPassword.gone()

        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        // Clearing TOP, BOTTOM and END first drops anchors left by an earlier placement, such as
        // the BOTTOM set by the Drive name editor. Only the new END and TOP then decide the
        // position.
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewInputView, ConstraintSet.START)
        // A dp_90 offset from the panel top places the editor near the title row.
        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsSharingToSOM,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_90).toInt())
        constraintSet.applyTo(previewView)
    }
}

/**
 * The YouTube title editor follows the same sequence. It uses the "youtube" tag, the YouTube
 * panel's setTitleHl and the viewYoutubeTitle anchor.
 */
fun VideoPreviewChromeFragment.constraintYoutubeInputView() {
    binding?.apply {
        accountPopupView.gone()
        showTextInputView(optionsViewInput)
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsCustomLinkView.gone()
        optionsYoutubeVisibilityView.gone()
        optionsViewInput.setTitle(getString(R.string.title), "youtube") {
            optionsYoutube.setTitleHl(it)
        }
        optionsViewInput.showInput()

        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewYoutubeTitle, ConstraintSet.START)
        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsYoutube,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_90).toInt())
        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the custom link modal for the screencast panel. The input view's title text is blanked,
 * and the modal gets the custom-link title, a highlight callback and its own description text.
 */
fun VideoPreviewChromeFragment.constraintCustomLinksView() {
    binding?.apply {
        optionsCustomLinkView.showModal()
        optionsViewInput.gone()
        accountPopupView.gone()
        optionsVisibilityView.gone()
        optionsPassword.gone()
        optionsViewInput.binding.tvTitle.text = ""
        optionsCustomLinkView.setTitle(resources.getString(R.string.custom_link_title)) {
            optionsSharingToSOM.setCustomLinkHl(it)
        }
        optionsCustomLinkView.setCustomLinkDesc()

        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        // Earlier anchors are not cleared here. connect replaces only the END, TOP and BOTTOM
        // connections set below.
        constraintSet.connect(R.id.optionsCustomLinkView, ConstraintSet.END, R.id.viewCustomLink, ConstraintSet.START)
        // With TOP (dp_70 down) and BOTTOM both tied to the panel, ConstraintLayout places the
        // modal within that range by its vertical bias.
        constraintSet.connect(R.id.optionsCustomLinkView,
            ConstraintSet.TOP,
            R.id.optionsSharingToSOM,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_70).toInt())
        constraintSet.connect(R.id.optionsCustomLinkView,
            ConstraintSet.BOTTOM,
            R.id.optionsSharingToSOM,
            ConstraintSet.BOTTOM)

        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the YouTube privacy chooser in optionsViewInput, titled change_privacy, with the result
 * driving setPrivacyHl.
 */
fun VideoPreviewChromeFragment.constraintPrivacyView() {
    binding?.apply {
        showTextInputView(optionsViewInput)
        optionsViewInput.setTitle(getString(R.string.change_privacy)) {
            optionsYoutube.setPrivacyHl(it)
        }
        optionsVisibilityView.requestFocus()

        // When youtubePrivacy has no current value, showYoutubePrivacy is skipped and the view
        // keeps whatever it last showed.
        previewViewModel.youtubePrivacy.value?.let {
            optionsViewInput.showYoutubePrivacy(it)
        }

        accountPopupView.gone()
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsCustomLinkView.gone()
        optionsYoutubeVisibilityView.gone()

        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        // The chooser's END is tied to the viewYoutubeTags marker.
        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewYoutubeTags, ConstraintSet.START)

        // TOP sits dp_80 below the panel top and BOTTOM is tied to the panel bottom, so the
        // chooser lies within that vertical range.
        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsYoutube,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_80).toInt())

        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.BOTTOM,
            R.id.optionsYoutube,
            ConstraintSet.BOTTOM)

        constraintSet.applyTo(previewView)
    }
}

/**
 * Shows the screencast visibility list. It blanks the titles of both editors, hides the other
 * popups and the password box, and gives the list focus. The vertical offset is measured at
 * runtime instead of coming from a dimension.
 */
fun VideoPreviewChromeFragment.constraintVisibilityView() {
    binding?.apply {
        optionsViewInput.binding.tvTitle.text = ""
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsCustomLinkView.gone()
        optionsViewInput.gone()
        accountPopupView.gone()
        optionsVisibilityView.requestFocus()
        optionsVisibilityView.show()
        optionsPassword.gone()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.connect(R.id.optionsVisibilityView, ConstraintSet.END, R.id.viewVisibility, ConstraintSet.START)

        // Offset the popup by the channel row's distance from the top of the sharing panel
        val parentLocation = IntArray(2)
        // getLocationOnScreen fills [x, y], so index 1 below is the y coordinate.
        optionsSharingToSOM.getLocationOnScreen(parentLocation)

        val childLocation = IntArray(2)
        // If tvChannel is not found, childLocation stays at zeros and the margin becomes the
        // negative of the panel's screen y.
        optionsSharingToSOM.findViewById<TextView>(R.id.tvChannel)?.getLocationOnScreen(childLocation)

        // For example, a panel at screen y 120 with tvChannel at y 310 gives a TOP margin of 190.
        constraintSet.connect(R.id.optionsVisibilityView,
            ConstraintSet.TOP,
            R.id.optionsSharingToSOM,
            ConstraintSet.TOP,
            childLocation[1] - parentLocation[1])
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.applyTo(previewView)
    }
}

/**
 * Anchors the YouTube visibility list without showing or hiding it; the visibilityListener does
 * that right after. It hides the other YouTube popups and blanks both editor titles.
 */
fun VideoPreviewChromeFragment.constraintYoutubeVisibilityView() {
    binding?.apply {
        optionsViewInput.gone()
        accountPopupView.gone()
        optionsCustomLinkView.gone()
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsViewInput.binding.tvTitle.text = ""
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.connect(R.id.optionsYoutubeVisibilityView,
            ConstraintSet.END,
            R.id.viewYoutubeVisibility,
            ConstraintSet.START)
        // The list's bottom sits dp_30 above the YouTube panel's bottom edge, so it grows upward
        // from there.
        constraintSet.connect(R.id.optionsYoutubeVisibilityView,
            ConstraintSet.BOTTOM,
            R.id.optionsYoutube,
            ConstraintSet.BOTTOM,
            resources.getDimension(R.dimen.dp_30).toInt())
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the screencast description editor. It matches the title flow but uses the description
 * title, setDescriptionHl, the viewDescription anchor and a dp_125 offset.
 */
fun VideoPreviewChromeFragment.constraintDescriptionView() {
    binding?.apply {
        optionsCustomLinkView.gone()
        showTextInputView(optionsViewInput)
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsViewInput.setTitle(getString(R.string.description_title), "screencast") {
            optionsSharingToSOM.setDescriptionHl(it)
        }
        optionsViewInput.showInput()
        accountPopupView.gone()
        optionsVisibilityView.gone()
        optionsPassword.gone()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewDescription, ConstraintSet.START)

        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsSharingToSOM,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_125).toInt())

        constraintSet.applyTo(previewView)
    }
}

/**
 * The YouTube description editor: "youtube" tag, viewYoutubeDescription anchor, and a dp_125
 * offset from the YouTube panel top.
 */
fun VideoPreviewChromeFragment.constraintYoutubeDescriptionView() {
    binding?.apply {
        accountPopupView.gone()
        showTextInputView(optionsViewInput)
        optionsYoutubeVisibilityView.gone()
        optionsCustomLinkView.binding.tvTitle.text = ""
        optionsCustomLinkView.gone()
        optionsViewInput.setTitle(getString(R.string.description_title), "youtube") {
            optionsYoutube.setDescriptionHl(it)
        }
        optionsViewInput.showInput()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.END,
            R.id.viewYoutubeDescription,
            ConstraintSet.START)

        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsYoutube,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_125).toInt())

        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the channel chooser for the screencast panel. optionsViewInput is put in browse mode with
 * showBrowse instead of showInput. The custom link modal's title and callback are reset to empty
 * before it is hidden.
 */
fun VideoPreviewChromeFragment.constraintChannelView() {
    binding?.apply {
        showTextInputView(optionsViewInput)
        optionsCustomLinkView.setTitle("") {
        }
        optionsViewInput.setTitle(getString(R.string.change_channel_title)) {
            optionsSharingToSOM.setChannelHl(it)
        }
        optionsCustomLinkView.gone()
        optionsViewInput.showBrowse()
        accountPopupView.gone()
        optionsVisibilityView.gone()
        optionsPassword.gone()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        // Only BOTTOM is cleared. The END and TOP connects below replace any earlier anchors on
        // those sides, and the TOP margin is dp_170.
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)

        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewChannel, ConstraintSet.START)

        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsSharingToSOM,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_170).toInt())

        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the YouTube tags editor in optionsCustomLinkView. It uses the tags title, setTagsHl as the
 * highlight callback and the tags description text.
 */
fun VideoPreviewChromeFragment.constraintYoutubeTagsView() {
    binding?.apply {
        accountPopupView.gone()
        optionsViewInput.gone()
        optionsCustomLinkView.showModal()
        optionsYoutubeVisibilityView.gone()
        optionsViewInput.binding.tvTitle.text = ""
        optionsCustomLinkView.setTitle(resources.getString(R.string.tags_title)) {
            optionsYoutube.setTagsHl(it)
        }
        optionsCustomLinkView.setTagsDesc()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        // All three sides are cleared first so no anchor from a custom-link placement survives.
        // TOP then sits dp_170 below the YouTube panel top.
        constraintSet.clear(R.id.optionsCustomLinkView, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsCustomLinkView, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsCustomLinkView, ConstraintSet.END)
        constraintSet.connect(R.id.optionsCustomLinkView,
            ConstraintSet.END,
            R.id.viewYoutubeTags,
            ConstraintSet.START)
        constraintSet.connect(R.id.optionsCustomLinkView,
            ConstraintSet.TOP,
            R.id.optionsYoutube,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_170).toInt())
        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the Drive name editor in text-input mode, with its result driving setNameHl.
 */
fun VideoPreviewChromeFragment.constraintGgdriveNameView() {
    binding?.apply {
        accountPopupView.gone()
        showTextInputView(optionsViewInput)
        optionsViewInput.setTitle(getString(R.string.name_title)) {
            optionsGoogleDrive.setNameHl(it)
        }
        optionsViewInput.showInput()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewGgDriveName, ConstraintSet.START)

        // TOP is tied to the panel top with no margin, and BOTTOM sits dp_60 above the panel
        // bottom, so the editor lies within that range.
        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsGoogleDrive,
            ConstraintSet.TOP)

        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.BOTTOM,
            R.id.optionsGoogleDrive,
            ConstraintSet.BOTTOM,
            resources.getDimension(R.dimen.dp_60).toInt())

        constraintSet.applyTo(previewView)
    }
}

/**
 * Opens the Drive sharing chooser. The highlight callback comes from the caller, and handlerUI
 * passes setSharingHl.
 */
fun VideoPreviewChromeFragment.constraintGgdriveSharingView(callback: (Boolean) -> Unit) {
    binding?.apply {
        accountPopupView.gone()
        showTextInputView(optionsViewInput)
        optionsViewInput.setTitle(resources.getString(R.string.change_sharing_title)) {
            callback.invoke(it)
        }
        optionsViewInput.showDrivePrivacy()
        val constraintSet = ConstraintSet()
        constraintSet.clone(previewView)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.TOP)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.BOTTOM)
        constraintSet.clear(R.id.optionsViewInput, ConstraintSet.END)
        constraintSet.connect(R.id.optionsViewInput, ConstraintSet.END, R.id.viewGgDriveName, ConstraintSet.START)

        // The margins are the reverse of the name editor's: TOP is dp_60 down and BOTTOM has no
        // margin. Both share the viewGgDriveName END anchor.
        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.TOP,
            R.id.optionsGoogleDrive,
            ConstraintSet.TOP,
            resources.getDimension(R.dimen.dp_60).toInt())

        constraintSet.connect(R.id.optionsViewInput,
            ConstraintSet.BOTTOM,
            R.id.optionsGoogleDrive,
            ConstraintSet.BOTTOM)

        constraintSet.applyTo(previewView)
    }
}

/**
 * Shows the account popup over the YouTube panel and hides the other YouTube popups. It does not
 * re-anchor the popup, which keeps the placement from constraintYoutube.
 */
fun VideoPreviewChromeFragment.handlerYoutubeAccountPopup() {
    binding?.apply {
        accountPopupView.show()
        optionsViewInput.gone()
        optionsYoutubeVisibilityView.gone()
        optionsCustomLinkView.gone()
    }
}

/**
 * The screencast account popup also blanks both editor titles and hides the visibility list and
 * password box.
 */
fun VideoPreviewChromeFragment.handlerVideoFileAccountPopup() {
    binding?.apply {
        optionsViewInput.binding.tvTitle.text = ""
        optionsCustomLinkView.binding.tvTitle.text = ""
        accountPopupView.show()
        optionsViewInput.gone()
        optionsVisibilityView.gone()
        optionsCustomLinkView.gone()
        optionsPassword.gone()
    }
}

/**
 * The Drive account popup hides only the input view before showing itself.
 */
fun VideoPreviewChromeFragment.handlerGgDriveAccountPopup() {
    binding?.apply {
        accountPopupView.show()
        optionsViewInput.gone()
    }
}

/**
 * Each back handler hides the panel's popups and shows optionsView again.
 */
fun VideoPreviewChromeFragment.handlerVisibilityVideoFileBack() {
    binding?.apply {
        accountPopupView.gone()
        optionsViewInput.gone()
        optionsVisibilityView.gone()
        optionsCustomLinkView.gone()
        optionsPassword.gone()
        optionsView.show()
        optionsPassword.gone()
    }
}

fun VideoPreviewChromeFragment.handlerVisibilityYoutubeBack() {
    binding?.apply {
        accountPopupView.gone()
        optionsViewInput.gone()
        optionsCustomLinkView.gone()
        optionsVisibilityView.gone()
        optionsYoutubeVisibilityView.gone()
        optionsView.show()
        optionsPassword.gone()
    }
}

fun VideoPreviewChromeFragment.handlerVisibilityGoogleDriveBack() {
    binding?.apply {
        accountPopupView.gone()
        optionsVisibilityView.gone()
        optionsViewInput.gone()
        optionsCustomLinkView.gone()
        optionsView.show()
        optionsPassword.gone()
    }
}

/**
 * Shows a duration in tvDuration. DurationFormatUtils reads the value as milliseconds, and abs
 * makes a negative value display as positive.
 */
fun VideoPreviewChromeFragment.customDurations(durations: Long) {
    binding?.apply {
        val durationText = DurationFormatUtils.formatDuration(abs(durations), "H:mm.ss")
        val spannable = SpannableStringBuilder(durationText).apply {
            // The first five characters are bold. The rest is normal weight at 70% size. For
            // example, 3723000 ms formats as "1:02.03": "1:02." is bold and "03" is small. With
            // ten or more hours, "10:02.03" splits after "10:02". The pattern always yields at
            // least 7 characters, so index 5 is always within range.
            setSpan(StyleSpan(Typeface.BOLD), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(StyleSpan(Typeface.NORMAL), 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(RelativeSizeSpan(0.7f), 5, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tvDuration.text = spannable
    }
}

/**
 * Shows the given view as a modal. It is a top-level function, not an extension, so callers pass
 * optionsViewInput explicitly.
 */
fun showTextInputView(view: ChromeosInputView) {
    view.showModal()
}
