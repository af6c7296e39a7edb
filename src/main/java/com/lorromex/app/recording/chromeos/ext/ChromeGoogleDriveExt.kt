/*
 * Extension functions recolor three highlight labels in ChromeosGoogleDriveView's binding: the
 * chosen label turns white and the others cyan_blue. Every function writes all three labels, so
 * only the last call decides the colors.
 */
package com.lorromex.app.recording.chromeos.ext

import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.preview.chromeos.ChromeosGoogleDriveView

/**
 * Leaves no label white, the same result as removeHighlightAll; the false branch of both setters
 * below lands here.
 */
fun ChromeosGoogleDriveView.accountHighlight() {
    // Uses the binding the view inflated its children with.
    with (binding) {
        tvAccountHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvSharingHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Resetting the account and sharing labels stops a label whitened by sharingHighlight from staying
 * white.
 */
fun ChromeosGoogleDriveView.titleHighlight() {
    with (binding) {
        tvAccountHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvSharingHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

fun ChromeosGoogleDriveView.sharingHighlight() {
    with (binding) {
        tvAccountHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvSharingHl.setTextColor(ContextCompat.getColor(context, R.color.white))
    }
}

fun ChromeosGoogleDriveView.removeHighlightAll() {
    with (binding) {
        tvAccountHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvSharingHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
    }
}

/**
 * Example: setSharingHl(true) makes sharing white and account and title cyan_blue, while
 * setSharingHl(false) makes all three cyan_blue.
 */
fun ChromeosGoogleDriveView.setSharingHl(isVisibility: Boolean) {
    if (isVisibility) sharingHighlight()
    else accountHighlight()
}

/**
 * Same flag rule, with titleHighlight.
 */
fun ChromeosGoogleDriveView.setNameHl(isVisibility: Boolean) {
    if (isVisibility) titleHighlight()
    else accountHighlight()
}
