/*
 * Two-way result of a transaction, mapped by Gson to uppercase JSON strings.
 */
package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class TransactionStatus {

    @JsonFieldName("ERROR")
    ERROR,

    @JsonFieldName("SUCCESS")
    SUCCESS,

}
