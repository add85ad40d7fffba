/*
 * Runs a two-step transfer through one cache pair. createTransfer gets a fee quote and stores its
 * uuid in the pair's key; requestTransferOtp sends that key, then overwrites it with the charge
 * uuid and sets the value to the OTP uuid. So requestTransferOtp reads whatever the last step left
 * and expects createTransfer to have run first. getFee and sendOtp are aliases for the two steps,
 * and session reads the pair back.
 */
package app.rates2

import marks.Marker
import app.repository.OperationRepository
import app.provider.UuidProvider
import app.state4.FieldPair
import app.storage.PreferenceStorage
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.transfer.TransferOtpData

class TransferRepository(
    private val transferCache: FieldPair,
    private val uuidProvider: UuidProvider,
    private val operationDataSource: Marker,
    private val preferenceStorage: PreferenceStorage
) : app.domain.TransferRepository {

    override suspend fun createTransfer(transferData: TransferData): TransferFeeData {
        // A new uuid is generated on each call and sent with the profile uuid in the fee request.
        val transfer = uuidProvider.generateUuid()
        val walletUuid = preferenceStorage.profileUuid()
        val transferFeeData = (operationDataSource as OperationRepository).getTransferFee(transferData, transfer, walletUuid)
        transferCache.keyText = transferFeeData.uuid
        return transferFeeData
    }

    override suspend fun requestTransferOtp(): TransferOtpData {
        val uuid = transferCache.keyText
        val transferOtpData = (operationDataSource as OperationRepository).requestTransferOtp(uuid)
        // After this the key holds the charge uuid, not the fee uuid, so a second call would send
        // the charge uuid.
        transferCache.keyText = transferOtpData.chargeUuid
        transferCache.valueText = transferOtpData.otpUuid
        return transferOtpData
    }

    /** The token of the transaction's pending liveness check (its kyt-liveness-check-info). */
    suspend fun getLivenessCheckToken(txUuid: String): String? =
        (operationDataSource as OperationRepository).operationApi.getLivenessCheckToken(txUuid).token

    // The transfer mediator reads this repository's parts and calls under these names.

    /** The running transfer: its charge uuid and the uuid of the OTP sent for it. */
    class Session(val transferUuid: String, val otpUuid: String)

    /**
     * A new Session is built from the cache on every read, so it reflects the latest step.
     */
    val session: Session get() = Session(transferCache.keyText, transferCache.valueText)

    val remoteDataSource: OperationRepository get() = operationDataSource as OperationRepository

    val preferences: PreferenceStorage get() = preferenceStorage

    suspend fun getFee(transferData: TransferData): TransferFeeData = createTransfer(transferData)

    suspend fun sendOtp(): TransferOtpData = requestTransferOtp()
}
