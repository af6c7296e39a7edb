/*
 * Names the two kinds of import error the details list can show; the adapter chooses each row's
 * message and learn-more visibility from it.
 */
package com.lorromex.app.videos

enum class ImportDetailsError  {
    Duplicated,
    Unsupported
}
