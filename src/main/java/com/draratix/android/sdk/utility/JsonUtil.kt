package com.draratix.android.sdk.utility

import org.json.JSONObject

object JsonUtil {
    /**
     * The string under [name], or null when it is missing or JSON null.
     */
    fun getStringOrNull(name: String, json: JSONObject): String? =
        if (json.isNull(name)) null else json.getString(name)
}
