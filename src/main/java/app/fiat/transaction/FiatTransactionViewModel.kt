/*
 * Drives the fiat transaction detail screen through a chain of events. A DataEvent stores the
 * transaction and starts the chain. The default currency is fetched first. Once it arrives, two
 * requests run: one for the current default-currency rate of the transaction's currency, and one
 * for the historical rate to the default currency at the transaction's creation time. Each result
 * is kept in a mutable field and dispatches ClaimRewardContinuation, which rebuilds
 * FiatTransactionState from those fields. The state is therefore rebuilt once per arriving rate,
 * and the detail rows stay empty until both rates are present. Navigation, share and locale events
 * are handled separately from this chain.
 */
package app.fiat.transaction

import app.currency.ui.getIcon
import app.currency2.formatCurrency
import app.currency2.formatFiat
import app.currency2.formatWithSymbol
import app.dispatchers.AppDispatchers
import com.jalronex.application.ui.base.events.BaseEvent
import app.keyboard.EmptyText
import app.keyboard.StringResource
import com.jalronex.domain.mediators.WalletMediator
import app.state.BaseState
import app.support2.NumericUtils
import app.ui2.ErrorType
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.getData
import app.viewmodel5.getWithLoadingState
import app.wallet.WalletMediatorHolder
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.fait.transaction.FiatTransactionStatus
import com.jalronex.domain.enums.fait.transaction.FiatTransactionType
import com.jalronex.domain.enums.transaction.FiatTransactionDirection
import effects.LoadingState
import effects.MessageEffect
import kotlin.math.abs

/**
 * The state handed to the base class must be a FiatTransactionState, because every update below
 * casts the current state to that type before copying it.
 */
public class FiatTransactionViewModel(
    dispatchers: AppDispatchers,
    walletMediator: WalletMediatorHolder,
    state: BaseState
) : LogoutViewModel(dispatchers, walletMediator, state) {
    /**
     * Set only by DataEvent. Every load and the state rebuild read it, and each of them does
     * nothing while it is null.
     */
    private var transactionData: FiatTransactionData? = null
    /**
     * Filled by LoadData. LoadCounterRate quietly skips its request while this is still null.
     */
    private var defaultCurrency: Currency.Fiat? = null
    /**
     * Current rate for the transaction's currency, filled by AskForDefaulCurrency. The converted
     * amount for non-SWAP, non-EXCHANGE transactions and the detail rows both depend on it.
     */
    private var rate: RateData? = null
    /**
     * Historical rate at the transaction's creation time, filled by LoadCounterRate. Detail rows
     * are built only once both this and rate are set.
     */
    private var counterRate: RateData? = null

    /**
     * Events feed each other through dispatchEvent in the order DataEvent, LoadData, then
     * AskForDefaulCurrency and LoadCounterRate, each of which ends in ClaimRewardContinuation.
     * Dispatching a later step on its own runs it with whatever fields happen to be set already.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                transactionData = event.transactionData
                dispatchEvent(UiEvent.LoadData)
            }

            is UiEvent.LoadData -> {
                // The mediator is reached by casting interactor, so the interactor held by the
                // base class must be a WalletMediatorHolder or this throws ClassCastException. The
                // same cast and the same enabled = false wrapper pattern appear in every request
                // below.
                getWithLoadingState(event, (interactor as WalletMediatorHolder).getDefaultCurrency()).apply {
                    enabled = false
                }.getData {
                    defaultCurrency = it
                    // Both follow-up loads are dispatched together and may complete in either
                    // order. Each one triggers its own rebuild when its result arrives.
                    dispatchEvent(UiEvent.AskForDefaulCurrency)
                    dispatchEvent(UiEvent.LoadCounterRate)
                }
            }

            is UiEvent.ClaimRewardContinuation -> {
                // With no transaction set, the whole rebuild is skipped, and the loading state
                // below is not cleared either.
                if (transactionData != null) {
                    updateState {
                        // The top amount shows the sender side for SWAP and EXCHANGE. For other
                        // types it shows the transaction's own currency plus a converted value.
                        val amountData = transactionData?.let { transaction ->
                            when (transaction.type) {
                                FiatTransactionType.SWAP,
                                FiatTransactionType.EXCHANGE -> {
                                    transaction.senderCurrency?.let {
                                        // transaction.amount belongs to the side that matches the
                                        // direction, so the sender side uses correspondentAmount
                                        // when the transaction was RECEIVED. For example, SENT
                                        // with amount -100 and correspondentAmount 90 shows 100
                                        // here and 90 in amount2Data. A missing senderCurrency
                                        // makes amountData null.
                                        val sum = if (
                                            transaction.direction == FiatTransactionDirection.RECEIVED
                                        ) {
                                            transaction.correspondentAmount
                                        } else {
                                            transaction.amount
                                        }
                                        AmountData(
                                            if (transaction.type == FiatTransactionType.SWAP) {
                                                R.string.you_sent
                                            } else {
                                                R.string.you_sell
                                            },
                                            it.getIcon(),
                                            it.code.value,
                                            it.formatCurrency(abs(sum), trimZeros = true),
                                            null
                                        )
                                    }
                                }

                                else -> rate?.let { rate ->
                                    AmountData(
                                        if (transaction.type == FiatTransactionType.INCOMING ||
                                            transaction.type == FiatTransactionType.DEPOSIT
                                        ) {
                                            // This branch yields a value only once rate is loaded;
                                            // until then amountData is null. Its last argument
                                            // converts abs(amount) by rate.rate into
                                            // rate.targetCurrency, so rate 1.1 and amount -50 give
                                            // 55.0 with the target symbol. That converted value is
                                            // null when the source and target currencies match.
                                            R.string.amount_paid
                                        } else {
                                            R.string.swap_to
                                        },
                                        transaction.currency.getIcon(),
                                        transaction.currency.code.value,
                                        transaction.currency.formatFiat(
                                            abs(transaction.amount),
                                            trimZeros = true
                                        ),
                                        if (rate.sourceCurrency == rate.targetCurrency) null
                                        else (NumericUtils.toDouble(rate.rate) * abs(transaction.amount))
                                            .formatWithSymbol(rate.targetCurrency)
                                    )
                                }
                            }
                        }

                        // The second amount exists only for SWAP and EXCHANGE and shows the
                        // receiver side. It mirrors the rule above: a SENT transaction uses
                        // correspondentAmount here and amount on the sender side.
                        val amount2Data = transactionData?.let { transaction ->
                            when (transaction.type) {
                                FiatTransactionType.SWAP,
                                FiatTransactionType.EXCHANGE -> {
                                    transaction.receiverCurrency?.let {
                                        val sum = if (
                                            transaction.direction == FiatTransactionDirection.SENT
                                        ) {
                                            transaction.correspondentAmount
                                        } else {
                                            transaction.amount
                                        }
                                        AmountData(
                                            if (transaction.type == FiatTransactionType.SWAP) {
                                                R.string.amount_received
                                            } else {
                                                R.string.you_received
                                            },
                                            it.getIcon(),
                                            it.code.value,
                                            it.formatCurrency(abs(sum), trimZeros = true),
                                            null
                                        )
                                    }
                                }

                                else -> null
                            }
                        }

                        // Detail rows need both rates. Until the second request returns, the list
                        // is empty, and the next rebuild fills it in.
                        val items = transactionData?.let { transaction ->
                            val rate = rate
                            // Local copies let the mutable fields smart-cast to non-null before
                            // they are passed to the builder.
                            val counterRate = counterRate
                            if (rate == null || counterRate == null) emptyList()
                            else TransactionDetailItemBuilder(rate, counterRate, transaction)
                                .run {
                                    // Each type picks its own set of DetailItemKind values. Only
                                    // SWAP asks for AMOUNT, only the fallback branch asks for
                                    // TOTAL, and only INCOMING, DEPOSIT and the fallback ask for
                                    // IBAN and DESCRIPTION.
                                    when (transaction.type) {
                                        FiatTransactionType.INCOMING,
                                        FiatTransactionType.DEPOSIT -> {
                                            buildDetailItems(
                                                DetailItemKind.STATUS,
                                                DetailItemKind.TIME,
                                                DetailItemKind.IBAN,
                                                DetailItemKind.DESCRIPTION,
                                                DetailItemKind.ID,
                                            )
                                        }

                                        FiatTransactionType.SWAP -> {
                                            buildDetailItems(
                                                DetailItemKind.STATUS,
                                                DetailItemKind.FEE,
                                                DetailItemKind.RATE,
                                                DetailItemKind.AMOUNT,
                                                DetailItemKind.TIME,
                                                DetailItemKind.ID,
                                            )
                                        }

                                        FiatTransactionType.EXCHANGE -> {
                                            // TIME_TERMINATE is requested only while an exchange is
                                            // ON_HOLD.
                                            if (transaction.status == FiatTransactionStatus.ON_HOLD) {
                                                buildDetailItems(
                                                    DetailItemKind.STATUS,
                                                    DetailItemKind.FEE,
                                                    DetailItemKind.RATE,
                                                    DetailItemKind.TIME,
                                                    DetailItemKind.TIME_TERMINATE,
                                                    DetailItemKind.ID,
                                                )
                                            } else {
                                                buildDetailItems(
                                                    DetailItemKind.STATUS,
                                                    DetailItemKind.FEE,
                                                    DetailItemKind.RATE,
                                                    DetailItemKind.TIME,
                                                    DetailItemKind.ID,
                                                )
                                            }
                                        }

                                        else -> {
                                            // Any type not matched above gets FEE and TOTAL in
                                            // addition to the IBAN and DESCRIPTION rows that
                                            // INCOMING uses.
                                            buildDetailItems(
                                                DetailItemKind.STATUS,
                                                DetailItemKind.FEE,
                                                DetailItemKind.TOTAL,
                                                DetailItemKind.TIME,
                                                DetailItemKind.IBAN,
                                                DetailItemKind.DESCRIPTION,
                                                DetailItemKind.ID,
                                            )
                                        }
                                    }
                                }
                        } ?: emptyList()

                        (it as FiatTransactionState).copy(
                            isShareVisible = true,
                            amountData = amountData,
                            amount2Data = amount2Data,
                            toolbarTitleProvider = transactionData?.let {
                                // The toolbar and title texts use currency.name, not the code
                                // value shown in the amount blocks.
                                StringResource(R.string.tx_hash_with_symbol, it.currency.name)
                            } ?: EmptyText,
                            titleProvider = transactionData?.let {
                                val name = it.currency.name
                                when (it.type) {
                                    FiatTransactionType.EXCHANGE -> {
                                        // For EXCHANGE the title follows the direction: RECEIVED
                                        // maps to the as_sold text and SENT maps to the
                                        // as_received text. Any other direction leaves the title
                                        // empty.
                                        when (it.direction) {
                                            FiatTransactionDirection.RECEIVED -> {
                                                StringResource(R.string.ewallet_exchange_as_sold)
                                            }

                                            FiatTransactionDirection.SENT -> {
                                                StringResource(R.string.ewallet_exchange_as_received)
                                            }

                                            else -> EmptyText
                                        }
                                    }

                                    FiatTransactionType.INCOMING,
                                    FiatTransactionType.DEPOSIT -> {
                                        StringResource(R.string.redeemed_x, name)
                                    }

                                    FiatTransactionType.SWAP -> {
                                        StringResource(R.string.swap_received)
                                    }

                                    else -> {
                                        StringResource(R.string.delivered_x, name)
                                    }
                                }
                            } ?: EmptyText,
                            items = items
                        )
                    }
                    // Emitted after every rebuild, which means once per arriving rate, since each
                    // of the two rate loads dispatches its own rebuild.
                    emitEffect(LoadingState(false))
                }
            }

            is UiEvent.Back -> {
                // Back and Close send two different actions, NavigateBack and BackAction.
                sendAction(Action.NavigateBack)
            }

            is UiEvent.Close -> {
                sendAction(BackAction)
            }

            is UiEvent.Share -> {
                // Share only shows an info message here; no share content is built in this class.
                emitEffect(MessageEffect(StringResource(R.string.message_share_success), ErrorType.INFO))
            }

            is UiEvent.AskForDefaulCurrency -> {
                // Without a transaction, no rate is requested and no rebuild follows.
                transactionData?.let { transaction ->
                    getWithLoadingState(
                        event,
                        (interactor as WalletMediatorHolder).getDefaultCurrencyRate(transaction.currency)
                    ).apply {
                        enabled = false
                    }.getData {
                        // Only rate is updated here. The rebuild reuses whatever counterRate is
                        // already stored, which may still be null.
                        rate = it
                        dispatchEvent(UiEvent.ClaimRewardContinuation)
                    }
                }
            }

            is UiEvent.LoadCounterRate -> {
                // Needs both the transaction and the default currency. If this event is handled
                // before LoadData has stored defaultCurrency, it is dropped and nothing in this
                // class retries it.
                transactionData?.let { transaction ->
                    defaultCurrency?.let { defaultCurrency ->
                        // Rate to the default currency at the moment the transaction was created
                        val timestamp = transaction.createdAt.toEpochMilliseconds()
                        // getHistoryRate takes the source currency, the target currency and the
                        // epoch-millisecond timestamp, in that order.
                        val rateFlow = (interactor as WalletMediatorHolder).getHistoryRate(
                            transaction.currency,
                            defaultCurrency,
                            timestamp
                        )
                        getWithLoadingState(event, rateFlow).apply {
                            enabled = false
                        }.getData {
                            counterRate = it
                            dispatchEvent(UiEvent.ClaimRewardContinuation)
                        }
                    }
                }
            }

            is UiEvent.LoadLocale -> {
                // Runs outside the load chain and replaces only vengaLocale in the current state,
                // leaving every other field as it is.
                launchCoroutine(event) {
                    val locale = (interactor as WalletMediatorHolder).getLocale()
                    updateState { (it as FiatTransactionState).copy(vengaLocale = locale) }
                }.start()
            }
        }
    }
}
