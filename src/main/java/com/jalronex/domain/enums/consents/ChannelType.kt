/*
 * Consent delivery channels read from JSON. SMS can still be deserialized but is marked
 * deprecated, and no is-getter tests for it.
 */
package com.jalronex.domain.enums.consents

import com.google.gson.annotations.SerializedName

enum class ChannelType {
    @SerializedName("EMAIL") EMAIL,
    @Deprecated("SMS channel is deprecated") @SerializedName("SMS") SMS,
    @SerializedName("PUSH") PUSH,
    ;

    val isEmail get() = this == EMAIL
    val isPush get() = this == PUSH
}
