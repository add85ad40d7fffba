/*
 * Builds a Currency.Fiat by hand from a JSON object. It wraps the code string in CurrencyCode and
 * hands the direction and country fields to the context to decode as their enum types.
 */
package com.jalronex.data.network.converters.currency

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.jalronex.data.network.converters.base.BaseDeserializer
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import jsonext.getInt
import jsonext.getObject
import jsonext.getObjectOrDefault
import jsonext.getString
import jsonext.getStringOrNull
import com.google.gson.JsonDeserializationContext

internal class CurrencyDataConverter: BaseDeserializer<Currency.Fiat>() {

    public override fun deserialize(json: JsonElement, context: JsonDeserializationContext): Currency.Fiat {
        // asJsonObject throws for anything that is not a JSON object, so a bare string or array
        // fails before any field is read.
        val jsonObject: JsonObject = json.asJsonObject

        // currencyCode, numericCode, name, minorUnit and countryAlpha2Code are read without
        // defaults. A missing symbol becomes an empty string and a missing direction becomes LTR.
        return Currency.Fiat(
            code = CurrencyCode(jsonObject.getString("currencyCode")),
            numericCode = jsonObject.getString("numericCode"),
            name = jsonObject.getString("name"),
            symbol = jsonObject.getStringOrNull("symbol").orEmpty(),
            direction = jsonObject.getObjectOrDefault(context, "direction", CurrencyDirection::class, default = CurrencyDirection.LTR),
            minorUnit = jsonObject.getInt("minorUnit"),
            countryAlpha2Code = jsonObject.getObject(context, "countryAlpha2Code", CountryCode::class)
        )
    }
}
