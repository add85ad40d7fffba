/*
 * Holds a liveness check token and its time-to-live, both nullable.
 */
package com.jalronex.domain.entities.data.auth

public data class LivenessCheckTokenData(
    val token: String?,
    val tokenTtl: Int?,
)
