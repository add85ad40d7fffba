/*
 * Maps one crypto currency from the server's JSON, read by Gson through the SerializedName keys,
 * into the domain Currency.Crypto. toCryptoCurrency converts a single entry, and the companion's
 * list helper applies it to each entry in turn.
 */
package com.jalronex.domain.entities.network.crypto.currency

import com.google.gson.annotations.SerializedName
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode

/**
 * One crypto currency of the reference-data list. Its assets (icons, colours) come separately.
 */
data class NwCryptoCurrencyData(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("minorUnit") val minorUnit: Int,
    @SerializedName("network") val network: String,
    @SerializedName("isCoin") val isCoin: Boolean,
    @SerializedName("browserUrl") val browserUrl: String?,
    @SerializedName("isEnabled") val isEnabled: Boolean,
    @SerializedName("transactionSearchPrefix") val transactionSearchPrefix: String?,
    @SerializedName("accountSearchPrefix") val accountSearchPrefix: String?,
    @SerializedName("isStableCoin") val isStableCoin: Boolean,
    @SerializedName("type") val type: String?,
    @SerializedName("order") val order: Int,
) {
    /**
     * Nullable strings become empty strings, so the result never holds null for the browser URL or
     * either search prefix, and asset is left null here. The type match ignores case, so
     * "Trade_Only" also gives TRADE_ONLY.
     */
    fun toCryptoCurrency(): Currency.Crypto = Currency.Crypto(
        code = CurrencyCode(code),
        name = name,
        minorUnit = minorUnit,
        network = network,
        isCoin = isCoin,
        browserUrl = browserUrl.orEmpty(),
        isEnabled = isEnabled,
        transactionSearchPrefix = transactionSearchPrefix.orEmpty(),
        accountSearchPrefix = accountSearchPrefix.orEmpty(),
        isStableCoin = isStableCoin,
        // An unknown or missing type counts as a regular currency.
        type = if (type.equals("trade_only", ignoreCase = true)) Currency.Crypto.Type.TRADE_ONLY else Currency.Crypto.Type.REGULAR,
        order = order,
        asset = null,
    )

    companion object {
        // Keeps the input's order and size, and an empty list gives an empty list.
        fun toCryptoCurrencyDataList(list: List<NwCryptoCurrencyData>): List<Currency.Crypto> =
            list.map { it.toCryptoCurrency() }
    }
}
