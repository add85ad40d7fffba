package app.domain

import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import com.jalronex.domain.entities.data.transfer.TransferOtpData

/** A transfer in two steps: its fee is created, then the OTP that confirms it is requested. */
interface TransferRepository {
    suspend fun createTransfer(transferData: TransferData): TransferFeeData

    suspend fun requestTransferOtp(): TransferOtpData
}
