package com.jalronex.domain.entities.data.currency

/**
 * Null for every non-Crypto Currency; takeIf filters first, so the cast never throws.
 */
val Currency.cryptoCurrency: Currency.Crypto?
    get() = takeIf { it is Currency.Crypto } as Currency.Crypto?
