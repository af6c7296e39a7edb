package com.lorromex.app.preview.chromeos

/**
 * If the Your Music category is selected, presents the user's songs
 */
suspend fun VideoPreviewChromeFragment.showYourMusicTracks(){
    // The list is left as it is when another category is selected.
    if(isYourMusicSelected()){
        setDataMusicByCategoryAdapter(yourMusicTrackList)
    }
}
