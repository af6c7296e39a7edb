/*
 * Enum of five constants: None plus four named app events.
 */
package com.lorromex.app.util

enum class RateEntry {
    None,
    AppLaunched,
    Published,
    EditingSaved,
    PostRecordingSaved
}
