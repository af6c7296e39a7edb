/*
 * Wraps the Play Billing client for subscription products: it queries product details and owned
 * subscriptions, launches purchase and upgrade flows, and stores plan codes when a purchase
 * completes. Every public entry point goes through startServiceConnection, which runs the work at
 * once when the cached connected flag is set and otherwise connects first, running it only after
 * an OK setup result. Results come back two ways: product queries use per-call success and error
 * lambdas, while purchase updates and owned-purchase queries go to every registered Callback. The
 * companion functions and the top-level ProductDetails extensions turn billing period strings into
 * display text.
 */
package com.lorromex.app.editing.music.model

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.lorromex.app.R
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.data.local.PreferenceManager
import com.lorromex.app.util.DeviceUtil
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance holds the one BillingClient, the connected flag and the callback list, so
 * every caller shares the same connection state and listeners.
 */
@Singleton
class BillingManager @Inject constructor(private val context: Context,
                                         private val amplitudeLogger: AmplitudeLogger) {

    /**
     * Set to true only from an OK setup result and cleared on disconnect; while it is true,
     * startServiceConnection skips connecting and runs the work straight away.
     */
    private var isBillingServiceConnected: Boolean = false
    /**
     * Listeners are notified in insertion order; adding the same object twice makes it receive
     * each event twice, and removeCallback drops only the first occurrence.
     */
    private val callbacks = mutableListOf<Callback>()
    /**
     * Passed as showMessageError by queryPurchases, so a failed connection there shows no toast.
     */
    val isShowMessageError = false

    private val preferenceManager = PreferenceManager(context)

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /**
     * The two detail queries request the business pair and the four deluxe and max plans, and
     * resolvePlanCode matches the two ChromeOS ids.
     */
    object Sku {
        /** Api */
        const val INDIVIDUAL_YEARLY = "test.inapp.purchase.subscription"

        const val TEST_PURCHASED = "com.lorromex.subscription.year799"

        const val TEST_CANCELED = "android.test.canceled"

        const val TEST_UNAVAILABLE = "android.test.item_unavailable"

        const val ANDROID_SOLO_PLAN = "com.lorromex.subscription.year799"

        const val ANDROID_DELUXE_PLAN = "com.lorromex.subscription.year48"

        const val ANDROID_DELUXE_MONTHLY_PLAN = "com.lorromex.subscription.mo6"

        const val ANDROID_MAX_PLAN = "com.lorromex.subscription.yr.max"

        const val ANDROID_MAX_MONTHLY_PLAN = "com.lorromex.subscription.mo.max"

        const val BUSINESS_MONTHLY = "business_monthly"

        const val BUSINESS_YEARLY = "business_yearly"

        /** ChromeOS */
        const val CHROMEOS_TEST_PURCHASED_DELUXE = "com.lorromex.app.chromebook.deluxe"

        const val CHROMEOS_TEST_PURCHASED_PREMIER = "com.lorromex.app.chromebook.premier"
    }

    /**
     * Receives the outcome of every launched billing flow. Only entries in the PURCHASED state are
     * handled; pending or other states are passed over, and only the final log line sees them.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, purchases ->
            when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    purchases?.forEach {
                        if (it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            /** add subscription with mobile app */
                            preferenceManager.saveSubscriptionPlanCode(resolvePlanCode(it.products.first()))
                            // Only the first product id of a purchase is mapped; for example
                            // ANDROID_MAX_MONTHLY_PLAN saves "pr1_monthly_plus", while any id not
                            // listed, ANDROID_SOLO_PLAN included, falls back to "mobile".
                            preferenceManager.savePlanCode(when (it.products.first()) {
                                Sku.ANDROID_DELUXE_MONTHLY_PLAN -> "pr1_mobile_monthly"
                                Sku.ANDROID_MAX_MONTHLY_PLAN -> "pr1_monthly_plus"
                                Sku.ANDROID_DELUXE_PLAN -> "pr1_mobile"
                                Sku.ANDROID_MAX_PLAN -> "pr1_plus"
                                else -> "mobile"
                            })

                            // Callbacks hear of the purchase before acknowledgement is requested
                            // and whatever its outcome turns out to be.
                            callbacks.forEach { callback -> callback.onPurchase(it) }
                            // Play Billing expects new purchases to be acknowledged; the result of
                            // the request is only logged.
                            if (!it.isAcknowledged) {
                                val acknowledgePurchaseParams =
                                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(
                                        it.purchaseToken).build()
                                // billingClient is declared below this listener; that works
                                // because the lambda reads it only when a purchase arrives, after
                                // construction has finished.
                                billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult ->
                                    log("acknowledgePurchase(), billingResult=$billingResult")
                                }
                            }
                            // Runs once per purchased entry, so an update carrying two PURCHASED
                            // items logs twice.
                            amplitudeLogger.logMobilePurchase()
                        }
                    }
                    log("onPurchasesUpdated(), ${purchases?.toString()}")
                }
                // A cancel produces no callback, so listeners see nothing for an abandoned flow.
                BillingClient.BillingResponseCode.USER_CANCELED -> {
                    log("onPurchasesUpdated() - user cancelled the purchase flow - skipping")
                }
                else -> {
                    // Any other code, such as an error or an already-owned item, is only logged;
                    // callbacks are not told about it.
                    log("onPurchasesUpdated() got unknown resultCode: ${billingResult.responseCode}")
                }
            }
        }

    /**
     * Built once per instance; purchasesUpdatedListener must already be initialised when
     * setListener runs, which its position above this property guarantees.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context).enablePendingPurchases(
        PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).setListener(
        purchasesUpdatedListener).build()

    /**
     * Results arrive only through callbacks; with none registered the query still runs, but
     * nothing is delivered.
     */
    fun queryPurchases() {
        startServiceConnection(executeOnSuccess = {
            queryPurchasesInternal()
        }, isShowMessageError)
    }

    /**
     * Checks subscription support first, so an unsupported device never reaches
     * queryPurchasesAsync.
     */
    private fun queryPurchasesInternal() {
        if (isSubscriptionPurchaseSupported()) {
            // Only subscription purchases are requested, so one-time products never appear in this
            // list.
            billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build() ) { result, purchases ->
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    // All callbacks get onPurchaseResultListener first, then all of them get
                    // onEntitledPurchases, each with the same list.
                    callbacks.forEach {
                        it.onPurchaseResultListener(purchases)
                    }
                    callbacks.forEach { listener ->
                        listener.onEntitledPurchases(purchases)
                    }
                } else {
                    // A failed query reaches no callback, so listeners keep whatever state they
                    // held before.
                    log("Error trying to query purchases: $result")
                }
            }
        } else {
            // Unsupported devices report an empty entitlement list, but onPurchaseResultListener
            // is not called in this case.
            callbacks.forEach {
                it.onEntitledPurchases(listOf())
            }
        }
    }

    /**
     * Connection failures stay silent here: no toast appears, and neither onSuccess nor onError is
     * called, because the work runs only after an OK setup.
     */
    fun queryBusinessSubscriptionSkuDetails(
        onSuccess: (List<ProductDetails>) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        startServiceConnection(executeOnSuccess = {
            querySubscriptionSkuDetails(
                listOf(
                    Sku.BUSINESS_MONTHLY, Sku.BUSINESS_YEARLY
                ), onSuccess, onError
            )
        }, showMessageError = false)
    }


    /**
     * Requests the four deluxe and max subscription ids; connection failures behave as in the
     * business query.
     */
    fun queryIndividualSubscriptionSkuDetails(
        onSuccess: (List<ProductDetails>) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        startServiceConnection(executeOnSuccess = {
            querySubscriptionSkuDetails(
                listOf(
                    Sku.ANDROID_DELUXE_PLAN,
                    Sku.ANDROID_MAX_PLAN,
                    Sku.ANDROID_DELUXE_MONTHLY_PLAN,
                    Sku.ANDROID_MAX_MONTHLY_PLAN
                ), onSuccess, onError
            )
        }, showMessageError = false)
    }

    /**
     * Uses the offer token of the first offer only; a product without offers is launched with an
     * empty token.
     */
    fun startPurchaseFlow(
        activity: Activity,
        sku: ProductDetails
    ) {
        // Connection errors during this flow are shown as toasts.
        startServiceConnection(executeOnSuccess = {
            val offerToken =  sku.subscriptionOfferDetails?.get(0)?.offerToken ?: ""
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(sku)
                    .setOfferToken(offerToken)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            val responseCode =
                billingClient.launchBillingFlow(activity, billingFlowParams)

            if (responseCode.debugMessage.isNotBlank()) {
                // A result with a blank debug message shows nothing; otherwise BILLING_UNAVAILABLE
                // gets the localized login hint and any other code shows its debug text.
                if (responseCode.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    showToastMessage(
                        context.getString(R.string.need_login_to_google_play)
                    )
                } else
                    showToastMessage(
                        "message: " + responseCode.debugMessage + ")"
                    )
            }
        }, showMessageError = true)

    }

    /**
     * Replaces the subscription behind purchaseOldToken with newSku; with CHARGE_PRORATED_PRICE
     * the switch takes effect immediately and the user is charged the prorated price for the rest
     * of the current period.
     */
    fun startPurchaseUpgradeFlow(
        activity: Activity,
        newSku: ProductDetails,
        purchaseOldToken: String
    ) {
        // If newSku has no offer, return@startServiceConnection leaves the lambda before building
        // the params, so nothing is launched and no message is shown.
        startServiceConnection(executeOnSuccess = {
            val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                .setOldPurchaseToken(purchaseOldToken)
                .setSubscriptionReplacementMode(BillingFlowParams.SubscriptionUpdateParams.ReplacementMode.CHARGE_PRORATED_PRICE)
                .build()

            val flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setOfferToken(newSku.subscriptionOfferDetails?.get(0)?.offerToken
                                ?: return@startServiceConnection)
                            .setProductDetails(newSku)
                            .build()
                    )
                )
                .setSubscriptionUpdateParams(subscriptionUpdateParams)
                .build()

            val responseCode = billingClient.launchBillingFlow(activity, flowParams)

            if (responseCode.debugMessage.isNotBlank()) {
                // Same toast rules as startPurchaseFlow: a blank debug message is silent.
                if (responseCode.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
                    showToastMessage(
                        context.getString(R.string.need_login_to_google_play)
                    )
                } else
                    showToastMessage(
                        "message: " + responseCode.debugMessage + ")"
                    )
            }
        }, showMessageError = true)
    }

    /**
     * Work is never queued: on a non-OK setup result executeOnSuccess is dropped, and the next
     * call tries to connect again.
     */
    private fun startServiceConnection(executeOnSuccess: () -> Unit, showMessageError: Boolean) {
        if (isBillingServiceConnected) {
            executeOnSuccess()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    log("onBillingSetupFinished(...), billingResult=${billingResult.debugMessage}")
                    when (billingResult.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // The flag is set before the work runs, so a nested call made from
                            // executeOnSuccess finds the client connected and does not reconnect.
                            isBillingServiceConnected = true
                            executeOnSuccess()
                        }
                        else -> {
                            // When showMessageError is false, a failed setup is only logged above.
                            if (showMessageError) {
                                when (billingResult.responseCode) {
                                    BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                                        showToastMessage(
                                            context.getString(R.string.need_login_to_google_play)
                                        )
                                    }

                                    else -> {
                                        showToastMessage(
                                            "message: " + billingResult.debugMessage + ")"
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                // Clearing the flag makes the next public call start a new connection; work that
                // was already handed to the client is not replayed.
                override fun onBillingServiceDisconnected() {
                    log("onBillingServiceDisconnected()")
                    isBillingServiceConnected = false
                }
            })
        }
    }

    /**
     * Builds one SUBS product entry per id, keeping the order of skuList.
     */
    private fun querySubscriptionSkuDetails(
        skuList: List<String>,
        onSuccess: (List<ProductDetails>) -> Unit,
        onError: (Int, String) -> Unit
    ) {
        val prod = mutableListOf<QueryProductDetailsParams.Product>()
        for (sku in skuList) {
            val product = QueryProductDetailsParams.Product.newBuilder().setProductId(sku)
                .setProductType(BillingClient.ProductType.SUBS).build()

            prod.add(product)
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(
            prod
        )

        // An OK result with an empty product list also goes to onError, carrying the OK code and
        // its debug message.
        billingClient.queryProductDetailsAsync(
            params.build()
        ) { billingResult, skuDetailsList ->
            if (
                billingResult.responseCode == BillingClient.BillingResponseCode.OK
                && skuDetailsList.productDetailsList.isNotEmpty()
            ) {
                onSuccess(skuDetailsList.productDetailsList)
            } else {
                onError(billingResult.responseCode, billingResult.debugMessage)
            }
        }
    }

    /**
     * Logs and toasts on every call that finds subscriptions unsupported, so each queryPurchases
     * on such a device shows the message again.
     */
    private fun isSubscriptionPurchaseSupported(): Boolean {
        val billingResult = billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            log("isSubscriptionPurchaseSupported(), not supported, error response: $billingResult")
            showToastMessage(
                context.getString(R.string.billing_inapp_not_support_desc)
            )
        }
        return billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }

    private fun log(message: String) {
        Timber.d(message)
    }

    private fun showToastMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * On ChromeOS only the two ChromeOS ids map to a name and any other id gives null; elsewhere
     * the result is "Mobile" for every sku. For example, buying ANDROID_MAX_PLAN on a phone stores
     * "Mobile" here and "pr1_plus" as the plan code.
     */
    private fun resolvePlanCode(sku: String) =
        if (DeviceUtil.isChromeOS(context)) {
            when (sku) {
                Sku.CHROMEOS_TEST_PURCHASED_PREMIER -> "Premier"
                Sku.CHROMEOS_TEST_PURCHASED_DELUXE -> "Deluxe"
                else -> null
            }
        } else {
            "Mobile"
        }


    /**
     * Implemented by listeners registered through addCallback; all methods are called from the
     * billing client's result lambdas.
     */
    interface Callback {
        fun onPurchaseResultListener(purchases: List<Purchase>)
        fun onEntitledPurchases(purchases: List<Purchase>)
        fun onPurchase(purchase: Purchase)
    }
    companion object {
        /**
         * Reads an ISO 8601 period such as P1M by position: character 1 is the count and character
         * 2 the unit letter, and other unit letters give empty unit text. Trace: "P3M" gives "3
         * months"; "P1Y" gives "year" when isIncludeSingularNumber is false and "1 year" when it
         * is true.
         */
        fun formatPeriod(period: String, isIncludeSingularNumber: Boolean): String {
            // Strings shorter than three characters, including empty ones, yield an empty result
            // before any indexing.
            if (period.length < 3) return ""
            val number = period[1]
            val type = period[2]
            val typeText = when (type) {
                'Y' -> if (number == '1') "year" else "years"
                'M' -> if (number == '1') "month" else "months"
                'W' -> if (number == '1') "week" else "weeks"
                else -> ""
            }

            return if (number == '1' && !isIncludeSingularNumber) typeText else "$number $typeText"
        }

        /**
         * Like formatPeriod, but a count of 1 always drops the number and uses fixed text: "P1Y"
         * gives the localized per_year_text, "P1M" gives "30 Days" and "P1W" gives "7 Days", while
         * "P6M" gives "6 months".
         */
        fun formatPeriodHaveNumber(context: Context, period: String): String {
            if (period.length < 3) return ""
            val number = period[1]
            val type = period[2]
            val typeText = when (type) {
                'Y' -> if (number == '1') context.getString(R.string.per_year_text) else "years"
                'M' -> if (number == '1') "30 Days" else "months"
                'W' -> if (number == '1') "7 Days" else "weeks"
                else -> ""
            }

            return if (number == '1') typeText else "$number $typeText"
        }
    }
}

/**
 * Uses the first pricing phase of the first offer; a missing offer, phase or billing period yields
 * an empty string.
 */
fun ProductDetails.displayPeriod() =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
        // The return inside let exits displayPeriod itself with "" when billingPeriod is null,
        // skipping the formatting.
        BillingManager.formatPeriod(
            it.billingPeriod ?: return "", false
        )
    } ?: ""

/**
 * The second pricing phase is read as the introductory period; with one phase or none this returns
 * an empty string.
 */
fun ProductDetails.displayIntroductoryPeriod() =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.getOrNull(1)?.let {
        // Here the singular count is kept, so a "P1W" trial phase reads "1 week" rather than
        // "week".
        BillingManager.formatPeriod(
            it.billingPeriod ?: return "", true
        )
    }
        ?: ""

/**
 * Same first phase as displayPeriod, formatted with the number kept, using the given context.
 */
fun ProductDetails.displayPeriodHaveNumber(context: Context) = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
    // A null billingPeriod returns "" from the whole function, as in displayPeriod.
    BillingManager.formatPeriodHaveNumber(context, it.billingPeriod ?: return ""
    )
} ?: ""
