/*
 * Builds domain fiat transactions for one wallet from V2 network records. Each record takes its
 * currency from the wallet, not from the record, and its receiver, sender and fee codes are looked
 * up in the supplied fiat and crypto lists. Times become epoch milliseconds and a missing type
 * becomes UNKNOWN. The list overload sends every record through the single-record map in order.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.network.fiat.transaction.v2.NwFiatTransactionDataV2
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType

class FiatTransactionMapper {

    /**
     * requireNotNull throws IllegalArgumentException when the uuid, the description or the wallet
     * currency is null. A missing terminatedAt stays null, and currency codes that match neither
     * list map to null.
     */
    fun map(
        walletData: FiatWalletData,
        fiatCurrencies: List<Currency.Fiat>,
        cryptoCurrencies: List<Currency.Crypto>,
        data: NwFiatTransactionDataV2
    ): FiatTransactionData = FiatTransactionData(
        uuid = requireNotNull(data.uuid),
        iban = data.additionalData.iban,
        currency = requireNotNull(walletData.currency),
        amount = data.amount,
        type = data.type ?: FiatTransactionType.UNKNOWN,
        status = data.status,
        description = requireNotNull(data.description),
        createdAtMillis = data.createdAt.toEpochMillis(),
        receiverCurrency = mapFind(
            code = data.additionalData.receiverCurrencyCode,
            fiatCurrencies = fiatCurrencies,
            cryptoCurrencies = cryptoCurrencies
        ),
        senderCurrency = mapFind(
            code = data.additionalData.senderCurrencyCode,
            fiatCurrencies = fiatCurrencies,
            cryptoCurrencies = cryptoCurrencies
        ),
        feeCurrency = mapFind(
            code = data.additionalData.feeCurrencyCode,
            fiatCurrencies = fiatCurrencies,
            cryptoCurrencies = cryptoCurrencies
        ),
        senderFiatExchangeRate = data.additionalData.senderFiatExchangeRate,
        receiverFiatExchangeRate = data.additionalData.receiverFiatExchangeRate,
        correspondentAmount = data.additionalData.correspondentAmount,
        terminatedAtMillis = data.additionalData.terminatedAt?.toEpochMillis(),
        fiatPaymentFee = data.additionalData.fiatPaymentFee,
        fee = data.additionalData.fee,
        orderId = data.additionalData.orderId,
        direction = data.additionalData.direction,
    )

    fun map(
        walletData: FiatWalletData,
        fiatCurrencies: List<Currency.Fiat>,
        cryptoCurrencies: List<Currency.Crypto>,
        transactionList: List<NwFiatTransactionDataV2>
    ): List<FiatTransactionData> = transactionList.map {
        // Each element goes through the single-record map, so no record is skipped. One record
        // that fails requireNotNull makes the whole call throw.
        map(
            walletData = walletData,
            fiatCurrencies = fiatCurrencies,
            cryptoCurrencies = cryptoCurrencies,
            data = it
        )
    }

    /**
     * Takes the first match in list order. The fiat list is searched before the crypto list, so a
     * code found in both resolves to the fiat currency.
     */
    private fun mapFind(
        code: CurrencyCode?,
        fiatCurrencies: List<Currency.Fiat>,
        cryptoCurrencies: List<Currency.Crypto>,
    ): Currency? {
        // A null code returns null without searching either list.
        if (code == null) {
            return null
        }

        return fiatCurrencies.find { it.code == code } ?: cryptoCurrencies.find { it.code == code }
    }
}
