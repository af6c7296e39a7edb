/*
 * Pairs a string resource id with a mutable payload of any type.
 */
package com.lorromex.app.preview.chromeos

data class PublishingItem(val nameResId: Int) {
    var payload: Any? = null
}
