/*
 * Drives a screen where the user names the other party of a crypto transaction and picks what kind
 * of wallet it went to or came from, either for an outgoing withdrawal or for an incoming deposit.
 * onEvent dispatches by event type. The data events fill the header, amount and detail rows of
 * TransactionCounterpartyState. The form events update the name, self-transfer and save flags, and
 * ContinueClickedEvent builds TransferCounterpartyData from them. The Continue step reads both the
 * screen state and the private fields, so WalletSelectedEvent must run before any name or Continue
 * logic. A loaded deposit makes Continue send the data to the server before navigating.
 */
package counterparty

import com.jalronex.application.R

import app.analytics.AnalyticsTracker
import app.currency.ui.getAccountUrl
import app.currency.ui.getIcon
import app.currency.ui.getTransactionUrl
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.draw.ResourceId
import app.interactor.TransferInteractorImpl as ConfirmEvent
import app.keyboard.MixedString
import app.keyboard.StringResource
import app.state.BaseState
import app.support2.ellipsizeMiddle
import app.viewmodel5.BaseViewModel
import app.viewmodel5.requestWithEvent
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import kotlinx.coroutines.flow.first
import kotlin.math.abs

/**
 * Requests reach the transaction and transfer repositories through interactor, cast to the type
 * imported as ConfirmEvent.
 */
class CounterpartyViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState
) : BaseViewModel(dispatchers, analyticsTracker, initialState) {

    /**
     * Set only by the deposit request's success handler. While it is null, Continue navigates at
     * once without sending anything.
     */
    private var deposit: Transaction.Deposit? = null
    
    /**
     * Set by WalletSelectedEvent. It must be assigned before hasCounterpartyInput is read with no
     * custom name selected, because reading a lateinit before assignment throws.
     */
    lateinit var inputName: String
    /**
     * Mirrors the chosen wallet's isOther flag and decides whether customName or inputName becomes
     * the wallet name on Continue.
     */
    private var isCustomNameSelected = false
    /**
     * Typed wallet name from WalletNameChangedEvent. It is read only while isCustomNameSelected is
     * true.
     */
    lateinit var customName: String
    /**
     * Copied from the chosen wallet's isCustodial and sent as is. The user-editable checkbox value
     * lives separately in isSaveInfoChecked.
     */
    var isSaveChecked = false
    /**
     * Assigned from outside this class and copied into counterpartyName when the self-transfer box
     * is checked, so it must be set before that event.
     */
    lateinit var customWalletName: String

    /**
     * Feeds isContinueEnabled. For example, with an other-wallet entry chosen and nothing typed,
     * customName is not initialized and the result is false. After typing "  " it is still false,
     * and after "My wallet" it is true.
     */
    val hasCounterpartyInput: Boolean
        get() {
            return if (isCustomNameSelected) {
                ::customName.isInitialized && customName.isNotBlank()
            } else {
                inputName.isNotBlank()
            }
        }

    /**
     * Each event is cast to TransferActionEvent, and every branch copies the state as
     * TransactionCounterpartyState, so both the events and the initial state must be of those
     * types.
     */
    override fun onEvent(event: BaseEvent) {
        when (val safeEvent = event as TransferActionEvent) {
            is WithdrawalDataEvent -> {
                val transferData = safeEvent.transferData
                // The address row always comes first. It is shortened in the middle for display
                // but links to the full address. A note row is added only for a non-blank
                // description.
                val items = buildList {
                    // Address
                    add(
                        ListItem(
                            iconRes = ResourceId(R.drawable.ic_address),
                            title = StringResource(R.string.wallet_address),
                            description = MixedString(exString = transferData.receiverAddress.ellipsizeMiddle()),
                            isLink = true,
                            linkUrl = getAccountUrl(
                                transferData.walletData.currency,
                                transferData.receiverAddress
                            )
                        )
                    )

                    // Description
                    // Keep note/description in transaction details if present
                    if (!transferData.description.isNullOrBlank()) {
                        add(
                            ListItem(
                                iconRes = ResourceId(R.drawable.ic_note),
                                title = StringResource(R.string.note),
                                description = MixedString(exString = transferData.description ?: "")
                            )
                        )
                    }
                }

                val currency = transferData.walletData.currency
                // abs drops the stored sign so that the "you sent" title alone gives the
                // direction. For example, -0.5 is shown as 0.5 formatted for the wallet's
                // currency.
                val formattedAmount = CurrencyFormatter.formatCrypto(currency, abs(transferData.amount), false)

                // The withdrawal view hides the toolbar and uses recipient wording. The deposit
                // branch sets the toolbar visible and uses sender wording.
                updateState { s ->
                    (s as TransactionCounterpartyState).copy(
                        isToolbarVisible = false,
                        titleProvider = StringResource(R.string.transaction_details),
                        amountTitleProvider = StringResource(R.string.you_sent),
                        currencyIconSource = currency.getIcon(),
                        currencyCode = currency.code.value,
                        amount = formattedAmount,
                        list = items,
                        counterpartyTitleProvider = StringResource(R.string.recipient_s_name),
                        counterpartyHintProvider = StringResource(R.string.specify_or_recipient_s_name),
                        checkboxTextProvider = StringResource(
                            R.string.select_if_outgoing_transaction_is_for_yourself
                        )
                    )
                }
            }

            is DepositDataEvent -> {
                val (transactionId, senderId) = safeEvent.transactionIds
                // first() takes the repository flow's first emission and stops collecting, so the
                // transaction is loaded once.
                val request = requestWithEvent(safeEvent, {
                    (interactor as ConfirmEvent).transactionRepository.getTransaction(transactionId, senderId).first()
                })
                request.enabled = false
                // The result is cast to Transaction.Deposit and kept in deposit, which later
                // switches Continue to the send-then-navigate path.
                request.launchWithSuccessHandler { data ->
                        val depositTransaction = data as Transaction.Deposit
                        deposit = depositTransaction
                        // The deposit's currency must be Currency.Crypto. Any other type makes the
                        // safe cast null, and !! then throws.
                        val depositCurrency = (depositTransaction.currency as? Currency.Crypto)!!

                        // Rows are the address, then the transaction id only when it is present,
                        // then the note only when it is non-blank. For example, a deposit with an
                        // id and a blank note gets two rows.
                        val items = buildList {
                            // Address
                            add(
                                ListItem(
                                    iconRes = ResourceId(R.drawable.ic_address),
                                    title = StringResource(R.string.wallet_address),
                                    description = MixedString(exString = depositTransaction.senderAddress.ellipsizeMiddle()),
                                    isLink = true,
                                    linkUrl = getAccountUrl(depositCurrency, depositTransaction.senderAddress)
                                )
                            )

                            // Transaction ID
                            if (depositTransaction.transactionId != null) {
                                add(
                                    ListItem(
                                        iconRes = ResourceId(R.drawable.ic_transaction_id),
                                        title = StringResource(R.string.transaction_id),
                                        description = MixedString(
                                            exString = depositTransaction.transactionId
                                                ?.ellipsizeMiddle() ?: ""
                                        ),
                                        isLink = true,
                                        linkUrl = getTransactionUrl(depositCurrency, depositTransaction.transactionId ?: "")
                                    )
                                )
                            }

                            // Description
                            if (depositTransaction.description.isNotBlank()) {
                                add(
                                    ListItem(
                                        iconRes = ResourceId(R.drawable.ic_note),
                                        title = StringResource(R.string.note),
                                        description = MixedString(exString = depositTransaction.description)
                                    )
                                )
                            }
                        }

                        // As for withdrawals, the amount is shown unsigned and the "you received"
                        // title carries the direction.
                        val receivedAmount = CurrencyFormatter.formatCrypto(
                            depositCurrency,
                           abs(depositTransaction.amount),
                            false
                        )

                        updateState { s ->
                            (s as TransactionCounterpartyState).copy(
                                isToolbarVisible = true,
                                titleProvider = StringResource(R.string.deposit_from_address),
                                amountTitleProvider = StringResource(R.string.you_received),
                                currencyIconSource = depositCurrency.getIcon(),
                                currencyCode = depositCurrency.code.value,
                                amount = receivedAmount,
                                list = items,
                                counterpartyTitleProvider = StringResource(R.string.sender_s_name),
                                counterpartyHintProvider = StringResource(R.string.specify_sender_s_name),
                                checkboxTextProvider = StringResource(R.string.select_if_incoming_transaction_is_yours)
                            )
                        }
                    }
            }

            // ────────────────── Form handling ──────────────────

            is NameChangedEvent -> {
                // Only the state changes. This typed name is what Continue later sends as the
                // counterparty name.
                updateState { s -> (s as TransactionCounterpartyState).copy(counterpartyName = safeEvent.value) }
            }

            is IamCounterpartyEvent -> {
                // Checking fills the name with customWalletName. Unchecking leaves the current
                // name in place, and only the flag below changes.
                if (safeEvent.isChecked) {
                    updateState { s -> (s as TransactionCounterpartyState).copy(counterpartyName = customWalletName) }
                }

                updateState { s -> (s as TransactionCounterpartyState).copy(isSelfTransferChecked = safeEvent.isChecked) }
            }

            // ────────────────── Wallet selection ──────────────────

            is WalletListEvent -> {
                // Both lists are rebuilt on every event. Each ends with an other-wallet entry
                // whose isOther set to true later unlocks free name input.
                val custodialWallets = listOf(
                    TransactionCounterpartyWallet(
                        StringResource(R.string.transferred_funds_into_another_app),
                        isCustodial = true,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.paid_via_payment_service_provider),
                        isCustodial = true,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.financial_institution),
                        isCustodial = true,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.crypto_platform),
                        isCustodial = true,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.payment_card_platform),
                        isCustodial = true,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.other_wallet),
                        isCustodial = true,
                        isOther = true
                    )
                );

                val selfCustodialWallets = listOf(
                    TransactionCounterpartyWallet(
                        StringResource(R.string.transferred_to_my_crypto_wallet_vallet),
                        isCustodial = false,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.transferred_to_my_crypto_wallet_from_exchange_service),
                        isCustodial = false,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.transferred_to_my_crypto_wallet_online_wallets),
                        isCustodial = false,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.transferred_to_my_crypto_wallet_from_hardware),
                        isCustodial = false,
                        isOther = false
                    ),
                    TransactionCounterpartyWallet(
                        StringResource(R.string.other_wallet),
                        isCustodial = false,
                        isOther = true
                    )
                );

                // Sends both lists to the screen as a one-off event rather than as state, so they
                // are not shown again when the state changes.
                emitEffect(ShowWalletsBottomSheetEffect(custodialWallets, selfCustodialWallets))
            }

            is WalletSelectedEvent -> {
                val selectedWallet = safeEvent.wallet
                // These three fields are written before the copy below because
                // hasCounterpartyInput reads them.
                isSaveChecked = selectedWallet.isCustodial
                isCustomNameSelected = selectedWallet.isOther
                inputName = safeEvent.walletName

                // isNameInputEnabled follows isOther, so only the other-wallet entries unlock the
                // text field. isSaveInfoChecked starts from isCustodial, so a custodial choice
                // pre-checks saving.
                updateState { s ->
                    (s as TransactionCounterpartyState).copy(
                        walletData = safeEvent.wallet,
                        // The wallet's name is the wallet's (inputName), not the sender's: a listed
                        // wallet is named by its choice, so Continue follows it as it does the typed one.
                        isContinueEnabled = hasCounterpartyInput,
                        isSaveInfoChecked = selectedWallet.isCustodial,
                        isNameInputEnabled = safeEvent.wallet.isOther
                    )
                }
            }

            is WalletNameChangedEvent -> {
                // Stored before the copy so that hasCounterpartyInput already sees the new text.
                customName = safeEvent.name
                updateState { s ->
                    (s as TransactionCounterpartyState).copy(
                        walletCustomName = safeEvent.name,
                        isContinueEnabled = hasCounterpartyInput
                    )
                }
            }

            is SaveCheckedChangedEvent -> {
                // Only the state flag changes here. The isSaveChecked field keeps the value taken
                // from the wallet choice.
                updateState { s -> (s as TransactionCounterpartyState).copy(isSaveInfoChecked = safeEvent.isChecked) }
            }

            // ────────────────── Submission ──────────────────

            is ContinueClickedEvent -> {
                // Reads the latest state directly so that the values the user last set are the
                // ones sent.
                val currentState = stateHolder.stateFlow.value as TransactionCounterpartyState

                // Arguments, in order: counterparty name, self-transfer flag, wallet name (typed
                // if custom, listed otherwise), save flag from the wallet choice, save flag from
                // the checkbox, and a last argument that is always false.
                val finalData = TransferCounterpartyData(
                    currentState.counterpartyName,
                    currentState.isSelfTransferChecked,
                    if (isCustomNameSelected) customName else inputName,
                    isSaveChecked,
                    currentState.isSaveInfoChecked,
                    false
                )

                // Copied to a local so that the null check smart-casts, which a mutable property
                // does not allow.
                val currentDeposit = deposit
                if (currentDeposit != null) {
                    // A deposit without a uuid returns here, so no request is sent and no
                    // navigation happens.
                    val depositUuid = currentDeposit.uuid ?: return

                    // Posts the counterparty data for this deposit through the transfer
                    // repository.
                    requestWithEvent(safeEvent, {
                        (interactor as ConfirmEvent).transferRepository.sendCounterpartyInfo(depositUuid, finalData)
                    })
                        .launchWithSuccessHandler {
                            // Navigate only if the request succeeded
                            emitUiEvent(ContinueEffect(finalData))
                        }
                    // Stops the deposit path from also reaching the immediate navigation below.
                    return
                }

                // Without a loaded deposit, as for withdrawals, nothing is sent and the screen
                // moves on right away with the data.
                emitUiEvent(ContinueEffect(finalData))
            }
        }
    }
}

/** The screen's one-off actions are UiEvents that the fragment's handleScreenAction takes, so they go out as such. */
internal fun BaseViewModel.emitEffect(action: TransferMarkerEvent) = emitUiEvent(action)
