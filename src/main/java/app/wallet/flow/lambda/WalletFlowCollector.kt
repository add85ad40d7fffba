package app.wallet.flow.lambda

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
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.rates2.FiatWalletRepositoryImpl as FiatWalletRepository
import app.rates2.TransactionUseCase as TransactionParams
import app.rates2.TransactionRepository
import app.rates2.WalletRepository

/**
 * The project kinds of app.wallet.flow.WalletFlowCollector (a merged collector whose kinds 0, 1,
 * 3 and 5 are kotlinx/Compose internals; it stays out of the build), with the same kinds and the
 * same bodies: 2 fiat wallet screen data, 4 trading pairs, 6 stored fiat wallets, 7 the first
 * exchange rate, 8 stored transactions, 9 the wallet of a uuid, any other the transactions response.
 * [downstream], [slot1] and [slot2] hold the state that behaviour needs.
 */
class WalletFlowCollector(
  @JvmField val downstream: Any?,
  @JvmField val slot1: Any?,
  @JvmField val slot2: Any?,
  @JvmField val kind: Int,
) : FlowCollector<Any?> {

  /**
   * Builds a kind 9 collector, with the rates list in slot1 and the uuid to match in slot2.
   */
  constructor(
    downstream: FlowCollector<*>,
    walletRepository: WalletRepository,
    rates: List<*>,
    uuid: String,
  ) : this(downstream, rates, uuid, 9)

  @Suppress("UNCHECKED_CAST")
  override suspend fun emit(value: Any?) {
    // Any kind above 9 falls through to the last branch, which parses transaction JSON.
    when (kind) {
      0, 1, 3, 5 -> throw IllegalArgumentException("WalletFlowCollector kind $kind is not a project case")

      // Screen data with the rate only when it belongs to the wallet's currency
      2 -> {
        val fiatWallet = slot1 as FiatWalletData
        val collector = downstream as FlowCollector<Any?>
        val rate = value as RateData?
        val matchingRate =
          if (rate == null || rate.sourceCurrency.systemCode != fiatWallet.currency.systemCode) null else rate
        val actual = FiatWalletScreenData.Actual(
          fiatWallet,
          matchingRate,
          slot2 as Currency.Fiat,
        )
        collector.emit(actual)
      }

      // Trading pair only when both rate and delta are known
      4 -> {
        val collector = downstream as FlowCollector<Any?>
        val rate = value as RateData
        // Emits null rather than skipping, so downstream sees one value per rate even when the
        // pair is incomplete.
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
          // The emitted list can be shorter than the input; an empty input emits an empty list.
          if (fiatWallet != null) mapped.add(fiatWallet)
        }
        collector.emit(mapped)
      }

      // First exchange rate received: stop the timer and pass the rate on
      7 -> {
        // Flag and cancel happen before send, which may suspend until the channel accepts the
        // rate.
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
          params.currencies,
          params.cryptoCurrencies,
          data,
        )
        // Both caches are updated before the emit, so they hold the transaction even if emitting
        // fails.
        repository.transactionCache.addTransaction(walletData.uuid, transaction)
        (repository.transactionLocalDataSource as app.repository.TransactionRepository).saveTransactionsFor(data)
        collector.emit(transaction)
      }

      // Emits the wallet with the matching uuid, if any
      9 -> {
        val collector = downstream as FlowCollector<Any?>
        // Only the first wallet with this uuid is used; with no match or no mapping nothing is
        // emitted.
        val rpWallet = (value as List<*>).firstOrNull {
          (it as RpWalletData).uuid == slot2 as String
        } as RpWalletData?
        val wallet = if (rpWallet != null) WalletRepository.matchWallet(rpWallet, slot1 as List<Currency.Crypto>) else null
        if (wallet != null) {
          collector.emit(wallet)
        }
      }

      // Parses the transactions response and maps it for the wallet
      else -> {
        val remoteSource = slot1 as TransactionRemoteSource
        val collector = downstream as FlowCollector<Any?>
        val json = value as String
        val response = remoteSource.jsonParser.fromJson(json, NwTransactionsResponse::class.java) as NwTransactionsResponse
        val transactions: List<DbTransactionData> =
          remoteSource.transactionMapper.map(slot2 as WalletData, response.transactionList)
        collector.emit(transactions)
      }
    }
  }
}
