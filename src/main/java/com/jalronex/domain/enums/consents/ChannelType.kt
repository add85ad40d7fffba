package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName as b_2

enum class ChannelType {
    @b_2("EMAIL") EMAIL,
    @Deprecated("SMS channel is deprecated") @b_2("SMS") SMS,
    @b_2("PUSH") PUSH,
    ;

    /**
     * SMS has no flag here, so both flags return false for it.
     */
    val isEmail get() = this == EMAIL
    val isPush get() = this == PUSH
}
