package com.jalronex.domain.enums.exchange

import serialization.JsonFieldName

/**
 * Only two outcomes; there is no pending state, unlike FiatTransactionStatus.
 */
enum class TransactionStatus {

    @JsonFieldName("ERROR")
    ERROR,

    @JsonFieldName("SUCCESS")
    SUCCESS,

}
