/*
 * Carries a purchase check that Gson writes out under the JSON keys package, store, plan and
 * token.
 */
package com.lorromex.app.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * store becomes googleplay only when a caller leaves it out; passing null explicitly keeps it
 * null.
 */
data class VerifyRequest(
    @SerializedName("package")
    val packageName: String,

    @SerializedName("store")
    val store: String? = "googleplay",

    @SerializedName("plan")
    val productId: String,

    @SerializedName("token")
    val purchaseToken: String
) : Serializable
