/*
 * Keeps the app's account, purchase, recording and upload settings in one private
 * SharedPreferences file and reads them back with fixed defaults. Every getter reads the
 * preference store on each call, so the store is the only shared state. Most setters open an
 * editor, write one or a few keys and call apply, which updates the in-memory values at once and
 * writes to disk in the background; saveFirstEdit uses commit instead. Access checks such as
 * isPurchased and the isAddedAccount plan family work by matching substrings in stored plan names,
 * and resetUser clears the account-related subset of keys. Structured values are stored as JSON
 * strings, through Gson or the types' own toJson and fromJson methods.
 */
package com.lorromex.app.data.local

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Point
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.gson.Gson
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.data.model.UpgradeTeamData
import com.lorromex.app.data.model.WebLaunchRecorderSession
import com.lorromex.app.extension.CrashlyticsHelper
import com.lorromex.app.extension.checkPermissionsGranted
import com.lorromex.app.extension.getFullScreenSize
import com.lorromex.app.model.Team
import com.lorromex.app.recording.AudioSource
import com.lorromex.app.settings.SaveLocationPreference
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.DigitalNetwork
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import net.openid.appauth.AuthState

/**
 * Injected as a single shared instance, so every screen and service reads and writes the same
 * preference file through it.
 */
@Singleton
class PreferenceManager @Inject constructor(
    private val context: Context
) {
    /**
     * Must stay declared above sharedPref: properties initialize in declaration order, and
     * getPreferenceFileKey reads this value while sharedPref is being built, so moving it below
     * would build the file name from a null value.
     */
    private val packageName = "com.lorromex.app"

    /**
     * The file name comes from getPreferenceFileKey, so changing that string opens a new, empty
     * file and every stored setting falls back to its default.
     */
    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(getPreferenceFileKey(), Context.MODE_PRIVATE)

    /**
     * Each string from here down is a storage key, and changing one leaves earlier saved values
     * under the old key where no getter reads them. Most keys are prefixed with packageName, but
     * networkPref and the recording size keys in saveSizeRecording are not.
     */
    private val firebaseInstanceIdPref = "$packageName.FIREBASE_INSTANCE_ID_KEY"
    private val fcmTokenPref = "$packageName.FCM_TOKEN_KEY"
    private val networkPref = "digital_data_key"
    private val doNotAskControlSettingsPref =
        "$packageName.PREFERENCE_DO_NOT_ASK_CONTROL_SETTINGS_AGAIN_KEY"
    private val recordMicrophonePref = "$packageName.PREFERENCE_RECORD_MICROPHONE"
    private val recordCameraPref = "$packageName.PREFERENCE_RECORD_CAMERA"
    private val hideOverlayControlsPref = "$packageName.PREFERENCE_HIDE_OVERLAY_CONTROLS"
    private val hideOverlayByBubbleTrash = "$packageName.PREFERENCE_HIDE_OVERLAY_CONTROLS_BY_BUBBLE_TRASH"
    private val sharedUserPref = "$packageName.PREFERENCE_SHARED_USER_EMAIL"
    private val apiTokenPref = "$packageName.API_TOKEN"
    private val planPref = "$packageName.PLAN_CODE"
    private val subscriptionPlanPref = "$packageName.SUBSCRIPTION_PLAN_CODE"
    private val addedAccountPlanNamePref = "$packageName.ADDED_ACCOUNT_PLAN_NAME"
    private val purchaseTokenPref = "$packageName.PURCHASE_TOKEN"
    private val planSkuPref = "$packageName.PLAN_SKU"
    private val unlockPurchasePref = "$packageName.UNLOCK_PURCHASE"
    private val upgradeTeamPref = "$packageName.UPGRADE_TEAM"
    private val sessionStockMusicPref = "$packageName.PREFERENCE_SESSION_STOCK_MUSIC"
    private val apiTokenFromUpgradeLoginPref = "$packageName.PREFERENCE_API_TOKEN_FROM_UPGRADE_LOGIN"
    private val recordingAudioSourcePref = "$packageName.PREFERENCE_RECORDING_AUDIO_SOURCE"
    private val recordingComputerAudioSourcePref = "$packageName.PREFERENCE_RECORDING_COMPUTER_AUDIO_SOURCE"
    private val trackingIdPref = "$packageName.PREFERENCE_TRACKING_ID"
    private val channelRecorderPref = "$packageName.PREFERENCE_CHANNEL_RECORDER"
    private val saveLocationPref = "$packageName.PREFERENCE_SAVE_LOCATION"
    private val recordInternalAudioPref = "$packageName.PREFERENCE_RECORD_INTERNAL_AUDIO"
    private val shouldAskSaveLocationPref = "$packageName.PREFERENCE_SHOULD_ASK_SAVE_LOCATION"
    private val safeInsetTopPref = "$packageName.PREFERENCE_SAFE_INSET_TOP"
    private val youtubeAuthStatePref = "$packageName.PREFERENCE_YOUTUBE_AUTH_STATE"
    private val teamPref = "$packageName.PREFERENCE_TEAM"
    private val webLaunchRecorderSessionPref = "$packageName" + ".WEB_LAUNCH_RECORDER_SESSION"
    private val upgradeTeamDataPref = "$packageName" + ".UPGRADE_TEAM_DATA"
    private val encoderInfoCollectedPref = "$packageName.PREFERENCE_ENCODER_INFO_COLLECTED"
    private val somHostPref = "$packageName.PREFERENCE_SOM_HOST"
    private val lastWebCamPositionPref = "$packageName" + ".LAST_WEB_CAM_POSITION"
    private val lastWebCamSizePref = "$packageName" + ".LAST_WEB_CAM_SIZE"
    private val freshInstallPref = "$packageName" + ".FRESH_INSTALL"
    private val userIdPref = "$packageName" + ".USER_ID"
    private val shouldShowRecordingChecklistPref = "$packageName" + ".SHOULD_SHOW_RECORDING_CHECKLIST"
    private val shouldAskForMigrationPref = "$packageName" + ".SHOULD_ASK_FOR_MIGRATION"
    private val shouldIncludeSOMfolder = "$packageName" + ".INCLUDE_SOM_FOLDER"
    private val isRecordingCameraPref = "$packageName" + ".IS_RECORDING_CAMERA"
    private val isGoRecordCameraFragment = "$packageName" + ".IS_GoRecordCameraFragment"
    private val isEnableConnectDesktopEditorRef = "$packageName" + ".IS_ENABLE_CONNECT_DESKTOP_EDITOR"
    private val shouldShowProtectedAudioTooltipPref = "$packageName" + ".SHOULD_SHOW_PROTECTED_AUDIO_TOOLTIP"
    private val showRateUsDialogLastTime = "$packageName" + ".SHOW_RATE_US_DIALOG_LAST_TIME"
    private val rateOrFeedbackLastTime = "$packageName" + ".RATE_OR_FEEDBACK_LAST_TIME"
    private val doNotAskRatingAgainPref = "$packageName" + ".DO_NOT_ASK_RATING_AGAIN"
    private val postRecordingSavedNthTimePref = "$packageName" + ".POST_RECORDING_SAVED_NTH_TIME"
    private val firstTime2Run = "$packageName.FIRST_TIME_TO_START"
    private val disableAskForReviewPref = "$packageName.DISABLE_ASK_FOR_REVIEW"
    private val keyBuilderSolution = "$packageName.builder_solution"
    private val keyShareSiteName = "$packageName.share_site_name"
    private val keyShareSiteUrl = "$packageName.share_site_url"
    private val keyOfferSaveVideo = "$packageName.offer_save_video"
    private val keyShowLink = "$packageName.keyShowLink"
    private val KeySuccessLink = "$packageName.KeySuccessLink"
    private val KeyMethod = "$packageName.KeyMethod"
    private val KeyHeader = "$packageName.KeyHeader"
    private val KeyShowTitle = "$packageName.KeyShowTitle"
    private val KeyRequiredTitle = "$packageName.KeyRequiredTitle"
    private val KeyTextTitle = "$packageName.KeyTextTitle"

    private val KeyShowDesc = "$packageName.KeyShowDesc"
    private val KeyRequiredDesc = "$packageName.KeyRequiredDesc"
    private val KeyTextDesc = "$packageName.KeyTextDesc"

    private val KeySolutionEvent = "$packageName.KeySolutionEvent"

    /**
     * Returns true if any source grants access: team upgrade with a paid plan, the unlock flag, a
     * paid plan code, a paid added-account plan, or guess mode. For example, a plan code of
     * "Premier" gives true even when every flag is false, while "Free Trial" together with no
     * flags gives false.
     */
    fun isPurchased(): Boolean =
        (isUpgradeTeam && checkPlan())
                || isUnlockPurchase()
                || checkPlan()
                || checkAddedAccountPlan()
                || isGuessMode()

    /**
     * This read also has a side effect: the first call returns true and stores false, so every
     * later call returns false. apply updates the in-memory value at once, so a second call in the
     * same process already sees false. Only one caller should rely on the true result.
     */
    fun isFirstUseApp(): Boolean {
        val firstUseApp = sharedPref.getBoolean("$packageName.PREFERENCE_FIRST_USE_APP", true)
        if (firstUseApp) {
            val editor = sharedPref.edit()
            editor.putBoolean("$packageName.PREFERENCE_FIRST_USE_APP", false)
            editor.apply()
        }
        return firstUseApp
    }

    /**
     * A plan counts as paid when its name is present and does not contain "free" in any case. For
     * example, null or "" gives false, "FREE_MONTHLY" gives false, and "Deluxe" gives true. Other
     * plan-name checks in this class call this with an explicit name.
     */
    fun checkPlan(planName: String? = getPlanCode()): Boolean {
        if (planName.isNullOrEmpty()) return false
        return !planName.lowercase(Locale.getDefault()).contains("free")
    }

    /**
     * Uses the same rules as checkPlan but rejects names containing "deluxe", so "Deluxe Monthly"
     * gives false, "Premier" gives true, and null or "" gives false.
     */
    fun checkHaveStockPlan(planName: String? = getPlanCode()): Boolean {
        if (planName.isNullOrEmpty()) return false
        return !planName.lowercase(Locale.getDefault()).contains("deluxe")
    }

    /**
     * Requires both isPurchased and an added-account plan name that matches premier or max,
     * business, or education. A purchase through the unlock flag alone is not enough.
     */
    fun haveStockPermission(): Boolean {
        return (isPurchased() && (isAddedAccountPremierPlan() || isAddedAccountBusinessPlan() || isAddedAccountEducationPlan()))
    }

    /**
     * The JSON is stored exactly as given, and getChannelRecorderInfo parses it later. Passing
     * null removes the key.
     */
    fun saveChannelRecorder(json: String?){
        val editor = sharedPref.edit()
        editor.putString(channelRecorderPref, json)
        editor.apply()
    }

    /**
     * Only "local" and anything else are told apart. A non-local type becomes a Drive location
     * named by the email of the last signed-in Google account, and it falls back to local storage
     * when no account is signed in. The location path is never stored; it is rebuilt on each read.
     */
    fun getSaveLocationPreference(): SaveLocationPreference {
        val saveLocationPreference = sharedPref.getString(saveLocationPref, "local") ?: "local"
        val googleAccount = GoogleSignIn.getLastSignedInAccount(context)?.email
        return when {
            saveLocationPreference == "local" -> SaveLocationPreference("local", "Files/Recordings")
            googleAccount == null -> SaveLocationPreference("local", "Files/Recordings")
            else -> SaveLocationPreference("drive", googleAccount)
        }
    }

    /**
     * Only the type is written, and the second value in pref is dropped, so reads rebuild it from
     * the current sign-in.
     */
    fun saveSaveLocationPreference(pref: SaveLocationPreference) {
        val editor = sharedPref.edit()
        editor.putString(saveLocationPref, pref.type)
        editor.apply()
    }

    /**
     * Any type other than "local" is treated as Drive. Because saveSaveLocationPreference keeps
     * only the type, the email looked up here has no effect on what is stored.
     */
    fun chooseSaveLocation(type: String) {
        saveSaveLocationPreference(
            when (type) {
                "local" -> SaveLocationPreference(type, "Files/Recordings")
                else -> SaveLocationPreference(type, GoogleSignIn.getLastSignedInAccount(context)?.email)
            }
        )
    }

    /**
     * Clears the API token, the plan code, the unlock flag and the purchase token through
     * toggleSubscription, the team-upgrade flag, the added-account plan name and the
     * desktop-editor flag. The plan SKU, the subscription plan code, the upgrade-login token, the
     * user id and the guess-mode flag are left as they are.
     */
    fun resetUser() {
        saveApiToken(null)
        savePlanCode(null)
        toggleSubscription(false)
        isUpgradeTeam = false
        saveAddedAccountPlanName(null)
        isEnableConnectDesktopEditor = false
    }

    fun saveTrackingId(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(trackingIdPref, value)
        editor.apply()
    }

    fun saveSessionStockMusic(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(sessionStockMusicPref, value)
        editor.apply()
    }

    /**
     * Turning the flag on leaves any stored purchase token unchanged. Turning it off also drops
     * the token in the same edit, so both changes are applied together.
     */
    fun toggleSubscription(value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(unlockPurchasePref, value)
        // Writing a null string through a SharedPreferences editor removes the key, so
        // getPurchaseToken then returns null.
        if (!value) {//remove purchaseToken
            editor.putString(purchaseTokenPref, null)
        }
        editor.apply()
    }

    /**
     * Backed directly by the preference store with no cached copy, and false when never set. It
     * feeds the first term of isPurchased.
     */
    var isUpgradeTeam: Boolean
        get() = sharedPref.getBoolean(upgradeTeamPref, false)
        set(value) {
            val editor = sharedPref.edit()
            editor.putBoolean(upgradeTeamPref, value)
            editor.apply()
        }

    fun savePurchaseToken(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(purchaseTokenPref, value)
        editor.apply()
    }

    fun savePlanSku(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(planSkuPref, value)
        editor.apply()
    }

    fun getPlanSku(): String? {
        return sharedPref.getString(planSkuPref, null)
    }

    fun saveApiToken(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(apiTokenPref, value)
        editor.apply()
    }

    fun saveApiTokenFromUpgradeLogin(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(apiTokenFromUpgradeLoginPref, value)
        editor.apply()
    }

    fun savePlanCode(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(planPref, value)
        editor.apply()
    }

    fun saveSubscriptionPlanCode(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(subscriptionPlanPref, value)
        editor.apply()
    }

    fun saveAddedAccountPlanName(value: String?) {
        val editor = sharedPref.edit()
        editor.putString(addedAccountPlanNamePref, value)
        editor.apply()
    }

    var isEnableConnectDesktopEditor: Boolean
        get() = sharedPref.getBoolean(isEnableConnectDesktopEditorRef, false)
        set(value) {
            val editor = sharedPref.edit()
            editor.putBoolean(isEnableConnectDesktopEditorRef, value)
            editor.apply()
        }

    fun saveFirebaseInstanceId(id: String) {
        val editor = sharedPref.edit()
        editor.putString(firebaseInstanceIdPref, id)
        editor.apply()
    }

    /**
     * Paired with getDigitalValue, which returns the cellular-or-wifi value when nothing has been
     * saved.
     */
    fun saveDigitalValue(value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(networkPref, value)
        editor.apply()
    }

    /**
     * Calling this with no arguments stores 1280 by 720. getSizeRecording uses the screen size
     * only while these keys are absent.
     */
    fun saveSizeRecording(width: Int = 1280, height: Int = 720) {
        val editor = sharedPref.edit()
        editor.putInt("width_size_key", width)
        editor.putInt("height_size_key", height)
        editor.apply()
    }

    fun saveDoNotAskControlSettingsAgain(value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(doNotAskControlSettingsPref, value)
        editor.apply()
    }

    fun saveShouldRecordMicrophone(isEnabled: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(recordMicrophonePref, isEnabled)
        editor.apply()
    }

    fun saveShouldRecordCamera(isEnabled: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(recordCameraPref, isEnabled)
        editor.apply()
    }

    /**
     * Stored separately from the recordCamera setting. isRecordingCameraOnly returns false until
     * this is first saved.
     */
    fun saveIsRecordingCameraOnly(isRecording: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(isRecordingCameraPref, isRecording)
        editor.apply()
    }

    fun isRecordingCameraOnly(): Boolean {
        return sharedPref.getBoolean(isRecordingCameraPref, false)
    }

    fun saveGoToRecordCameraFragment(isEnabled: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(isGoRecordCameraFragment, isEnabled)
        editor.apply()
    }

    fun isGoToRecordCameraFragment(): Boolean {
        return sharedPref.getBoolean(isGoRecordCameraFragment, false)
    }

    fun saveShouldHideOverlayControls(value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(hideOverlayControlsPref, value)
        editor.apply()
    }

    fun saveCurrentSharedUserEmail(email: String?) {
        val editor = sharedPref.edit()
        editor.putString(sharedUserPref, email)
        editor.apply()
    }

    fun saveShouldRecordInternalAudio(enabled: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(recordInternalAudioPref, enabled)
        editor.apply()
    }

    /**
     * Returns true only when the device is not Chrome OS, the DeviceUtil Android Q check passes,
     * the stored switch is on and RECORD_AUDIO is granted.
     */
    fun isRecordInternalAudioEnabled(): Boolean {
        // When the permission is missing, the stored switch is turned off as well, so granting the
        // permission later does not bring the setting back; the user must turn it on again.
        if (!context.checkPermissionsGranted(Manifest.permission.RECORD_AUDIO)) {
            saveShouldRecordInternalAudio(false)
        }
        return !DeviceUtil.isChromeOS(context) && DeviceUtil.isAndroidQOrAbove()
                && sharedPref.getBoolean(recordInternalAudioPref, false)
                && context.checkPermissionsGranted(Manifest.permission.RECORD_AUDIO)
    }

    fun saveFCMToken(token: String){
        val editor = sharedPref.edit()
        editor.putString(fcmTokenPref, token)
        editor.apply()
    }

    fun getFCMToken(): String? {
        return sharedPref.getString(fcmTokenPref, null)
    }



    /**
     * Gson returns null for a null string, so a missing key gives null. Malformed JSON is caught
     * and also gives null, so callers cannot tell the two cases apart.
     */
    fun getChannelRecorderInfo(): ChannelRecorderRes? {
        val gson = Gson()
        return try{
            return gson.fromJson(sharedPref.getString(channelRecorderPref, null), ChannelRecorderRes::class.java)
        }catch(e: Exception){
            null
        }
    }

    fun getTrackingId(): String? {
        return sharedPref.getString(trackingIdPref, null)
    }

    /**
     * Width and height fall back to the context's full-screen size one at a time. After
     * saveSizeRecording has run, both stored values are used whatever the screen is.
     */
    fun getSizeRecording(): Pair<Int, Int> {
        val fullSize = context.getFullScreenSize()
        val width = sharedPref.getInt("width_size_key", fullSize.width)
        val height = sharedPref.getInt("height_size_key", fullSize.height)
        return width to height
    }

    fun isUnlockPurchase(): Boolean =
        sharedPref.getBoolean(unlockPurchasePref, false)

    fun getApiToken(): String? =
        sharedPref.getString(apiTokenPref, null)

    fun getApiTokenUpgrade(): String? =
        sharedPref.getString(apiTokenFromUpgradeLoginPref, null)

    fun getSessionStockMusic(): String? =
        sharedPref.getString(sessionStockMusicPref, null)

    fun getPlanCode(): String? =
        sharedPref.getString(planPref, null)

    fun getSubscriptionPlanCode(): String? =
        sharedPref.getString(subscriptionPlanPref, null)

    fun getAddedAccountPlanName(): String? =
        sharedPref.getString(addedAccountPlanNamePref, null)

    fun checkAddedAccountPlan(): Boolean = checkPlan(getAddedAccountPlanName())

    /**
     * Unlike checkPlan, this treats an empty name as free. A missing name (null) gives false here
     * and false in checkAddedAccountPlan, so an account without a plan name counts as neither free
     * nor paid.
     */
    fun isAddedAccountFreePlan(): Boolean {
        val planName = getAddedAccountPlanName() ?: return false
        if (planName.isEmpty()) return true
        return planName.lowercase(Locale.getDefault()).contains("free")
    }

    /**
     * Matching is a case-insensitive substring test, so "Deluxe Annual" and "deluxe_monthly" both
     * match, and a missing name gives false.
     */
    fun isAddedAccountDeluxePlan(): Boolean {
        return getAddedAccountPlanName()?.lowercase(Locale.getDefault())?.contains("deluxe") ?: false
    }

    /**
     * "max" counts as premier, so "Max Yearly" gives true. Because this is a substring test, any
     * name that contains "max" or "premier" anywhere also matches.
     */
    fun isAddedAccountPremierPlan(): Boolean {
        return getAddedAccountPlanName()?.lowercase(Locale.getDefault())?.let { it.contains("premier") || it.contains("max") }
            ?: false
    }

    /**
     * Both words must appear, in any order and case. For example, "Monthly Deluxe" gives true and
     * "Deluxe Annual" gives false.
     */
    fun isAddedAccountDeluxeMonthlyPlan(): Boolean {
        return getAddedAccountPlanName()?.lowercase(Locale.getDefault())?.let { it.contains("deluxe") && it.contains("monthly") } ?: false
    }

    /**
     * Uses the same premier-or-max rule as isAddedAccountPremierPlan, with "monthly" also
     * required, so "max monthly" gives true.
     */
    fun isAddedAccountPremierMonthlyPlan(): Boolean {
        return getAddedAccountPlanName()?.lowercase(Locale.getDefault())?.let { (it.contains("premier") || it.contains("max")) && it.contains("monthly") } ?: false
    }

    /**
     * A case-insensitive substring match on the added-account plan name; a missing name gives
     * false. This is one of the three plan families that haveStockPermission accepts.
     */
    fun isAddedAccountBusinessPlan(): Boolean {
        return getAddedAccountPlanName()?.lowercase(Locale.getDefault())?.contains("business") ?: false
    }

    /**
     * Works the same way for "education" and is also accepted by haveStockPermission.
     */
    fun isAddedAccountEducationPlan(): Boolean {
        return getAddedAccountPlanName()?.lowercase(Locale.getDefault())?.contains("education") ?: false
    }

    /**
     * The default applies only while nothing has been stored through saveDigitalValue.
     */
    fun getDigitalValue(): Int {
        return sharedPref.getInt(
            networkPref,
            DigitalNetwork.CELLULAR_OR_WIFI_DATA_NETWORK.value
        )
    }

    fun getFirebaseInstanceId(): String? {
        return sharedPref.getString(firebaseInstanceIdPref, null)
    }

    fun getCurrentSharedUserEmail(): String? {
        return sharedPref.getString(sharedUserPref, null)
    }

    fun isDoNotAskControlSettingsAgain(): Boolean {
        return sharedPref.getBoolean(doNotAskControlSettingsPref, false)
    }

    /**
     * Like isRecordInternalAudioEnabled, this permanently turns the stored switch off whenever
     * RECORD_AUDIO is missing, and then also needs the permission at the moment of the check.
     */
    fun isRecordMicrophoneEnabled(): Boolean {
        if (!context.checkPermissionsGranted(Manifest.permission.RECORD_AUDIO)) {
            saveShouldRecordMicrophone(false)
        }
        return sharedPref.getBoolean(recordMicrophonePref, false)
                && context.checkPermissionsGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Unlike the microphone check, a missing CAMERA permission does not clear the stored switch,
     * so granting the permission later turns this back on. It is always false on Chrome OS.
     */
    fun isRecordCameraEnabled(): Boolean {
        return sharedPref.getBoolean(recordCameraPref, false) && !DeviceUtil.isChromeOS(context)
                && context.checkPermissionsGranted(Manifest.permission.CAMERA)
    }

    fun isHideOverlayControls(): Boolean {
        return sharedPref.getBoolean(hideOverlayControlsPref, false)
    }

    fun isHideOverlayByBubble(): Boolean {
        return sharedPref.getBoolean(hideOverlayByBubbleTrash, false)
    }

    fun saveHideOverlayByBubble(value: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(hideOverlayByBubbleTrash, value)
        editor.apply()
    }

    fun getPurchaseToken(): String? =
        sharedPref.getString(purchaseTokenPref, null)

    /**
     * Stores the enum constant's name, so renaming an AudioSource constant leaves old stored
     * values that no longer match.
     */
    fun saveRecordingAudioSource(audioSource: AudioSource) {
        val editor = sharedPref.edit()
        editor.putString(recordingAudioSourcePref, audioSource.name)
        editor.apply()
    }

    fun saveRecordingComputerAudioSource(audioSource: AudioSource) {
        val editor = sharedPref.edit()
        editor.putString(recordingComputerAudioSourcePref, audioSource.name)
        editor.apply()
    }

    /**
     * AudioSource.valueOf needs the stored text to equal a constant name exactly, and Kotlin's
     * valueOf throws IllegalArgumentException otherwise. When nothing is stored, it returns None.
     */
    fun getRecordingAudioSource(): AudioSource {
        return AudioSource.valueOf(sharedPref.getString(recordingAudioSourcePref, AudioSource.None.name) ?: AudioSource.None.name)
    }

    fun getRecordingComputerAudioSource(): AudioSource {
        return AudioSource.valueOf(sharedPref.getString(recordingComputerAudioSourcePref, AudioSource.None.name) ?: AudioSource.None.name)
    }

    fun disableAskSaveLocationOnFirstLaunch() {
        val editor = sharedPref.edit()
        editor.putBoolean(shouldAskSaveLocationPref, false)
        editor.apply()
    }

    /**
     * True only on Chrome OS and only until disableAskSaveLocationOnFirstLaunch has run. On other
     * devices it is always false, whatever is stored.
     */
    fun shouldAskSaveLocationOnFirstLaunch(): Boolean {
        return sharedPref.getBoolean(shouldAskSaveLocationPref, true) && DeviceUtil.isChromeOS(
            context
        )
    }

    fun getSafeInsetTop(): Int {
        return sharedPref.getInt(safeInsetTopPref, 0)
    }

    fun saveSafeInsetTop(value: Int) {
        val editor = sharedPref.edit()
        editor.putInt(safeInsetTopPref, value)
        editor.apply()
    }

    /**
     * Round-trips through AuthState's own JSON format. Unlike getChannelRecorderInfo, any parse
     * exception from jsonDeserialize is not caught here.
     */
    fun getYoutubeAuthState(): AuthState? {
        sharedPref.getString(youtubeAuthStatePref, null)?.let {
            return AuthState.jsonDeserialize(it)
        }
        return null
    }

    fun saveYoutubeAuthState(authState: AuthState) {
        val editor = sharedPref.edit()
        editor.putString(youtubeAuthStatePref, authState.jsonSerializeString())
        editor.apply()
    }

    /**
     * Stored through Team's own toJson, and getTeam reads it back with Team.fromJson, so both
     * methods must agree on the format.
     */
    fun saveTeam(team: Team){
        val editor = sharedPref.edit()
        editor.putString(teamPref, team.toJson())
        editor.apply()
    }

    fun getTeam(): Team?{
        sharedPref.getString(teamPref, null)?.let{
            return Team.fromJson(it)
        }
        return null
    }

    /**
     * A null session removes the key, and getWebLaunchRecorderSession then returns null.
     */
    fun saveWebLaunchRecorderSession(value: WebLaunchRecorderSession?) {
        val editor = sharedPref.edit()
        editor.putString(webLaunchRecorderSessionPref, value?.toJson())
        editor.apply()
    }

    fun getWebLaunchRecorderSession(): WebLaunchRecorderSession? {
        val webLaunchRecorderSession: String? = sharedPref.getString(webLaunchRecorderSessionPref, null)
        return if (webLaunchRecorderSession != null) {
            WebLaunchRecorderSession.fromJson(webLaunchRecorderSession)
        }
        else {
            null
        }
    }
    /**
     * Serialized with Gson reflection, so renaming fields in UpgradeTeamData changes the stored
     * JSON and can leave older stored data unreadable by getUpgradeTeamData. Null removes the key.
     */
    fun saveUpgradeTeamData(value: UpgradeTeamData?) {
        val editor = sharedPref.edit()
        editor.putString(upgradeTeamDataPref, if(value != null) Gson().toJson(value) else null)
        editor.apply()
    }

    fun getUpgradeTeamData(): UpgradeTeamData? {
        val upgradeTeamData: String? = sharedPref.getString(upgradeTeamDataPref, null)
        return upgradeTeamData?.let {
            Gson().fromJson(it, UpgradeTeamData::class.java)
        }
    }

    /**
     * Only ever writes true; nothing in this class sets it back to false.
     */
    fun setEncoderInfoCollected(){
        val editor = sharedPref.edit()
        editor.putBoolean(encoderInfoCollectedPref, true)
        editor.apply()
    }

    fun isEncoderInfoCollected(): Boolean{
        // When nothing is stored yet, non-Chrome OS devices count as collected and Chrome OS devices as not collected.
        return sharedPref.getBoolean(encoderInfoCollectedPref, !DeviceUtil.isChromeOS(context))
    }

    fun saveSOMHost(host: String) {
        var url = host
        if (url.lastIndexOf("/") == url.length - 1) {
            url = url.substring(0, url.length - 1)
        }
        val editor = sharedPref.edit()
        editor.putString(somHostPref, url)
        editor.apply()
    }

    /**
     * Returns a built-in default host until saveSOMHost has stored one.
     */
    fun getSOMHost(): String {
        return sharedPref.getString(somHostPref, "https://recorder-host.example") ?: "https://recorder-host.example"
    }

    /**
     * Gson serializes the Point's x and y fields, and getLastWebCamPosition rebuilds a new Point
     * from them.
     */
    fun saveLastWebCamPosition(position: Point) {
        val editor = sharedPref.edit()
        editor.putString(lastWebCamPositionPref, Gson().toJson(position))
        editor.apply()
    }

    fun getLastWebCamPosition(): Point? {
        val webCamPositionJson = sharedPref.getString(lastWebCamPositionPref, null)
        webCamPositionJson?.let{
            return Gson().fromJson(it, Point::class.java)
        }
        return null
    }

    fun saveLastWebCamSize(size: Point) {
        val editor = sharedPref.edit()
        editor.putString(lastWebCamSizePref, Gson().toJson(size))
        editor.apply()
    }

    /**
     * Returns null until saveLastWebCamSize has run. The stored Point holds the size in its x and
     * y fields.
     */
    fun getLastWebCamSize(): Point? {
        val webCamSizeJson = sharedPref.getString(lastWebCamSizePref, null)
        webCamSizeJson?.let{
            return Gson().fromJson(it, Point::class.java)
        }
        return null
    }

    /**
     * True until markFreshInstall runs, after which it stays false for the life of the stored
     * data.
     */
    fun isFreshInstall(): Boolean{
        return sharedPref.getBoolean(freshInstallPref, true)
    }

    fun markFreshInstall(){
        val editor = sharedPref.edit()
        editor.putBoolean(freshInstallPref, false)
        editor.apply()
    }

    /**
     * Crashlytics receives an empty string when userId is null, while the preference key itself is
     * removed by the null write.
     */
    fun saveUserId(userId: String?) {
        CrashlyticsHelper.setUpUserId(userId ?: "")
        val editor = sharedPref.edit()
        editor.putString(userIdPref, userId)
        editor.apply()
    }

    fun getUserId(): String? {
        return sharedPref.getString(userIdPref, null)
    }

    fun toggleShouldShowRecordingChecklist(shouldShowing: Boolean){
        val editor = sharedPref.edit()
        editor.putBoolean(shouldShowRecordingChecklistPref, shouldShowing)
        editor.apply()
    }

    /**
     * Defaults to true, so the checklist shows until it is turned off with
     * toggleShouldShowRecordingChecklist.
     */
    fun shouldShowRecordingChecklist(): Boolean{
        return sharedPref.getBoolean(shouldShowRecordingChecklistPref, true)
    }
    fun saveShouldAskForMigration(shouldAsk: Boolean){
        val editor = sharedPref.edit()
        editor.putBoolean(shouldAskForMigrationPref, shouldAsk)
        editor.apply()
    }

    /**
     * Defaults to false, unlike most of the flags around it, so no prompt appears until
     * saveShouldAskForMigration(true) runs.
     */
    fun shouldAskForMigration(): Boolean{
        return sharedPref.getBoolean(shouldAskForMigrationPref, false)
    }

    fun saveIncludeSOMfolder(shouldAsk: Boolean){
        val editor = sharedPref.edit()
        editor.putBoolean(shouldIncludeSOMfolder, shouldAsk)
        editor.apply()
    }

    /**
     * Defaults to true until saveIncludeSOMfolder stores a value.
     */
    fun includeSomFolder(): Boolean{
        return sharedPref.getBoolean(shouldIncludeSOMfolder, true)
    }
    /**
     * Stores whatever Long the caller passes. Its getter returns 0 when nothing has been saved, so
     * callers comparing against the current time see a very long gap at first.
     */
    fun saveShowRateUsDialogLastTime(currentTime: Long){
        val editor = sharedPref.edit()
        editor.putLong(showRateUsDialogLastTime, currentTime)
        editor.apply()
    }

    fun getShowRateUsDialogLastTime(): Long{
        return sharedPref.getLong(showRateUsDialogLastTime, 0L)
    }

    fun saveRateOrFeedbackLastTime(currentTime: Long){
        val editor = sharedPref.edit()
        editor.putLong(rateOrFeedbackLastTime, currentTime)
        editor.apply()
    }
    fun getRateOrFeedbackLastTime(): Long{
        return sharedPref.getLong(rateOrFeedbackLastTime, 0L)
    }
    fun saveDoNotAskRatingAgain(){
        val editor = sharedPref.edit()
        editor.putBoolean(doNotAskRatingAgainPref, true)
        editor.apply()
    }

    /**
     * Also returns true when saveDisableAskForReview has turned reviews off, so either flag
     * suppresses the rating prompt.
     */
    fun getDoNotAskRatingAgain(): Boolean{
        return sharedPref.getBoolean(doNotAskRatingAgainPref, false) || getDisableAskForReview()
    }

    /**
     * The stored value is simply replaced, so any counting is left to callers; it reads back as 0
     * before the first save.
     */
    fun savePostRecordingSavedNthTime(nthTime: Int){
        val editor = sharedPref.edit()
        editor.putInt(postRecordingSavedNthTimePref, nthTime)
        editor.apply()
    }

    fun getPostRecordingSavedNthTime(): Int{
        return sharedPref.getInt(postRecordingSavedNthTimePref, 0)
    }

    /**
     * Runs during construction, while sharedPref is being initialized, so it can only use
     * properties declared above sharedPref.
     */
    private fun getPreferenceFileKey(): String {
        return "$packageName.PREFERENCE_FILE_KEY"
    }

    /**
     * Uses commit, so the write finishes before this returns and its success is returned. The
     * stored value is 2, and getFirstEdit returns 0 when nothing has been saved.
     */
    fun saveFirstEdit(): Boolean {
        val editor = sharedPref.edit()
        editor.putInt(firstTime2Run, 2)
        return editor.commit()
    }

    fun getFirstEdit(): Int {
        return sharedPref.getInt(firstTime2Run, 0)
    }

    fun saveDisableAskForReview(isDisable: Boolean){
        val editor = sharedPref.edit()
        editor.putBoolean(disableAskForReviewPref, isDisable)
        editor.apply()
    }

    fun getDisableAskForReview(): Boolean{
        return sharedPref.getBoolean(disableAskForReviewPref, false)
    }
    /**
     * Stored under keyBuilderSolution. When it is true, isPurchased returns true whatever the plan
     * state.
     */
    fun saveGuessMode(isguess: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(keyBuilderSolution, isguess)
        editor.apply()
    }

    fun isGuessMode(): Boolean {
        return sharedPref.getBoolean(keyBuilderSolution, false)
    }
    fun setShareSiteName(name: String?) {
        val editor = sharedPref.edit()
        editor.putString(keyShareSiteName, name)
        editor.apply()
    }

    fun getShareSiteName(): String? {
        return sharedPref.getString(keyShareSiteName, null)
    }

    fun setShareSiteUrl(url: String?) {
        val editor = sharedPref.edit()
        editor.putString(keyShareSiteUrl, url)
        editor.apply()
    }

    fun getShareSiteUrl(): String? {
        return sharedPref.getString(keyShareSiteUrl, null)
    }
    /**
     * Gives three states: null when the key was never set or has been removed, otherwise the
     * stored Boolean.
     */
    fun getHaveVideoOffer(): Boolean? {
        return sharedPref.takeIf { it.contains(keyOfferSaveVideo) }?.getBoolean(keyOfferSaveVideo, false)
    }

    /**
     * A non-null value is stored, while null removes the key, so getHaveVideoOffer returns null
     * again.
     */
    fun setHaveOfferVideo(offered: Boolean?) {
        val editor = sharedPref.edit()
        if(offered != null) {
            editor.putBoolean(keyOfferSaveVideo, offered) ?: editor.remove(keyOfferSaveVideo)
            editor.apply()
            return
        }
        editor.remove(keyOfferSaveVideo).apply()
    }
    fun setIsUploadShowLink(isshow: Boolean) {
        val editor = sharedPref.edit()
        editor.putBoolean(keyShowLink, isshow)
        editor.apply()
    }
    fun isUploadShowLink(): Boolean {
        return sharedPref.getBoolean(keyShowLink, false)
    }
    /**
     * Returns the raw string stored by setUrlSuccess, or null when unset; no URL format is
     * checked.
     */
    fun getUrlSuccess(): String? {
        return sharedPref.getString(KeySuccessLink, null)
    }

    fun setUrlSuccess(urlSuccess: String?) {
        val editor = sharedPref.edit()
        editor.putString(KeySuccessLink, urlSuccess)
        editor.apply()
    }
    fun getMethod(): String? {
        return sharedPref.getString(KeyMethod, null)
    }

    fun setMethod(method: String?) {
        val editor = sharedPref.edit()
        editor.putString(KeyMethod, method)
        editor.apply()
    }
    fun getHeaders(): String? {
        return sharedPref.getString(KeyHeader, null)
    }

    /**
     * The headers are stored as one opaque string; any structure inside it is left to callers.
     */
    fun setHeaders(method: String?) {
        val editor = sharedPref.edit()
        editor.putString(KeyHeader, method)
        editor.apply()
    }
    /**
     * Null removes the key, so getIsShowTitle can report that nothing is set rather than false.
     */
    fun setIsShowTitle(show: Boolean?) {
        val editor = sharedPref.edit()
        if(show != null){
            editor.putBoolean(KeyShowTitle, show)
        } else {
            editor.remove(KeyShowTitle)
        }

        editor.apply()
    }
    /**
     * Returns null when the key is absent. The false passed as the default is never used, because
     * the key is known to exist at that point.
     */
    fun getIsShowTitle(): Boolean? {
        return sharedPref.takeIf { it.contains(KeyShowTitle) }?.getBoolean(KeyShowTitle, false)
    }

    fun setTitleRequired(show: Boolean?) {
        val editor = sharedPref.edit()
        if(show != null) {
            editor.putBoolean(KeyRequiredTitle, show)
        } else {
            editor.remove(KeyRequiredTitle)
        }

        editor.apply()
    }

    /**
     * Unlike getIsShowTitle, this collapses an absent key to false, so callers cannot tell unset
     * from false here.
     */
    fun getIsRequiredTitle(): Boolean {
        return sharedPref.getBoolean(KeyRequiredTitle, false)
    }
    fun getTitleText(): String? {
        return sharedPref.getString(KeyTextTitle, null)
    }

    fun setTitleText(text: String?) {
        val editor = sharedPref.edit()
        editor.putString(KeyTextTitle, text)
        editor.apply()
    }
    /**
     * Works like setIsShowTitle: null removes the key, and anything else stores the value.
     */
    fun setIsShowDesc(show: Boolean?) {
        val editor = sharedPref.edit()
        if(show != null) {
            editor.putBoolean(KeyShowDesc, show)
        } else {
            editor.remove(KeyShowDesc)
        }

        editor.apply()
    }
    /**
     * Returns null when unset, otherwise the stored value, matching getIsShowTitle.
     */
    fun getIsShowDesc(): Boolean? {
        return sharedPref.takeIf { it.contains(KeyShowDesc) }?.getBoolean(KeyShowDesc, false)
    }

    /**
     * Null removes the key, but getIsRequiredDesc still reads an absent key as false.
     */
    fun setDescRequired(show: Boolean?) {
        val editor = sharedPref.edit()
        if(show != null) {
            editor.putBoolean(KeyRequiredDesc, show)
        } else {
            editor.remove(KeyRequiredDesc)
        }

        editor.apply()
    }

    /**
     * Returns false when the key is absent, so it cannot tell unset from false.
     */
    fun getIsRequiredDesc(): Boolean {
        return sharedPref.getBoolean(KeyRequiredDesc, false)
    }
    fun getDescText(): String? {
        return sharedPref.getString(KeyTextDesc, null)
    }

    fun setDescText(text: String?) {
        val editor = sharedPref.edit()
        editor.putString(KeyTextDesc, text)
        editor.apply()
    }
    /**
     * Stores the URL string as given; null removes the key.
     */
    fun setUrlEvent(url: String?) {
        val editor = sharedPref.edit()
        editor.putString(KeySolutionEvent, url)
        editor.apply()
    }
    fun getUrlEvent(): String? {
        return sharedPref.getString(KeySolutionEvent, null)
    }

    /**
     * The getter always reads the preference store and returns true while nothing is stored, so
     * what callers see is the stored value and not the property's in-memory field.
     */
    var shouldShowSystemAudioTooltip: Boolean = true
        set(value) {
            field = value
            val editor = sharedPref.edit()
            editor.putBoolean(shouldShowProtectedAudioTooltipPref, value)
            editor.apply()
        }
        get() {
            return sharedPref.getBoolean(shouldShowProtectedAudioTooltipPref, true)
        }
}
