package com.jalronex.domain.entities.data.currency

import java.io.Serializable

@JvmInline
value class CurrencyCode(val systemCode: String) : Serializable {
    /**
     * Equality uses systemCode as stored, so "btc" and "BTC" differ; only getName uppercases.
     */
    fun getName(): String = systemCode.uppercase()
}
