/*
 * Converts fiat currencies between the domain Currency.Fiat and its database row, turning the code
 * wrapper and enums into strings and back again.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.database.currency.DbCurrencyData
import com.jalronex.domain.enums.country.CountryCode
import com.jalronex.domain.enums.currency.CurrencyDirection

class CurrencyMapper {
    /**
     * Direction and the optional country are parsed with valueOf, so the stored text must equal a
     * constant name or the call throws; a null country stays null.
     */
    fun map(data: DbCurrencyData): Currency.Fiat = Currency.Fiat(
        code = CurrencyCode(data.code),
        numericCode = data.numericCode,
        name = data.name,
        symbol = data.symbol,
        direction = CurrencyDirection.valueOf(data.direction),
        minorUnit = data.minorUnit,
        countryAlpha2Code = data.countryAlpha2Code?.let { CountryCode.valueOf(it) },
    )

    /**
     * A blank symbol is stored as the currency code text, so a currency saved with symbol "" and
     * code "EUR" reads back with symbol "EUR".
     */
    fun map(data: Currency.Fiat): DbCurrencyData = DbCurrencyData(
        code = data.code.value,
        numericCode = data.numericCode,
        name = data.name,
        symbol = data.symbol.ifBlank { data.code.value },
        direction = data.direction.name,
        minorUnit = data.minorUnit,
        countryAlpha2Code = data.countryAlpha2Code?.name,
    )
}
