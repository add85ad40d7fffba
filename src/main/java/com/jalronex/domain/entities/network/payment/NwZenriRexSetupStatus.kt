/*
 * Three setup states shared by the create and status replies, each bound to its exact JSON string.
 */
package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class NwZenriRexSetupStatus {
    @JsonFieldName("PENDING")
    PENDING,

    @JsonFieldName("SUCCEEDED")
    SUCCEEDED,

    @JsonFieldName("FAILED")
    FAILED;
}
