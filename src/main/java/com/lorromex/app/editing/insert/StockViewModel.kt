/*
 * Handles inserting stock photos and videos into an edit. requestStock opens the browser on a
 * stock page for the chosen type. The picked item comes back through setStock, which asks
 * VideoRepository for a download URL and then downloads the file. Progress goes to
 * downloadProgress, the finished file to videoFile or imageFile, and failures to stockError. Each
 * id whose URL lookup succeeds is added to stockUsedIds, which getStockUpSell reads. disposable
 * holds only the URL-lookup subscription, and requestStock disposes it before starting anew.
 */
package com.lorromex.app.editing.insert

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.music.UpSellType
import com.lorromex.app.model.Video
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.videos.Stock
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject

class StockViewModel @Inject constructor(
    private val context: Context,
    private val fileManager: FileManager,
    private val preferenceManager: PreferenceManager,
    val videoRepository: VideoRepository,
    private val amplitudeLogger: AmplitudeLogger
) : BaseViewModel() {

    private var disposable: Disposable? = null
    private val _video = MutableLiveData<Video>()
    val video: LiveData<Video>
        get() = _video
    val videoFile = MutableLiveData<Event<File?>>()
    val imageFile = MutableLiveData<Event<File?>>()
    val stockError = MutableLiveData<Event<String?>>()
    val downloadProgress = MutableLiveData<Int?>()
    var currentRequestStockFor: StockType? =null
    /**
     * getVideoUrl uses the first key in this order that has a URL in srcUrls. For example, if only
     * "sd" and "raw" are present, "sd" is chosen.
     */
    private val preferredSizes:List<String> = listOf("hd", "hd720", "sd", "hd4k", "raw")
    val isPurchased = MutableLiveData<Boolean>().apply { value = preferenceManager.isPurchased() }
    /**
     * An id is appended on every successful URL lookup, so the same id can appear more than once.
     */
    val stockUsedIds = ArrayList<String>()

    /**
     * Sets a plain null rather than an Event, so observers of stockError must handle null.
     */
    fun clear() {
        stockError.value = null
    }

    fun setVideoUri(uri: Uri) {
        _video.value = fileManager.createVideoFromUri(uri)
    }

        /**
         * Uses postValue, so it can be called off the main thread; observers see the value on a
         * later main-thread pass.
         */
        fun setVideoUriDownloaded(uri: Uri) {
        _video.postValue(fileManager.createVideoFromUri(uri))
    }

    fun canAdd(video: Video?): Boolean {
        // A null video yields false without touching the file manager.
        return video?.let { fileManager.checkValidVideo(it.parseUri()) } ?: false
    }

    fun requestStock(type: StockType) {
        disposable?.dispose()
        disposable = null
        currentRequestStockFor = type

        when (type) {
            // The two browser URLs differ only by the trailing t=video parameter. video and none
            // open nothing, but they still cancel any pending lookup and record the type.
            StockType.photoAndVideo -> ExternalAppUtil.openBrowser(context, "${preferenceManager.getSOMHost()}/stock/?r=25&p=1?callback=android&t=video")
            StockType.photo -> ExternalAppUtil.openBrowser(context, "${preferenceManager.getSOMHost()}/stock/?r=25&p=1?callback=android")
            StockType.video -> {}
            StockType.none -> {}
        }
    }



    fun setStock(stock: Stock) {
        // Any stock type other than "photo" or "video" is ignored.
        if (stock.type == "photo") {
            getImageUrl(stock)
        } else if (stock.type == "video") {
            getVideoUrl(stock)
        }
    }

    fun getStockUpSell(): UpSellType? {
        // For example, ids ["f12", "a3"] make hasPremiumStock true. That gives null with the
        // premier plan and Stock otherwise. With no "f" id, the deluxe plan gives null and
        // anything else gives Sticker.
        val hasPremiumStock = stockUsedIds.firstOrNull { it.startsWith("f") } != null;

        if (hasPremiumStock && preferenceManager.isAddedAccountPremierPlan()) {
            return null
        }

        if (preferenceManager.isAddedAccountDeluxePlan() && !hasPremiumStock) {
            return null
        }

        if (hasPremiumStock) {
            return UpSellType.Stock
        } else {
            return UpSellType.Sticker
        }
    }

    fun getVideoUrl(stock: Stock) {
        downloadProgress.value = 0
        // The !! throws on a missing id or session before any request or subscription is made.
        val id = stock.id!!
        val session = stock.session!!
        disposable = observe(videoRepository.getVideoUrl(id, session), { response ->
            if (response.error == null) {
                stockUsedIds.add(id)

                // First available url in order of preferred size
                var url:String? = null;
                // any stops at the first size with a URL, leaving url set to it. If none match,
                // the last lookup leaves url null.
                preferredSizes.any {
                    url = response.srcUrls.get(it)
                    url != null
                }

                if (url == null) {
                    downloadProgress.value = null
                    stockError.value = Event(context.getString(R.string.video_not_found))
                    amplitudeLogger.logStockVideoRequest(stock.id, error = "Can not get stock video download url: Video not found")
                    return@observe;
                }

                // Each emission carries a percent. A File arrives as payload, and completion
                // clears the progress indicator.
                observe(videoRepository.downloadVideo(url!!), {
                        downloadProgress.value = it.percent;
                        it.payload?.let { videoFile.value = Event(it as File) }
                    }, {
                        downloadProgress.value = null
                        stockError.value = Event(it.message)
                    }, {
                        downloadProgress.value = null
                    })
            } else {
                stockError.value = Event(response.error)
                amplitudeLogger.logStockVideoRequest(stock.id, response.videoName, "Can not get stock video download url: ${response.error}")
                downloadProgress.value = null
            }
        }, {
            downloadProgress.value = null
            stockError.value = Event(it.message)
            amplitudeLogger.logStockVideoRequest(stock.id, error = "Can not get stock video download url: ${it.message}")
        })
    }

    fun getImageUrl(stock: Stock) {
        // postValue defers the update, while the callbacks below set values directly.
        downloadProgress.postValue(0)
        val id = stock.id!!
        val session = stock.session!!
        disposable = observe(videoRepository.getImageUrl(id, session), { response ->
                if(response.error != null) {
                    amplitudeLogger.logStockImageRequest(stock.id, error = "Can not get stock image download url: ${response.error}")
                    stockError.value = Event(response.error)
                    downloadProgress.postValue(null)
                } else {
                    // The id is recorded as soon as the URL lookup succeeds, before the image
                    // download finishes.
                    stockUsedIds.add(id)

                    observe(videoRepository.downloadImage(response.copy(id)), {
                            downloadProgress.value = it.percent
                            it.payload?.let { imageFile.value = Event(it as File) }
                        }, {
                            downloadProgress.value = null
                            stockError.value = Event(it.message)
                        }, {
                            downloadProgress.value = null
                        })
                }
            }, {
                amplitudeLogger.logStockImageRequest(stock.id, error = "Can not get stock image download url: ${it.message}")
                stockError.value = Event(it.message)
                downloadProgress.postValue(null)
            })
    }

    /**
     * Re-reads the stored purchase flag, since isPurchased is otherwise set only once, at
     * construction.
     */
    fun refreshSubscriptionStatus() {
        isPurchased.value = preferenceManager.isPurchased()
    }
}
