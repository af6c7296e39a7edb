/*
 * Carries only a nullable status string taken from a response.
 */
package com.lorromex.app.data.model

data class BaseResponse(
    val status: String?
)
