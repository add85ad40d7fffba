/*
 * AML check outcome, passed or blacklisted, read by Gson from matching JSON strings.
 */
package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName

enum class AmlStatus {
    @SerializedName("PASSED") PASSED,

    @SerializedName("BLACKLISTED") BLACKLISTED,
}
