/*
 * Lists the two amount kinds, each mapped by Gson to its uppercase name.
 */
package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName as JsonFieldName

enum class ExchangeAmountType {

    @JsonFieldName("FLOATING")
    FLOATING,

    @JsonFieldName("FIXED")
    FIXED,

}
