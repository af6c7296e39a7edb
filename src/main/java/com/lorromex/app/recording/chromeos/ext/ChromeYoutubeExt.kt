/*
 * Recolors the highlight labels of a ChromeosYoutubeView through its binding. Each single-label
 * function paints one of five form labels white and the other four cyan_blue, so after any of them
 * exactly one of those five reads as selected, whatever the earlier state. tvAccountHl is written
 * only by accountHighlight, which sets it and the five others to cyan_blue. The set*Hl wrappers
 * pick between one highlight and that full reset from a Boolean, so the views' current colors are
 * the only state and no call order is required.
 */
package com.lorromex.app.recording.chromeos.ext

import android.view.View
import androidx.core.content.ContextCompat
import com.lorromex.app.R
import com.lorromex.app.preview.chromeos.ChromeosYoutubeView

/**
 * Uses the view's own binding. Despite the name, this sets all six labels to cyan_blue and so works as the reset state for the setters below.
 */
fun ChromeosYoutubeView.accountHighlight(){
    // Each color is looked up from the view's context on every call; no color is cached between
    // calls.
    binding.apply {
        tvAccountHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTitleHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
    }
}

/**
 * Writes all five labels rather than only the title, so it can follow any other highlight without
 * a reset first; tvAccountHl keeps its current color.
 */
fun  ChromeosYoutubeView.titleHighlight(){
    binding.apply {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.white))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
    }
}

fun  ChromeosYoutubeView.descHighlight(){
    binding.apply {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.white))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
    }
}

fun ChromeosYoutubeView.tagsHighlight(){
    binding.apply {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.white))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
    }
}

fun ChromeosYoutubeView.privacyHighlight(){
    binding.apply {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.white))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
    }
}

fun ChromeosYoutubeView.visibilityHighlight(){
    binding.apply {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.white))
    }
}

/**
 * Matches accountHighlight except that tvAccountHl is not written, so the account label keeps
 * whatever color it already has.
 */
fun ChromeosYoutubeView.removeAllHighlight(){
    binding.apply {
        tvTitleHl.setTextColor(ContextCompat.getColor(context, R.color.cyan_blue))
        tvDescriptionHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvTagsHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvPrivacyHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
        tvVisibilityHl.setTextColor(ContextCompat.getColor(context,R.color.cyan_blue))
    }
}

//Manage highlight controls
fun ChromeosYoutubeView.setTitleHl(isVisibility : Boolean){
    // A false argument resets through accountHighlight, so for example setTitleHl(false) right
    // after descHighlight leaves all six labels cyan_blue, including tvAccountHl, which
    // removeAllHighlight would skip.
    if(isVisibility) titleHighlight()
    else accountHighlight()
}

/**
 * Same pattern as setTitleHl: true turns the description label white, false returns every label to
 * cyan_blue.
 */
fun ChromeosYoutubeView.setDescriptionHl(isVisibility : Boolean){
    if(isVisibility) descHighlight()
    else accountHighlight()
}

fun ChromeosYoutubeView.setTagsHl(isVisibility : Boolean){
    if(isVisibility) tagsHighlight()
    else accountHighlight()
}

/**
 * With false, the privacy label returns to cyan_blue along with the other five labels.
 */
fun ChromeosYoutubeView.setPrivacyHl(isVisibility : Boolean){
    if(isVisibility) privacyHighlight()
    else accountHighlight()
}
