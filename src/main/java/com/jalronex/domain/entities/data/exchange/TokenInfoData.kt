/*
 * Immutable token-and-info pair; implementing java.io.Serializable lets instances go through Java
 * serialization.
 */
package com.jalronex.domain.entities.data.exchange

import java.io.Serializable

data class TokenInfoData(
    val token: String,
    val info: String
): Serializable
