package com.garvatro.components.core.network.adapter

import app.error.DeclineReason
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.ToJson

/**
 * Reads and writes a decline reason under its API name; a reason this build does not know reads as
 * Unknown, so a new reason from the server does not fail the whole response.
 */
internal class DeclineReasonAdapter {
    @FromJson
    fun fromJson(value: String): DeclineReason =
        DeclineReason.entries.firstOrNull { it.apiName() == value } ?: DeclineReason.Unknown

    @ToJson
    fun toJson(reason: DeclineReason): String = reason.apiName()

    private fun DeclineReason.apiName(): String =
        DeclineReason::class.java.getField(name).getAnnotation(Json::class.java)?.name ?: name
}
