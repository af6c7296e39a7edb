/*
 * Holds subscription pricing for the screen by driving BillingManager and turning its product
 * details into SubscriptionPlan values. On creation it registers a callback and asks for
 * purchases. When entitled purchases arrive, it requests subscription product details and posts a
 * non-empty result into skuList. Four LiveData values derived from skuList each pick one product
 * by fixed ID. The callback is paired with the view model's lifetime and removed in onCleared.
 */
package com.lorromex.app.user

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lorromex.app.data.AmplitudeLogger
import com.lorromex.app.editing.music.model.BillingManager
import com.lorromex.app.ui.base.BaseViewModel
import javax.inject.Inject

class SubscriptionViewModel @Inject constructor(
    private val app: Application,
    private val billingManager: BillingManager,
    val amplitudeLogger: AmplitudeLogger
) : BaseViewModel() {

    /**
     * Set only through postValue in onGetSubscriptionYearlySuccess, so it may be filled from any
     * thread; every plan below recomputes when it changes.
     */
    val skuList = MutableLiveData<List<ProductDetails>>()

    /**
     * The map runs only while observed and emits null when no product in the list has this ID.
     */
    val deluxeSubscriptionPlan: LiveData<SubscriptionPlan?> =
        skuList.map { skuList ->
            skuList.find { it.productId == "com.lorromex.subscription.year48" }?.let {
                // Uses offer 0 and its pricing phase 0; a null anywhere in the chain gives "0" for
                // price and period and "" for currency code.
                SubscriptionPlan(it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?: "0",
                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod?: "0", it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode?: "")
            }
        }

    val premierSubscriptionPlan: LiveData<SubscriptionPlan?> =
        skuList.map { skuList ->
            skuList.find { it.productId == "com.lorromex.subscription.yr.max" }?.let {
                SubscriptionPlan(it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?: "0",
                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod?: "0", it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode?: "")
            }
        }

    val deluxeSubscriptionMonthlyPlan: LiveData<SubscriptionPlan?> =
        skuList.map { skuList ->
            skuList.find { it.productId == "com.lorromex.subscription.mo6" }?.let {
                SubscriptionPlan(it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?: "0",
                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod?: "0", it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode?: "")
            }
        }

    val premierSubscriptionMonthlyPlan: LiveData<SubscriptionPlan?> =
        skuList.map { skuList ->
            skuList.find { it.productId == "com.lorromex.subscription.mo.max" }?.let {
                SubscriptionPlan(it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?: "0",
                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod?: "0", it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode?: "")
            }
        }

    /**
     * Only entitled purchases lead to a product query; the other two callbacks do nothing here.
     */
    private val billingCallback: BillingManager.Callback = object : BillingManager.Callback {
        override fun onEntitledPurchases(purchases: List<Purchase>) {
            // The purchase list itself is not read; its arrival just triggers the details query.
            getListPurchase(purchases)
        }

        override fun onPurchase(purchase: Purchase) {
        }

        override fun onPurchaseResultListener(purchases: List<Purchase>) {
        }
    }

    init {
        // Registering before queryPurchases keeps a reply from reaching BillingManager before this
        // callback is in place.
        billingManager.addCallback(billingCallback)
        this.billingManager.queryPurchases()
    }

    override fun onCleared() {
        super.onCleared()
        // Stops BillingManager from holding and calling into a cleared view model.
        this.billingManager.removeCallback(this.billingCallback)
    }

    private fun getListPurchase(purchases: List<Purchase>) {
        // Function references route the query's success and failure to the two handlers below.
        billingManager.queryIndividualSubscriptionSkuDetails(
            ::onGetSubscriptionYearlySuccess,
            ::onGetSubscriptionYearlyError
        )
    }

    private fun onGetSubscriptionYearlySuccess(skuList: List<ProductDetails>) {
        // An empty result leaves skuList as it was, so the plans keep their previous values or
        // stay unset.
        if (skuList.isNotEmpty()) {
            this.skuList.postValue(skuList)
            skuList.map {
                SubscriptionPlan(it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice?: "0",
                    it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod?: "0", it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.priceCurrencyCode?: "")
            }
        }
    }

    fun onGetSubscriptionYearlyError(code: Int, message: String) {
        // Errors are only logged; no LiveData changes, so the plans stay as they were.
        Log.d("SubscriptionYearlyError", code.toString() + " " + message)
    }

}
