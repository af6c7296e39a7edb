/*
 * Keeps the app-wide account and plan state as LiveData and turns deep links, web launches and
 * repository calls into changes to that state and to stored preferences. Construction wires
 * isPurchased to two plan sources, loads the stored shared users and subscribes to the sync
 * manager's current user and shared user. setDeepLinkResponseUri sends a link either to session
 * handling (add account, login, register) or to launch handling (team upgrade, channel recorder,
 * upload panel settings). Both paths save sessions to preferences and then reach checkSoloPlan,
 * which fetches the plan, stores it and recomputes isPurchased. Most methods write to
 * PreferenceManager first and then copy the stored value back into a LiveData.
 */
package com.lorromex.app.sync

import android.content.Context
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.installations.FirebaseInstallations
import com.google.gson.Gson
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.UserRepository
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.data.model.UpgradeTeamData
import com.lorromex.app.data.model.UpgradeTeamError
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.data.model.VerifyResponse
import com.lorromex.app.data.model.WebLaunchRecorderSession
import com.lorromex.app.editing.music.model.Track
import com.lorromex.app.model.BuilderMode
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.Team
import com.lorromex.app.model.User
import com.lorromex.app.ui.Event
import com.lorromex.app.ui.base.BaseViewModel
import com.lorromex.app.util.DeviceUtil
import com.lorromex.app.util.ExternalAppUtil
import com.lorromex.app.videos.Stock

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/**
 * The class is a Singleton built by injection, so every screen that reads these LiveData fields
 * sees the same account state.
 */
@Singleton
class UserViewModel @Inject constructor(
    private val context: Context,
    private val syncManager: SyncManager,
    private val userRepository: UserRepository,
    private val preferenceManager: PreferenceManager,
    private val amplitudeLogger: AmplitudeLogger,
    private val baseUrl: String
) : BaseViewModel() {

    /**
     * Set by checkLogin and by a successful login deep link. disconnect sets it back to null.
     */
    val user = MutableLiveData<User>()
    /**
     * Written only in handleConnectToSOMUri, together with user, so it changes on a deep-link
     * login but not on checkLogin.
     */
    val restoreUser = MutableLiveData<User>()
    val sharedUser = MutableLiveData<SharedUser>()
    val userError = MutableLiveData<String>()
    val sharedUsers = MutableLiveData<List<SharedUser>>()
    val verifyError = MutableLiveData<String>()
    val verifyResponse = MutableLiveData<VerifyResponse>()
    /**
     * The value is read back from preferences right after it is saved, so observers get the stored
     * token wrapped as a one-shot Event.
     */
    val apiTokenUpgrade = MutableLiveData<Event<String?>>()
    val sessionStockMusic = MutableLiveData<String>()
    /**
     * Starts from the stored plan code. Each change is also a source that recomputes isPurchased.
     */
    val planCodeUpgrade = MutableLiveData(preferenceManager.getPlanCode())
    val addedAccountPlanName = MutableLiveData(preferenceManager.getAddedAccountPlanName())
    /**
     * Ignores the emitted plan name and reads the purchase flag from preferences, giving true when
     * nothing is purchased. It is recomputed only when addedAccountPlanName emits while this
     * mapped LiveData has an active observer.
     */
    val isAddedAccountFreePlan = addedAccountPlanName.map {
        !preferenceManager.isPurchased()
    }
    val checkPlanError = MutableLiveData<Event<String>>()
    /**
     * Starts false and is later set from solutionBuilder in a successful team upgrade response.
     */
    val modeBuilder = MutableLiveData(false)
    /**
     * The "type" parameter of the last launch link. It is kept in a field because openByTypeLaunch
     * can run later, inside upgradeTeam's network callback.
     */
    private var typeLaunch: String? = null
    /**
     * Lowercase fragments. isPremierPlan matches when the lowercased plan name contains any of
     * them.
     */
    val premierPlans = arrayOf(
        "team member",
        "recorder api",
        "team admin",
        "team billing contact"
    )
    val teamError = MutableLiveData<String>()
    val teamNeedPassword = MutableLiveData<Event<String>>()
    val launchMode = MutableLiveData<LaunchType>()
    val track = MutableLiveData<Track>()
    val musicBack = MutableLiveData<String>()
    val launchRecorderChannel = MutableLiveData<ChannelRecorderRes>()
    val launchRecorder = MutableLiveData<Event<Unit>>()

    val purchaseResult = MutableLiveData<Event<Int>>()

    /**
     * Set to false in handleLaunchUri right after a launch link with a host forces checkSoloPlan.
     */
    var shouldReCheckSoloPlan = true

    /**
     * Each call returns a new LiveData derived from addedAccountPlanName, and null maps to false.
     * Matching is by substring after lowercasing with the default locale. For example, "Team Admin
     * Pro" contains "team admin" and gives true, and "Max Annual" gives true through "max".
     */
    fun isPremierPlan() = addedAccountPlanName.map { planName ->
        if (planName == null) {
            false
        } else {
            (planName.lowercase(Locale.getDefault())
                .contains("premier")) || planName.lowercase(Locale.getDefault())
                .contains("max") || premierPlans.any {
                planName.lowercase(Locale.getDefault()).contains(it)
            }
        }
    }

    /**
     * Lowercases with the default locale and checks for a substring, so "Business Monthly" gives
     * true and a null name gives false.
     */
    fun isBusinessPlan() = addedAccountPlanName.map { planName ->
        if (planName == null) {
            false
        } else {
            (planName.lowercase(Locale.getDefault())
                .contains("business"))
        }
    }

    /**
     * Works the same way as isBusinessPlan, using "education". For example, "Education Yearly"
     * gives true.
     */
    fun isEducationPlan() = addedAccountPlanName.map { planName ->
        if (planName == null) {
            false
        } else {
            (planName.lowercase(Locale.getDefault())
                .contains("education"))
        }
    }

    /**
     * Holds only the two subscriptions made in checkLogin, so a repeated checkLogin or onCleared
     * can drop them. The other observeOnce calls are not added here.
     */
    private val loginDisposables: CompositeDisposable = CompositeDisposable()

    /**
     * True only when preferences report a purchase and the added-account plan is premier, deluxe,
     * business or education. It is recomputed by the two sources in init and by
     * refreshSubscriptionStatus.
     */
    val isPurchased: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * A pair of site name and site URL, both read from preferences. getShareSite refreshes it
     * after each launch link.
     */
    val shareSiteName = MutableLiveData<Pair<String?, String?>>().apply {
        value = Pair(preferenceManager.getShareSiteName(), preferenceManager.getShareSiteUrl())
    }

    val sharedOffered = MutableLiveData(preferenceManager.getHaveVideoOffer())

    /**
     * Sources are registered before the loads start. Each source ignores its emitted value and
     * re-reads preferences, and it only fires while isPurchased has an active observer.
     */
    init {
        isPurchased.addSource(planCodeUpgrade) {
            isPurchased.value = preferenceManager.isPurchased() && (
                    preferenceManager.isAddedAccountPremierPlan()
                            || preferenceManager.isAddedAccountDeluxePlan()
                            || preferenceManager.isAddedAccountBusinessPlan()
                            || preferenceManager.isAddedAccountEducationPlan())
        }

        isPurchased.addSource(addedAccountPlanName) {
            isPurchased.value = preferenceManager.isPurchased() && (
                    preferenceManager.isAddedAccountPremierPlan()
                            || preferenceManager.isAddedAccountDeluxePlan()
                            || preferenceManager.isAddedAccountBusinessPlan()
                            || preferenceManager.isAddedAccountEducationPlan())
        }

        // Fills sharedUsers from the repository and starts watching the current user and shared
        // user.
        getAllSharedUsers()
        checkLogin()
    }

    fun getShareSite() {
        shareSiteName.value =
            Pair(preferenceManager.getShareSiteName(), preferenceManager.getShareSiteUrl())
    }

    /**
     * Drops the earlier login subscriptions before subscribing again, so repeated calls do not
     * stack observers on the same streams.
     */
    fun checkLogin() {
        clearLoginDisposables()
        loginDisposables.add(observeOnce(syncManager.currentUser()) {
            user.value = it
        })
        loginDisposables.add(observeOnce(syncManager.currentSharedUser()) {
            sharedUser.value = it
        })
    }

    /**
     * Acts only when at least one subscription is held.
     */
    private fun clearLoginDisposables() {
        if (loginDisposables.size() > 0) {
            loginDisposables.dispose()
            loginDisposables.clear()
        }
    }

    override fun onCleared() {
        super.onCleared()
        clearLoginDisposables()
    }

    /**
     * The request goes to the SOM host stored in preferences. Success is published to
     * verifyResponse and the error message to verifyError, and removeLiveData resets both.
     */
    fun verify(apiToken: String, verifyRequest: VerifyRequest) {
        observeOnce(
            userRepository.verify(apiToken, verifyRequest, preferenceManager.getSOMHost()),
            {
                verifyResponse.value = it
            },
            {
                verifyError.value = it.message
            }
        )
    }

    fun setDeepLinkResponseUri(uri: Uri, connectToShareCallback: () -> Unit = {}) {
        // query parameters may carry tokens and sessions, so they are left out of the log
        Timber.d("uri deeplink response: ${uri.buildUpon().clearQuery().build()}")
        if (uri.toString().startsWith("lorromex://mobile", true)) {
            handleSessionUri(uri, connectToShareCallback)
        }
        if (uri.toString()
                .startsWith("${preferenceManager.getSOMHost()}/chrome-android-launch", true) ||
            uri.toString().startsWith("${"lorromex://launch"}", true)
        ) {
            handleLaunchUri(uri)
        }
    }

    /**
     * Uses the same formula as the init sources. Callers invoke it after writing plan preferences
     * directly, so isPurchased updates even when neither source LiveData changed.
     */
    fun refreshSubscriptionStatus() {
        isPurchased.value = preferenceManager.isPurchased() && (
                preferenceManager.isAddedAccountPremierPlan()
                        || preferenceManager.isAddedAccountDeluxePlan()
                        || preferenceManager.isAddedAccountBusinessPlan()
                        || preferenceManager.isAddedAccountEducationPlan())
    }

    /**
     * Without force, a recorded unlock purchase skips the check. With no stored web launch session
     * nothing happens and the callback is never called. On a reply the callback gets null before
     * the reply is processed, and on failure it gets the error.
     */
    fun checkSoloPlan(
        force: Boolean = false,
        sharedUser: SharedUser? = null,
        callback: (Throwable?) -> Unit = {}
    ) {
        if (!force && preferenceManager.isUnlockPurchase()) {
            return
        }
        // net api check plan here
        val webLaunchRecorderSession = preferenceManager.getWebLaunchRecorderSession()

        if (webLaunchRecorderSession != null) {
            observeOnce(
                userRepository.getSoloAccountPlan(
                    webLaunchRecorderSession.host,
                    webLaunchRecorderSession.session
                ),
                { response ->
                    callback(null)

                    // Picks the plan code to store. An upgrade of "NONE" with plan "Deluxe" saves
                    // "Deluxe", an upgrade of "Premier" saves "premier", and a missing upgrade or
                    // an error reply saves null.
                    val upgrade = if (response.error == null) {
                        response.upgrade?.lowercase(Locale.ENGLISH)?.let { upgrade ->
                            if (upgrade == "none") response.plan else upgrade
                        }
                    } else {
                        null
                    }

                    preferenceManager.savePlanCode(upgrade)

                    // On Chrome OS the plan name is saved only if checkPlan accepts it, and
                    // planCodeUpgrade is not pushed. On other devices it is always saved, both
                    // LiveData are refreshed, and a free plan turns the subscription flag off.
                    if (DeviceUtil.isChromeOS(context)) {
                        // it is Chrome Book
                        if (preferenceManager.checkPlan(response.plan)) {
                            preferenceManager.saveAddedAccountPlanName(response.plan)
                            addedAccountPlanName.value =
                                preferenceManager.getAddedAccountPlanName()
                        }
                    } else {
                        preferenceManager.saveAddedAccountPlanName(response.plan)
                        planCodeUpgrade.value = preferenceManager.getPlanCode()
                        addedAccountPlanName.value = preferenceManager.getAddedAccountPlanName()
                        if (preferenceManager.isAddedAccountFreePlan()) {
                            preferenceManager.toggleSubscription(false)
                        }
                    }

                    // When a shared user is passed in, it gets the fetched plan name and is
                    // inserted again. The list reload runs as a side effect inside map, and the
                    // user is then selected.
                    sharedUser?.let { user ->
                        user.planName = response.plan
                        observeOnce(
                            userRepository.insertSharedUser(user)
                                .map { getAllSharedUsers() }
                        ) {
                            selectSharedUser(user)
                        }
                    }
                    // Runs for every reply, including error replies, after the preferences above
                    // have been written.
                    refreshSubscriptionStatus()
                },
                { error ->
                    callback(error)
                }
            )
        }
    }

    /**
     * The "action" parameter picks the branch, and any other action is ignored.
     */
    private fun handleSessionUri(uri: Uri, connectToShareCallback: () -> Unit) {
        val action = uri.getQueryParameter("action")
        Timber.d("plan code ${uri.getQueryParameter("plan")}")
        when (action) {
            "session" -> {
                // it is add account from web
                val session = uri.getQueryParameter("session")
                // Session branch for adding an account from the web. Each parameter is applied
                // only when present and non-empty.
                val apiTokenUpgrade = uri.getQueryParameter("api_token")
                val planName = uri.getQueryParameter("plan")

                // save the plan name passed by the web
                if (!session.isNullOrEmpty()) {
                    preferenceManager.saveSessionStockMusic(session)
                    sessionStockMusic.value = session
                    // Uses the stored SOM host, not a host taken from the link.
                    handleAddAccount(preferenceManager.getSOMHost(), session)
                }
                if (!planName.isNullOrEmpty()) {
                    // The same web value is stored both as the plan name and as the plan code.
                    preferenceManager.saveAddedAccountPlanName(planName)
                    preferenceManager.savePlanCode(planName)
                    planCodeUpgrade.value = preferenceManager.getPlanCode()
                }
                if (apiTokenUpgrade != null) {
                    if (apiTokenUpgrade.isNotEmpty()) {
                        preferenceManager.saveApiTokenFromUpgradeLogin(apiTokenUpgrade)
                        this.apiTokenUpgrade.value =
                            Event(preferenceManager.getApiTokenUpgrade())
                    }
                }
            }
            "loginResult", "registerResult" -> {
                // The action only picks this branch. Which handler runs depends on which parameter
                // is present, and "registerResult" wins when both are.
                val connect = uri.getQueryParameter("registerResult")

                val loginResult = uri.getQueryParameter("loginResult")
                val apiToken = uri.getQueryParameter("api_token")

                // A plan code takes priority, so the API token is saved only when no plan code
                // came in. For example, "plan=solo&api_token=abc" saves only "solo".
                val planCode = uri.getQueryParameter("plan")
                if (!planCode.isNullOrEmpty() && planCode.isNotEmpty()) {
                    preferenceManager.savePlanCode(planCode)
                    planCodeUpgrade.value = preferenceManager.getPlanCode()
                } else if (!apiToken.isNullOrEmpty() && apiToken.isNotEmpty()) {
                    preferenceManager.saveApiToken(apiToken)
                }

                if (connect != null) {
                    handleConnectToSOMUri(connect)
                } else if (loginResult != null) {
                    // loginResult is itself a URL, and its "session" parameter is extracted. That
                    // value is saved even when null, but the web launch session is stored only
                    // when it is non-empty, and checkSoloPlan needs that stored session.
                    val sessionStockMusic = Uri.parse(loginResult).getQueryParameter("session")

                    preferenceManager.saveSessionStockMusic(sessionStockMusic)
                    if (!sessionStockMusic.isNullOrEmpty() && sessionStockMusic.isNotEmpty()) {
                        preferenceManager.saveWebLaunchRecorderSession(
                            WebLaunchRecorderSession(
                                preferenceManager.getSOMHost(),
                                sessionStockMusic
                            )
                        )
                    }

                    // The callback runs only after the shared user has been plan-checked and
                    // inserted.
                    handleConnectToShareUri(loginResult) {
                        connectToShareCallback()
                    }
                }
            }
        }
    }

    private fun handleAddAccount(host: String, session: String) {
        preferenceManager.saveWebLaunchRecorderSession(
            WebLaunchRecorderSession(
                host,
                session
            )
        )
        handleConnectToShareUri("$host/mobile/upload/connect?session=$session") {
        }
    }

    /**
     * The type-specific handling comes first. The upload panel settings after it apply to every
     * launch link, whatever its type.
     */
    private fun handleLaunchUri(uri: Uri) {
        typeLaunch = uri.getQueryParameter("type")
        if (typeLaunch == "manager" || typeLaunch == "recorder") {
            val session = uri.getQueryParameter("session") ?: ""
            uri.getQueryParameter("email")
            val team = uri.getQueryParameter("team") ?: ""
            val web = uri.getQueryParameter("host") ?: ""

            // The add-account flow starts only when the session is not blank. It runs before the
            // host is saved and takes the host straight from the link.
            if (session.isNotBlank()) {
                preferenceManager.saveSessionStockMusic(session)
                sessionStockMusic.value = session
                handleAddAccount(web, session)
            }

            // The host is saved first so that later getSOMHost reads return it. With a team,
            // upgradeTeam reads the UpgradeTeamData just stored. Without a team, the editor or
            // recorder opens at once.
            if (web.isNotBlank()) {
                preferenceManager.saveSOMHost(web)
                if (team.isNotBlank()) {
                    preferenceManager.saveUpgradeTeamData(
                        UpgradeTeamData(
                            host = web,
                            session = session,
                            team = team,
                            cid = DeviceUtil.getAndroidId(context),
                            type = typeLaunch ?: ""
                        )
                    )
                    // The editor or recorder opens only on a successful upgrade reply. An error or
                    // a password request leaves launchMode unchanged.
                    upgradeTeam()
                } else {
                    openByTypeLaunch()
                }

                preferenceManager.saveWebLaunchRecorderSession(
                    WebLaunchRecorderSession(
                        host = web,
                        session = session
                    )
                )

                // force is true so a recorded unlock purchase does not skip the check.
                checkSoloPlan(true)

                shouldReCheckSoloPlan = false
            }
        } else if (typeLaunch == "channel-recorder") {
            // expects the "recorder" id and the "host" query parameters
            val recorder = uri.getQueryParameter("recorder") ?: ""
            val host = uri.getQueryParameter("host")
            getChannelRecorder(host ?: "", recorder)
        }
        // Runs for type "manager" whether or not a host was present.
        if (typeLaunch == "manager") {
            amplitudeLogger.logLaunchVideoEditor()
        }
        val siteUrl = uri.getQueryParameter("basicupload.site.name")
        val postUrl = uri.getQueryParameter("basicupload.request.url")
        // The site name and site URL are written only when present, so earlier values survive a
        // link without them.
        siteUrl?.let {
            preferenceManager.setShareSiteName(it)
        }
        postUrl?.let {
            preferenceManager.setShareSiteUrl(it)
        }
        getShareSite()

        // toBooleanStrictOrNull maps "true" to true and "false" to false. "TRUE", "yes" or a
        // missing value all become null.
        val offer = uri.getQueryParameter("basicupload.offer.savevideo")
        preferenceManager.setHaveOfferVideo(
            offer?.toBooleanStrictOrNull()
        )
        this.sharedOffered.value = preferenceManager.getHaveVideoOffer()

        val success = uri.getQueryParameter("basicupload.success.showlink")
        // Compares after lowercasing, so "TRUE" gives true, and a missing value gives false rather
        // than null.
        preferenceManager.setIsUploadShowLink(
            success?.lowercase(Locale.ROOT) == "true"
        )

        val urlSuccess = uri.getQueryParameter("basicupload.success.url")
        // Unlike the site name, these values are stored even when null, which clears them for a
        // link that omits them.
        preferenceManager.setUrlSuccess(urlSuccess)

        val method = uri.getQueryParameter("basicupload.post.method")
        preferenceManager.setMethod(method)

        val header = uri.getQueryParameter("basicupload.post.extraheaders.1")
        preferenceManager.setHeaders(header)

        val showTitle = uri.getQueryParameter("basicupload.panel.input.title.show")
        // Through the safe-call chain "True" gives true, any other text gives false, and a missing
        // value gives null.
        preferenceManager.setIsShowTitle(
            showTitle?.lowercase(Locale.ROOT)?.equals("true")
        )

        val requiredTitle = uri.getQueryParameter("basicupload.panel.input.title.required")
        preferenceManager.setTitleRequired(
            requiredTitle?.lowercase(Locale.ROOT)?.equals("true")
        )

        val titleText = uri.getQueryParameter("basicupload.panel.input.title.label")
        preferenceManager.setTitleText(titleText)

        val showDesc = uri.getQueryParameter("basicupload.panel.input.description.show")
        preferenceManager.setIsShowDesc(
            showDesc?.lowercase(Locale.ROOT)?.equals("true")
        )

        val requiredDesc = uri.getQueryParameter("basicupload.panel.input.description.required")
        preferenceManager.setDescRequired(
            requiredDesc?.lowercase(Locale.ROOT)?.equals("true")
        )

        val descText = uri.getQueryParameter("basicupload.panel.input.description.label")
        preferenceManager.setDescText(descText)

        val event = uri.getQueryParameter("basicupload.launch.event.url")
        preferenceManager.setUrlEvent(event)

        // Logged for every launch link that reaches this method.
        amplitudeLogger.logAppLaunch("web")
    }

    private fun getUniqueDevice(): String {
        val androidId = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return androidId
    }

    private fun getChannelRecorder(hosstUrl: String, id: String) {
        val url = "$hosstUrl/mobile/upload/channel-recorder?id=$id"
        observeOnce(
            userRepository.getChannelRecorder(url = url),
            {
                val response = it
                if (response.error == null) {
                    val gson = Gson()
                    val data: String = gson.toJson(response)
                    preferenceManager.saveChannelRecorder(data)
                    launchRecorderChannel.value = response
                }
            },
            {
            }
        )
    }

    /**
     * Does nothing when no UpgradeTeamData is stored. It is called from launch handling, and again
     * with a password after teamNeedPassword fires. The tracking id comes from preferences, so a
     * value saved by an earlier success is sent along.
     */
    fun upgradeTeam(pwd: String? = null) {
        val data = preferenceManager.getUpgradeTeamData()
        if (data != null) {
            data.tid = preferenceManager.getTrackingId() ?: ""
            data.pw = pwd
            val url =
                "${data.host}/mobile/upgrade/team?session=${data.session}&team=${data.team}&pw=${data.pw}&cid=${data.cid}&tid=${data.tid}"
            observeOnce(
                userRepository.upgradeTeam(url),
                { response ->
                    val errorCode = response.errorCode
                    val needsPassword = response.needsPassword
                    val trackingId = response.success

                    // The order of checks matters: an error code wins over a password request,
                    // which wins over a success tracking id. An error also clears the stored team
                    // data and the upgrade flag.
                    if (errorCode != null) {
                        preferenceManager.isUpgradeTeam = false
                        preferenceManager.saveUpgradeTeamData(null)

                        teamError.value = getTeamError(errorCode)
                    } else if (!needsPassword.isNullOrBlank()) {
                        teamNeedPassword.value = Event(needsPassword)
                    } else if (!trackingId.isNullOrBlank()) {
                        // The tracking id is saved before the editor or recorder opens, and
                        // solutionBuilder is both stored and published to modeBuilder.
                        preferenceManager.saveTrackingId(trackingId)
                        openByTypeLaunch()
                        preferenceManager.saveTeam(
                            Team(
                                id = data.team ?: "",
                                publishOptions = response.publishOptions
                            )
                        )
                        preferenceManager.isUpgradeTeam = true
                        preferenceManager.saveGuessMode(response.solutionBuilder)
                        modeBuilder.value = response.solutionBuilder
                    }
                    // Runs for every reply, whichever branch was taken.
                    refreshSubscriptionStatus()
                },
                {
                }
            )
        }
    }

    /**
     * Acts only on "manager" and "recorder". Any other stored type leaves launchMode as it is.
     */
    private fun openByTypeLaunch() {
        if (typeLaunch == "manager") {
            handleTypeManager()
        } else if (typeLaunch == "recorder") {
            handleTypeRecording()
        }
    }

    /**
     * Maps each known code to the string resource of its UpgradeTeamError entry. An unknown code
     * gives an empty message.
     */
    private fun getTeamError(errorCode: String): String {
        return when (errorCode) {
            "missingarg" -> {
                context.getString(UpgradeTeamError.MISSINGARG.text)
            }

            "outofnetwork" -> {
                context.getString(UpgradeTeamError.OUTOFNETWORK.text)
            }

            "noaccount" -> {
                context.getString(UpgradeTeamError.NOACCOUNT.text)
            }

            "expired" -> {
                context.getString(UpgradeTeamError.EXPIRED.text)
            }

            "sessionexpired" -> {
                context.getString(UpgradeTeamError.SESSION_EXPIRED.text)
            }

            "full" -> {
                context.getString(UpgradeTeamError.FULL.text)
            }

            else -> {
                ""
            }
        }
    }

    private fun handleTypeManager() {
        launchMode.value = LaunchType.EDITOR
    }

    private fun handleTypeRecording() {
        launchMode.value = LaunchType.RECORDER
    }

    /**
     * Nulls both fields so that observers attached later receive null rather than the old verify
     * result.
     */
    fun removeLiveData() {
        verifyResponse.value = null
        verifyError.value = null
    }

    fun setStockDeepLinkResponseUri(uri: Uri, callback: (stock: Stock) -> Unit = {}) {
        if (uri.scheme == "lorromex") {
            val action = uri.getQueryParameter("action")
            val isStockAction = action?.contains("stockResult") ?: false
            val isHasID = uri.getQueryParameter("id") != null
            val isHasSession = uri.getQueryParameter("session") != null
            val isHasType = uri.getQueryParameter("type") != null
            if (isStockAction && isHasSession && isHasType && isHasID) {
                val id = uri.getQueryParameter("id") ?: ""
                val session = uri.getQueryParameter("session") ?: ""
                val type = uri.getQueryParameter("type") ?: ""
                callback(Stock(id, session, type))
            }
        }
    }

    /**
     * The Firebase installation id is fetched only when none is cached. Fetching needs Play
     * Services and a network connection. Reading result on a failed task throws, and the empty
     * catch leaves the login page unopened.
     */
    fun connectToDesktopEditor(context: Context) {
        if (preferenceManager.getFirebaseInstanceId() == null) {
            if (checkPlayServices(context)) {
                FirebaseInstallations.getInstance().id.addOnCompleteListener {
                    try {
                        val firebaseInstanceId = it.result
                        if (firebaseInstanceId != null) {
                            preferenceManager.saveFirebaseInstanceId(firebaseInstanceId)
                            openLoginPage(context)
                        }
                    } catch (_: Exception) {
                    }
                }
            } else {
                Timber.d("Can not connect to firebase")
                Toast.makeText(context, R.string.check_network_error, Toast.LENGTH_SHORT).show()
            }
        } else {
            openLoginPage(context)
        }
    }

    /**
     * With addNew false and a shared user already selected, nothing happens. Otherwise the browser
     * opens the login page on the stored host.
     */
    fun connectToShare(context: Context, addNew: Boolean = true) {
        if (!addNew && sharedUser.value != null) {
            return
        }
        ExternalAppUtil.openBrowser(context, "${preferenceManager.getSOMHost()}/mobile/upload/login")
    }

    /**
     * On a successful logout the stored user is reset and user is cleared. No error callback is
     * passed.
     */
    fun disconnect() {
        Timber.d("disconnect syncManager state: ${syncManager.state}")
        observeOnce(
            syncManager.logout(),
            {
                preferenceManager.resetUser()
                user.value = null
            }
        )
    }

    /**
     * Only deleting the current shared user clears the selection. On devices other than Chrome OS
     * it also wipes the stored user, plan, web session and upgrade token. The repository delete
     * and list reload happen in every case.
     */
    fun deleteSharedUser(user: SharedUser) {
        if (preferenceManager.getCurrentSharedUserEmail() == user.email) {
            sharedUser.value = null
            if (!DeviceUtil.isChromeOS(context)) {
                preferenceManager.resetUser()
                planCodeUpgrade.value = null
                addedAccountPlanName.value = null
                preferenceManager.saveWebLaunchRecorderSession(null)
                preferenceManager.saveApiTokenFromUpgradeLogin(null)
            }
        }
        observeOnce(
            userRepository.deleteSharedUser(user),
            {
                getAllSharedUsers()
            }
        )
    }

    fun selectSharedUser(user: SharedUser) {
        sharedUser.value = user
        // Sets the LiveData first, then records the choice in the repository.
        userRepository.selectSharedUser(user)
    }

    /**
     * Login uses the registerResult value passed in from handleSessionUri. Success fills user and
     * restoreUser and stores the email as the user id, and failure publishes the message to
     * userError.
     */
    private fun handleConnectToSOMUri(deepLinkUrl: String) {
        Timber.d("enable connect syncManager state: ${syncManager.state}")
        observeOnce(
            syncManager.login(deepLinkUrl),
            {
                user.value = it
                restoreUser.value = it
                preferenceManager.saveUserId(it.email)
            },
            {
                userError.value = it.message
            }
        )
    }

    /**
     * A null user from the connect call does nothing, and connect failures are ignored. Otherwise
     * the user is plan-checked with force, then inserted, saved as current, published, and the
     * list is reloaded. checkSoloPlan calls back only when a web launch session is stored, so
     * without one the user is not inserted.
     */
    private fun handleConnectToShareUri(deepLinkUrl: String, callback: () -> Unit) {
        observeOnce(
            syncManager.connectToShare(deepLinkUrl),
            { user ->
                user?.let {
                    checkSoloPlan(true, user) { error ->
                        if (error == null) {
                            observeOnce(
                                userRepository.insertSharedUser(it),
                                { user ->
                                    preferenceManager.saveCurrentSharedUserEmail(user.email)
                                    sharedUser.value = user
                                    getAllSharedUsers()
                                    callback()
                                    preferenceManager.saveUserId(user.email)
                                }
                            )
                        } else {
                            // Any plan-check failure shows the same support message through
                            // checkPlanError.
                            handleError(error)
                        }
                    }
                }
            },
            {}
        )
    }

    private fun openLoginPage(context: Context) {
        // if it is a guess user, open register page
        if (user.value == null) {
            // The register URL carries the cached installation id and "callback=registerResult",
            // the value handleSessionUri branches on.
            val firebaseInstanceId = preferenceManager.getFirebaseInstanceId()
            ExternalAppUtil.openBrowser(
                context,
                "${preferenceManager.getSOMHost()}/mobile/register?deviceId=$firebaseInstanceId&callback=registerResult"
            )
        }
    }

    fun openUpgradeLogin(context: Context) {
        // The stored API token is appended when present. Otherwise the parameter is sent empty,
        // for example "/mobile/upgrade/login?api_token=".
        val param = if (preferenceManager.getApiToken() != null) {
            "?api_token=${preferenceManager.getApiToken()}"
        } else {
            "?api_token="
        }
        ExternalAppUtil.openBrowser(
            context,
            "${preferenceManager.getSOMHost()}/mobile/upgrade/login$param"
        )
    }

    /**
     * True only when Play Services reports SUCCESS and NetworkUtils reports a connection.
     */
    private fun checkPlayServices(context: Context): Boolean {
        return !(
                GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                        != ConnectionResult.SUCCESS || !NetworkUtils.isConnected(context)
                )
    }
    /**
     * The message is the same whatever error is passed in.
     */
    private fun handleError(error: Throwable) {
        checkPlanError.value = Event(context.getString(R.string.unknown_error_please_contact_support))
    }

    /**
     * Replaces sharedUsers with the full stored list each time.
     */
    fun getAllSharedUsers() {
        observeOnce(
            userRepository.getAllSharedUsers(),
            {
                sharedUsers.value = it
            }
        )
    }

    /**
     * When the repository returns null, onErr receives Throwable("null"). Otherwise the Disposable
     * from observeOnce is returned, so the result type is Any.
     */
    fun deleteUser(onNext: (Boolean) -> Unit, onErr: (Throwable) -> Unit): Any =
        userRepository.deleteUser()?.let {
            observeOnce(userRepository.deleteUser()!!, onNext, onErr)
        } ?: onErr(Throwable("null"))

    /**
     * Returns the Disposable so the caller can cancel the request.
     */
    fun getUserMode(url: String, next: (BuilderMode) -> Unit, error: (Throwable) -> Unit): Disposable =
        observeOnce(userRepository.userMode(url), next, error)
}
