/*
 * Groups the access token, refresh token and profile UUID as one value.
 */
package com.jalronex.domain.entities.network.auth

data class AuthData(
    val accessToken: String,
    val refreshToken: String,
    val profileUuid: String
)
