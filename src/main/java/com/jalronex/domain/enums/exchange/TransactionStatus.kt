package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName

/**
 * Only two outcomes; there is no pending state, unlike FiatTransactionStatus.
 */
enum class TransactionStatus {

    @SerializedName("ERROR")
    ERROR,

    @SerializedName("SUCCESS")
    SUCCESS,

}
