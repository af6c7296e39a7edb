/*
 * Holds the JSON reply of a purchase verification as a Gson-mapped data class, each SerializedName
 * key matching its property name, with every field but autoRenewing nullable so absent keys come
 * back as null.
 */
package com.lorromex.app.data.model

import com.google.gson.annotations.SerializedName

/**
 * Millisecond and micro amounts are split by type: expiryTimeMillis, startTimeMillis and
 * priceAmountMicros arrive as String and need parsing before arithmetic, while
 * autoResumeTimeMillis and userCancellationTimeMillis are Long. profileId and promotionCode are
 * Any?, so Gson fills them with its generic types, turning a JSON 12 into the Double 12.0 and an
 * object into a map.
 */
data class VerifyResponse(

    @SerializedName("acknowledgementState")
    var acknowledgementState: Int?,
    @SerializedName("autoRenewing")
    var autoRenewing: Boolean = false,
    @SerializedName("autoResumeTimeMillis")
    var autoResumeTimeMillis: Long?,
    @SerializedName("cancelReason")
    var cancelReason: String?,
    @SerializedName("countryCode")
    var countryCode: String?,
    @SerializedName("developerPayload")
    var developerPayload: String?,
    @SerializedName("emailAddress")
    var emailAddress: String?,
    @SerializedName("expiryTimeMillis")
    var expiryTimeMillis: String?,
    @SerializedName("externalAccountId")
    var externalAccountId: Int?,
    @SerializedName("familyName")
    var familyName: String?,
    @SerializedName("givenName")
    var givenName: String?,
    @SerializedName("kind")
    var kind: String?,
    @SerializedName("linkedPurchaseToken")
    var linkedPurchaseToken: String?,
    @SerializedName("orderId")
    var orderId: String?,
    @SerializedName("paymentState")
    var paymentState: Int?,
    @SerializedName("priceAmountMicros")
    var priceAmountMicros: String?,
    @SerializedName("priceCurrencyCode")
    var priceCurrencyCode: String?,
    @SerializedName("profileId")
    var profileId: Any?,
    @SerializedName("profileName")
    var profileName: String?,
    @SerializedName("promotionCode")
    var promotionCode: Any?,
    @SerializedName("promotionType")
    var promotionType: String?,
    @SerializedName("purchaseType")
    var purchaseType: String?,
    @SerializedName("startTimeMillis")
    var startTimeMillis: String?,
    @SerializedName("userCancellationTimeMillis")
    var userCancellationTimeMillis: Long?,
    @SerializedName("error")
    var error: String?,
    @SerializedName("success")
    var success: String?
)
