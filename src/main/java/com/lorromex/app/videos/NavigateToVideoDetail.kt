/*
 * Navigation event payload; shouldSaveAs defaults to false.
 */
package com.lorromex.app.videos

data class NavigateToVideoDetail(val shouldSaveAs: Boolean = false)
