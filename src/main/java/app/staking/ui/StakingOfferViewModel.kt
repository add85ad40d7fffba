/*
 * Drives the staking offer screen by turning events into state updates: it loads the offer and the
 * wallet balance, checks the typed amount, and rebuilds the rows for earnings, dates, processing
 * time and limits. Three mutable fields carry data between events: offer, balance and
 * enteredAmount. Every handler that needs the offer returns early while it is null. Events chain
 * through dispatchEvent: a loaded offer or a chip tap feeds AmountChangedEvent, which checks the
 * amount and then dispatches RefreshItemsEvent. Rate loading and the renewal switch also dispatch
 * RefreshItemsEvent. State is read through current and replaced through state and copy, which keep
 * every field they are not given.
 */
package app.staking.ui

import app.viewmodel5.launchWithSuccess
import app.dateformat.DateFormat2
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import app.draw.ResourceId
import app.enummap.StakingBaseViewModel
import app.staking.formatFiat
import app.flow.enabled
import app.keyboard.EmptyText
import app.keyboard.ErrorText as PlainText
import app.keyboard.StringResource
import app.staking.BalanceFlowSource
import app.staking.refreshStakingOffers
import app.staking.getWallet
import app.viewmodel5.launchWith
import app.viewmodel5.launchWithWeight
import app.support.parseDouble
import app.support2.orZero
import app.selnerio.CatchTioManager
import app.state.BaseState
import app.ui.theme.AppColors
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer

class StakingOfferViewModel(
    dispatchers: AppDispatchers,
    interactor: BalanceFlowSource,
    val catchTioManager: CatchTioManager,
) : StakingBaseViewModel(
    dispatchers,
    interactor,
    StakeState(
        EmptyText, null, "", EmptyText, EmptyText, 2131231398, null, emptyList(), "", "", false, null, null, "",
        false, true, false, EmptyText, EmptyText, EmptyText, EmptyText, false
    )
) {

    /**
     * Null until an offer is set, and each handler that reads it returns without doing anything
     * while it is null.
     */
    var offer: StakingOffer? = null
    /**
     * Wallet balance in the offer's currency. It stays 0.0 until a balance request succeeds, and
     * it is also 0.0 when no wallet comes back.
     */
    var balance: Double = 0.0
    /**
     * The last parsed amount, which the row builder multiplies by the daily APR to get the earning
     * values.
     */
    var enteredAmount: Double = 0.0

    /**
     * The fiat texts in the rows depend on findRateForCrypto, so the rows are rebuilt once rates
     * arrive.
     */
    override fun onRatesLoaded() {
        dispatchEvent(RefreshItemsEvent)
    }

    override fun onEvent(event: BaseEvent) {

        // Any event that is not a StakingEvent throws a ClassCastException here instead of being
        // ignored.
        when (val stakeEvent = event as StakingEvent) {
            is DataEvent -> {
                launchWith(
                    stakeEvent,
                    (interactor as BalanceFlowSource).refreshStakingOffers(stakeEvent.offerUuid)
                )
                    .enabled(false).launchWithSuccess {
                        // The offer goes to the offer handler (stored, texts, balance and rows).
                        StakeEventHandler(this@StakingOfferViewModel, 1)(it)

                        // A chip amount chosen earlier is kept across a reload; with no earlier
                        // choice the field starts blank, which skips the minimum-amount check.
                        val defaultAmount = if (
                            stateFlow.value.selectedAmount.isNotEmpty()
                        )
                            stateFlow.value.selectedAmount
                        else
                            ""

                        // Routing the default through AmountChangedEvent checks it and rebuilds
                        // the rows, just as a typed value would.
                        dispatchEvent(AmountChangedEvent(defaultAmount))
                    }
            }

            is BalanceRequestEvent -> {
                val offer = offer ?: return
                launchWith(
                    stakeEvent,
                    (interactor as BalanceFlowSource).getWallet(offer.currency)
                ).enabled(false).launchWithSuccess {
                    // A missing wallet counts as a zero balance, so any positive amount then gets
                    // the insufficient-balance error. This branch does not re-check the amount
                    // already shown.
                    balance = it?.balance ?: 0.0

                    val balanceText = formatOfferAmount(offer, balance)

                    updateState {
                        copy(balance = balanceText)
                    }
                }
            }

            is RefreshItemsEvent -> {
                val offer = offer ?: return

                // Earning over the whole period, with 30 days used when the period is null; for
                // example, 100 × 0.001 daily APR × 30 days = 3.
                val offerValue = enteredAmount * offer.dailyApr * (offer.period ?: 30)
                // Rows are dated from tomorrow with the hour set to 0; the maturity and return
                // dates add days to this value.
                val claimDate = DateTime().plusDays(1).withHour(0)

                val list = buildList {
                    // Only flexible offers get a daily-earning row, and it comes before the period
                    // earning row.
                    if (offer.type == Staking.Type.FLEXIBLE) {
                        val dailyValue = enteredAmount * offer.dailyApr
                        add(
                            ListItem(
                                ResourceId(R.drawable.tron_outline),
                                StringResource(R.string.title_daily_earning),
                                PlainText(formatOfferAmount(offer, dailyValue)),
                                valueBorderColor = AppColors.accentBorder,
                                fiatValue = formatFiat(
                                    findRateForCrypto(
                                        offer.currency
                                    ) * dailyValue,
                                    addBrackets = true,
                                    showSymbol = true
                                )
                            )
                        )
                    }
                    // This row is present for every offer type, and its title includes the period
                    // as quantity text with the same 30-day default.
                    add(
                        ListItem(
                            ResourceId(R.drawable.tron_outline),
                            StringResource(
                                R.string.title_earning_amount,
                                buildQuantityText(offer.period ?: 30, true)
                            ),
                            PlainText(formatOfferAmount(offer, offerValue)),
                            valueBorderColor = AppColors.accentBorder,
                            fiatValue = formatFiat(
                                findRateForCrypto(
                                    offer.currency
                                ) * offerValue,
                                addBrackets = true,
                                showSymbol = true
                            )
                        )
                    )
                    // Flexible offers note this row as automatic; every other type gets EmptyText
                    // as the note.
                    add(
                        ListItem(
                            ResourceId(R.drawable.clock_away_outline),
                            StringResource(R.string.title_enrollment_time),
                            PlainText(claimDate.formatDefault(DateFormat2.DD_MM_YYYY_HH_MM)),
                            noteProvider = if (offer.type == Staking.Type.FLEXIBLE) StringResource(R.string.label_auto)
                            else EmptyText
                        )
                    )
                    // Only fixed offers show a maturity date, which is the claim date plus the
                    // offer period.
                    if (offer.type == Staking.Type.FIXED) {
                        add(
                            ListItem(
                                ResourceId(R.drawable.clock_away_outline),
                                StringResource(R.string.title_maturity_date),
                                PlainText(claimDate.plusDays(offer.period).formatDefault(format = DateFormat2.DD_MM_YYYY_HH_MM))
                            )
                        )
                    }
                    // Tapping info dispatches ProcessingTimeInfoClickEvent, whose message depends
                    // on the renewal switch.
                    add(
                        ListItem(
                            ResourceId(R.drawable.hourglass),
                            StringResource(R.string.title_processing_time),
                            buildQuantityText(offer.processingTime, true),
                            onInfoClick = { dispatchEvent(ProcessingTimeInfoClickEvent) }
                        )
                    )

                    // The return date is shown only when auto-renewal is off; it is the claim date
                    // plus the period plus the processing time.
                    if (!stateFlow.value.isRenewalChecked) {
                        add(
                            ListItem(
                                iconSource = ResourceId(R.drawable.clock_away_outline),
                                titleProvider = StringResource(R.string.title_return_date),
                                valueProvider = PlainText(
                                    claimDate.plusDays(offer.period)
                                        .plusDays(offer.processingTime)
                                        .formatDefault(DateFormat2.DD_MM_YYYY_HH_MM)
                                )
                            )
                        )
                    }

                    // Takes the first limit whose currency code matches the user's fiat currency;
                    // a null list or no match adds no limit row.
                    val userLimit = offer.maxLimitsPerUser?.find {
                        it.currencyCode == fiatCurrency?.code
                    }?.amount

                    if (userLimit != null) {
                        add(
                            ListItem(
                                iconSource = ResourceId(R.drawable.tron_outline),
                                titleProvider = StringResource(R.string.title_individual_limit),
                                PlainText(formatFiatAmountDefault(userLimit))
                            )
                        )
                    }
                }

                // Only the rows are replaced; the amount, button and switch fields keep their
                // current values.
                updateState {
                    state(items = list)
                }
            }

            is AmountChangedEvent -> {
                // Amount changes that arrive before the offer is set are dropped, and
                // enteredAmount keeps its old value.
                val offer = offer ?: return

                enteredAmount = parseDouble(stakeEvent.amount)

                // The first matching rule wins, checked in this order: balance, maximum, minimum,
                // then available stake. For example, with balance 50, minimum 10 and an entry of
                // 80, the error is insufficient balance; an entry of 5 gives the minimum error.
                val errorText = when {
                    enteredAmount > balance -> StringResource(R.string.error_insufficient_balance)
                    enteredAmount > offer.maxLimit -> StringResource(
                        R.string.error_max_investment_amount,
                        formatOfferAmount(offer, offer.maxLimit)
                    )

                    // Blank text skips the minimum rule, so an empty field shows no error, while
                    // the Next rule below still needs a positive amount.
                    enteredAmount < offer.minLimit && stakeEvent.amount.isNotBlank() -> StringResource(
                        R.string.error_min_investment_amount,
                        formatOfferAmount(offer, offer.minLimit)
                    )

                    // A null availableForStaking becomes Double.MAX_VALUE, so this rule can never
                    // match for such offers.
                    enteredAmount > (offer.availableForStaking ?: Double.MAX_VALUE) -> StringResource(
                        R.string.label_max_available_to_stake,
                        formatOfferAmount(
                            offer,
                            offer.availableForStaking.orZero()
                        )
                    )

                    else -> null
                }

                // The chip stays as it is in the current state; only the text, fiat value and
                // error come from this edit.
                val amount = Amount(
                    text = stakeEvent.amount,
                    fiatText = formatFiat(
                        findRateForCrypto(offer.currency) * enteredAmount,
                        addBrackets = true,
                        showSymbol = true
                    ),
                    errorText = errorText,
                    chip = stateFlow.value.amount.chip
                )

                updateState {
                    // Next is enabled only when no error was found and the amount is positive.
                    state(amount = amount, isNextActive = errorText == null && enteredAmount > 0)
                        .invalidate()
                }

                // The earning rows depend on enteredAmount, so they are rebuilt after every
                // change.
                dispatchEvent(RefreshItemsEvent)
            }

            is AmountChipClickedEvent -> {
                val offer = offer ?: return
                val maxLimit = offer.maxLimit

                // The chip's percentage is applied to the balance and then capped at the offer
                // maximum; for example, a balance of 200 at 25 gives 50, which is lowered to 40 if
                // maxLimit is 40.
                val allowable = balance / 100.0 * stakeEvent.amountValue.percentValue
                val final = if (allowable > maxLimit) maxLimit else allowable

                // The amount is stored without the currency code, so that a later offer reload can
                // put it back into the field.
                updateState { state(selectedAmount = formatOfferAmount(offer, final, showCode = false)).invalidate() }

                // The same formatted text goes through the normal amount path, so chip amounts are
                // checked like typed ones.
                dispatchEvent(AmountChangedEvent(formatOfferAmount(offer, final, showCode = false)))
            }

            is AutoRenewalCheckChangedEvent -> {
                // The switch decides whether the return-date row appears and which info message is
                // shown, so the rows are rebuilt.
                updateState { state(isRenewalChecked = stakeEvent.isChecked).invalidate() }
                dispatchEvent(RefreshItemsEvent)
            }

            is ProcessingTimeInfoClickEvent -> {
                // The period text is empty when either the offer or its period is null; it fills
                // both slots of the terminate message.
                val period = offer?.period?.toString() ?: ""

                // Renewal on gives the renew message; renewal off gives the terminate message
                // built with the period.
                val renewalText = if (stateFlow.value.isRenewalChecked) {
                    StringResource(R.string.message_renew_offer)
                } else {
                    StringResource(R.string.message_terminate_offer, period, period)
                }

                emitUiEvent(
                    ShowInfoBottomSheet(
                        StringResource(R.string.title_alert),
                        renewalText
                    )
                )
            }

            is InvestmentInfoClickEvent -> {
                val offer = offer ?: return
                // EVM offers share the fixed-investment text, and SOLANA offers share the
                // flexible-investment text.
                when (offer.type) {
                    Staking.Type.EVM,
                    Staking.Type.FIXED -> {
                        emitUiEvent(
                            ShowInfoBottomSheet(
                                StringResource(R.string.label_about_fixed_investment),
                                StringResource(R.string.message_about_fixed_investment)
                            )
                        )
                    }

                    Staking.Type.SOLANA,
                    Staking.Type.FLEXIBLE -> {
                        emitUiEvent(
                            ShowInfoBottomSheet(
                                StringResource(R.string.label_about_flexible_investment),
                                StringResource(R.string.message_about_flexible_investment)
                            )
                        )
                    }
                }
            }

            is StakeClickEvent -> launchCoroutine(stakeEvent) { checkGeofencing() }
                .launchWithSuccessHandler(StakeEventHandler(this@StakingOfferViewModel, 0))

            is IgnoredEvent -> {}

            is ClaimHuntItemEvent -> {
                // Claiming needs no loaded offer, unlike most of the other branches.
                launchCoroutine(stakeEvent) { claimHuntItem() }
                    .enabled(false)
                    .launch()
            }

            is CatchTioEvent -> launchWithWeight(stakeEvent, CatchRewardCoroutine(this@StakingOfferViewModel, stakeEvent))
                .launch()
        }
    }

    /**
     * The current screen state with the given parts replaced: the offer rows, the amount field, the
     * continue button, the chosen chip amount and the renewal switch.
     */
    private fun state(
        items: List<ListItem> = current.list,
        amount: Amount = current.amount,
        isNextActive: Boolean = current.isContinueButtonEnabled,
        selectedAmount: String = current.selectedAmount,
        isRenewalChecked: Boolean = current.isRenewalChecked,
    ): StakeState = current.copy(
        list = items,
        amountText = amount.text,
        amountFiatText = amount.fiatText,
        amountErrorText = amount.errorText,
        amountChip = amount.chip,
        isContinueButtonEnabled = isNextActive,
        selectedAmount = selectedAmount,
        isRenewalChecked = isRenewalChecked,
    )

    /** The current screen state with the balance text replaced. */
    private fun copy(balance: String): StakeState = current.copy(balance = balance)

    /**
     * Casts the base state on each read, so a state that is not a StakeState throws here.
     */
    private val current: StakeState get() = getState() as StakeState
}

// The base holds the screen state as a BaseState; this screen's state is always a StakeState.
private val BaseState.selectedAmount: String get() = (this as StakeState).selectedAmount

private val BaseState.isRenewalChecked: Boolean get() = (this as StakeState).isRenewalChecked

private val BaseState.amount: Amount get() = (this as StakeState).amount
