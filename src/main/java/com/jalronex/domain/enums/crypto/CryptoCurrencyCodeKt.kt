/*
 * Turns a crypto code into the general CurrencyCode by wrapping its systemCode string.
 */
@file:JvmName("CryptoCurrencyCodeKt")

package com.jalronex.domain.enums.crypto

import com.jalronex.domain.entities.data.currency.CurrencyCode

fun CryptoCurrencyCode.toCurrencyCode(): CurrencyCode {
    return CurrencyCode(systemCode)
}
