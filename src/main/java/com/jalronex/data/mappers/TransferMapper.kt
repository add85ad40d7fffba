/*
 * Copies transfer-related responses into domain forms field by field: fee quotes, limits,
 * one-time-password charges and exchange results. Only the fee quote's expireAt is converted, to
 * epoch milliseconds through toEpochMillis. Every other value passes through unchanged.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.exchange.ExchangeResultData
import com.jalronex.domain.entities.data.transfer.LimitsData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.transfer.TransferOtpData
import com.jalronex.domain.entities.network.exchange.ExchangeResponse
import com.jalronex.domain.entities.network.transfer.NwLimitsResponse
import com.jalronex.domain.entities.network.transfer.NwTransferFeeResponse
import com.jalronex.domain.entities.network.transfer.TransferOtpResponse

class TransferMapper {

    fun map(data: NwTransferFeeResponse): TransferFeeData {
        return TransferFeeData(
            uuid = data.uuid,
            expireAt = data.expireAt.toEpochMillis(),
            fee = data.fee
        )
    }

    /**
     * Limits are copied as given. Nothing checks that min stays below max or that the fiat bounds
     * agree with the crypto ones.
     */
    fun map(data: NwLimitsResponse): LimitsData {
        return LimitsData(
            min = data.min,
            max = data.max,
            minFiat = data.minFiat,
            maxFiat = data.maxFiat,
            dailyRemainingAmount = data.dailyRemainingAmount,
            blockchainNetwork = data.blockchainNetwork,
            currencyCode = data.currencyCode
        )
    }

    /**
     * otpResendAt is copied without conversion, unlike the fee quote's expireAt, so it keeps
     * whatever form the response uses.
     */
    fun map(data: TransferOtpResponse) = TransferOtpData(
        chargeUuid = data.chargeUuid,
        otpUuid = data.otpUuid,
        otpResendAt = data.otpResendAt
    )

    /**
     * The response url and the created fiat wallet are copied as they are.
     */
    fun map(data: ExchangeResponse): ExchangeResultData {
        return ExchangeResultData(
            url = data.url,
            createdFiatWalletUuid = data.createdFiatWalletUuid
        )
    }
}
