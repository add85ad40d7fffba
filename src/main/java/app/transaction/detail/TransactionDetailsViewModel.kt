/*
 * Drives the transaction details screen by taking screen events, loading one transaction and
 * turning it into a headline, a title and a list of detail rows held in TransactionState2. A
 * DataEvent must come first, because it stores the wallet, the transaction ids and the opening
 * source that later events read, and the flow it starts hands its results to ConfigHandler kind 0.
 * BuyEvent then reads the transaction and its three rate fields, which must already be assigned,
 * and picks texts and rows by subtype, status, direction and staking type before clearing the
 * loading effect. Other events navigate, show a copied message, or cancel a transfer and reload.
 */
package app.transaction.detail

import com.jalronex.application.R

import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.firstOrNull
import app.flow4.TransactionFeeHelper
import app.keyboard.StringResource
import app.transaction.detail.TransactionDetailRow.*
import app.ui2.ErrorType
import app.viewmodel5.LogoutViewModel
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.Transaction.Buy
import com.jalronex.domain.entities.data.transaction.Transaction.ChallengeReward
import com.jalronex.domain.entities.data.transaction.Transaction.ClaimRewards
import com.jalronex.domain.entities.data.transaction.Transaction.Deposit
import com.jalronex.domain.entities.data.transaction.Transaction.Exchange
import com.jalronex.domain.entities.data.transaction.Transaction.PartUnstake
import com.jalronex.domain.entities.data.transaction.Transaction.Sell
import com.jalronex.domain.entities.data.transaction.Transaction.Stake
import com.jalronex.domain.entities.data.transaction.Transaction.StakeMore
import com.jalronex.domain.entities.data.transaction.Transaction.Transfer
import com.jalronex.domain.entities.data.transaction.Transaction.TransferInternal
import com.jalronex.domain.entities.data.transaction.Transaction.Unstake
import com.jalronex.domain.entities.data.transaction.TransactionIds
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.enums.transaction.TransactionDirection
import com.jalronex.domain.enums.transaction.TransactionStatus
import effects.LoadingState
import effects.MessageEffect
import app.dispatchers.AppDispatchers
import app.state.BaseState
import app.analytics.AnalyticsTracker
import com.jalronex.domain.mediators.isQuickBuyFlowEnabled
import com.jalronex.domain.mediators.isSellCryptoFlowEnabled
import currencyselect.onFinish

/**
 * Hands its dispatchers, analytics tracker and state straight to LogoutViewModel and keeps none of
 * them itself.
 */
class TransactionDetailsViewModel(
    schedulers: AppDispatchers,
    squashSchedulers: AnalyticsTracker,
    prefs: BaseState
) : LogoutViewModel(schedulers, squashSchedulers, prefs) {

    /**
     * Only DataEvent assigns openedFrom, walletUuid and transactionIds, so any event that reads
     * them before the first DataEvent throws UninitializedPropertyAccessException.
     */
    private lateinit var openedFrom: OpenedFrom
    private lateinit var transactionIds: TransactionIds

    /**
     * Nothing in this class assigns these, so they must be set from outside before BuyEvent,
     * ConfirmEvent2, ErrorCause, isFiatFeeVisible or resolveHeadline read them.
     */
    lateinit var transaction: Transaction
    lateinit var currentRateData: RateData
    lateinit var transactionRateData: RateData

    /**
     * Backing field for feeRateData; BuyEvent passes it to TransactionRowFactory, so it must be
     * assigned through that property first.
     */
    private lateinit var feeRateDate: RateData

    /** The fee's rate under the name the load handler (TransactionScreenHandler kind 0) sets it by. */
    var feeRateData: RateData
        get() = feeRateDate
        set(value) {
            feeRateDate = value
        }

    private lateinit var walletUuid: String

    /**
     * This when is a statement with no else, so an event matching none of the branches is ignored.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is StartCelebration -> {
                navigate(BackAction)
            }

            is AccountRepository -> {
                navigate(RestoreAction)
            }

            is AppUserDtoCompanion -> {
                navigate(StartTransactionCounterparty(transactionIds))
            }

            is ConfirmEvent -> {
                navigate(DismissAction)
            }

            is DataEvent -> {
                // These are stored before loading starts because the other handlers, and the
                // reload in CancelTransferEvent, read them.
                openedFrom = event.openedFrom
                walletUuid = event.walletUuid
                val transactionUuid = event.transactionUuid
                transactionIds = TransactionIds(walletUuid, transactionUuid)

                // The cast assumes the inherited interactor is a TransactionFeeHelper; any other
                // type throws ClassCastException here and in isFiatFeeVisible.
                val interactor = interactor as TransactionFeeHelper
                // flatMapLatest cancels a running loadTransactionDetails whenever getTransaction
                // emits a newer transaction, so only the latest one's details reach ConfigHandler
                // kind 0.
                collectFlow(
                    event,
                    interactor.transactionRepository
                        .getTransaction(walletUuid, transactionUuid)
                        .flatMapLatest { interactor.loadTransactionDetails(it) }
                ).onResult(ConfigHandler(this, 0))
            }

            is ConfirmEvent2 -> {
                launchCoroutine(event) {
                    // Copies the current transaction property into state, then attaches
                    // ConfigHandler kind 1 through onFinish.
                    updateState { (it as TransactionState2).copy(transaction = transaction) }
                }.onFinish(ConfigHandler(this, 1))
            }

            is BuyEvent -> {
                launchCoroutine(event) {
                    // The property is read once into a local, so the branches below see one fixed
                    // transaction and can smart-cast it; a var property cannot be smart-cast.
                    val transaction = transaction
                    // This when is an expression without else, so it must cover every OpenedFrom
                    // value, and a new value will not compile until a headline is chosen for it
                    // here.
                    val titleRes = when (openedFrom) {
                        OpenedFrom.WALLET, OpenedFrom.STAKING_REWARDS, OpenedFrom.ORDER_HISTORY,
                        OpenedFrom.DASHBOARD -> {
                            // For these four sources, a status that still needs counterparty info,
                            // a signature or a liveness check picks the completed_status text; any
                            // other status picks received_status, both filled with the currency
                            // name.
                            if (transaction.status.isNeedCounterpartyInfo || transaction.status.isNeedSignature || transaction.status.isLivenessCheck) {
                                StringResource(R.string.screen_transaction_details_completed_status, transaction.currency.name)
                            } else {
                                StringResource(R.string.screen_transaction_details_received_status, transaction.currency.name)
                            }
                        }
                        OpenedFrom.NOTIFICATION_DETAILS -> {
                            StringResource(2131888256)
                        }
                        OpenedFrom.ON_CREATE_TRANSACTION -> {
                            StringResource(R.string.screen_transaction_details_just_created_status)
                        }

                    }
                    // The title depends on the subtype through resolveHeadline, while the headline
                    // depends on where the screen was opened.
                    val title = resolveHeadline()
                    // Each updateState copies the current TransactionState2, so fields set by
                    // earlier calls survive; the cast fails if the state holds another type.
                    updateState {
                        (it as TransactionState2).copy(
                            headline = titleRes,
                            title = title,
                            showStripe = transaction.type.isTransfer
                        )
                    }

                    // showDummy is true only for a transfer-type transaction whose status is
                    // EMAIL_CONFIRMATION.
                    val showDummy = transaction.type.isTransfer && transaction.status == TransactionStatus.EMAIL_CONFIRMATION
                    updateState {
                        (it as TransactionState2).copy(showDummy = showDummy)
                    }

                    // compact takes isFiatFeeVisible's result, so it is true only for an EUR
                    // exchange with a sell or quick-buy toggle on; all three rate fields must be
                    // set by now.
                    val mapper = TransactionRowFactory(
                        transaction = transaction,
                        currentRateData = currentRateData,
                        transactionRateData = transactionRateData,
                        feeRateData = feeRateDate,
                        compact = isFiatFeeVisible(),
                        openedFrom = openedFrom
                    )

                    // Row sets differ by subtype and state. For example, a received internal
                    // transfer has no Fee or Amount rows, and a challenge reward shows only
                    // its name, time and id.
                    val rows = when (transaction) {
                        is Transfer -> {
                            mapper.buildRows(
                                Status, Fee, Amount, AmountFiat, Datetime, Address, TxId, Description, OrderId,
                            )
                        }
                        is TransferInternal -> {
                            when (transaction.direction) {
                                TransactionDirection.SENT -> mapper.buildRows(
                                    Status, Fee, Amount, AmountFiat, Datetime, Address, TxId, Description, OrderId,
                                )
                                TransactionDirection.RECEIVED -> mapper.buildRows(
                                    Status, AmountFiat, Datetime, Address, TxId, Description, OrderId,
                                )
                            }
                        }
                        is Deposit -> {
                            mapper.buildRows(
                                Status, AmountFiat, Datetime, Address, TxId, Description, OrderId
                            )
                        }

                        is Buy, is Sell -> {
                            // A pending buy or sell has no Price row.
                            if (transaction.status == TransactionStatus.PENDING) {
                                mapper.buildRows(
                                    Status, CurrentValue, Datetime, OrderId, Provider, ProviderTxId,
                                )
                            } else {
                                mapper.buildRows(
                                    Status, CurrentValue, Price, Datetime, OrderId, Provider, ProviderTxId,
                                )
                            }

                        }
                        is Exchange -> {
                            // Exchanges opened from order history drop AmountFiat and gain
                            // ExecutedDateTime, but only once DONE. All other exchanges show
                            // AmountFiat.
                            if (transaction.isFromOrderHistoryOrExchange(openedFrom)) {
                                if (this@TransactionDetailsViewModel.transaction.status == TransactionStatus.DONE) {
                                    mapper.buildRows(
                                        Status, Fee, Price, Datetime, ExecutedDateTime, OrderId,
                                    )
                                } else {
                                    mapper.buildRows(
                                        Status, Fee, Price, Datetime, OrderId,
                                    )
                                }
                            } else {
                                mapper.buildRows(
                                    Status, Fee, Price, AmountFiat, Datetime, OrderId,
                                )
                            }
                        }
                        is Stake -> {
                            // FIXED and EVM stakes add Apr and AmountFiat to the four rows that
                            // FLEXIBLE and SOLANA stakes show; with no else, a new Staking.Type
                            // must be handled here before this compiles.
                            when (transaction.stakingType) {
                                Staking.Type.FIXED,
                                Staking.Type.EVM -> mapper.buildRows(
                                    Status, Apr, AmountFiat, StakingPeriod, Datetime, OrderId,
                                )
                                Staking.Type.FLEXIBLE,
                                Staking.Type.SOLANA -> mapper.buildRows(
                                    Status, StakingPeriod, Datetime, OrderId,
                                )
                            }
                        }
                        is StakeMore, is PartUnstake -> {
                            // StakeMore and PartUnstake show the same four rows whatever their
                            // staking type.
                            mapper.buildRows(
                                Status, StakingPeriod, Datetime, OrderId,
                            )
                        }
                        is Unstake -> {
                            // Unstake uses the same split as Stake, but here only the Apr row
                            // differs between the two groups.
                            when (transaction.stakingType) {
                                Staking.Type.FIXED,
                                Staking.Type.EVM -> mapper.buildRows(
                                    Status, Apr, LockedAmount, Rewards, RewardsFiat, StakingPeriod, Datetime, OrderId,
                                )
                                Staking.Type.FLEXIBLE,
                                Staking.Type.SOLANA -> mapper.buildRows(
                                    Status, LockedAmount, Rewards, RewardsFiat, StakingPeriod, Datetime, OrderId,
                                )
                            }
                        }
                        is ClaimRewards -> {
                            mapper.buildRows(
                                Status, RewardsFiat, StakingPeriod, Datetime, OrderId,
                            )
                        }
                        is ChallengeReward -> {
                            mapper.buildRows(
                                ChallengeName, Datetime, ChallengeUuid,
                            )
                        }
                    }

                    // The rows are written last, after the headline and showDummy updates, and
                    // only then is the loading effect cleared.
                    updateState {
                        (it as TransactionState2).copy(details = rows)
                    }
                    // Turns off the loading state that FetchChallengesContinuation switches on.
                    emitEffect(LoadingState(false))
                }.start()
            }

            is CancelTransferEvent -> {
                launchCoroutine(event) {
                    // After cancelling, dispatches DataEvent again with the saved ids and opening
                    // source, so the screen reloads the transaction through the same flow as the
                    // first open.
                    cancelTransfer(this@TransactionDetailsViewModel)
                    dispatchEvent(DataEvent(openedFrom, walletUuid, transactionIds.transactionUuid))
                }.start()
            }

            is DashboardEvent -> {
                // Answers the DashboardEvent that ClipboardCopyAction sends in mode 0 with an
                // informational message.
                emitEffect(MessageEffect(StringResource(R.string.all_copied_to_buffer), ErrorType.INFO))
            }

            is ErrorCause -> {
                // The transaction id comes from the loaded transaction rather than transactionIds,
                // so transaction must be set before this event arrives.
                val transactionUuid = transaction.uuid
                navigate(VerifyWallet(walletUuid, transactionUuid))
            }

            is FetchChallengesContinuation -> {
                launchCoroutine(event) {
                    emitEffect(LoadingState(true))
                }.start()
            }
        }
    }

    /**
     * Returns true only when the transaction is an Exchange whose correspondent currency has EUR's
     * system code and either toggle's first value is true. For example, an EUR exchange with sell
     * off and quick buy on gives true, while a USD exchange gives false whatever the toggles say.
     * Both toggles are read before the type check, even when the transaction is not an exchange.
     */
    suspend fun isFiatFeeVisible(): Boolean {
        // firstOrNull gives null for a flow that ends without emitting, and the check below treats
        // null like false, so quick buy is then read too.
        var isSellOrQuickBuyEnabled = (interactor as TransactionFeeHelper).featureToggles.isSellCryptoFlowEnabled().firstOrNull()
        if (isSellOrQuickBuyEnabled != true) { // Do not load QuickBuy, if SellCrypto is enabled
            isSellOrQuickBuyEnabled = (interactor as TransactionFeeHelper).featureToggles.isQuickBuyFlowEnabled().firstOrNull()
        }

        return if (transaction is Exchange) {
            // The explicit cast is needed because transaction is a var property, which Kotlin will
            // not smart-cast after the is check.
            val exchange = transaction as Exchange
            // A null correspondentCurrency gives a null code that never equals EUR's, so the
            // result is false.
            if (exchange.correspondentCurrency?.systemCode == FiatCurrencyCode.EUR.systemCode) {
                isSellOrQuickBuyEnabled == true
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Chooses the title text by subtype; only Exchange also depends on openedFrom and the feature
     * toggles. Branches that need subtype fields cast explicitly, since the subject is the mutable
     * property.
     */
    private suspend fun resolveHeadline(): StringResource {
        return when (transaction) {
            is Deposit -> {
                StringResource(R.string.screen_transaction_details_receive, transaction.currency.name)
            }
            is TransferInternal -> {
                val direction = (transaction as TransferInternal).direction
                if (direction.isSend) {
                    StringResource(
                        R.string.screen_transaction_details_send,
                        transaction.currency.name
                    )
                } else {
                    StringResource(R.string.screen_transaction_details_receive, transaction.currency.name)
                }
            }
            is Transfer -> {
                StringResource(R.string.screen_transaction_details_send, transaction.currency.name)
            }
            is Buy -> {
                StringResource(2131886469)
            }
            is Sell -> {
                StringResource(R.string.screen_transaction_sell)
            }
            is Exchange -> {
                return when {
                    // For exchanges that isFromOrderHistoryOrExchange matches, a send shows a sell
                    // title and any other direction shows the buy title; all other exchanges get
                    // the generic exchange title.
                    transaction.isFromOrderHistoryOrExchange(openedFrom) -> {

                        if ((transaction as Exchange).direction.isSend) {
                            val isSellEnabled = isFiatFeeVisible()
                            // isSellEnabled holds isFiatFeeVisible's result, so a send whose
                            // correspondent currency is not EUR always takes
                            // composable_transaction_sell_title.
                            val id = if (!isSellEnabled) {
                                R.string.composable_transaction_sell_title
                            } else {
                                R.string.screen_transaction_sell
                            }
                            StringResource(id)
                        } else {
                            StringResource(R.string.composable_transaction_buy_title)
                        }
                    }

                    else -> {
                        StringResource(R.string.parameters_transaction_details_exchange_title)
                    }
                }
            }
            is Stake, is StakeMore -> {
                StringResource(R.string.screen_transaction_details_stake, transaction.currency.name)
            }
            is Unstake, is PartUnstake -> {
                StringResource(R.string.screen_transaction_details_unstake_rewards)
            }
            is ClaimRewards -> {
                StringResource(R.string.screen_transaction_details_claim_rewards, transaction.currency.name)
            }
            is ChallengeReward -> {
                StringResource(R.string.create_stake_success_challenge_title)
            }
        }
    }

    /** The screen's state, read as the transaction details state. */
    @Suppress("UNCHECKED_CAST")
    val state: kotlinx.coroutines.flow.StateFlow<TransactionState2>
        get() = stateFlow as kotlinx.coroutines.flow.StateFlow<TransactionState2>

    /**
     * Lets code outside the class reach the private resolveHeadline; transaction must be set, and
     * for exchanges openedFrom as well.
     */
    companion object {
        /** The static form of resolveHeadline that HeadlineContinuation resumes. */
        @JvmStatic
        suspend fun resolveHeadline(viewModel: TransactionDetailsViewModel): StringResource = viewModel.resolveHeadline()
    }
}
