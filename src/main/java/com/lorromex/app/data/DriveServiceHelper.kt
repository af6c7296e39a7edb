/*
 * Wraps Google Drive calls for one signed-in account as RxJava Observables and Play Services
 * Tasks. All of the app's videos live in one Drive folder named after the app_name string.
 * Listing, lookup and upload each start by resolving that folder through fetchSOMFolder, and
 * upload creates the folder when it is missing. An upload first checks for a file with the same
 * name, then streams the content URI on a single-thread executor, reporting fractional progress
 * and optionally granting anyone-with-link read access. Downloads write into FileManager's video
 * directory, and Drive JSON errors become Throwables carrying the first error reason.
 */
package com.lorromex.app.data

import android.content.Context
import android.net.Uri

import androidx.fragment.app.Fragment

import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.json.GoogleJsonResponseException
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener
import com.google.api.client.googleapis.media.MediaHttpUploaderProgressListener
import com.google.api.client.http.InputStreamContent
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.google.api.services.drive.model.File
import com.google.api.services.drive.model.Permission
import com.lorromex.app.R
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.model.DownloadProgress
import com.lorromex.app.data.model.DriveFile
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.preview.DriveSharingPrivacy

import io.reactivex.Observable

import java.io.FileOutputStream
import java.util.Collections
import java.util.Optional
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The Drive client is built once at construction from the given account and reused for every
 * request this helper makes.
 */
class DriveServiceHelper(private val context: Context, private val googleSignInAccount: GoogleSignInAccount) {
    /**
     * Having one thread means that upload tasks from uploadFile and permission tasks from
     * updatePrivacy run one after another, in the order they were submitted.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    private val driveService: Drive = getDriveService(context, googleSignInAccount)
    private val fileManager: FileManager = FileManager(context)

    companion object {
        // Signs out any cached account before launching the sign-in intent, which requests email,
        // an ID token for the Drive client ID and the full DRIVE scope. The fragment receives the
        // result under request code 999.
        fun connect(fragment: Fragment) {
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(GoogleSignInConfig.driveClientId)
                .requestScopes(Scope(DriveScopes.DRIVE))
                .build()
            with(GoogleSignIn.getClient(fragment.requireContext(), gso)) {
                signOut()
                fragment.startActivityForResult(signInIntent, 999)
            }
        }
    }

    /**
     * Every page of results is read by following nextPageToken until no further page remains.
     */
    fun fetchAllVideos() =
        fetchSOMFolder()
            .map {
                // The list stays empty when the folder does not exist, so subscribers get an empty
                // list instead of an error.
                val result = mutableListOf<File>()

                it.orElse(null)?.let { folder ->
                    var pageToken: String? = null
                    do {
                        val page = driveService.files().list()
                            .setQ("'${folder.id}' in parents and trashed = false")
                            .setSpaces("drive")
                            .setFields("nextPageToken, files(id, name, parents, fileExtension, thumbnailLink, videoMediaMetadata, modifiedTime, size)")
                            .setPageToken(pageToken)
                            .execute()
                        // The filter applies page by page; a page of three files where one has an
                        // unsupported extension adds two.
                        result.addAll(page.files.filter { fileManager.isVideoExtensionSupported(it.fileExtension) })
                        pageToken = page.nextPageToken
                    } while (pageToken != null)
                }

                return@map result
            }

    /**
     * Matches items owned by the user, not trashed, whose name equals app_name, and uses only the
     * first match. Every caller that needs the folder goes through this lookup.
     */
    fun fetchSOMFolder() =
        Observable.create<Optional<File>> {
            try {
                val result = driveService.files().list()
                    .setQ("name = '${context.getString(R.string.app_name)}' and trashed = false and 'me' in owners")
                    .setSpaces("drive")
                    .setFields("nextPageToken, files(id, name, parents)")
                    .execute()
                    .files
                // An empty result list yields Optional.empty rather than an error.
                it.onNext(Optional.ofNullable(result.getOrNull(0)))
                it.onComplete()
            } catch (e: GoogleJsonResponseException) {
                it.onError(handleGoogleJsonResponseException(e))
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    /**
     * Emits a single Optional.empty when a file with the upload name already exists in the folder,
     * so the same name is not uploaded twice. Otherwise it ensures the folder exists and wraps
     * each progress item in Optional.of.
     */
    fun uploadVideo(sharedVideo: SharedVideo): Observable<Optional<SharingProgress>> {
        // This lookup name is the uploaded name.
        val filename = uploadName(sharedVideo)
        return findVideoByName(filename).flatMap {
            if (it.isPresent) {
                Observable.just(Optional.empty())
            } else {
                createSOMFolderIfNeeded().flatMap { id ->
                    uploadVideoInternal(id, sharedVideo)
                }.map { Optional.of(it) }
            }
        }
    }

    private fun findVideoByName(name: String) =
        fetchSOMFolder().map {
            // When the folder is missing, the lookup falls through to the empty result below, and
            // uploadVideo then creates the folder.
            it.orElse(null)?.let { folder ->
                // Backslashes and single quotes must be escaped inside a Drive query string.
                val escapedName = name.replace("\\", "\\\\").replace("'", "\\'")
                val result = driveService.files().list()
                    .setQ("'${folder.id}' in parents and mimeType != 'application/vnd.google-apps.folder' and trashed = false and name = '$escapedName'")
                    .setSpaces("drive")
                    .setFields("nextPageToken, files(id, name, parents)")
                    .execute()
                    .files
                return@map Optional.ofNullable(result.getOrNull(0))
            }
            return@map Optional.empty<File>()
        }

    /**
     * A blank title falls back to the video's own filename, which keeps whatever extension it
     * already has; ".mp4" is added to any other title.
     */
    private fun uploadName(info: SharedVideo): String {
        // Examples: title "Trip" gives "Trip.mp4". A blank title with video filename "clip.mov"
        // gives "clip.mov". A blank title with no video gives an empty name.
        val title = info.title
        return if (title.isNullOrBlank()) {
            info.video?.filename ?: ""
        } else {
            "$title.mp4"
        }
    }

    /**
     * Bridges Task callbacks to the emitter, with progress as a fraction from 0 to 1. The final
     * item carries the file id, 1.0 and a true flag. When sharing is anyoneWithLink, completion
     * waits for the permission task.
     */
    private fun uploadVideoInternal(folderId: String, info: SharedVideo) = Observable.create<SharingProgress> { subscriber ->
        val filename = uploadName(info)
        val videoUri = Uri.parse(info.uri)
        uploadFile(
            folderId, videoUri, filename,
            { progress -> subscriber.onNext(SharingProgress(progress = progress)) },
            { subscriber.onError(it) })
            .addOnCompleteListener {
                // The result is null when uploadFile caught a failure, and in that case the error
                // has already gone to errorCallback.
                it.result?.let { result ->
                    if (info.driveSharingPrivacy == DriveSharingPrivacy.anyoneWithLink) {
                        updatePrivacy(result.id) { msg -> subscriber.onError(Throwable(msg)) }
                            .addOnCompleteListener {
                                subscriber.onNext(SharingProgress(result.id, 1.0, result.publishedUrl, true))
                                subscriber.onComplete()
                            }
                    } else {
                        subscriber.onNext(SharingProgress(result.id, 1.0, result.publishedUrl, true))
                        subscriber.onComplete()
                    }
                }
            }
    }

    /**
     * Resolves the target inside the video directory and rejects any name whose canonical path
     * escapes it. For example, "../x.mp4" resolves outside the directory and is reported through
     * onError.
     */
    fun downloadVideo(driveFile: DriveFile) = Observable.create<DownloadProgress> { emitter ->
        try {
            val file = java.io.File(fileManager.videoDirectory.absolutePath + "/" + driveFile.name)
            // The trailing separator stops a sibling such as "videos2" from passing a prefix check
            // against "videos".
            val directoryPath = fileManager.videoDirectory.canonicalPath + java.io.File.separator
            if (!file.canonicalPath.startsWith(directoryPath)) {
                throw IllegalArgumentException("Invalid file name: ${driveFile.name}")
            }
            fileManager.videoDirectory.mkdirs() // not there yet when nothing was recorded on this device
            try {
                FileOutputStream(file).use { outputStream ->
                    val downloader = driveService.files().get(driveFile.id)
                    downloader.mediaHttpDownloader.setProgressListener(MediaHttpDownloaderProgressListener {
                        // Fractional progress becomes a whole percent, so 0.42 is sent as 42; the
                        // done flag is set only on the final 100 item.
                        emitter.onNext(DownloadProgress((it.progress * 100).toInt(), false))
                    })
                    downloader.executeMediaAndDownloadTo(outputStream)
                    outputStream.flush()
                    outputStream.close()
                }
            } catch (e: Exception) {
                // The partial file is removed before the exception is rethrown to the outer
                // handlers.
                file.delete()
                throw e
            }
            emitter.onNext(DownloadProgress(100, true))
            emitter.onComplete()
        } catch (e: GoogleJsonResponseException) {
            emitter.onError(handleGoogleJsonResponseException(e))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Emits true on success. Drive JSON errors go to onError, while any other exception is
     * reported as false instead of an error.
     */
    fun deleteVideo(driveFile: File) =
        Observable.create<Boolean> {
            try {
                driveService.files().delete(driveFile.id).execute()
                it.onNext(true)
            } catch (e: GoogleJsonResponseException) {
                it.onError(handleGoogleJsonResponseException(e))
            } catch (e: Exception) {
                it.onNext(false)
            }
            it.onComplete()
        }

    /**
     * Emits the id of the existing folder, or the id of a newly created one when none is found.
     */
    fun createSOMFolderIfNeeded() =
        fetchSOMFolder().flatMap {
            if (it.isPresent) Observable.just(it.get().id)
            else createSOMFolder()
        }

    /**
     * Creates the folder at the Drive root with the app_name string as its name; only the id field
     * is requested back.
     */
    private fun createSOMFolder() =
        Observable.create<String> {
            try {
                val metadata = File()
                    .setName(context.getString(R.string.app_name))
                    .setMimeType("application/vnd.google-apps.folder")
                it.onNext(driveService.files().create(metadata).setFields("id").execute().id)
                it.onComplete()
            } catch (e: GoogleJsonResponseException) {
                it.onError(handleGoogleJsonResponseException(e))
            } catch (e: Exception) {
                it.onError(e)
            }
        }

    /**
     * Runs on the single-thread executor and never fails the Task itself. Each exception is passed
     * to errorCallback and the Task result becomes null; on success it holds the new file's id and
     * webViewLink.
     */
    private fun uploadFile(
        folderId: String,
        fileUri: Uri,
        filename: String,
        progressCallback: (Double) -> Unit = {},
        errorCallback: (Throwable) -> Unit
    ) = Tasks.call(executor, {
        try {
            val inputStream = context.contentResolver.openInputStream(fileUri)

            val metadata = File()
                .setName(filename)
                .setParents(Collections.singletonList(folderId))

            val request = driveService.files().create(
                metadata,
                InputStreamContent("video/mpeg", inputStream)
            ).setFields("id, webViewLink")

            // Progress is bytes uploaded divided by this size, so 512 KiB sent of a 2 MiB video
            // reports 0.25.
            val size = fileManager.getVideoSize(fileUri)
            request.mediaHttpUploader.also {
                // Upload in chunks of 256 KiB.
                it.setChunkSize(256 * 1024)

                it.setProgressListener(MediaHttpUploaderProgressListener { uploader ->
                    progressCallback(uploader.numBytesUploaded.toDouble() / size)
                })
            }
            val fileResult = request.execute()
            // Only id and webViewLink were requested in the fields, so these are the only values
            // taken from the response.
            UploadTaskResult(fileResult.id, fileResult.webViewLink)
        } catch (e: UserRecoverableAuthException) {
            errorCallback(e)
            null
        } catch (e: GoogleJsonResponseException) {
            errorCallback(handleGoogleJsonResponseException(e))
            null
        } catch (e: Exception) {
            errorCallback(e)
            null
        }
    })

    /** Update privacy in google drive. */
    private fun updatePrivacy(
        fileId: String,
        errorCallback: (String) -> Unit
    ): Task<Unit> =
        Tasks.call(executor, {
            // Type "anyone" with role "reader" lets anyone holding the link view the file.
            val permission = Permission()
                .setType("anyone").setRole("reader")
            try {
                driveService.permissions().create(fileId, permission).execute()
            } catch (e: GoogleJsonResponseException) {
                val error = handleGoogleJsonResponseException(e)
                // Failures are passed on only as message text; the Task still completes normally,
                // so the caller's completion listener runs in every case.
                errorCallback.invoke(error.message ?: "Update Drive Privacy: unexpected error!")
            } catch (e: Exception) {
                errorCallback.invoke(e.message ?: "")
            }
        })

    // Turns a Drive error response into a Throwable carrying the first error reason.
    private fun handleGoogleJsonResponseException(exception: GoogleJsonResponseException): Throwable {
        // Example: a response whose first error reason is "notFound" becomes
        // Throwable("notFound"). Without details, the text is "Unexpected Drive Error: " followed
        // by the exception message and "!".
        val errorMessage = exception.details?.errors?.firstOrNull()?.reason
            ?: "Unexpected Drive Error: ${exception.message}!"
        return Throwable(errorMessage)
    }

    private fun getDriveService(
        context: Context,
        googleSignInAccount: GoogleSignInAccount
    ): Drive {
        // The credential asks for the DRIVE_FILE scope and must have the account selected before
        // the Drive client sends any request.
        val credential = GoogleAccountCredential.usingOAuth2(
            context, setOf(DriveScopes.DRIVE_FILE)
        )
        credential.setSelectedAccount(googleSignInAccount.account)

        return Drive.Builder(
            AndroidHttp.newCompatibleTransport(),
            GsonFactory(),
            credential
        ).setApplicationName("Drive API Migration")
            .build()
    }
}
