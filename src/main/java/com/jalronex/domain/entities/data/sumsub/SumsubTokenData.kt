/*
 * Wraps one token string, which Gson reads from the JSON key "token".
 */
package com.jalronex.domain.entities.data.sumsub

import com.google.gson.annotations.SerializedName

data class SumsubTokenData(
    @field:SerializedName("token")
    val token: String
)
