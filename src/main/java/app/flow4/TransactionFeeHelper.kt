package app.flow4

import app.base.BaseMediator
import app.exchange3.lambda.WalletFlowCoroutine
import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.rates2.MetaRepository
import app.storage.CacheStore
import com.jalronex.domain.mediators.AuthMediator
import com.jalronex.domain.mediators.CurrencyMediator
import com.jalronex.domain.mediators.FeatureToggleMediator
import com.jalronex.domain.mediators.RateMediator
import com.jalronex.domain.mediators.TransactionMediator
import com.jalronex.domain.mediators.TransferMediator

/**
 * The transaction details' use case (app.exchange4.ViewModelFactory case 3): the transaction, the
 * user's default currency, the transfer cancel and the feature toggles the screen reads.
 */
class TransactionFeeHelper(
    serverStatusRepository: MetaRepository,
    authMediator: AuthMediator,
    val localeService: CacheStore,
    val transactionRepository: TransactionMediator,
    val client: CurrencyMediator,
    val rateMediator: RateMediator,
    val transferService: TransferMediator,
    val featureToggles: FeatureToggleMediator,
) : BaseMediator(authMediator, serverStatusRepository) {

    /** The transactions, under the name the exchange result screen reads them by. */
    val transactionSource: TransactionMediator get() = transactionRepository

    /** The locale source, under the name the exchange result screen reads it by. */
    val localeSource: CacheStore get() = localeService

    /** The transaction's details, rebuilt whenever the user's default currency changes (WalletFlowCoroutine kind 7). */
    fun loadTransactionDetails(transaction: Transaction?): Flow<Any?> =
        flow { WalletFlowCoroutine(7, this@TransactionFeeHelper)(this, transaction) }
}
