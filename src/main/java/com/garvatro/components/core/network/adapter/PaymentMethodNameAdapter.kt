package com.garvatro.components.core.network.adapter

import com.garvatro.components.interfaces.model.PaymentMethodName
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

/** Reads and writes a payment method as the name the API uses for it ("card", "stored_card"...). */
internal class PaymentMethodNameAdapter {
    @FromJson
    fun fromJson(value: String): PaymentMethodName =
        PaymentMethodName.fromValue(value) ?: throw JsonDataException("Unknown payment method: $value")

    @ToJson
    fun toJson(name: PaymentMethodName): String = name.value
}
