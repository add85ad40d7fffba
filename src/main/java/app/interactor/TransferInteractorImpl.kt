package app.interactor

import app.base.BaseMediator
import app.rates2.MetaRepository
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transfer.TransferData
import com.jalronex.domain.entities.data.transfer.TransferOtpData
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.ProfileMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransferMediator
import kotlinx.coroutines.flow.first

/**
 * The send screen's use case (app.auth.session.ObjectFactory case 4): the transfer requests go to
 * [repository]; a confirmed transfer is read back as the wallet's transaction.
 */
class TransferInteractorImpl(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val profileRepository: ProfileMediator,
    val transactionMediator: TransactionMediator,
    val repository: TransferMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    /** Sends the one-time code for [transferData]'s transfer again; fails when the server gives no code. */
    suspend fun requestOtp(transferData: TransferData): TransferOtpData =
        checkNotNull(repository.sendOtp()) { "No OTP for the transfer from ${transferData.walletData.uuid}" }

    /** Confirms the transfer with the code, then gives the transaction it made in the wallet. */
    suspend fun confirmTransfer(code: String, otpUuid: String, walletUuid: String, transactionUuid: String): Transaction {
        repository.confirmTransfer(code, otpUuid, transactionUuid)
        return transactionMediator.getTransaction(walletUuid, transactionUuid).first { it != null }!!
    }
}
