/*
 * Pairs one video's Uri with its import error, forming one row of the import details list.
 */
package com.lorromex.app.videos

import android.net.Uri

data class ImportDetailsItem(val videoUri: Uri, val error: ImportDetailsError)
