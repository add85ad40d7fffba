/*
 * Gson-mapped record of an earlier staking; the JSON keys stakingUuid, stakingPeriod and
 * stakingAmount fill the shorter properties uuid, period and amount.
 */
package com.jalronex.domain.entities.network.staking

import app.datetime.DateTime
import com.google.gson.annotations.SerializedName as JsonFieldName

data class NwPrevStaking(
    @JsonFieldName("stakingUuid")
    val uuid: String,

    @JsonFieldName("startDate")
    val startDate: DateTime,

    @JsonFieldName("stakingPeriod")
    val period: Int,

    @JsonFieldName("stakingAmount")
    val amount: Double,

    @JsonFieldName("apr")
    val apr: Double
)
