package app.repository

import api.WalletTransferApi
import com.jalronex.data.mappers.PaymentsMapper
import com.jalronex.domain.entities.network.payment.NwCreatePaymentSessionBody
import com.jalronex.domain.entities.network.payment.NwLorlaTiaCreateSetupBody
import marks.PaymentGateway
import java.math.BigDecimal

/**
 * Every call hands the raw API response to paymentsMapper, so callers get mapped results rather
 * than network types.
 */
class PaymentRepository2(
    private val operationApi: WalletTransferApi,
    private val paymentsMapper: PaymentsMapper
) : PaymentGateway {
    /**
     * amount is sent as sourceAmount, so it is in fromCurrency. walletUuid is passed apart from
     * the body, while toWalletUuid travels inside it.
     */
    suspend fun createPaymentSession(
        walletUuid: String,
        fromCurrency: String,
        toCurrency: String,
        amount: BigDecimal,
        fromAssetName: String,
        toAssetName: String,
        toWalletUuid: String,
        paymentMethod: String
    ) = paymentsMapper.map(
        operationApi.createPaymentSession(
            walletUuid,
            NwCreatePaymentSessionBody(
                sourceCurrency = fromCurrency,
                targetCurrency = toCurrency,
                sourceAmount = amount,
                fromAssetName = fromAssetName,
                toWalletUuid = toWalletUuid,
                toAssetName = toAssetName,
                paymentMethod = paymentMethod
            )
        )
    )

    /**
     * This takes no wallet or currency argument, so it returns one mapped result per call.
     */
    suspend fun getCardPaymentLimit() = paymentsMapper.map(operationApi.getCardPaymentLimits())

    suspend fun createLorlaTiaSetup(
        walletUuid: String,
        crypto: String,
        fiat: String,
        amount: BigDecimal,
        paymentMethodId: Int,
        customerToken: String
    ) = paymentsMapper.map(
        operationApi.createZenriRexSetup(
            walletUuid,
            NwLorlaTiaCreateSetupBody(
                crypto = crypto,
                fiat = fiat,
                amount = amount,
                paymentMethodId = paymentMethodId,
                customerToken = customerToken
            )
        )
    )

    /**
     * externalId is sent to the API as buyId.
     */
    suspend fun getLorlaTiaStatus(walletUuid: String, externalId: String) = paymentsMapper.map(
        operationApi.getZenriRexStatus(
            walletUuid = walletUuid,
            buyId = externalId,
        )
    )
}
