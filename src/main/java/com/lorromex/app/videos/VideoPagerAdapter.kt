/*
 * Pages through the given videos in list order, creating a VideoDetailFragment from each video's
 * id when a page is needed. Only the current page's fragment is resumed, because of
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT.
 */
package com.lorromex.app.videos

import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.lorromex.app.model.Video

class VideoPagerAdapter(fm: FragmentManager, private val videos: List<Video>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return VideoDetailFragment.newInstance(videos[position].id)
    }

    override fun getCount(): Int = videos.size

    /**
     * Returning null means the adapter saves no fragment state of its own for its pages.
     */
    override fun saveState(): Parcelable? = null
}
