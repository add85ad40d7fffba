package com.jalronex.domain.enums.currency

import se.b_2

enum class CurrencyDirection {
    @b_2("RTL")
    RTL,
    @b_2("LTR")
    LTR,
}
