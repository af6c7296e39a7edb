/*
 * Manages the signed-in user, shared users and several account-related server calls by joining
 * injected services, DAOs and PreferenceManager. Most methods start from one of the
 * Observable-wrapped dependencies and flatMap or map into the real call, so that work waits until
 * the returned Observable is subscribed. The selected shared user is stored only as an email in
 * preferences. getSharedUser reads that email, selectSharedUser writes it and deleteSharedUser
 * clears it. getUser reads the local user table first and falls back to fetchUser, which fetches
 * the user, registers the device and then stores the user through insertUser.
 */
package com.lorromex.app.data

import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.data.local.SharedUserDao
import com.lorromex.app.data.local.UserDao
import com.lorromex.app.data.model.BaseResponse
import com.lorromex.app.data.model.ChannelRecorderRes
import com.lorromex.app.data.model.UpgradeTeamResponse
import com.lorromex.app.data.model.VerifyRequest
import com.lorromex.app.data.model.VerifyResponse
import com.lorromex.app.data.remote.ResponseHandler
import com.lorromex.app.data.remote.SharedUserService
import com.lorromex.app.data.remote.SubscriptionService
import com.lorromex.app.data.remote.UserService
import com.lorromex.app.model.BuilderMode
import com.lorromex.app.model.SharedUser
import com.lorromex.app.model.User
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Each dependency arrives as an Observable of the real object, and every chained call runs once
 * per emission of that source.
 */
@Singleton
class UserRepository @Inject constructor(
        private val asyncUserService: Observable<UserService>,
        private val asyncUserDao: Observable<UserDao>,
        private val asyncSharedUserService: Observable<SharedUserService>,
        private val asyncSubscriptionService: Observable<SubscriptionService>,
        private val asyncSharedUserDao: Observable<SharedUserDao>,
        private val preferenceManager: PreferenceManager
) {
    fun getSharedUser(): Observable<SharedUser> {
        return asyncSharedUserDao.flatMap { sharedUserDao ->
            val currentSharedUserEmail = preferenceManager.getCurrentSharedUserEmail()
            // No shared user selected: emit an empty placeholder
            if (currentSharedUserEmail == null) {
                Observable.just(
                        SharedUser("", "", "", hashMapOf<String, Int>(), null)
                )
            } else {
                // Emits whatever the DAO returns for the stored email.
                sharedUserDao.findByEmail(currentSharedUserEmail)
            }
        }

    }

    fun selectSharedUser(sharedUser: SharedUser) {
        preferenceManager.saveCurrentSharedUserEmail(sharedUser.email)
    }

    fun deleteSharedUser(sharedUser: SharedUser): Observable<Unit> {
        return asyncSharedUserDao.map { sharedUserDao ->
            if (sharedUser.email == preferenceManager.getCurrentSharedUserEmail()) {
                preferenceManager.saveCurrentSharedUserEmail(null)
                sharedUserDao.delete(sharedUser)
            } else {
                sharedUserDao.delete(sharedUser)
            }

        }
    }

    /**
     * If the local table holds any rows, the first one is emitted and the server is not contacted,
     * so url only matters when the table is empty. With an empty table and a null url, the stream
     * completes without emitting.
     */
    fun getUser(url: String? = null): Observable<User> {
        // Use the cached user if there is one, otherwise fetch it from the server
        return asyncUserDao.flatMap { userDao ->
            userDao.getUsers().flatMap users@{ users ->
                if (users.isEmpty()) {
                    return@users fetchUser(url)
                } else {
                    return@users Observable.just(users[0])
                }
            }
        }
    }

    fun insertSharedUser(url: String): Observable<SharedUser> {
        return fetchSharedUser(url)
    }

    /**
     * The raw server response goes through ResponseHandler, which produces the emitted value or
     * the failure.
     */
    fun upgradeTeam(url: String): Observable<UpgradeTeamResponse> {
        return asyncUserService.flatMap { userService ->
            userService.upgradeTeam(url).flatMap { response ->
                ResponseHandler().responseHandler(response)
            }
        }

    }

    fun userMode(url: String): Observable<BuilderMode> {
        return asyncSharedUserService.flatMap { userService ->
            userService.getMode(url)
        }
    }

    fun getSoloAccountPlan(host: String, session: String): Observable<SubscriptionService.GetSoloAccountPlanResponse> {
        return asyncSubscriptionService.flatMap { subscriptionService ->
            val url = "$host/mobile/upgrade/check"
            subscriptionService.getSoloAccountPlan(url, session)
        }
    }

    fun getChannelRecorder(url: String): Observable<ChannelRecorderRes> {
        return asyncUserService.flatMap { service ->
            service.getChannelRecorder(url).flatMap { response ->
                ResponseHandler().responseHandler(response)
            }
        }
    }

    fun verify(apiToken: String, verifyRequest: VerifyRequest, url: String): Observable<VerifyResponse> {
        return asyncUserService.flatMap { userService ->
            userService.verify(
                    "Bearer $apiToken",
                    verifyRequest,
                    "$url/api/v2/account/verify"
            ).flatMap { response ->
                ResponseHandler().responseHandler(response)
            }
        }
    }

    private fun fetchUser(url: String?): Observable<User> {
        // Fetch the user, register this device for notifications, then cache the user locally
        return asyncUserService.flatMap users@{ userService ->
            if (url != null) {
                // Device registration has to finish before the user is stored. Its result is
                // dropped by map { user }. The !! requires a stored Firebase instance id; if there
                // is none, it throws NullPointerException and the stream errors.
                userService.fetchUser(url).flatMap { user ->
                    userService.registerDevice(
                            user.notificationTokenRegistrationUrl,
                            UserService.RegisterDeviceRequest(preferenceManager.getFirebaseInstanceId()!!, "android"))
                            .map { user }
                }.flatMap { user ->
                    insertUser(user)
                }
            } else {
                return@users Observable.empty()
            }
        }

    }

    /**
     * Returns the server's shared user without writing it to the local DAO. The
     * insertSharedUser(SharedUser) overload does the storing.
     */
    private fun fetchSharedUser(url: String? = null): Observable<SharedUser> {
        return asyncSharedUserService.flatMap sharedUser@{ sharedUserService ->
            if (url != null) {
                val get = sharedUserService.get(url)
                return@sharedUser get
            } else {
                return@sharedUser Observable.empty()
            }
        }

    }

    /**
     * Emits the same user after the insert so the chain keeps carrying it.
     */
    private fun insertUser(user: User): Observable<User> {
        return asyncUserDao.map { userDao ->
            userDao.insert(user)
            user
        }
    }

    fun insertSharedUser(sharedUser: SharedUser): Observable<SharedUser> {
        return asyncSharedUserDao.map { sharedUserDao ->
            sharedUserDao.insert(sharedUser)
            sharedUser
        }
    }

    /**
     * The session value is read when this method is called, and the method returns null instead of
     * an Observable when that value is missing, so callers must check for null. The host is read
     * later, at subscription.
     */
    fun deleteUser(): Observable<Boolean>? {
        val sessionStockMusic = preferenceManager.getSessionStockMusic()
        return if (sessionStockMusic != null) {
            asyncUserService.flatMap { service ->
                val url = "${preferenceManager.getSOMHost()}/api/v2/user/$sessionStockMusic"
                service.deleteUser(url)
                        .map {
                            if (it.isSuccessful) {
                                val response: BaseResponse? = it.body()
                                // The result is true only when the body is present and its status
                                // is exactly "ok". A null body or a failed HTTP response gives
                                // false.
                                response?.status == "ok"
                            } else {
                                false
                            }
                        }
            }
        } else null
    }

    fun getAllSharedUsers(): Observable<List<SharedUser>> {
        return asyncSharedUserDao.flatMap { sharedUserDao ->
            sharedUserDao.getAll()
        }
    }

    /**
     * Clearing the local user table makes the next getUser call fetch from the server again.
     */
    fun removeUser(): Observable<Int> {
        return asyncUserDao.flatMap { userDao ->
            userDao.deleteAll().toObservable()
        }

    }
}
