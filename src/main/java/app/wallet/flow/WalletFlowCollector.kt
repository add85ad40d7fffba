/*
 * Reacts to each value an upstream flow emits, with kind choosing among eleven behaviours and
 * downstream, slot1 and slot2 cast to whatever that behaviour needs. Most branches map the value
 * and emit the result to downstream as a FlowCollector. Others write into Compose MutableState
 * objects, cancel a Job and send on a channel, or delegate to helpers. WalletFlow builds kinds 0,
 * 4, 6, 8 and 10, and the secondary constructors build kinds 9 and 1.
 */
package app.wallet.flow

import D4.C_2
import Gq.K_2
import Gq.c_2
import Hq.w_2
import M0.j0_2
import c0.B0_2
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.TradingPairData
import com.jalronex.domain.entities.data.rate.ExchangeRateData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import com.jalronex.domain.entities.data.wallet.RpWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.entities.database.transaction.DbTransactionData
import com.jalronex.domain.entities.network.transaction.NwTransactionsResponse
import com.jalronex.domain.entities.screens.wallet.FiatWalletScreenData
import app.repository.TransactionRepository2 as TransactionRemoteSource
import e.a_2
import app.support.B6_2
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import app.rates2.TransactionUseCase as TransactionParams
import app.rates2.TransactionRepository
import app.rates2.WalletRepository
import androidx.compose.runtime.MutableState

/**
 * Flow collector whose behaviour on each emitted value is selected by [kind];
 * [downstream], [slot1] and [slot2] hold the state that behaviour needs.
 */
class WalletFlowCollector(
  @JvmField val downstream: Any?,
  @JvmField val slot1: Any?,
  @JvmField val slot2: Any?,
  @JvmField val kind: Int,
) : FlowCollector<Any?> {

  /**
   * Stores rates in slot1 and uuid in slot2, which the kind 9 branch reads to find and map one
   * wallet.
   */
  constructor(
    downstream: FlowCollector<*>,
    walletRepository: WalletRepository,
    rates: List<*>,
    uuid: String,
  ) : this(downstream, rates, uuid, 9)

  // Emits in the given context without dispatching
  constructor(
    downstream: FlowCollector<*>,
    emitContext: CoroutineContext,
  ) : this(emitContext, w_2.b(emitContext), K_2(downstream, null), 1)

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    when (kind) {
      // Runs the query block and forwards its result
      0 -> {
        val collector = downstream as FlowCollector<Any?>
        val result = B6_2.d(slot1 as C_2, slot2 as Function1<Any?, Any?>, true, false)
        collector.emit(result)
      }

      1 -> {
        val emitContext = downstream as CoroutineContext
        val emitRef = slot2 as K_2
        c_2.c(emitContext, value, slot1, emitRef)
      }

      // Screen data with the rate only when it belongs to the wallet's currency
      2 -> {
        val fiatWallet = slot1 as FiatWalletData
        val collector = downstream as FlowCollector<Any?>
        // A null rate, or a rate whose source systemCode differs from the wallet's currency code,
        // becomes null in Actual, so screen data is still emitted for every value.
        val rate = value as RateData?
        val matchingRate =
          if (rate == null || rate.sourceCurrency.systemCode != fiatWallet.currency.code) null else rate
        val actual = FiatWalletScreenData.Actual(
          fiatWallet,
          matchingRate,
          slot2 as Currency.Fiat,
        )
        collector.emit(actual)
      }

      3 -> {
        // False input always sets downstream to false. True input sets it to the result of the
        // predicate currently held in slot2's state, applied to two values read from slot1.
        val boolValue = value as Boolean
        val state = slot1 as B0_2
        (downstream as MutableState<Boolean>).value = if (boolValue) {
          val check = (slot2 as MutableState<*>).value as Function2<Any?, Any?, Boolean>
          check.invoke(state.a.f1(), state.d.value)
        } else {
          false
        }
      }

      // Trading pair only when both rate and delta are known
      4 -> {
        val collector = downstream as FlowCollector<Any?>
        val rate = value as RateData
        // If either rate or delta is null, null is emitted instead of skipping, so downstream gets
        // one item per rate.
        val pair: TradingPairData? =
          if (rate.rate != null && rate.delta != null) {
            TradingPairData(
              slot1 as Currency,
              slot2 as Currency,
              rate.rate!!.toDouble(),
              rate.delta!!.toDouble(),
            )
          } else null
        collector.emit(pair)
      }

      5 -> {
        val event = value as a_2
        // With zero or one item in the list held by downstream, the event is ignored. Otherwise
        // slot1 is set to true and event.c is passed to slot2.
        if (((downstream as MutableState<*>).value as List<*>).size > 1) {
          (slot1 as MutableState<Boolean>).value = true
          (slot2 as j0_2).j(event.c)
        }
      }

      // Maps stored fiat wallets, skipping those that cannot be mapped
      6 -> {
        val collector = downstream as FlowCollector<Any?>
        val wallets = value as List<RpFiatWalletData>
        val mapped = ArrayList<FiatWalletData>()
        for (wallet in wallets) {
          val fiatWallet = FiatWalletRepository.mapToFiatWallet(
            slot1 as FiatWalletRepository,
            wallet,
            slot2 as List<*>,
          )
          // Wallets the mapper returns null for are dropped, and an empty input list still emits
          // an empty list.
          if (fiatWallet != null) mapped.add(fiatWallet)
        }
        collector.emit(mapped)
      }

      // First exchange rate received: stop the timer and pass the rate on
      7 -> {
        // The flag is set and the job cancelled before send, which may suspend until the channel
        // takes the rate.
        val rate = value as ExchangeRateData
        (downstream as AtomicBoolean).set(true)
        (slot1 as Job).cancel(null)
        (slot2 as SendChannel<ExchangeRateData>).send(rate)
      }

      8 -> {
        val params = slot2 as TransactionParams
        val walletData = params.walletData
        val repository = slot1 as TransactionRepository
        val collector = downstream as FlowCollector<Any?>
        val data = value as DbTransactionData
        val transaction: Transaction = repository.transactionMapper.map(
          walletData,
          params.firstSkip,
          params.walletPermission,
          data,
        )
        // The transaction is cached under the wallet uuid and the local wallet cache is updated
        // before emitting, so both hold the value even if downstream throws.
        repository.mapWalletTransactionList.put(walletData.uuid, transaction)
        repository.localWallet.updateWalletCache(data)
        collector.emit(transaction)
      }

      // Emits the wallet with the matching uuid, if any
      9 -> {
        val collector = downstream as FlowCollector<Any?>
        // Only the first wallet with a matching uuid is used. When no wallet matches, or mapping
        // returns null, nothing is emitted.
        val rpWallet = (value as List<*>).firstOrNull {
          (it as RpWalletData).uuid == slot2 as String
        } as RpWalletData?
        val wallet = if (rpWallet != null) WalletRepository.mapToWallet(rpWallet, slot1 as List<*>) else null
        if (wallet != null) {
          collector.emit(wallet)
        }
      }

      // Parses the transactions response and maps it for the wallet
      else -> {
        val remoteSource = slot1 as TransactionRemoteSource
        val collector = downstream as FlowCollector<Any?>
        val json = value as String
        // If the parser returns null or another type, the cast fails and the exception ends
        // collection.
        val response = remoteSource.jsonParser.fromJson(NwTransactionsResponse::class.java, json) as NwTransactionsResponse
        val transactions: List<DbTransactionData> =
          remoteSource.transactionMapper.map(slot2 as WalletData, response.transactionList)
        collector.emit(transactions)
      }
    }
  }
}
