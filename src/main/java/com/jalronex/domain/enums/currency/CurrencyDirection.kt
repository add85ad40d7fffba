/*
 * Text direction values that Gson reads and writes as RTL or LTR.
 */
package com.jalronex.domain.enums.currency

import com.google.gson.annotations.SerializedName

enum class CurrencyDirection {
    @SerializedName("RTL")
    RTL,
    @SerializedName("LTR")
    LTR,
}
