package com.jalronex.domain.entities.data.currency

import java.io.Serializable

@JvmInline
value class CurrencyCode(val value: String) : Serializable {
    /**
     * Equality uses value as stored, so "btc" and "BTC" differ; only name uppercases.
     */
    val name: String get() = value.uppercase()

    /** The code itself, as the screens show it ("EUR"). */
    override fun toString(): String = value
}
