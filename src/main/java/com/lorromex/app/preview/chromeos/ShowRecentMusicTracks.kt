package com.lorromex.app.preview.chromeos

/**
 * If the Recent Track category is selected, presents the recent songs
 */
suspend fun VideoPreviewChromeFragment.showRecentMusicTracks(){
    if(isRecentMusicSelected()){
        setDataMusicByCategoryAdapter(recentMusicTrackList)
    }
    // Runs whatever category is selected, so the hint hides once any recent track exists.
    if (recentMusicTrackList.isNotEmpty())
        hideRecentMusicYetInfoView()
}
