/*
 * Builds analytics events for app launch, imports, recording, publishing, stock requests, editing
 * tools and purchases, and sends them through a shared Amplitude client. Event building runs
 * inside prepare, which runs it at once when the client is initialized or defers it until
 * initialization succeeds. Inside, createEvent starts a JSONObject filled with user, app and
 * device fields, the caller adds its own properties with putProp, and logEvent writes a debug line
 * and hands the object to Amplitude. Editing tools go through logVideoEdit, which adds the tool
 * name and sends every edit under the single AppVideoEdit event type.
 */
package com.lorromex.app.data

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Size

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.github.kimhuy95.cropperview.CropRect
import com.otaliastudios.cameraview.controls.Facing
import com.lorromex.app.data.local.FileManager
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.editing.adjustments.VideoAdjustments
import com.lorromex.app.editing.effects.Effect
import com.lorromex.app.editing.facecam.AspectRatio
import com.lorromex.app.editing.music.model.FirebaseSubscriptionEvent
import com.lorromex.app.editing.narrate.Voice
import com.lorromex.app.editing.overlay.Blur
import com.lorromex.app.editing.overlay.FilterCategory
import com.lorromex.app.editing.overlay.MultiOverlay
import com.lorromex.app.events.EventData
import com.lorromex.app.extension.ensureEvenSize
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.model.Extreme
import com.lorromex.app.model.Playlist
import com.lorromex.app.model.SharedVideo
import com.lorromex.app.model.Video
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.recording.RecordingPreference
import com.lorromex.app.recording.drawing.EntityType
import com.lorromex.app.util.DeviceUtil

import javax.inject.Inject
import javax.inject.Singleton

import org.json.JSONObject

import timber.log.Timber

/**
 * Injected singleton. context is used for strings, screen size, device checks and initialization,
 * while application is passed only to foreground tracking.
 */
@Singleton
class AmplitudeLogger @Inject constructor(
    private val context: Context,
    private val fileManager: FileManager,
    private val preferenceManager: PreferenceManager,
    private val application: Application
) {

    /**
     * Lazy, so the ChromeOS check runs once and its result is reused for both os_name and platform
     * on every event.
     */
    private val os by lazy { if (DeviceUtil.isChromeOS(context)) "ChromeOS" else "Android" }
    private val osVersion by lazy { "Android ${Build.VERSION.SDK_INT}" }
    private val appVersion by lazy { "3.0.28" }
    /**
     * Sent as clientType on every event; it uses the same ChromeOS check as os, so the two always
     * agree.
     */
    private val device by lazy { if (DeviceUtil.isChromeOS(context)) "chromebook" else "mobile" }
    
    /**
     * These keys are put on every event by createEvent; the keys further down belong to particular
     * event types, as their section labels show.
     */
    private val propertyUserId: String = "user_id"
    private val propertyAppVersion: String = "app_version"
    private val propertyOSName: String = "os_name"
    private val propertyOSVersion: String = "os_version"
    private val propertyPlatform: String = "platform"
    private val propertyApiLevel: String = "api_level"
    private val propertyDeviceBrand: String = "device_brand"
    private val propertyDeviceManufacturer: String = "device_manufacturer"
    private val propertyDeviceModel: String = "device_model"
    private val propertyCarrier: String = "carrier"
    private val propertyCountry: String = "country"
    private val propertyLanguage: String = "language"
    
    // AppLaunched
    private val propertyFrom = "from"
    
    // AppImportVideo 
    private val propertyDurationMs = "duration_ms"
    private val propertyImportVideoDimension = "import_video_dimension"
    private val propertyImportVideoSize = "import_video_size"
    private val propertyVideoType = "video_type"
    private val propertyAudioType = "audio_type"
    private val propertySuccess = "success"

    // AppLaunchVideoEditor
    private val propertyInTrial = "in_trial"
    
    // AppPublish & AppStockRequest
    private val propertyTitle = "title"
    private val propertyDescription = "description"
    private val propertyVisibility = "visibility"
    private val propertyChannel = "channel"
    private val propertyCustomLink = "custom_link"
    private val propertyError = "error"
    private val propertyId = "id"
    private val propertyType = "type" // Also for AppVideoEdit->Effect & Filter

    // AppStockUsed
    private val propertyIds = "ids"

    // AppRecorderStart
    private val propertyClientType = "clientType" // mobile/chromebook
    private val propertyDestination = "destination" // SOM/Youtube/GoogleDrive/Save As
    private val propertyCapture = "capture"
    private val propertyNarration = "narration" // Mic/None
    private val propertyComputerAudio = "computer_audio" // true/false
    private val propertyWebCam = "webcam" // Don't use Camera/Front Camera/Back Camera/External Camera
    private val propertyCaptureSize = "capture_size"
    private val propertyIsFullscreen = "is_fullscreen" // true/false

    // AppVideoEdit
    private val propertyTool = "tool" // Trim/Cut/Filter/Effect/etc
    
    // AppVideoEdit Trim / Cut
    private val propertyStart = "start"
    private val propertyEnd = "end"
    
    // AppVideoEdit EditMusic
    private val propertyChange = "change"
    private val propertyOriginalAudio = "original_audio"
    private val propertyVolume = "volume"
    private val propertyFadeIn = "fade_in"
    private val propertyFadeOut = "fade_out"
    
    // AppVideoEdit OverlayBlur
    private val propertyStrength = "strength"
    
    // AppVideoEdit Speed
    private val propertyUp = "up"
    private val propertyDown = "down"
    
    // AppVideoEdit Crop
    private val propertyPreset = "preset"
    private val propertySize = "size"
    
    // For AppVideoEdit->Rotate, Undo & Redo
    private val propertyRotate = "rotate"
    private val propertyUndo = "undo"
    private val propertyRedo = "redo"
    
    // For AppVideoEdit->EditModified
    private val propertyModified = "modified"
    private val propertyCancel = "cancel"

    // AppVideoEdit->AddMusic
    private val propertyPreview = "preview" // true/false

    // Subscribed
    private val propertyMobile = "mobile" // true
    private val propertyPlanCode = "plan"

    // AppVideoEdit->OverlayText
    private val propertyFont = "font"
    private val propertyFontColor = "font_color"
    private val propertyLocation = "location"

    // AppDrawingTools->Cursor
    private val propertyEnabled = "enabled"

    // Subscribed
    private val propertySubscriptionType = "subscription_type"


    /**
     * A getter, not a stored client: each access calls Amplitude.getInstance() and sets url to the
     * current baseUrl, so a changed baseUrl applies on the next access.
     */
    private val amplitude: AmplitudeClient
        get() = Amplitude.getInstance().apply { url = baseUrl }

    /**
     * Starts from the host stored in preferences.
     */
    var baseUrl: String = preferenceManager.getSOMHost()
        set(value) {
            field = value
            // Called after the field is written, so whatever instance the amplitude getter fetches
            // next gets the new url applied to it.
            Amplitude.clearInstances()
        }

    /**
     * App Events
     */

    fun logImport(videos: List<Video>) = prepare {
        // Sends one AppImportVideo event per video; an empty list sends nothing.
        videos.forEach {
            // Metadata may be null, in which case duration and dimension are sent as the string
            // "null" by putProp.
            val metadata = fileManager.getVideoMetadata(it.uri)
            val event = createEvent()
            event.putProp(propertyDurationMs, metadata?.durationMs)
            event.putProp(propertyImportVideoDimension, metadata?.resolution)

            val size = fileManager.getVideoSize(it.parseUri())
            // Divides twice by 1024; for an integer size this truncates, so 3,670,016 gives "3 MB"
            // and anything under 1,048,576 gives "0 MB".
            val mb = size.div(1024).div(1024).toString() + " MB"
            event.putProp(propertyImportVideoSize, mb)
            event.putProp(propertyVideoType, "H264")
            event.putProp(propertyAudioType, "AAC")
            // Success is always true here; this method has no failure path.
            event.putProp(propertySuccess, true)
            logEvent("AppImportVideo", event)
        }
    }

    fun logAppLaunch(from: String) = prepare {
        logEvent("AppLaunched", createEvent().also { it.putProp(propertyFrom, from) })
    }

    /**
     * Stock requests share logStockRequest, which records the media type; the music variant passes
     * no id, so its id field is sent as "null".
     */
    fun logStockVideoRequest(id: String, title: String? = null, error: String? = null) {
        logStockRequest("Video", id, title, error)
    }

    fun logStockImageRequest(id: String, title: String? = null, error: String? = null) {
        logStockRequest("Image", id, title, error)
    }

    fun logStockMusicRequest(title: String? = null, error: String? = null) {
        logStockRequest("Music", null, title, error)
    }

    /**
     * Publish wrappers pass a fixed destination label that logPublish uses to decide which extra
     * fields to add; Save As and GoogleDrive get only destination, success and title.
     */
    fun logSaveAs(isSucceed: Boolean) {
        logPublish("Save As", isSucceed)
    }

    fun logPublishToSOM(isSucceed: Boolean, sharedVideo: SharedVideo?) {
        logPublish("SOM", isSucceed, sharedVideo)
    }

    fun logPublishToYoutube(isSucceed: Boolean, channel: String?, sharedVideo: SharedVideo?) {
        // The channel is merged into a copy of sharedVideo so logPublish can read it as
        // youtubeChannel; when sharedVideo is null the channel is dropped and every field besides
        // destination and success is "null".
        logPublish("Youtube", isSucceed, sharedVideo?.copy(youtubeChannel = channel))
    }

    fun logPublishToGoogleDrive(isSucceed: Boolean, sharedVideo: SharedVideo?) {
        logPublish("GoogleDrive", isSucceed, sharedVideo)
    }

    fun logLaunchRecorder(isSucceed: Boolean) = prepare {
        logEvent("AppLaunchRecorder", createEvent().also { it.putProp(propertySuccess, isSucceed) })
    }

    fun logLaunchVideoEditor() = prepare {
        logEvent("AppLaunchVideoEditor", createEvent().also {
            it.putProp(propertySuccess, true)
            // in_trial is the inverse of the purchase flag, so a user who has not purchased is
            // reported as in trial.
            it.putProp(propertyInTrial, !preferenceManager.isPurchased())
        })
    }

    fun logRecorderStart(preference: RecordingPreference) = prepare {
        val event = createEvent()
        val capture = preference.method.getLogName()
        event.putProp(propertyCapture, capture)

        // Both counts as mic and as app audio, so AudioSource.Both sends narration Mic and
        // computer_audio true.
        val mic = listOf(AudioSource.Mic, AudioSource.Both).contains(preference.audioSource)
        event.putProp(propertyNarration, if (mic) "Mic" else "None")

        val app = listOf(AudioSource.App, AudioSource.Both).contains(preference.audioSource)
        event.putProp(propertyComputerAudio, app)

        // cameraFacing is an Int compared with Facing ordinals: BACK and FRONT match their own
        // ordinals, the count of Facing values marks an external camera, and any other number,
        // such as a negative one, means no camera.
        val webCam = when (preference.cameraFacing) {
            Facing.BACK.ordinal -> "Back Camera"
            Facing.FRONT.ordinal -> "Front Camera"
            Facing.values().size -> "External Camera" // the ordinal after BACK and FRONT: Facing has no EXTERNAL
            else -> "Don't use Camera"
        }
        event.putProp(propertyWebCam, webCam)
        
        // The rect's width and height are made positive with abs before ensureEvenSize, so a rect
        // dragged in either direction reports the same size; with no rect the full screen size is
        // used.
        val size = preference.rect?.run { 
            Size(
                ensureEvenSize(kotlin.math.abs(width)),
                ensureEvenSize(kotlin.math.abs(height))
            )
        } ?: context.getFullScreenSize()
        event.putProp(propertyCaptureSize, "${size.width}x${size.height}")
        // is_fullscreen is true exactly when no rect was chosen, matching the fallback above.
        event.putProp(propertyIsFullscreen, preference.rect == null)

        logEvent("AppRecorderStart", event)
    }

    fun logRecorderPause() = prepare {
        logEvent("AppRecorderPause", createEvent())
    }

    fun logRecorderTruncate() = prepare {
        logEvent("AppRecorderTruncate", createEvent())
    }

    fun logRecorderResume() = prepare {
        logEvent("AppRecorderResume", createEvent())
    }

    /**
     * App Events -> Tools
     */
    fun logDrawingTools(tool: EntityType) = prepare {
        // Uses the enum constant name, so renaming an EntityType constant changes the logged
        // value.
        logEvent("AppDrawingTools", createEvent().also { it.putProp(propertyTool, tool.name) })
    }

    fun logCursor(isEnabled: Boolean) = prepare {
        // Shares the AppDrawingTools event type with logDrawingTools but uses the fixed tool name
        // Cursor plus an enabled flag.
        logEvent("AppDrawingTools", createEvent().also {
            it.putProp(propertyTool, "Cursor")
            it.putProp(propertyEnabled, isEnabled)
        })
    }

    /**
     * Video Edit Events
     */

    fun logTrim(playlist: Playlist?, extreme: Extreme?) = prepare {
        // Start and end come from the selected range, while duration is the whole playlist's; a
        // missing object sends "null" for its fields.
        val event = createEvent()
        event.putProp(propertyStart, extreme?.startMs)
        event.putProp(propertyEnd, extreme?.endMs)
        event.putProp(propertyDurationMs, playlist?.durationMs())
        logVideoEdit("Trim", event)
    }

    /**
     * Same properties as logTrim; only the tool label differs.
     */
    fun logCut(playlist: Playlist?, extreme: Extreme?) = prepare {
        val event = createEvent()
        event.putProp(propertyStart, extreme?.startMs)
        event.putProp(propertyEnd, extreme?.endMs)
        event.putProp(propertyDurationMs, playlist?.durationMs())
        logVideoEdit("Cut", event)
    }

    fun logFilter(filter: FilterCategory?) = prepare {
        val event = createEvent()
        event.putProp(propertyType, filter?.filterName)
        logVideoEdit("Filter", event)
    }

    fun logEffect(effect: Effect?) = prepare {
        val event = createEvent()
        // The effect's title string resource is resolved with the current context, so the logged
        // type follows the device language.
        event.putProp(propertyType, effect?.let { context.getString(it.titleRes) })
        logVideoEdit("Effect", event)
    }

    fun logAdjustment(adjustments: VideoAdjustments) = prepare {
        // Sent under the Effect tool label with only the common fields.
        logVideoEdit("Effect", createEvent())
    }

    fun logAddMusic(atPreview: Boolean, category: String) = prepare {
        val event = createEvent()
        event.putProp(propertyPreview, atPreview)
        // Maps the music tab label to a log value; any label other than the two exact strings,
        // including an empty one, counts as stock.
        val from = when (category) {
            "Your Music" -> "your_music"
            "Recent" -> "recent"
            else -> "stock"
        }
        event.putProp(propertyFrom, from)
        logVideoEdit("AddMusic", event)
    }

    fun logEditMusic(playlist: Playlist) = prepare {
        val event = createEvent()
        // change is true whenever the playlist has music, and volume and fades then come from that
        // music; without music they are "null".
        event.putProp(propertyChange, playlist.music != null)
        event.putProp(propertyOriginalAudio, playlist.keepOriginalAudio)
        event.putProp(propertyVolume, playlist.music?.volume)
        event.putProp(propertyFadeIn, playlist.music?.fadeIn)
        event.putProp(propertyFadeOut, playlist.music?.fadeOut)
        logVideoEdit("EditMusic", event)
    }

    fun logOverlayText(textOverlay: MultiOverlay) = prepare {
        val event = createEvent()
        // time is a pair; second minus first gives the span, e.g. 2000 to 5500 gives 3500.
        val duration = textOverlay.time?.run { second - first }
        event.putProp(propertyDurationMs, duration)
        event.putProp(propertyFont, textOverlay.textModel?.textFont?.itemName)
        event.putProp(propertyFontColor, textOverlay.textModel?.textColor?.hex)
        event.putProp(propertySize, textOverlay.textSize)
        // Coordinates are truncated to Int, so x 12.7 and y 40.2 become "12_40".
        val position = textOverlay.positionFrame?.position?.run { "${x.toInt()}_${y.toInt()}" }
        event.putProp(propertyLocation, position)
        // Logged under the EditText tool label.
        logVideoEdit("EditText", event)
    }

    fun logOverlayBlur(blur: Blur?) = prepare {
        val event = createEvent()
        event.putProp(propertyStrength, blur?.blurStrength)
        event.putProp(propertyFadeIn, blur?.fadeIn)
        event.putProp(propertyFadeOut, blur?.fadeOut)
        // Duration is endMs minus startMs, e.g. 1000 to 4000 gives 3000; a null blur makes this
        // and the other fields "null".
        event.putProp(propertyDurationMs, blur?.run { endMs - startMs })
        logVideoEdit("OverlayBlur", event)
    }

    fun logOverlayStickers(sticker: MultiOverlay) = prepare {
        val event = createEvent()
        // The sticker's emoji value is reported as its type.
        event.putProp(propertyType, sticker.emoji)
        val duration = sticker.time?.run { second - first }
        event.putProp(propertyDurationMs, duration)
        logVideoEdit("OverlayStickers", event)
    }

    fun logOverlayStock(stock: MultiOverlay) = prepare {
        val event = createEvent()
        event.putProp(propertyTitle, stock.stockName)
        val duration = stock.time?.run { second - first }
        event.putProp(propertyDurationMs, duration)
        logVideoEdit("OverlayStock", event)
    }

    fun logNarration(voice: Voice, keepOriginalAudio: Boolean) = prepare {
        val event = createEvent()
        event.putProp(propertyOriginalAudio, keepOriginalAudio)
        event.putProp(propertyDurationMs, voice.durationMs)
        logVideoEdit("Narration", event)
    }

    fun logSpeed(oldSpeed: Float, newSpeed: Float, keepOriginalAudio: Boolean?) = prepare {
        val event = createEvent()
        // Both flags compare new against old: 1.0 to 2.0 sends up true and down false, and an
        // unchanged speed sends both false.
        event.putProp(propertyUp, newSpeed > oldSpeed)
        event.putProp(propertyDown, newSpeed < oldSpeed)
        event.putProp(propertyOriginalAudio, keepOriginalAudio)
        logVideoEdit("Speed", event)
    }

    fun logCrop(cropRect: CropRect?, aspectRatio: AspectRatio?) = prepare {
        val event = createEvent()
        // preset is true only when neither dimension of the aspect ratio is -1, so -1 in either
        // counts as not preset; a null ratio sends "null".
        event.putProp(propertyPreset, aspectRatio?.run { width != -1 && height != -1 })
        // The crop rect's own width and height, e.g. "720x1280".
        event.putProp(propertySize, cropRect?.run { "${width}x${height}" })
        logVideoEdit("Crop", event)
    }

    fun logRotate(oldDegree: Int, newDegree: Int) = prepare {
        val event = createEvent()
        // Records only whether the angle changed: 90 to 180 gives true, 90 to 90 gives false.
        event.putProp(propertyRotate, oldDegree != newDegree)
        logVideoEdit("Rotate", event)
    }

    fun logUndo() = prepare {
        val event = createEvent()
        event.putProp(propertyUndo, true)
        logVideoEdit("Undo", event)
    }

    fun logRedo() = prepare {
        val event = createEvent()
        event.putProp(propertyRedo, true)
        logVideoEdit("Redo", event)
    }

    /**
     *  Video Edit -> App Events
     */

    fun logEditModified() = prepare {
        // Reported as AppVideoEdit with a modified flag and no tool field, unlike the editing
        // tools that go through logVideoEdit.
        logEvent("AppVideoEdit", createEvent().also {
            it.putProp(propertyModified, true)
        })
    }

    fun logEditCancel() = prepare {
        logEvent("AppVideoEdit", createEvent().also {
            it.putProp(propertyCancel, true)
        })
    }

    /**
     * Purchase
     */

    fun logMobilePurchase() = prepare {
        val event = createEvent()
        event.putProp(propertyMobile, true)
        event.putProp(propertyPlanCode, preferenceManager.getPlanCode())
        val planCode = preferenceManager.getPlanCode()
        // subscription_type prefers the stored plan code and falls back to the subscription plan
        // code when it is null or empty, as TextUtils.isEmpty treats both the same.
        event.putProp(propertySubscriptionType, if (TextUtils.isEmpty(planCode)) preferenceManager.getSubscriptionPlanCode() else planCode)
        logEvent("Subscribed", event)

        // The Crashlytics entry embeds the full JSON of the event after it has been sent to
        // Amplitude.
        CrashlyticsHelper.d(FirebaseSubscriptionEvent("Subscribed: $event"))
    }

    /**
     * Adds the tool key to the caller's object, mutating it, then sends it as AppVideoEdit; it
     * goes through prepare again, so on an initialized client it logs at once.
     */
    private fun logVideoEdit(tool: String, eventProperties: JSONObject) = prepare {
        eventProperties.putProp(propertyTool, tool)
        logEvent("AppVideoEdit", eventProperties)
    }

    /**
     * Others
     */

    fun logAppStockUsed(ids: String) {
        // An empty id string sends nothing; any other string, including one of only spaces, is
        // logged as a single ids value.
        if (ids != "") prepare { logEvent("AppStockUsed", createEvent().also { it.putProp(propertyIds, ids) }) }
    }

    // The app events SOMActivity passes on (isLog) carry the stock ids used in a saved video.
    fun logEvent(event: EventData) = logAppStockUsed(event.msg)

    private fun logPublish(destination: String, isSucceed: Boolean, sharedVideo: SharedVideo? = null) = prepare {
        // Every publish event carries destination, success and title; the two branches add the
        // fields each destination offers, and other destinations add none.
        val event = createEvent().also {
            it.putProp(propertyDestination, destination)
            it.putProp(propertySuccess, isSucceed)
            it.putProp(propertyTitle, sharedVideo?.title)

            if (destination == "SOM") {
                it.putProp(propertyDescription, sharedVideo?.description)
                it.putProp(propertyChannel, sharedVideo?.channelId)
                it.putProp(propertyCustomLink, sharedVideo?.customLink)
                // Visibility reuses one key: SOM sends the visibility log name while Youtube sends
                // the category value.
                it.putProp(propertyVisibility, sharedVideo?.somVisibility?.logName)
            } else if (destination == "Youtube") {
                it.putProp(propertyDescription, sharedVideo?.description)
                it.putProp(propertyChannel, sharedVideo?.youtubeChannel)
                it.putProp(propertyVisibility, sharedVideo?.youtubeCategory?.category)
            }
        }
        // Only SOM and Youtube publishes carry a description
        if (event.has(propertyDescription)) {
            // Uri.encode percent-encodes the text, so "a b" becomes "a%20b"; if encoding throws,
            // the error goes to Crashlytics and the raw text is kept. A null description was
            // already stored as "null" and stays "null".
            val description = event.getString(propertyDescription)
            val encodedDescription = kotlin.runCatching { Uri.encode(description) }
                .onFailure { CrashlyticsHelper.d(it) }
                .getOrDefault(description)
            event.putProp(propertyDescription, encodedDescription)
        }

        logEvent("AppPublish", event)
    }

    private fun logStockRequest(type: String, id: String?, title: String?, error: String?) = prepare {
        val event = createEvent().also {
            // putProp turns a null id, error or title into "null", so these keys are always
            // present.
            it.putProp(propertyId, id)
            it.putProp(propertyError, error)
            it.putProp(propertyTitle, title)
            it.putProp(propertyPlatform, os)
            it.putProp(propertyType, type)
        }
        logEvent("AppStockRequest", event)
    }

    /**
     * Builds the fields common to every event; device details come from the client's deviceInfo,
     * read through the amplitude getter.
     */
    private fun createEvent(): JSONObject {
        val deviceInfo = amplitude.deviceInfo

        return JSONObject().also {
            // The user id comes from preferences, while the client is initialized with the Android
            // id, so the two identifiers are separate.
            it.putProp(propertyUserId, preferenceManager.getUserId())
            it.putProp(propertyAppVersion, appVersion)
            it.putProp(propertyClientType, device)
            it.putProp(propertyOSName, os)
            it.putProp(propertyOSVersion, osVersion)
            it.putProp(propertyPlatform, os)
            // api_level is the numeric SDK level, while os_version is the same level as text, e.g.
            // 34 and "Android 34".
            it.putProp(propertyApiLevel, Build.VERSION.SDK_INT)
            it.putProp(propertyDeviceBrand, deviceInfo.brand)
            it.putProp(propertyDeviceManufacturer, deviceInfo.manufacturer)
            it.putProp(propertyDeviceModel, deviceInfo.model)
            it.putProp(propertyCarrier, deviceInfo.carrier)
            it.putProp(propertyCountry, deviceInfo.country)
            it.putProp(propertyLanguage, deviceInfo.language)
        }
    }

    /**
     * Event work only runs after initialization; if initialization fails, the error is logged and
     * reported to Crashlytics and the callback is never run, so that event is lost.
     */
    private fun prepare(callback: () -> Unit) {
        with(amplitude) {
            // Run right away when initialized, otherwise once initialization succeeds
            if (initialized) callback()
            else {
                val initCallback = object : AmplitudeClient.InitCallback {
                    override fun onSucceed() {
                        callback()
                    }
                    override fun onError(t: Throwable) {
                        Timber.d("AMPEvent ${t.message ?: "Failed to initialize Amplitude"}")
                        CrashlyticsHelper.d(t)
                    }
                }
                // initialize gets the Android id, the stock music session value from preferences
                // and the callback; foreground tracking is then enabled on the returned client
                // with the application.
                initialize(context, DeviceUtil.getAndroidId(context), preferenceManager.getSessionStockMusic(), initCallback)
                    .enableForegroundTracking(application)
            }
        }
    }

    /**
     * Writes every event to the debug log before sending, so the full JSON of each event appears
     * in Timber output.
     */
    private fun logEvent(eventType: String, eventProperties: JSONObject) {
        Timber.d("AMPEvent $eventType $eventProperties")
        amplitude.logEvent(eventType, eventProperties)
    }

}

fun JSONObject.putProp(name: String, value: Any?) {
    // org.json removes a key when given null, so null values become the string "null" and the key
    // always appears in the event.
    put(name, value ?: "null")
}
