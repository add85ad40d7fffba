/*
 * Declares the crypto transfer steps: fee, counterparty and limit lookups, sending and checking an
 * OTP, and then confirmation, cancellation or transferV2. confirmTransfer, cancelTransfer and
 * sendCounterpartyInfo address a transaction by its UUID, but checkOtp and transferV2 do not.
 * Instead, those two take the personal-note flag and text together with the counterparty data.
 */
package com.jalronex.domain.mediators

import com.jalronex.domain.entities.data.transfer.LimitsData
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.transfer.TransferOtpData
import com.jalronex.domain.enums.transaction.TransactionType

interface TransferMediator {

    suspend fun getFee(transferData: TransferData): TransferFeeData?
    suspend fun getCounterparty(address: String, network: String): TransferCounterpartyData?

    suspend fun getLimits(
        transactionType: TransactionType,
        blockchainNetwork: String,
        currencyCode: String
    ): LimitsData?

    suspend fun sendCounterpartyInfo(
        transactionUuid: String,
        counterpartyData: TransferCounterpartyData
    )

    suspend fun sendOtp(): TransferOtpData?

    suspend fun cancelTransfer(transactionUuid: String)

    /**
     * All three parameters are plain Strings, so passing them in the wrong order still compiles.
     */
    suspend fun confirmTransfer(
        code: String,
        otpUuid: String,
        transactionUuid: String
    )

    suspend fun checkOtp(
        otpCode: String,
        isPersonalNote: Boolean,
        personalNote: String?,
        counterpartyData: TransferCounterpartyData?
    )

    /**
     * personalNote is nullable independently of isPersonalNote, so the flag and the text can
     * disagree. The returned String is nullable.
     */
    suspend fun transferV2(
        isPersonalNote: Boolean,
        personalNote: String?,
        recipientInfo: TransferCounterpartyData?
    ): String?
}
