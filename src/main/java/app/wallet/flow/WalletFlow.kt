/*
 * Wraps an upstream flow and, when collected, picks one of eight pipelines by kind, casting slot1
 * and slot2 to the types that pipeline needs. Most kinds hand each upstream value to a
 * WalletFlowCollector or WalletListCollector, which emits to the given collector. Kind 1 is a
 * running fold and kind 2 combines the upstream flow with a second flow.
 */
package app.wallet.flow

import androidx.room.RoomDatabase
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.WalletData
import app.repository.TransactionRepository2 as TransactionRemoteSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import app.rates2.TransactionUseCase as TransactionParams
import app.rates2.TransactionRepository
import app.rates2.WalletRepository
import app.wallet.flow.lambda.WalletFlowCollector

/**
 * Flow built on [upstream] whose transform is selected by [kind];
 * [slot1] and [slot2] hold the state that transform needs.
 */
class WalletFlow(
  @JvmField val upstream: Flow<*>,
  @JvmField val slot1: Any?,
  @JvmField val slot2: Any?,
  @JvmField val kind: Int,
) : Flow<Any?> {

  // Running fold of upstream values, starting with the initial value
  constructor(
    initial: Any?,
    upstream: Flow<*>,
    operation: suspend (Any?, Any?) -> Any?,
  ) : this(upstream, initial, operation, 1)

  /**
   * A slot whose runtime type does not match its kind fails only when collection starts or a value
   * arrives, not at construction.
   */
  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(collector: FlowCollector<Any?>) {
    when (kind) {
      0 -> upstream.collect(
        WalletFlowCollector(collector, slot1 as RoomDatabase, slot2 as Function1<*, *>, 0),
      )

      1 -> {
        var accumulator = slot1
        // The initial value is emitted before any upstream value. For example, initial 0 with
        // addition over upstream 1, 2 emits 0, 1, 3.
        collector.emit(accumulator)
        val operation = slot2 as suspend (Any?, Any?) -> Any?
        upstream.collect { value ->
          accumulator = operation(accumulator, value)
          collector.emit(accumulator)
        }
      }

      // Emits the operation applied to the latest values of both flows, starting only after each
      // flow has emitted once.
      2 -> combine(
        upstream,
        slot1 as Flow<*>,
        slot2 as suspend (Any?, Any?) -> Any?,
      ).collect(collector)

      // Flow kinds and collector kinds differ: 3 passes collector kind 4, 4 passes 6, 5 passes 8,
      // and the last branch passes 10, which lands in the collector's final branch.
      3 -> upstream.collect(
        WalletFlowCollector(collector, slot1 as Currency, slot2 as Currency, 4),
      )

      4 -> upstream.collect(
        WalletFlowCollector(collector, slot1 as FiatWalletRepository, slot2 as List<*>, 6),
      )

      5 -> upstream.collect(
        WalletFlowCollector(collector, slot1 as TransactionRepository, slot2 as TransactionParams, 8),
      )

      6 -> upstream.collect(
        WalletListCollector(collector, slot1 as WalletRepository, slot2 as List<*>),
      )

      else -> upstream.collect(
        WalletFlowCollector(collector, slot1 as TransactionRemoteSource, slot2 as WalletData, 10),
      )
    }
  }
}
