/*
 * Three scenario values, declared in the order IBAN, OPERATIONS, AUTH.
 */
package com.jalronex.domain.enums.vpn

enum class VpnCheckScenario {
    IBAN,
    OPERATIONS,
    AUTH,
}
