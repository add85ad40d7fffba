/*
 * Base for keyed results that pair a key and an ErrorCodes tag with JSON-wrapped data.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject

sealed class MappedResult(key: String, data: Any?, tag: ErrorCodes) {
    open val key = key
    open val tag = tag

    /**
     * Data that wrap cannot convert becomes JSONObject.NULL rather than a Kotlin null.
     */
    val value = JSONObject.wrap(data) ?: JSONObject.NULL
}
