/*
 * Wraps a provider code string in a Serializable value type that compares by its value.
 */
package com.jalronex.domain.entities.network.exchange

import java.io.Serializable

data class ExchangeProviderCode(val value: String) : Serializable
