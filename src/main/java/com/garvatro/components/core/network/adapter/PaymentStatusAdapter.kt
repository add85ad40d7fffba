/*
 * Converts a PaymentStatus to and from the text in each constant's Json annotation, found by
 * reflection on the enum field, with the constant name as the fallback.
 */
package com.garvatro.components.core.network.adapter

import com.garvatro.components.core.network.model.response.PaymentStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/** Reads and writes a payment status under its API name ("Approved", "Declined", "Action Required"). */
internal class PaymentStatusAdapter {
    /**
     * Matching is exact and case-sensitive: "approved", or any text not listed, throws
     * JsonDataException.
     */
    @FromJson
    fun fromJson(value: String): PaymentStatus =
        PaymentStatus.entries.firstOrNull { it.apiName() == value }
            ?: throw JsonDataException("Unknown payment status: $value")

    @ToJson
    fun toJson(status: PaymentStatus): String = status.apiName()

    private fun PaymentStatus.apiName(): String =
        PaymentStatus::class.java.getField(name).getAnnotation(Json::class.java)?.name ?: name
}
