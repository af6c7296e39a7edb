/*
 * Lists four end outcomes: normal, critical storage, maximum file size reached, or unknown error.
 */
package com.lorromex.app.model

enum class EndReason {
    Normal,
    StorageCritical,
    MaxFileSizeReached,
    ErrorUnknown
}
