/*
 * Status poll reply for a setup that reuses the shared setup enum; errorCode is nullable.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

data class NwLorlaTiaGetStatusResponse(
    @field:SerializedName("status")
    val status: NwZenriRexSetupStatus,

    @field:SerializedName("errorCode")
    val errorCode: String?,
)
