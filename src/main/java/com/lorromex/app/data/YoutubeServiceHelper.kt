/*
 * Signs a user in to YouTube with AppAuth, then calls the YouTube Data API with that account's
 * tokens. The companion auth starts the browser sign-in, and the response comes back as an intent
 * with ACTION_AUTHORIZATION_RESPONSE. An instance works from the resulting AuthState and asks it
 * for a fresh access token before each API call. fetchDetails chains the token, the channel lookup
 * and the category list into one Observable. uploadVideo opens the video stream, gets a token and
 * passes the work to uploadFile, which runs on a background thread and feeds progress and the
 * final video id back into the Observable.
 */
package com.lorromex.app.data

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.googleapis.media.MediaHttpUploader
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener
import com.google.api.client.http.InputStreamContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube
import com.google.api.services.youtube.YouTubeScopes
import com.google.api.services.youtube.model.VideoSnippet
import com.google.api.services.youtube.model.VideoStatus
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.model.YoutubeUploadRequest
import com.lorromex.app.model.Video
import com.lorromex.app.preview.YoutubeCategory
import io.reactivex.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ResponseTypeValues
import java.util.Locale
import java.util.concurrent.Executors

class YoutubeServiceHelper(
    private val context: Context,
    private val authState: AuthState
) {

    companion object {
        /**
         * Action of the intent that carries the authorization response; auth sets this app's
         * package on it, so only this app receives it.
         */
        const val ACTION_AUTHORIZATION_RESPONSE =
            "com.lorromex.app.HANDLE_AUTHORIZATION_RESPONSE"

        /**
         * Builds an authorization-code request against Google's OAuth endpoints for the YouTube
         * and upload scopes and launches it; the result arrives later through the pending intent,
         * not as a return value.
         */
        fun auth(activity: Activity) {
            val config = AuthorizationServiceConfiguration(
                Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
                Uri.parse("https://www.googleapis.com/oauth2/v4/token"),
            )

            val clientId = GoogleSignInConfig.youtubeClientId

            val redirectUri = Uri.parse("com.lorromex.app:/oauth2redirect")

            val authRequest = AuthorizationRequest.Builder(
                config,
                clientId,
                ResponseTypeValues.CODE,
                redirectUri
            )
                .setScopes(
                    YouTubeScopes.YOUTUBE,
                    YouTubeScopes.YOUTUBE_UPLOAD,
                )
                .build()

            val authService = AuthorizationService(activity)

            val postAuthorizationIntent = Intent(ACTION_AUTHORIZATION_RESPONSE)
                .setPackage(activity.packageName)

            // The request's hashCode is the PendingIntent request code, so requests with different
            // hash codes get separate pending intents.
            authService.performAuthorizationRequest(
                authRequest,
                PendingIntent.getActivity(
                    activity,
                    authRequest.hashCode(),
                    postAuthorizationIntent,
                    // Mutable: AppAuth adds its response to this intent when it sends it.
                    PendingIntent.FLAG_MUTABLE
                )
            )
            authService.dispose()
        }
    }

    /**
     * One thread serves every upload from this helper, so overlapping uploadVideo calls run one
     * after another.
     */
    private val executor = Executors.newSingleThreadExecutor()

    private val fileManager = FileManager(context)

    private val authService = AuthorizationService(context)

    /**
     * No request initializer is set; each call adds its own access token with setOauthToken
     * instead.
     */
    private val youtubeService = com.google.api.services.youtube.YouTube.Builder(
        AndroidHttp.newCompatibleTransport(),
        GsonFactory.getDefaultInstance(),
        null
    ).setApplicationName(context.getString(R.string.app_name)).build()

    /**
     * Emits one account with channel name, id and the assignable categories; if the category
     * request fails, the account is still emitted with its empty default list, while a token or
     * channel failure errors the whole stream.
     */
    fun fetchDetails(): Observable<YoutubeSignInAccount> {
        return performActionWithRefreshToken().flatMap { accessToken ->
            fetchChannel(accessToken).flatMap { channel ->
                fetchCategories(accessToken)
                    .map { channel.copy(categories = it) }
                    .onErrorReturnItem(channel)
            }
        }
    }

    /**
     * Wraps AppAuth's callback: AuthState refreshes the token if it has expired, then the token is
     * emitted, or the stream errors when none came back.
     */
    private fun performActionWithRefreshToken(): Observable<String> = Observable.create { emitter ->
        authState.performActionWithFreshTokens(authService) { accessToken, _, _ ->
            if (accessToken != null) {
                emitter.onNext(accessToken)
            } else {
                emitter.onError(Throwable("Error login Youtube: Invalid access token"))
            }

            emitter.onComplete()
        }
    }

    private fun fetchCategories(accessToken: String): Observable<List<YoutubeCategory>> =
        Observable.create { emitter ->
            try {
                val categories = with(youtubeService) {
                    // The first configured locale sets the language and region of the category
                    // titles, e.g. en and US on an English (US) device.
                    val locale = context.resources.configuration.locales[0]
                    val response = videoCategories().list(listOf("id,snippet"))
                        .setOauthToken(accessToken)
                        .setHl(locale.language)
                        .setRegionCode(locale.country)
                        .execute()

                    // Only assignable categories are kept, and each becomes a title and id pair.
                    response.items
                        .filter { it.snippet.assignable }
                        .map { YoutubeCategory(it.snippet.title, it.id) }
                }
                emitter.onNext(categories)
            } catch (e: GoogleJsonResponseException) {
                // The first error reason in the API response is used if there is one, otherwise
                // the exception message with a prefix.
                val errorReason = e.details?.errors?.firstOrNull()?.reason
                    ?: "Unexpected Youtube Error: ${e.message}"
                emitter.onError(Throwable(errorReason))
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                emitter.onComplete()
            }
        }

    private suspend fun emitEvent(emitter: () -> Unit) {
        withContext(Dispatchers.Main) {
            emitter()
        }
    }

    private fun fetchChannel(accessToken: String): Observable<YoutubeSignInAccount> =
        Observable.create { emitter ->
            try {
                val channel = with(youtubeService) {
                    val response = channels().list(listOf("id,snippet"))
                        .setMine(true)
                        .setOauthToken(accessToken)
                        .execute()

                    // setMine asks for the token owner's channels and only the first is used; with
                    // none, the Observable completes without emitting, so fetchDetails emits
                    // nothing.
                    response.items.firstOrNull()?.let { YoutubeSignInAccount(it.snippet.title, it.id) }
                }

                channel?.let { emitter.onNext(it) }
            } catch (e: GoogleJsonResponseException) {
                val errorReason = e.details?.errors?.firstOrNull()?.reason
                    ?: "Unexpected Youtube Error: ${e.message}!"
                emitter.onError(Throwable(errorReason))
            } catch (e: Exception) {
                emitter.onError(e)
            } finally {
                emitter.onComplete()
            }
        }

    /**
     * Emits progress fractions while uploading, then one final item with the new video id, its
     * watch URL and published set to true.
     */
    fun uploadVideo(
        video: Video,
        request: YoutubeUploadRequest
    ): Observable<SharingProgress> {
        val videoObject = com.google.api.services.youtube.model.Video().apply {
            status = VideoStatus().apply {
                // Privacy text is lowercased for the API, e.g. Public becomes public; a null
                // privacy leaves the status unset.
                privacyStatus = request.privacy?.lowercase(Locale.getDefault())
            }
            snippet = VideoSnippet().apply {
                title = request.title
                description = request.description
                categoryId = request.id
                // The whole tags value becomes the single entry of the tag list.
                tags = mutableListOf(request.tags)
            }
        }

        return Observable.create { emitter ->
            // The stream is opened when the Observable is subscribed, not when this method is
            // called.
            val stream = context.contentResolver.openInputStream(video.parseUri())
            // The content type is always video/mpeg, whatever the file's actual format.
            val content = InputStreamContent("video/mpeg", stream)
            // The token is refreshed if needed before the upload is queued on the executor.
            authState.performActionWithFreshTokens(authService) { accessToken, _, _ ->
                if (accessToken != null) {
                    try {
                        uploadFile(
                            accessToken,
                            video.parseUri(),
                            videoObject,
                            content = content,
                            onProgress = {
                                emitter.onNext(SharingProgress(progress = it))
                            },
                            onError = {
                                emitter.onError(it)
                            },
                        ).addOnCompleteListener {
                            // result is null when uploadFile has already reported an error through
                            // onError, so no final item or completion is sent here.
                            it.result?.let { result ->
                                emitter.onNext(
                                    SharingProgress(
                                        fileId = result.id,
                                        progress = 1.0,
                                        publishedUrl = result.publishedUrl,
                                        published = true
                                    )
                                )
                                emitter.onComplete()
                            }
                        }

                    } catch (e: Exception) {
                        emitter.onComplete()
                    }
                } else {
                    // Without a token the upload never starts, so the stream opened above is
                    // closed here.
                    stream?.close()
                    emitter.onError(Throwable("Invalid access token!"))
                }
            }
        }
    }

    /**
     * Runs the insert on the single-thread executor and returns a Task holding the video id and
     * watch URL; after any failure the Task holds null and the error goes to onError instead.
     */
    private fun uploadFile(
        accessToken: String,
        uri: Uri,
        video: com.google.api.services.youtube.model.Video,
        content: InputStreamContent,
        onProgress: (progress: Double) -> Unit = {},
        onError: (Throwable) -> Unit = {},
    ): Task<UploadTaskResult?> = Tasks.call(executor) {
        // Sends the id, snippet and status parts but asks for only the id field in the response.
        val insert = youtubeService.videos().insert(
            listOf("id,snippet,status"),
            video,
            content
        ).setOauthToken(accessToken)
            .setFields("id")

        try {
            // The file size from FileManager is the denominator of each progress value.
            val fileSize = fileManager.getVideoSize(uri)
            val uploader = insert.mediaHttpUploader
            // The smallest chunk size makes the listener fire as often as the uploader allows, so
            // progress moves in finer steps.
            uploader.chunkSize = MediaHttpUploader.MINIMUM_CHUNK_SIZE
            uploader.progressListener = MediaHttpUploaderProgressListener {
                // Fraction uploaded, e.g. 2,621,440 of 10,485,760 bytes gives 0.25.
                val progress = it.numBytesUploaded / fileSize.toDouble()
                onProgress(progress)
            }
            val result = insert.execute()
            UploadTaskResult(
                id = result.id,
                publishedUrl = "https://www.youtube.com/watch?v=${result.id}"
            )
        } catch (e: GoogleJsonResponseException) {
            val errorReason = e.details?.errors?.firstOrNull()?.reason ?: e.message
            onError(Throwable(errorReason))
            null
        } catch (e: UserRecoverableAuthException) {
            onError(e)
            null
        } catch (e: Exception) {
            onError(e)
            null
        }

    }
}
