/*
 * Request body that sends a password, its repeat under the key "repeatedPassword", and optional
 * agreement versions that default to null.
 */
package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName

data class NwPasswordCreateBody(
    @SerializedName("password")
    val password: String,

    @SerializedName("repeatedPassword")
    val passwordRepeat: String,

    @SerializedName("agreementVersions")
    val agreementVersions: NwAgreementVersionsBody? = null,
)
