package com.lorromex.app.editing.music.model

import android.content.Context
import com.android.billingclient.api.ProductDetails

/**
 * Uses the first pricing phase of the first offer; a missing offer, phase or billing period yields
 * an empty string.
 */
fun ProductDetails.displayPeriod() =
    subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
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
        BillingManager.formatPeriod(
            it.billingPeriod ?: return "", true
        )
    }
        ?: ""

/**
 * Same first phase as displayPeriod, formatted with the number kept, using the given context.
 */
fun ProductDetails.displayPeriodHaveNumber(context: Context) = subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.let {
    BillingManager.formatPeriodHaveNumber(context, it.billingPeriod ?: return ""
    )
} ?: ""
