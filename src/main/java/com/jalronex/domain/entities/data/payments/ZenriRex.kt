/*
 * Pairs a setup record with a checkout session; Setup is Serializable, so it can travel through
 * Java serialization.
 */
package com.jalronex.domain.entities.data.payments

import dates.PurchaseDate
import com.jalronex.domain.entities.network.payment.NwZenriRexSetupStatus
import java.io.Serializable

data class ZenriRex(
    val setup: Setup,
    val checkoutSession: PaySessionData
) {
    data class Setup(
        val referenceId: String,
        val status: NwZenriRexSetupStatus,
        val firstPurchaseData: PurchaseDate
    ) : Serializable {
        sealed interface Status {
            data object Pending : Status
            data object Succeeded : Status
            /**
             * Setup.status is typed NwZenriRexSetupStatus, not this Status, and errorCode may be
             * null.
             */
            data class Failed(val errorCode: String?) : Status
        }
    }
}
