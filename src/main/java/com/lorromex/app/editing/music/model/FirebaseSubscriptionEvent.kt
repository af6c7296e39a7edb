/*
 * Exception type carrying only a message, with no added fields or behavior.
 */
package com.lorromex.app.editing.music.model

class FirebaseSubscriptionEvent(message: String) : Exception(message)
