/*
 * Three identity-check states: done, not started, or needing clarification.
 */
package com.jalronex.domain.enums.auth

enum class AuthKycStatus {
    KYC_DONE,
    KYC_NOT_STARTED,
    KYC_NEED_CLARIFICATION,
    ;
}
