package com.jalronex.domain.entities.network.payment

import serialization.JsonFieldName

/**
 * errorCode is the only nullable field, and status reuses the setup enum.
 */
data class NwLorlaTiaGetStatusResponse(
    @field:JsonFieldName("status")
    val status: NwZenriRexSetupStatus,

    @field:JsonFieldName("errorCode")
    val errorCode: String?,
)
