/*
 * Models fiat access as either granted, or restricted with one Reason and a message.
 */
package com.jalronex.domain.entities.data.profile

sealed interface FiatAccessData {
    data object Granted : FiatAccessData

    data class Restricted(
        val reason: Reason,
        val message: String
    ) : FiatAccessData

    enum class Reason {
        VPN_ON,
        KYC_NOT_VERIFIED,
        NON_EU_RESIDENT,
        IP_NOT_EU
    }
}
