package com.jalronex.domain.entities.network.payment

import com.google.gson.annotations.SerializedName

/**
 * Used by both the create-setup and get-status responses.
 */
enum class NwZenriRexSetupStatus {
    @SerializedName("PENDING")
    PENDING,

    @SerializedName("SUCCEEDED")
    SUCCEEDED,

    @SerializedName("FAILED")
    FAILED;
}
