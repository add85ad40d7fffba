/*
 * Routes the domain layer's transfer operations to the data layer. Each method downcasts the
 * injected repository to reach its remote data source, session, preferences or mapper, then calls
 * either the wallet transfer API or the data source directly. checkOtp and transferV2 read the
 * transfer uuid from the repository's session at call time, and checkOtp also reads the OTP uuid
 * there, so the session must already hold them. Counterparty details go through the data source's
 * mapper to become network metadata before they are sent. Two private extensions at the end let
 * the mediator call API methods by its own names.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.transfer.LimitsData
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.transfer.TransferOtpData
import com.jalronex.domain.entities.network.transfer.NwAddressData
import com.jalronex.domain.entities.network.transfer.NwTransferMetadata
import com.jalronex.domain.entities.network.transfer.NwTransferOtpCheckBody
import com.jalronex.domain.enums.transaction.TransactionType
import com.jalronex.domain.mediators.TransferMediator
import app.repository.OperationRepository as TransferRemoteDataSourceImpl
import app.storage.PreferenceStorage
import api.WalletTransferApi
import app.rates2.TransferRepository
import app.rates2.TransferRepository as TransferRepositoryImpl

/**
 * Methods that use remoteDataSource require it to be an OperationRepository, or the cast throws
 * ClassCastException before any request is made.
 */
class TransferMediatorImpl(
    private val transferRepository: TransferRepository
): TransferMediator {
    override suspend fun cancelTransfer(transactionUuid: String) {
        val dataSource = (transferRepository as TransferRepositoryImpl).remoteDataSource as TransferRemoteDataSourceImpl
        dataSource.api.cancelTransfer(transactionUuid)
    }

    override suspend fun checkOtp(
        otpCode: String,
        isPersonalNote: Boolean,
        personalNote: String?,
        counterpartyData: TransferCounterpartyData?
    ) {
        val repo = transferRepository as TransferRepositoryImpl
        val dataSource = repo.remoteDataSource as TransferRemoteDataSourceImpl
        val session = repo.session
        // With no counterparty data, the body carries null metadata rather than an empty object.
        val metadata: NwTransferMetadata? =
            if (counterpartyData != null) dataSource.metadataMapper.map(counterpartyData) else null
        // The note is only shared with the counterparty when it is not personal
        val body = NwTransferOtpCheckBody(
            session.transferUuid,
            session.otpUuid,
            otpCode,
            personalNote,
            if (isPersonalNote) null else personalNote,
            metadata
        )
        // The first note field always gets personalNote. For example, with the note "rent", a
        // personal note sends "rent" and then null, while a shared note sends "rent" in both
        // fields.
        dataSource.api.checkOtp(body)
    }

    override suspend fun confirmTransfer(code: String, otpUuid: String, transactionUuid: String) {
        val dataSource = (transferRepository as TransferRepositoryImpl).remoteDataSource as TransferRemoteDataSourceImpl
        // The API takes its arguments in the reverse of this method's order: transaction uuid,
        // then OTP uuid, then code.
        return dataSource.api.confirmTransfer(transactionUuid, otpUuid, code)
    }

    override suspend fun getCounterparty(
        address: String,
        network: String
    ): TransferCounterpartyData {
        val repo = transferRepository as TransferRepositoryImpl
        // The profile uuid is read from preferences on every call, so one stored later is used
        // without rebuilding this object.
        val authToken = (repo.preferences as PreferenceStorage).profileUuid()
        // NwAddressData takes the network first and the address second, the reverse of this
        // method's parameters.
        return (repo.remoteDataSource as TransferRemoteDataSourceImpl)
            .getCounterparty(authToken, NwAddressData(network, address))
    }

    override suspend fun getFee(transferData: TransferData): TransferFeeData {
        // The fee is computed entirely by the repository; this method adds nothing to it.
        return (transferRepository as TransferRepositoryImpl).getFee(transferData)
    }

    override suspend fun getLimits(
        transactionType: TransactionType,
        blockchainNetwork: String,
        currencyCode: String
    ): LimitsData {
        val repo = transferRepository as TransferRepositoryImpl
        // As in getCounterparty, the profile uuid is read fresh from preferences and passed as the
        // authToken argument.
        val authToken = (repo.preferences as PreferenceStorage).profileUuid()
        return (repo.remoteDataSource as TransferRemoteDataSourceImpl).getLimits(
            transactionType,
            authToken,
            blockchainNetwork,
            currencyCode
        )
    }

    override suspend fun sendCounterpartyInfo(
        transactionUuid: String,
        counterpartyData: TransferCounterpartyData
    ) {
        val dataSource = (transferRepository as TransferRepositoryImpl).remoteDataSource as TransferRemoteDataSourceImpl
        // Uses the same mapper as checkOtp, so the same counterparty data produces the same
        // metadata on both paths.
        dataSource.api.sendCounterpartyInfo(transactionUuid, dataSource.metadataMapper.map(counterpartyData))
    }

    override suspend fun sendOtp(): TransferOtpData {
        return (transferRepository as TransferRepositoryImpl).sendOtp()
    }

    override suspend fun transferV2(
        isPersonalNote: Boolean,
        personalNote: String?,
        recipientInfo: TransferCounterpartyData?
    ): String {
        // The note is split the same way as in checkOtp, but recipientInfo goes to the data source
        // unmapped, and the String that transferV2 returns is passed straight back.
        val repo = transferRepository as TransferRepositoryImpl
        return (repo.remoteDataSource as TransferRemoteDataSourceImpl).transferV2(
            repo.session.transferUuid,
            personalNote,
            if (isPersonalNote) null else personalNote,
            recipientInfo
        )
    }
}

// The transfer API's calls under the names the mediator sends them by.

private suspend fun WalletTransferApi.checkOtp(body: NwTransferOtpCheckBody) = submitTransferOtpCheck(body)

/**
 * Passes both arguments through unchanged and in the same order.
 */
private suspend fun WalletTransferApi.sendCounterpartyInfo(transactionUuid: String, metadata: NwTransferMetadata) =
    updateCounterpartyData(transactionUuid, metadata)
