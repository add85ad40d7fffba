/*
 * Immutable holder for access and refresh token strings, compared by value.
 */
package com.jalronex.domain.entities.data.password

data class PasswordSetData(
    val accessToken: String,
    val refreshToken: String
)
