package ru.sollenix.drabetia.paywall.models

import org.json.JSONException
import org.json.JSONObject

/**
 * The int under key, or null when the key is missing or JSON null.
 */
@Throws(JSONException::class)
fun getIntOrNull(jsonObject: JSONObject, key: String): Int? =
    if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getInt(key) else null

/**
 * The string under key, or null when the key is missing or JSON null.
 */
@Throws(JSONException::class)
fun getStringOrNull(jsonObject: JSONObject, key: String): String? =
    if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.getString(key) else null
