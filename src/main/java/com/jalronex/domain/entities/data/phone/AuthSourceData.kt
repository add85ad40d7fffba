/*
 * Sealed set of authentication sources: an email variant with an optional referral code.
 */
package com.jalronex.domain.entities.data.phone

sealed interface AuthSourceData {

    data class ByEmail(
        val email: String,
        val referralCode: String? = null,
    ) : AuthSourceData
}
