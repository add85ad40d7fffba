/*
 * Builds the trading-information screen for a currency from two mediator lookups, token info and
 * token quote. Both lookups are keyed by the currency's system code, and the result is posted as
 * ShowTokenInfoStateEffect.
 */
package app.exchange8

import app.flow5.AccountMediator
import com.jalronex.domain.entities.screens.transaction.TradingInfoScreenData
import com.jalronex.presentation.R
import app.currency2.CurrencyFormatter

/** Loads token info and quote and posts the formatted screen data */
internal suspend fun loadTokenInfoCoroutine(p: TradingInformationEvent, viewModel: ExchangeChartViewModel): Any? {
    // The same system code keys both lookups and is appended as the unit of the supply figures.
    val address = p.currency.systemCode
    // A null result from either lookup ends the call with no event posted.
    val tokenInfo = (viewModel.interactor as AccountMediator).cryptoCurrencyMediator.getTokenInfo(address) ?: return Unit
    val tokenQuote = (viewModel.interactor as AccountMediator).cryptoCurrencyMediator.getTokenQuote(address) ?: return Unit
    // Market cap, supplies and volume are cut to whole numbers by toLong before grouping, so
    // 1234.9 is grouped as 1234. The sign prefix and the colour both depend on volumeChange24h.
    // Only a value above 0.0 gets an explicit plus and the green colour, while zero and negative
    // values get no added plus and the red colour.
    val event = ShowTokenInfoStateEffect(
        TradingInfoScreenData(marketCap="$ ${CurrencyFormatter.formatGrouped(tokenQuote.marketCap.toLong())}",
                              circulatingSupply="${CurrencyFormatter.formatGrouped(tokenQuote.circulatingSupply.toLong())} $address",
                              totalSupply="${CurrencyFormatter.formatGrouped(tokenQuote.totalSupply.toLong())} $address",
                              supplyPercentage="(${CurrencyFormatter.formatDecimal(tokenQuote.circulatingSupplyPercent, 2, false)}%)",
                              percentChange = if (tokenQuote.volumeChange24h > 0.0) {
                                  "(+${CurrencyFormatter.formatDecimal(tokenQuote.volumeChange24h, 2, false)}%)"
                              } else "(${CurrencyFormatter.formatDecimal(tokenQuote.volumeChange24h, 2, false)}%)",
                              volume24h="$ ${CurrencyFormatter.formatGrouped(tokenQuote.volume24h.toLong())}",
                              description=tokenInfo.info,
                              percentColor= if (tokenQuote.volumeChange24h > 0.0) R.color.color_green_sparkline else R.color.color_red_sparkline
        )
    )
    viewModel.postEvent(event)
    return Unit
}
