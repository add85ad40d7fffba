/*
 * Reads a JSON primitive as its string text and wraps it unchanged in ExchangeProviderCode, with
 * no check that the code is known or non-empty.
 */
package com.jalronex.data.network.converters.exchange

import com.google.gson.JsonElement
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.entities.network.exchange.ExchangeProviderCode
import com.google.gson.JsonDeserializationContext

internal class ExchangeProviderCodeConverter: BaseDeserializer<ExchangeProviderCode>() {

    public override fun deserialize(json: JsonElement, context: JsonDeserializationContext): ExchangeProviderCode {
        val code = json.asString

        return ExchangeProviderCode(value = code)
    }
}
