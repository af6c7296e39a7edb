/*
 * Lets Room keep a String-to-Int map in a single text column by writing it as JSON with Gson and
 * parsing it back on read.
 */
package com.lorromex.app.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SearchableOptionsConverter {
    @TypeConverter
    fun storedStringToSearchableOptions(value: String): Map<String, Int> {
        // The anonymous TypeToken keeps the generic Map<String, Int> type at runtime, so Gson
        // knows the target type despite erasure.
        return Gson().fromJson<Map<String, Int>>(
            value,
            object : TypeToken<Map<String, Int>>() {}.type
        )
    }

    @TypeConverter
    fun searchableOptionsToStoredString(searchableOptions: Map<String, Int>): String {
        return Gson().toJson(searchableOptions)
    }
}
