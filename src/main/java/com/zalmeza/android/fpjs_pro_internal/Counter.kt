package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.ConfidenceScore
import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.UnknownError
import com.zalmeza.android.fpjs_pro.ZalmeZaProResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Reads a response body: a JSON object that holds either an error or the request id, visitor id
 * and confidence; bytes that are not a JSON object hold neither. useProxy tells a
 * response that came through the customer's proxy; it is read the same way.
 */
class Counter(private val bytes: ByteArray?, val useProxy: Boolean) {

    /** The raw body; null when the request got no response. */
    val body: ByteArray?
        get() = bytes

    private val json: JSONObject? by lazy {
        bytes?.let {
            try {
                JSONObject(String(it, Charsets.UTF_8))
            } catch (e: JSONException) {
                null
            }
        }
    }

    /** The error the body reports, with the request id when the body has one. */
    val error: Error?
        get() {
            val json = this.json ?: return null
            val error = json.optJSONObject(ConstantsRegistry.ResponseErrorKey.key()) ?: return null
            return UnknownError(
                json.optString(ConstantsRegistry.ResponseRequestIdKey.key(), ""),
                error.optString(ConstantsRegistry.ResponseErrorMessageKey.key(), "")
            )
        }

    /** The response the body holds, or null when its request id or visitor id is missing. */
    fun toResponse(): ZalmeZaProResponse? {
        val json = this.json ?: return null
        val requestId = json.optString(ConstantsRegistry.ResponseRequestIdKey.key(), "")
        val visitorId = json.optString(ConstantsRegistry.ResponseVisitorIdKey.key(), "")
        if (requestId.isEmpty() || visitorId.isEmpty()) return null
        return ZalmeZaProResponse(
            requestId,
            visitorId,
            ConfidenceScore(json.optDouble(ConstantsRegistry.ResponseConfidenceKey.key(), 0.0))
        )
    }

    companion object {
        /**
         * The operation is the sum of the two fixed keys (the last two arguments); the other four are
         * filler. Operation 0 reads the response of the Counter in args[0].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, a: Int, b: Int, c: Int, d: Int, key1: Int, key2: Int): Any? =
            when (key1 + key2) {
                0 -> (args[0] as Counter).toResponse()
                else -> throw IllegalArgumentException("No operation ${key1 + key2}")
            }
    }
}
