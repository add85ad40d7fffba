/*
 * One agreement as Gson reads it: its type as a plain string, its current version number and its
 * document URL.
 */
package com.jalronex.domain.entities.network.consent.agreements

import com.google.gson.annotations.SerializedName

data class NwAgreementVersion(
    @field:SerializedName("agreementType")
    val agreementType: String,

    @field:SerializedName("currentVersion")
    val currentVersion: Int,

    @field:SerializedName("url")
    val url: String,
)
