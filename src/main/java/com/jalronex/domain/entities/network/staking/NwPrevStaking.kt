package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName

/**
 * Property names drop the JSON keys' staking prefix, e.g. stakingUuid becomes uuid.
 */
data class NwPrevStaking(
    @SerializedName("stakingUuid")
    val uuid: String,

    @SerializedName("startDate")
    val startDate: DateTime,

    @SerializedName("stakingPeriod")
    val period: Int,

    @SerializedName("stakingAmount")
    val amount: Double,

    @SerializedName("apr")
    val apr: Double
)
