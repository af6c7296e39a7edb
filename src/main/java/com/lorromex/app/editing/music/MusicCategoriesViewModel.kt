/*
 * Loads stock music categories from the server and downloads a chosen track into the app's
 * internal stock music directory, reporting each outcome through LiveData. getMusicCategories
 * builds its request with loadMusicCategories. That sets the loading flag and maps the response
 * through updateUris, so tracks already on disk get a local Uri. downloadMusicUrl queues a
 * Retrofit call, and on a successful response writeResponseBodyToDisk streams the body to a file.
 * The stream emits copies of the track carrying progress, then an error or complete state, which
 * the observer routes into the progress, error and complete LiveData.
 */
package com.lorromex.app.editing.music

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.StockRepository
import com.lorromex.app.data.VideoRepository
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.music.model.MusicCategory
import com.lorromex.app.editing.music.model.MusicState
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Named
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * fileManager, context and amplitudeLogger are field-injected lateinit properties, so they must be
 * set before any method that touches disk, string resources or logging runs.
 */
class MusicCategoriesViewModel @Inject constructor(
    private val preferenceManager: PreferenceManager,
    private val stockRepository: StockRepository,
    @Named("stockApiToken") private val stockApiToken: String,
    private val repository: VideoRepository
) : BaseViewModel() {

    @Inject
    lateinit var fileManager: FileManager

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var amplitudeLogger: AmplitudeLogger

    var _categories = MutableLiveData<List<MusicCategory>>()
    val categories: LiveData<List<MusicCategory>> = _categories

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    /**
     * Holds the track currently downloading with its latest percent, and is set back to null once
     * a DOWNLOAD_COMPLETE copy arrives.
     */
    val trackDownloadingProgress = MutableLiveData<Track?>()
    val trackDownloadingError = MutableLiveData<Event<String>>()
    /**
     * Receives the track whenever a download fails: a network failure, a non-success HTTP status,
     * or a write error.
     */
    val trackDownloadingStateError = MutableLiveData<Event<Track>>()
    val trackDownloadingComplete = MutableLiveData<Event<Track>>()

    /**
     * The last completed download, and null after a download is refused for a blank URL.
     */
    val track = MutableLiveData<Track?>()

    val categoriesLoadingError = MutableLiveData<Event<String>>()

    val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()

        // Disposing stops the categories subscription, so its callbacks no longer write LiveData
        // after the ViewModel is cleared.
        disposables.dispose()
        disposables.clear()
    }

    fun getMusicCategories(
        shouldNotifyError: Boolean,
        neededSessionSockMusic: () -> Unit = {}
    ) {
        // The endpoint comes from the stored host, so a host value H yields H/mobile/music.
        val musicCategoriesUrl = "${preferenceManager.getSOMHost()}/mobile/music"

        // loadMusicCategories sets isLoading to true while building the request, and both
        // callbacks below set it back to false.
        val request = loadMusicCategories(musicCategoriesUrl)
        disposables.add(observeOnce(request, {
            _isLoading.value = false
            _categories.value = it
        }, {
            _isLoading.value = false
            // With shouldNotifyError false, a failure only clears the loading flag and leaves
            // categories at its previous value.
            if (shouldNotifyError) {
                categoriesLoadingError.postValue(Event(context.getString(R.string.server_contact_error)))
            }
        }))
    }

    /**
     * Returns false with no network call when the URL is null or blank. Otherwise it queues the
     * download and returns true at once, so true only means the download was started.
     */
    fun downloadMusicUrl(track: Track): Boolean {
        val url = track.url.orEmpty()
        if (url.isBlank()) {
            amplitudeLogger.logStockMusicRequest(track.name, "Can not download stock music due to invalid url: $url")
            Toast.makeText(context, R.string.download_stock_error, Toast.LENGTH_LONG).show()
            this@MusicCategoriesViewModel.track.value = null
            return false
        }

        // The track is published before the request is queued, so progress observers see it before
        // any bytes arrive.
        trackDownloadingProgress.value = track

        val call = repository.downloadMusic(url)
        call.enqueue(object : Callback<ResponseBody?> {
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                trackDownloadingStateError.postValue(Event(track))
                amplitudeLogger.logStockMusicRequest(track.name, "Can not download stock music: ${t.message}")
            }

            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                if (response.isSuccessful) {
                    // Each emission is a copy of the track whose downloadState decides which
                    // LiveData is updated; any state other than complete or error counts as
                    // progress.
                    observe(
                        writeResponseBodyToDisk(response.body()!!, track),
                        {
                            when (it.downloadState) {
                                MusicState.DOWNLOAD_COMPLETE -> {
                                    this@MusicCategoriesViewModel.track.value = it
                                    trackDownloadingProgress.value = null
                                    trackDownloadingComplete.value = Event(it)
                                    amplitudeLogger.logStockMusicRequest(track.name)
                                }
                                MusicState.DOWNLOAD_ERROR -> {
                                    trackDownloadingStateError.value = Event(it)
                                    amplitudeLogger.logStockMusicRequest(track.name, "Can not download stock music: Unknown error.")
                                }
                                else -> trackDownloadingProgress.value = it
                            }
                        },
                        {
                            // Reached when the stream calls onError after a write IOException; the
                            // message is the server contact error string.
                            amplitudeLogger.logStockMusicRequest(track.name, "Can not download stock music: ${it.message}")
                            trackDownloadingStateError.value = Event(track)
                        }
                    )
                } else {
                    // Any non-success status is reported as an unknown error without reading the
                    // body.
                    amplitudeLogger.logStockMusicRequest(track.name, "Can not download stock music: Unknown error.")
                    trackDownloadingStateError.postValue(Event(track))
                }
            }
        })

        return true
    }

    /**
     * Streams the body into name.mp3 in the stock music directory, emitting a progress copy of the
     * track after each chunk and then a DOWNLOAD_COMPLETE copy whose localUri points at the file.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, track: Track): Observable<Track> {
        return Observable.create { emitter ->
            try {
                val musicDirectory = fileManager.getInternalStockMusicDirectory(context)
                val futureStudioFile = File(musicDirectory, "${track.name}.mp3")
                // Rejects names that resolve outside the music directory after canonicalization,
                // e.g. a name starting with ../ fails the prefix check; the outer catch turns this
                // into a DOWNLOAD_ERROR emission.
                if (!futureStudioFile.canonicalPath.startsWith(musicDirectory.canonicalPath + File.separator)) {
                    throw IOException("Invalid track name: ${track.name}")
                }
                // Any earlier file with the same name is removed before writing, and the stream
                // below opens with append set to false.
                fileManager.deleteFile(futureStudioFile)

                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = body.byteStream()
                    outputStream = FileOutputStream(futureStudioFile, false)
                    // Each loop reads up to 4096 bytes and writes exactly the count that read
                    // returned.
                    val fileReader = ByteArray(4096)
                    val fileSize = body.contentLength()
                    var fileSizeDownloaded = 0
                    while (true) {
                        val read: Int = inputStream.read(fileReader)
                        if (read == -1) break
                        outputStream.write(fileReader, 0, read)
                        fileSizeDownloaded += read
                        // Progress is percent of contentLength, e.g. 2048 of 8192 bytes gives 25.
                        // When the length is unknown, contentLength is -1 and the value stays
                        // at 0.
                        val musicProgress = if (fileSize > 0) (fileSizeDownloaded.toFloat() / fileSize * 100).toInt() else 0
                        val currentTrack = track.copy(percent = musicProgress)
                        emitter.onNext(currentTrack)
                    }
                } catch (e: IOException) {
                    // A partly written file is removed so updateUris, which links files by name,
                    // does not later attach a truncated track.
                    if (futureStudioFile.exists()) {
                        futureStudioFile.delete()
                    }

                    val errorTrack = track.copy(downloadState = MusicState.DOWNLOAD_ERROR)
                    emitter.onNext(errorTrack)
                    // onError ends the stream for the subscriber, which then reaches the error
                    // callback in downloadMusicUrl.
                    emitter.onError(Exception(context.getString(R.string.server_contact_error)))
                } finally {
                    // Completion is emitted on every path; after onError the emitter ignores it
                    val completeTrack = track.copy(downloadState = MusicState.DOWNLOAD_COMPLETE, localUri = Uri.fromFile(futureStudioFile))
                    emitter.onNext(completeTrack)
                    emitter.onComplete()
                    // The streams are flushed and closed only after the terminal events have been
                    // emitted.
                    outputStream?.flush()
                    inputStream?.close()
                    outputStream?.close()
                }
            } catch (e: IOException) {
                val errorTrack = track.copy(downloadState = MusicState.DOWNLOAD_ERROR)
                emitter.onNext(errorTrack)
            }
        }
    }

    private fun loadMusicCategories(url: String): Observable<List<MusicCategory>> {
        // The flag is set on the calling thread when the request is built, not when it is
        // subscribed.
        _isLoading.value = true

        // Purchased users send the injected stock API token as the session; all others send an
        // empty string.
        val session = if (preferenceManager.isPurchased()) stockApiToken else ""
        return stockRepository.musicCategories(session, url).map { musicData ->
            updateUris(musicData.categories)
        }
    }

    // Links tracks to already downloaded local files and tags them with their category name
    private fun updateUris(categories: List<MusicCategory>): List<MusicCategory> {
        // listFiles returns null when the directory cannot be listed, and that case becomes an
        // empty list, so no track gets a local Uri.
        val files = fileManager.getInternalStockMusicDirectory(context).listFiles()?.toList().orEmpty()
        // Tracks are matched on the file name without its extension, so Song.mp3 matches a track
        // named Song; unmatched tracks get a null localUri even if they had one before.
        return categories.map { category ->
            category.copy(
                tracks = category.tracks.map { track ->
                    track.copy(
                        localUri = files.firstOrNull { it.nameWithoutExtension == track.name }?.let { Uri.fromFile(it) },
                        categoryName = category.name
                    )
                }
            )
        }
    }
}
