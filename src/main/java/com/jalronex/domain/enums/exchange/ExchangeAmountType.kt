package com.jalronex.domain.enums.exchange

import com.google.gson.annotations.SerializedName

/**
 * Wire names are fixed by annotation, so renaming constants keeps serialized values.
 */
enum class ExchangeAmountType {

    @SerializedName("FLOATING")
    FLOATING,

    @SerializedName("FIXED")
    FIXED,

}
