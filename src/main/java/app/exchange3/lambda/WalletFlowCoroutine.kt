package app.exchange3.lambda

import app.flow4.TransactionFeeHelper
import app.transaction.TransactionCurrencyTransform
import com.jalronex.domain.entities.data.transaction.Transaction
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

/**
 * The project kind of app.exchange3.WalletFlowCoroutine (a merged class whose other kinds are Ktor
 * pipeline internals; it stays out of the build), with the same id and body: 7 the transaction
 * details' data, rebuilt whenever the user's default currency changes.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class WalletFlowCoroutine(
    private var stateId: Int,
    private var receiver: Any? = null,
    private var argument: Any? = null
) {
    suspend operator fun invoke(subject: Any?, param: Any?): Any? {
        return when (stateId) {
            7 -> {
                val collector = subject as FlowCollector<Any?>
                val tx = param as Transaction
                val helper = receiver as TransactionFeeHelper
                collector.emitAll(
                    helper.client.subscribeDefaultCurrency()
                        .transformLatest(TransactionCurrencyTransform(tx, helper))
                )
                Unit
            }
            else -> throw IllegalArgumentException("WalletFlowCoroutine kind $stateId is not a project case")
        }
    }
}
