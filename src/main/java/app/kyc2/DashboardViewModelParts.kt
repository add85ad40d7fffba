package app.kyc2

import app.currency.ui.getIcon
import com.jalronex.domain.entities.data.currency.Currency
import app.currency2.formatSignedPercent
import app.currency2.formatWithSymbol
import com.jalronex.application.R
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.enums.aml.SumsubVerificationStatus

/*
 * The names DashboardViewModel reads the market rates, the sorting and the profile's banners by.
 */

/** Whether the rate's coin is trade-only (hidden unless the trade-only assets are on). */
val RateData.isElbeTra: Boolean
    get() = sourceCurrency.isElbeTra()

/** The rate's 24 h change in percent (none counts as 0). */
val RateData.percentChange24h: Double
    get() = change ?: 0.0

/** The rate's coin as the popular coins name it (its system code, lower case). */
val RateData.id: String
    get() = sourceCurrency.systemCode.lowercase()

/**
 * The market rates in this option's order: by name, by price or by 24 h change (a missing price
 * counts as 0; ties by name). The options for wallet values keep the given order, and
 * TRADE_ONLY_FIRST puts the trade-only coins first.
 */
fun SortingOption.sort(rates: List<RateData>): List<RateData> {
    val byName = compareBy<RateData> { it.sourceCurrency.name }
    return when (this) {
        SortingOption.ALPHABETICALLY_A_TO_Z -> rates.sortedWith(byName)
        SortingOption.ALPHABETICALLY_Z_TO_A -> rates.sortedWith(byName.reversed())
        SortingOption.PRICE_HIGHEST_TO_LOWEST -> rates.sortedWith(compareByDescending<RateData> { it.rate ?: 0.0 }.then(byName))
        SortingOption.PRICE_LOWEST_TO_HIGHEST -> rates.sortedWith(compareBy<RateData> { it.rate ?: 0.0 }.then(byName))
        SortingOption.PRICE_CHANGE_24H_HIGHEST_TO_LOWEST -> rates.sortedWith(compareByDescending<RateData> { it.percentChange24h }.then(byName))
        SortingOption.PRICE_CHANGE_24H_LOWEST_TO_HIGHEST -> rates.sortedWith(compareBy<RateData> { it.percentChange24h }.then(byName))
        SortingOption.TRADE_ONLY_FIRST -> rates.sortedByDescending { it.isElbeTra }
        SortingOption.VALUE_LOWEST_TO_HIGHEST, SortingOption.VALUE_HIGHEST_TO_LOWEST -> rates
    }
}

/** A market rate as the dashboard's list shows it: price in the rate's currency, the change signed, green up and red down. */
fun RateData.toMarketRate(): Rate {
    val price = rate ?: 0.0
    val changeValue = percentChange24h
    return Rate(
        systemCode = sourceCurrency.systemCode,
        iconSource = sourceCurrency.getIcon(),
        currencyName = sourceCurrency.name,
        rateValue = price,
        rateText = price.formatWithSymbol(targetCurrency),
        changeBackgroundColorId = if (changeValue < 0) R.color.radical_red_fade else R.color.color_coin_green_fade,
        changeValue = changeValue,
        changeText = formatSignedPercent(changeValue, true),
    )
}

/** The EDD banner the profile's verification asks for: EDD documents pending or submitted, else none. */
val ProfileInfoData.AdditionalInfo.eddBanner: EddBanner?
    get() = when (sumsubVerificationStatus) {
        SumsubVerificationStatus.EDD_NONPEP_PENDING -> EddBanner.PENDING
        SumsubVerificationStatus.EDD_SUBMITTED -> EddBanner.SUBMITTED
        else -> null
    }

/** The coin chosen to buy. */
internal val CryptoToBuyChosenEvent.ticker: Currency.Crypto
    get() = currency

/** The coin chosen to sell. */
internal val CryptoToSellChosenEvent.ticker: Currency
    get() = currency

/** The market list's navigation (the view model's names). */
object MarketEffect {
    /** The buy screen for [cryptoToBuy] (the exchange in its buy mode). */
    data class StartBuyCurrency(val cryptoToBuy: Currency.Crypto) : FlowEvent

    /** The sell screen for [cryptoToSell] into [currencyTo] (the exchange in its sell mode). */
    data class StartSellCurrency(val cryptoToSell: Currency, val currencyTo: Currency) : FlowEvent

    /** A market row was tapped: the coin [ticker] (its system code), named [category] in the list. */
    data class SelectCategory(val ticker: String, val category: String) : FlowEvent
}

/** The tapped row's coin (its system code). */
internal val RateClickEvent.ticker: String
    get() = rate.systemCode

/** The tapped row's coin name. */
internal val RateClickEvent.category: String
    get() = rate.currencyName

/** The acquisition banner the profile names: none in this profile API (the banner drawn is LoadBuyCryptoStateAction's). */
val ProfileInfoData.AdditionalInfo.userAcquisitionBanner: AcquisitionBanner?
    get() = null

/** The remediation requests by id. */
enum class RemediationRequestId(val id: String) {
    TAX_INFO("TAX_INFO"),
}

/** The answers to a remediation request by id. */
enum class RemediationAnswerId(val id: String) {
    OPTION_1("OPTION_1"),
}
