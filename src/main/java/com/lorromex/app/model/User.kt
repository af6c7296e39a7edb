package com.lorromex.app.model

// Holds the user's identity and the backend URLs used for settings, uploads and notification registration.
data class User(
    val email: String,
    val deviceName: String,
    val settingsUrl: String,
    val metadataUploadUrl: String,
    val videoUploadUrl: String,
    val notificationTokenRegistrationUrl: String
)
