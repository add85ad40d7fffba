package com.jalronex.domain.entities.data.sumsub

import serialization.JsonFieldName

data class SumsubTokenData(
    @field:JsonFieldName("token")
    val token: String
)
