package com.jalronex.domain.entities.network.password

import com.google.gson.annotations.SerializedName as b_2

/**
 * agreementVersions defaults to null, and passwordRepeat is annotated with the key
 * "repeatedPassword".
 */
data class NwPasswordCreateBody(
    @b_2("password")
    val password: String,

    @b_2("repeatedPassword")
    val passwordRepeat: String,

    @b_2("agreementVersions")
    val agreementVersions: NwAgreementVersionsBody? = null,
)
