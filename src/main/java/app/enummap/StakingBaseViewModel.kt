/*
 * Keeps the user's default fiat currency and the crypto rates for staking screens, and formats
 * fiat and crypto amounts from them. Construction dispatches CurrencyDefaultEvent, and
 * handleGeneralEvent then subscribes to the default currency. Each currency emission stores the
 * new fiat and dispatches RatesEvent carrying the previous one. RatesEvent unsubscribes the
 * previous fiat's rate socket, then subscribes to rates for all crypto currencies; each rates
 * emission fills rates and calls onRatesLoaded, then onCurrencyChanged. Formatting and rate
 * lookups read fiatCurrency and rates, so until the first emissions arrive they give empty text,
 * or a rate that comes through orZero.
 */
package app.enummap

import app.staking.currencyMediator
import app.staking.rateMediator
import app.viewmodel5.launchCoroutine
import app.viewmodel5.launchFlow
import app.viewmodel5.observeFlow
import com.jalronex.domain.mediators.getRatesForAllCryptoCurrencies
import app.currency2.CurrencyFormatter
import app.datetime.DateTime
import app.keyboard.StringResource
import app.staking.FlowSource
import app.support2.orZero
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.GeneralEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.currency.CurrencyDirection
import app.dispatchers.AppDispatchers
import app.state.BaseState
import kotlinx.coroutines.Job

abstract class StakingBaseViewModel(
  dispatchers: AppDispatchers,
  override val interactor: FlowSource,
  initState: BaseState,
) : LogoutViewModel(dispatchers, interactor, initState) {

  /**
   * Holds the running default-currency subscription, so a repeated CurrencyDefaultEvent cancels it
   * before starting another.
   */
  var defaultCurrencyJob: Job? = null

  /**
   * Holds the rates subscription; each RatesEvent cancels it first, so only one rates flow stays
   * active.
   */
  var ratesJob: Job? = null

  /**
   * Null until the default-currency flow first emits, and formatFiat returns an empty string while
   * it is null. rates stays empty until the rates flow emits, so findRateForCrypto finds no match
   * before then.
   */
  var fiatCurrency: Currency.Fiat? = null
  var rates: List<RateData> = emptyList()

  /**
   * Evaluated once, when the view model is built, from a new DateTime taken at that moment; it is
   * not recomputed later.
   */
  val amountFormat = DateTime.plusDaysMinutes(DateTime(), 1, null, 59).withTime()

  init {
    // Runs during construction, so the currency subscription is requested as soon as an instance
    // exists.
    dispatchEvent(GeneralEvent.CurrencyDefaultEvent)
  }

  abstract fun onRatesLoaded()

  open fun onCurrencyChanged(currency: Currency.Fiat) {}

  fun formatFiatAmountDefault(amount: Double, eightDecimals: Boolean = false): String {
    return formatFiat(amount, eightDecimals, plusSign = false)
  }

  /**
   * Example: an LTR fiat with symbol $ and plusSign true gives "+ $" followed by the number
   * formatted to the fiat's minorUnit. An RTL fiat puts the symbol after the number. eightDecimals
   * replaces minorUnit with 8.
   */
  fun formatFiat(amount: Double, eightDecimals: Boolean, plusSign: Boolean): String {
    val fiat = fiatCurrency ?: return ""

    val prefix = if (plusSign) "+ " else ""
    val minorUnit = if (eightDecimals) 8 else fiat.minorUnit
    val formattedAmount = CurrencyFormatter.formatDecimal(amount, minorUnit, true)

    return when (fiat.direction) {
      CurrencyDirection.LTR -> "$prefix${fiat.symbol}$formattedAmount"
      CurrencyDirection.RTL -> "$prefix$formattedAmount${fiat.symbol}"
    }
  }

  /**
   * Final, so subclasses cannot change the currency-then-rates chain. super runs first, so the
   * inherited handling still sees every event.
   */
  final override fun handleGeneralEvent(event: GeneralEvent) {
    super.handleGeneralEvent(event)
    if (event is GeneralEvent.CurrencyDefaultEvent) {
      defaultCurrencyJob?.cancel()
      defaultCurrencyJob =
          observeFlow(
                  event,
                  interactor.currencyMediator.subscribeDefaultCurrency(),
              )
              .apply { enabled = false }
              .launchFlow(
                  {
                    val currentFiat = fiatCurrency
                    fiatCurrency = it
                    // Passes the old fiat, which is null on the first emission, so the rates
                    // handler knows which socket to unsubscribe.
                    dispatchEvent(GeneralEvent.RatesEvent(currentFiat))
                  },
                  null,
              )
    }

    if (event is GeneralEvent.RatesEvent) {
      ratesJob?.cancel()
      val unsubscribeData = event.unsubscribeCurrencyData
      // Skipped when there is no previous fiat, as on the first currency emission.
      unsubscribeData?.let { fiat ->
        launchCoroutine(
                event = event,
                useCase = { interactor.rateMediator.unsubscribeRatesSocket(fiat) },
            )
            .apply { enabled = false }
            .launch()
      }
      ratesJob =
          observeFlow(
                  event,
                  interactor.rateMediator.getRatesForAllCryptoCurrencies(),
              )
              .apply { enabled = false }
              .launchFlow(
                  {
                    rates = it as List<RateData>
                    // onRatesLoaded runs before onCurrencyChanged, so subclasses already have the
                    // new rates when they react to the currency.
                    onRatesLoaded()
                    // On the currency path above, fiatCurrency is assigned before RatesEvent is
                    // dispatched, and this non-null assertion relies on that.
                    onCurrencyChanged(fiatCurrency!!)
                  },
                  null,
              )
    }
  }

  fun findRateForCrypto(crypto: Currency.Crypto): Double {
    // Compares the rate's source systemCode with the crypto code's value and takes the first hit.
    // With no hit, or an empty list, the rate is null and orZero gives the result.
    val rateData = rates.firstOrNull { it.sourceCurrency.systemCode == crypto.code.value }
    return rateData?.rate.orZero()
  }

  fun findRateForStaking(staking: Staking): Double {
    return findRateForCrypto(staking.currency)
  }

  fun formatStakingAmount(
    staking: Staking,
    amount: Double,
    showCode: Boolean = true,
    showPlus: Boolean = false,
    usdtSixDigits: Boolean = true,
    grouped: Boolean = false,
  ): String {
    return formatCryptoAmount(
        staking.currency,
        amount,
        showCode,
        showPlus,
        usdtSixDigits,
        grouped,
    )
  }

  fun formatOfferAmount(
    offer: StakingOffer,
    amount: Double,
    showCode: Boolean = true,
    showPlus: Boolean = false,
    usdtSixDigits: Boolean = true,
  ): String {
    // Offers are always formatted ungrouped, unlike formatStakingAmount, which passes its grouped
    // flag through.
    return formatCryptoAmount(
        offer.currency,
        amount,
        showCode,
        showPlus,
        usdtSixDigits,
        grouped = false,
    )
  }

  companion object {
    fun formatCryptoAmount(
      crypto: Currency.Crypto,
      amount: Double,
      showCode: Boolean,
      showPlus: Boolean,
      usdtSixDigits: Boolean,
      grouped: Boolean,
    ): String {
      // USDT gets six decimals only when usdtSixDigits is true. Every other crypto, and USDT with
      // the flag off, goes through formatCrypto.
      val formattedAmount =
          if (usdtSixDigits && crypto.code.value == CryptoCurrencyCode.USDT.systemCode) {
            CurrencyFormatter.formatDecimal(amount, 6, grouped)
          } else {
            CurrencyFormatter.formatCrypto(crypto, amount, grouped)
          }

      val prefix = if (showPlus) "+ " else ""
      // Example: USDT with showPlus and showCode true gives "+ ", then the six-decimal amount, a
      // space and the code's string form.
      val suffix = if (showCode) " ${crypto.code}" else ""

      return "$prefix$formattedAmount$suffix"
    }

    /**
     * A null count picks its own resource with an empty argument. Otherwise, in each plusRequests
     * variant, exactly 1 picks one resource and any other count, 0 included, picks the other.
     */
    fun buildQuantityText(count: Int?, plusRequests: Boolean): StringResource {
      val resId =
          if (count == null) {
            2131887984
          } else if (plusRequests) {
            if (count == 1) 2131887962 else 2131887963
          } else {
            if (count == 1) 2131887972 else 2131887973
          }
      return StringResource(resId, count?.toString().orEmpty())
    }

    fun getTypeTitleRes(type: Staking.Type): Int {
      // The when has no else branch, so a new Staking.Type value must be mapped here and in
      // getTypeIconRes. EVM shares FIXED's resource and SOLANA shares FLEXIBLE's.
      return when (type) {
        Staking.Type.EVM,
        Staking.Type.FIXED -> 2131887979
        Staking.Type.SOLANA,
        Staking.Type.FLEXIBLE -> 2131887984
      }
    }

    fun getTypeIconRes(type: Staking.Type): Int {
      return when (type) {
        Staking.Type.EVM,
        Staking.Type.FIXED -> 2131231398
        Staking.Type.SOLANA,
        Staking.Type.FLEXIBLE -> 2131231534
      }
    }
  }
}
