/*
 * Eight operation kinds; FIAT_WITHDRAW and FIAT_DEPOSIT are separate entries from WITHDRAW and
 * DEPOSIT.
 */
package com.jalronex.domain.enums.operationaccess

enum class OperationAccessType {
    WITHDRAW,
    BUY,
    SELL,
    EXCHANGE,
    DEPOSIT,
    STAKING,
    FIAT_WITHDRAW,
    FIAT_DEPOSIT
}
