/*
 * Builds wallet payment requests, sends them through the transfer API and hands each raw response
 * to PaymentsMapper, so every method returns whatever mapper overload matches that response. Two
 * network calls are reused: createPaymentSession backs both session builders, and
 * createZenriRexSetup backs both recurring-setup builders. Arguments are renamed on the way; for
 * example, an order reference becomes referenceId and the device argument becomes
 * paymentMethodUuid. No state is kept between calls.
 */
package app.repository

import api.WalletTransferApi
import com.jalronex.data.mappers.PaymentsMapper
import com.jalronex.domain.entities.network.payment.NwCreatePaymentSessionBody
import com.jalronex.domain.entities.network.payment.NwLorlaTiaCreateSetupBody
import marks.PaymentGateway
import java.math.BigDecimal

/**
 * Holds the transfer API as a public property and the mapper as a private one. No field changes
 * after construction, so the methods are independent and may be called in any order.
 */
class PaymentRepository2(
    val operationApi: WalletTransferApi,
    private val paymentsMapper: PaymentsMapper
) : PaymentGateway {
    /**
     * userId is passed apart from the body (the API's profile path), while the wallet travels
     * inside it.
     */
    suspend fun createPaymentSession(
        userId: String,
        device: String,
        initialOrderReference: String,
        fiatAmount: BigDecimal,
        fiatCurrency: String,
        cryptoCurrency: String,
        network: String,
        associatedWallet: String
    ) = paymentsMapper.map(
        operationApi.createPaymentSession(
            userId,
            NwCreatePaymentSessionBody(
                referenceId = initialOrderReference,
                walletUuid = associatedWallet,
                fiatAmount = fiatAmount,
                fiatCurrency = fiatCurrency,
                blockchainNetwork = network,
                cryptoCurrency = cryptoCurrency,
                paymentMethodUuid = device
            )
        )
    )

    /**
     * Takes no arguments; the card limits come straight from the API and are returned only in
     * mapped form.
     */
    suspend fun getCardPaymentLimit() = paymentsMapper.map(operationApi.getCardPaymentLimits())

    /**
     * Sends the same endpoint and body as createZenriRexSetup below, differing only in requiring a
     * non-null paymentMethodUuid. dayOfMonth is passed through without any range check here, so
     * the API decides which values are valid.
     */
    suspend fun createLorlaTiaSetup(
        profileUuid: String,
        referenceId: String,
        walletUuid: String,
        fiatAmount: BigDecimal,
        dayOfMonth: Int,
        paymentMethodUuid: String
    ) = paymentsMapper.map(
        operationApi.createZenriRexSetup(
            profileUuid,
            NwLorlaTiaCreateSetupBody(
                referenceId = referenceId,
                walletUuid = walletUuid,
                fiatAmount = fiatAmount,
                dayOfMonth = dayOfMonth,
                paymentMethodUuid = paymentMethodUuid
            )
        )
    )

    /**
     * externalId is sent to the API as the order's referenceId.
     */
    suspend fun getLorlaTiaStatus(profileUuid: String, externalId: String) = paymentsMapper.map(
        operationApi.getZenriRexStatus(
            profileUuid = profileUuid,
            referenceId = externalId,
        )
    )

    /** A Checkout pay session with the saved card [paymentMethodUuid] (null: a new card). */
    suspend fun createPaySession(
        profileUuid: String,
        referenceId: String,
        walletUuid: String,
        fiatAmount: BigDecimal,
        fiatCurrency: String,
        cryptoCurrency: String,
        network: String,
        paymentMethodUuid: String?
    ) = paymentsMapper.map(
        operationApi.createPaymentSession(
            profileUuid,
            NwCreatePaymentSessionBody(
                referenceId = referenceId,
                walletUuid = walletUuid,
                fiatAmount = fiatAmount,
                fiatCurrency = fiatCurrency,
                blockchainNetwork = network,
                cryptoCurrency = cryptoCurrency,
                paymentMethodUuid = paymentMethodUuid
            )
        )
    )

    /** A recurring-buy setup with its first purchase's pay session; a new card sends no [paymentMethodUuid]. */
    suspend fun createZenriRexSetup(
        profileUuid: String,
        referenceId: String,
        walletUuid: String,
        fiatAmount: BigDecimal,
        dayOfMonth: Int,
        paymentMethodUuid: String?
    ) = paymentsMapper.map(
        operationApi.createZenriRexSetup(
            profileUuid,
            NwLorlaTiaCreateSetupBody(
                referenceId = referenceId,
                walletUuid = walletUuid,
                fiatAmount = fiatAmount,
                dayOfMonth = dayOfMonth,
                paymentMethodUuid = paymentMethodUuid
            )
        )
    )
}
