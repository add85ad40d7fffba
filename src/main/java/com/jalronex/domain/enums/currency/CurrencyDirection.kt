package com.jalronex.domain.enums.currency

import com.google.gson.annotations.SerializedName as b_2

enum class CurrencyDirection {
    @b_2("RTL")
    RTL,
    @b_2("LTR")
    LTR,
}
