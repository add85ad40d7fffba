/*
 * Drives the confirmation screen of a fiat withdrawal. A DataEvent stores the withdrawal
 * parameters and starts three loads: wallet, IBAN and rate. Each load stores its result in a field
 * and then dispatches ShowConfirmEvent. That handler rebuilds every row from whatever fields are
 * set, and renders only once both the parameters and the wallet are present. Submit, back and
 * resume each send an analytics key with the formatted amount, and submit then navigates to
 * transaction creation.
 */
package app.withdraw

import com.jalronex.application.R

import app.analytics.AnalyticsTracker
import app.contracts.FiatWalletEventSenderApi
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.draw.ResourceId
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.markers.InputMarker
import app.markers.getWithdrawIban
import app.state.BaseState
import app.support2.parseDigits
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.requestWithEvent
import app.viewmodel5.launchWithSuccess
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawIbanData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

/**
 * Holds the loaded pieces of the confirmation in mutable fields shared by all event branches, so
 * the order in which events arrive decides what each handler can see.
 */
class WithdrawViewModel(
    dispatchers: AppDispatchers,
    analytics: AnalyticsTracker,
    state: BaseState
) : LogoutViewModel(dispatchers, analytics, state) {

    /**
     * Set only by DataEvent. LoadRateEvent, ShowConfirmEvent, SubmitEvent and both private helpers
     * read it.
     */
    private var withdrawParams: FiatWithdrawParams? = null
    var walletData: FiatWalletData? = null
    var ibanData: FiatWithdrawIbanData? = null

    /**
     * Filled from the rate response and shown in parentheses under the fee row or the total row.
     * The reference note is stored here but no row in ShowConfirmEvent reads it.
     */
    private var referenceNote: String? = null

    private var feeNote: String? = null

    private var amountNote: String? = null

    /** The confirm step's interactor: the graph hands it as an [InputMarker]. */
    override val interactor: InputMarker get() = super.interactor as InputMarker

    override fun handleEvent(event: BaseEvent) {
        // Any event that is not a FiatWithdrawEvent fails this cast with a ClassCastException.
        when (val event = event as FiatWithdrawEvent) {
            is DataEvent -> {
                // Stored before the loads are dispatched, because the rate request reads this
                // field and ShowConfirmEvent renders nothing while it is still null.
                withdrawParams = event.params
                // Each of these loads dispatches ShowConfirmEvent on success. The list therefore
                // appears once the wallet arrives and is filled in again when the IBAN or rate
                // results land.
                dispatchEvent(LoadFiatWalletEvent(event.params.fiatWalletUuid))
                dispatchEvent(LoadIbanEvent(event.params.fiatWalletUuid, event.params.ibanUuid))
                dispatchEvent(LoadRateEvent(event.params.amount, event.params.fee))
            }

            is LoadFiatWalletEvent -> {
                requestWithEvent(event, interactor.getFiatWallet(event.fiatWalletUuid)).apply {
                    enabled = false
                    launchWithSuccess { walletData = it; dispatchEvent(ShowConfirmEvent) }
                }
            }

            is LoadIbanEvent -> {
                launchCoroutine(event) {
                    interactor.getWithdrawIban(
                        fiatWalletUuid = event.fiatWalletUuid,
                        ibanUuid = event.ibanUuid,
                        rollover = false
                    )
                }.apply {
                    enabled = false
                    launchWithSuccessHandler {
                        // A null result passes this nullable cast. A non-null value of another
                        // type would throw a ClassCastException.
                        ibanData = it as FiatWithdrawIbanData?
                        // The rows are built again as each of the confirmation's loads arrives.
                        dispatchEvent(ShowConfirmEvent)
                    }
                }
            }

            is LoadRateEvent -> {
                // Passes the parameters stored by DataEvent, which is null if no DataEvent has
                // been handled yet.
                requestWithEvent(event, interactor.getCurrencyRate(withdrawParams)).apply {
                    enabled = false
                    launchWithSuccess { rateData ->

                        referenceNote = null
                        feeNote = null
                        amountNote = null

                        // If the response has no convert data or no fiat-to-fiat rate, the amount
                        // and fee are left as they are. Otherwise both are overwritten on the
                        // event object itself, and the fee stays null when it was null.
                        rateData.convert
                            ?.getFiatToFiatRate()?.let { exchangeRate ->
                                event.withdrawAmount = exchangeRate.convertFromCurrencyToUsd(event.withdrawAmount)
                                event.fee = event.fee?.let {
                                    exchangeRate.convertFromCurrencyToUsd(it)
                                }
                            }
                        // All three notes are replaced from every rate response, so a note missing
                        // from a newer response clears the old one.
                        referenceNote = rateData.withdrawReferenceNote
                        feeNote = rateData.withdrawFeeNote
                        amountNote = rateData.withdrawAmountNote
                        dispatchEvent(ShowConfirmEvent)
                    }
                }
            }

            is SubmitEvent -> {
                val wallet = walletData
                val params = withdrawParams
                // Without a loaded wallet and stored parameters the submit is ignored: nothing is
                // tracked and there is no navigation.
                if (wallet != null && params != null) {
                    loadFiatWallet().apply {
                        val amount = getFormattedAmount()
                        dispatchEvent(
                            key = "eur_withdraw_confirm_tap",
                            params = mapOf(
                                "defined_amount" to amount
                            )
                        )
                    }
                    // Navigation happens after the tap is tracked and carries the wallet and
                    // parameters captured at the moment of the tap.
                    navigate(
                        CreateTransaction(wallet, params)
                    )
                }
            }

            is ShowConfirmEvent -> {
                val params = withdrawParams
                val wallet = walletData
                if (params != null && wallet != null) {
                    // When the IBAN is not loaded yet, a fallback string is used so the bank row
                    // can still be built. A later LoadIbanEvent success rebuilds the row with the
                    // digits.
                    val iban = ibanData?.iban?.parseDigits() ?: ""
                    val currentCurrency = wallet.currency
                    val currencyName = currentCurrency.name
                    // This is an exact comparison, so any nonzero fee, however small, takes the
                    // paid branch.
                    val isFeeless = params.fee == 0.0
                    val list = buildList {
                        add(
                            DetailsData(
                                icon = ResourceId(R.drawable.ic_qr_code_24dp),
                                title = StringResource(R.string.withdraw_arriving_tip_title),
                                description = if (!isFeeless) {
                                    // For example, a fee of 1.5 shows as the fee formatted with
                                    // the wallet currency's code, while a fee of 0.0 shows the
                                    // free string with no second line.
                                    ErrorText(
                                        CurrencyFormatter.formatFiatWithCode(
                                            fiat = currentCurrency,
                                            amount = params.fee,
                                        )
                                    )
                                } else {
                                    StringResource(R.string.free)
                                },
                                description2 = if (!isFeeless && feeNote != null) {
                                    // The fee note appears only for a paid fee. A note that
                                    // arrived from the rate response is hidden when the fee is
                                    // zero.
                                    feeNote?.let {
                                        ErrorText(text = "($it)")
                                    }
                                } else {
                                    null
                                },
                                isFeeless = isFeeless
                            )
                        )
                        // The total row adds the fee to the amount. For example, amount 100.0 and
                        // fee 1.5 display as 101.5 in the wallet currency.
                        add(
                            DetailsData(
                                icon = ResourceId(R.drawable.ic_qr_code_24dp),
                                title = StringResource(R.string.total_amount),
                                description = ErrorText(
                                    CurrencyFormatter.formatFiatWithCode(
                                        fiat = currentCurrency,
                                        amount = params.amount + params.fee,
                                    )
                                ),
                                description2 = if (amountNote != null) {
                                    amountNote?.let {
                                        ErrorText(text = "($it)")
                                    }
                                } else {
                                    null
                                },
                            )
                        )
                        add(
                            DetailsData(
                                icon = ResourceId(R.drawable.ic_card_bank),
                                title = StringResource(R.string.dashboard_bank_transfer),
                                description = StringResource(R.string.send_x_to_bank_account, iban)
                            )
                        )
                        add(
                            DetailsData(
                                icon = ResourceId(R.drawable.ic_outline_arrow_forward_24),
                                title = StringResource(R.string.dashboard_estimated_arrival),
                                description = StringResource(R.string.next_business_day),
                            )
                        )
                        // A blank description, such as spaces only, adds no reference row, so the
                        // list has four or five rows.
                        if (params.description.isNotBlank()) {
                            add(
                                DetailsData(
                                    icon = ResourceId(R.drawable.ic_insert_comment),
                                    title = StringResource(R.string.reference),
                                    description = ErrorText(text = params.description),
                                )
                            )
                        }
                    }
                    // The current state must be a FiatWithdrawConfirmState or this cast throws.
                    // copy replaces only these four fields and keeps the rest.
                    updateState { state ->
                        (state as FiatWithdrawConfirmState).copy(
                            currency = currentCurrency,
                            withdrawParams = params,
                            items = list,
                            currentCurrencyName = currencyName
                        )
                    }
                }
            }

            is BackEvent2 -> {
                // Unlike submit and resume, there is no null check here. Both helpers throw
                // IllegalArgumentException if the parameters or wallet are not set yet.
                loadFiatWallet().apply {
                    val amount = getFormattedAmount()
                    dispatchEvent(
                        key = "eur_withdraw_confirm_back_tap",
                        params = mapOf(
                            "defined_amount" to amount
                        )
                    )
                }
            }

            is ResumeEvent -> {
                // The view is reported only when withdrawParams and walletData are both known on
                // resume.
                if (withdrawParams != null && walletData != null) {
                    loadFiatWallet().apply {
                        val amount = getFormattedAmount()
                        dispatchEvent(
                            key = "eur_withdraw_confirm_view",
                            params = mapOf(
                                "defined_amount" to amount
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * requireNotNull throws IllegalArgumentException when no DataEvent has stored the parameters.
     */
    private fun loadFiatWallet(): FiatWalletEventSenderApi =
        interactor.loadFiatWallet(requireNotNull(withdrawParams?.fiatWalletUuid))

    /**
     * Formats only the withdrawal amount, without the fee that the total row adds, and rounds half
     * up. It requires both walletData and withdrawParams to be set.
     */
    private fun getFormattedAmount(): String {
        val currentCurrency = requireNotNull(walletData).currency
        return CurrencyFormatter.formatFiat(currentCurrency, requireNotNull(withdrawParams).amount, roundHalfUp = true)
    }
}
