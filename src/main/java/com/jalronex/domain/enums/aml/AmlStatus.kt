package com.jalronex.domain.enums.aml

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only two values exist, so anything not PASSED is BLACKLISTED.
 */
enum class AmlStatus {
    @b_2("PASSED") PASSED,

    @b_2("BLACKLISTED") BLACKLISTED,
}
