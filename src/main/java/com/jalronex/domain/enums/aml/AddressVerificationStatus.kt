/*
 * Address verification states that Gson reads from JSON strings equal to the constant names.
 */
package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName

enum class AddressVerificationStatus {
    @SerializedName("NOT_INIT") NOT_INIT,
    @SerializedName("PENDING") PENDING,
    @SerializedName("REJECT_RETRY") REJECT_RETRY,
    @SerializedName("REJECT_FINAL") REJECT_FINAL,
    @SerializedName("VERIFIED") VERIFIED,

    ;

    /**
     * Each is-getter is true for exactly one constant, so exactly one of the five holds for any
     * value.
     */
    val isNotInit get() = this == NOT_INIT
    val isPending get() = this == PENDING
    val isRejectRetry get() = this == REJECT_RETRY
    val isRejectFinal get() = this == REJECT_FINAL
    val isVerified get() = this == VERIFIED
}
