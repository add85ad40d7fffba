/*
 * Converts payment network responses into domain objects: payment and checkout sessions, created
 * payments, card limits, and the ZenriRex setup with its status. Each map overload is a stateless,
 * one-way copy from one Nw response type, so the argument type picks the overload and nothing is
 * kept between calls. The only value not copied straight through is the first purchase date, which
 * is parsed against the default zone as it stands when the call is made.
 */
package com.jalronex.data.mappers

import dates.PurchaseDate
import zones.DefaultZoneHolder

import com.jalronex.domain.entities.data.payments.CardPaymentLimit
import com.jalronex.domain.entities.data.payments.PaySessionData
import com.jalronex.domain.entities.data.payments.PaymentData
import com.jalronex.domain.entities.data.payments.ZenriRex
import com.jalronex.domain.entities.network.payment.NwCreatePaymentResponse
import com.jalronex.domain.entities.network.payment.NwCreatePaymentSessionResponse
import com.jalronex.domain.entities.network.payment.NwGetCardPaymentLimitResponse
import com.jalronex.domain.entities.network.payment.NwZenriRexSetupStatus
import com.jalronex.domain.entities.network.payment.NwLorlaTiaCreateSetupResponse
import com.jalronex.domain.entities.network.payment.NwLorlaTiaGetStatusResponse

class PaymentsMapper {
    /**
     * Field-for-field copy. The checkout session nested in the setup response is copied the same
     * way in the next-but-one overload, so a new PaySessionData field has to be added in both
     * places.
     */
    fun map(data: NwCreatePaymentSessionResponse): PaySessionData =
        PaySessionData(
            id = data.id,
            paymentSessionToken = data.paymentSessionToken,
            paymentSessionSecret = data.paymentSessionSecret,
            link = data.link,
            referenceId = data.referenceId
        )

    fun map(data: NwCreatePaymentResponse): PaymentData =
        PaymentData(
            referenceId = data.referenceId,
            paymentId = data.paymentId,
            linkTo3ds= data.linkTo3ds
        )

    /**
     * setupStatus is passed on unchanged, without the translation the status-response overload
     * below performs. DefaultZoneHolder.zone.value is read at this moment, so the same UTC input
     * can give a different PurchaseDate if that zone has changed between calls.
     */
    fun map(data: NwLorlaTiaCreateSetupResponse): ZenriRex =
        ZenriRex(
            setup = ZenriRex.Setup(
                referenceId = data.referenceId,
                status = data.setupStatus,
                firstPurchaseData = PurchaseDate.parse(
                    utc = data.firstPurchaseDate,
                    zone = DefaultZoneHolder.zone.value,
                ),
            ),
            checkoutSession = PaySessionData(
                id = data.checkoutSession.id,
                paymentSessionToken = data.checkoutSession.paymentSessionToken,
                paymentSessionSecret = data.checkoutSession.paymentSessionSecret,
                link = data.checkoutSession.link,
                referenceId = data.checkoutSession.referenceId
            )
        )

    /**
     * Only renames dailyLimit to daily and weeklyLimit to weekly, with no conversion of the
     * values.
     */
    fun map(data: NwGetCardPaymentLimitResponse): CardPaymentLimit =
        CardPaymentLimit(
            daily = data.dailyLimit,
            weekly = data.weeklyLimit,
        )

    /**
     * The when is an expression with no else, so every NwZenriRexSetupStatus value needs a branch
     * here. errorCode is read only for FAILED and is dropped for the other statuses.
     */
    fun map(data: NwLorlaTiaGetStatusResponse): ZenriRex.Setup.Status =
        when (data.status) {
            NwZenriRexSetupStatus.PENDING -> ZenriRex.Setup.Status.Pending
            NwZenriRexSetupStatus.SUCCEEDED -> ZenriRex.Setup.Status.Succeeded
            NwZenriRexSetupStatus.FAILED -> ZenriRex.Setup.Status.Failed(
                errorCode = data.errorCode
            )
        }
}
