/*
 * Extension functions recolor the highlight labels of ChromeosPublishToSOMView's binding, using
 * white to mark one field and cyan_blue for the rest. Each xxxHighlight function writes every
 * label it handles, so the result does not depend on earlier calls and the last call wins. The
 * setXxxHl wrappers use a single flag to choose between a field's highlight and accountHighlight.
 * Only accountHighlight touches tvAccountHl; the field highlights and removeAllHighlight leave
 * that label's color as it was.
 */
package com.lorromex.app.recording.chromeos.ext

import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.recording.chromeos.ChromeosPublishToSOMView

/**
 * Resets all seven labels, including tvAccountHl, to cyan_blue, so no field stays white; this is
 * the shared false branch of every setXxxHl wrapper below.
 */
fun ChromeosPublishToSOMView.accountHighlight () {
    // Uses the binding the view inflated its children with.
    with(binding) {
        tvAccountHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Whitens only the title label and resets the other five field labels to cyan_blue; tvAccountHl is
 * not written, so after accountHighlight it stays cyan_blue.
 */
fun ChromeosPublishToSOMView.titleHighlight() {
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Same pattern as titleHighlight, with the description label white; for example, after
 * channelHighlight this turns the channel label back to cyan_blue.
 */
fun ChromeosPublishToSOMView.descHighlight () {
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Channel label white, the other five field labels cyan_blue, tvAccountHl untouched.
 */
fun ChromeosPublishToSOMView.channelHighlight() {
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * tvCustomLinkhl white, the other five field labels cyan_blue.
 */
fun ChromeosPublishToSOMView.customLinkHighlight() {
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Password label white; the remaining five field labels go back to cyan_blue.
 */
fun ChromeosPublishToSOMView.passwordHighLight() {
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

/**
 * Visibility label white; password is written before visibility here, which does not change the
 * result because they are separate views.
 */
fun ChromeosPublishToSOMView.visibilityHighlight() {
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

/**
 * Sets the six field labels to cyan_blue like accountHighlight but skips tvAccountHl, so that
 * label keeps its previous color.
 */
fun ChromeosPublishToSOMView.removeAllHighlight(){
    with(binding) {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvChannelHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvCustomLinkhl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvPasswordHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Example: setTitleHl(true) leaves only the title white among the six field labels, while
 * setTitleHl(false) runs accountHighlight and all seven labels end cyan_blue.
 */
fun ChromeosPublishToSOMView.setTitleHl(isVisibility: Boolean) {
    if (isVisibility) titleHighlight()
    else accountHighlight()
}

/**
 * true calls descHighlight; false resets every label through accountHighlight rather than
 * removeAllHighlight.
 */
fun ChromeosPublishToSOMView.setDescriptionHl(isVisibility: Boolean) {
    if (isVisibility) descHighlight()
    else accountHighlight()
}

/**
 * Same flag rule, with channelHighlight.
 */
fun ChromeosPublishToSOMView.setChannelHl(isVisibility: Boolean) {
    if (isVisibility) channelHighlight()
    else accountHighlight()
}

/**
 * Same flag rule, with customLinkHighlight.
 */
fun ChromeosPublishToSOMView.setCustomLinkHl(isVisibility: Boolean) {
    if (isVisibility) customLinkHighlight()
    else accountHighlight()
}

/**
 * Same flag rule, with passwordHighLight; a false flag clears any white label, not just the
 * password one.
 */
fun ChromeosPublishToSOMView.setPasswordHl(isVisibility: Boolean) {
    if (isVisibility) passwordHighLight()
    else accountHighlight()
}
