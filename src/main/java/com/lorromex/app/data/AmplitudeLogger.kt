package com.lorromex.app.data

import org.json.JSONObject

fun JSONObject.putProp(name: String, value: Any?) {
    put(name, value ?: "null")
}
