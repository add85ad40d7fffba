package com.jalronex.domain.enums.exchange

import serialization.JsonFieldName

/**
 * Wire names are fixed by annotation, so renaming constants keeps serialized values.
 */
enum class ExchangeAmountType {

    @JsonFieldName("FLOATING")
    FLOATING,

    @JsonFieldName("FIXED")
    FIXED,

}
