/*
 * Drives the screen that adds assets to an existing staking or removes them from it; the mode, set
 * by the first DataEvent, picks the labels, amount limits and rows. DataEvent loads the staking
 * and its meta. Once the staking arrives, it dispatches UserChanged, which sets the hero balance,
 * and ClaimRewardContinuation, which builds the reward and date rows. Typed amounts
 * (AmountChangedEvent) and percent chips, which re-dispatch as AmountChangedEvent, are checked
 * against the balance or staked amount and the meta limits, and then rebuild the rows. The
 * handlers share the loaded staking, meta, balance and entered amount, and BluetoothProbe passes
 * the entered amount to the confirmation screen.
 */
package app.staking.modify

import app.viewmodel5.launchWithSuccess
import com.jalronex.application.ui.base.events.BaseEvent
import app.staking.modify.ModifyTexts as FormStateMapper
import app.dateformat.DateFormat2
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import app.draw.ResourceId
import app.enummap.StakingBaseViewModel
import app.staking.formatFiat
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.flow.requestFlow as requestWithEvent
import app.staking.findOfferFlow
import app.staking.getStakingMetaFlow
import app.staking.getAvailableBalanceFlow
import app.staking.FlowSource
import app.staking.StakingUseCase
import app.state.BaseState
import app.keyboard.TextResolver
import app.support.parseDouble
import app.ui.buttons.ButtonStyle
import app.violet.R
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingMeta
import com.jalronex.domain.entities.data.staking.StakingModifyData

/**
 * Screen state lives in the base view model and changes through updateState. This class keeps only
 * the loaded data and the entered amount that later events need.
 */
class StakingModifyViewModel(
    dispatchers: AppDispatchers,
    flowSource: FlowSource,
    state: BaseState,
) : StakingBaseViewModel(dispatchers, flowSource,
    state) {

    /**
     * Only DataEvent sets it. AsyncEvent reads it with no guard, so a DataEvent must come first,
     * because reading an unset lateinit throws. The other branches that read it wait for the
     * staking, which only DataEvent loads.
     */
    lateinit var mode: StakingModifyData.Mode

    /** The screen state, typed for the fragment. */
    @Suppress("UNCHECKED_CAST")
    val state: kotlinx.coroutines.flow.StateFlow<ModifyStakingState>
        get() = stateFlow as kotlinx.coroutines.flow.StateFlow<ModifyStakingState>
    /**
     * Null until findOfferFlow succeeds; every handler that needs it does nothing while it is
     * null.
     */
    private var staking: Staking? = null
    /**
     * Filled only in STAKE_MORE mode. It stays 0.0 until loaded, so any positive amount entered
     * before then gets the not-enough error.
     */
    private var availableAmount = 0.0
    /**
     * Parsed value of the last AmountChangedEvent. It stays 0.0 until the user types, which makes
     * the after-confirm reward 0.
     */
    private var enteredAmount = 0.0
    /**
     * Supplies minLimit and maxLimit; amount input is ignored until it loads.
     */
    private var meta: StakingMeta? = null

    /**
     * Rebuilds the rows, because their fiat suffixes use findRateForStaking and change once rates
     * arrive.
     */
    override fun onRatesLoaded() {
        dispatchEvent(ClaimRewardContinuation)
    }

    /**
     * Events not listed here fall through the when with no effect.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                val data = event.data

                // Stored before the labels below and before the requests, because their success
                // handlers read it.
                mode = data.mode

                // Only the texts and button style depend on the mode here; amounts are filled in
                // once the staking loads.
                updateState(
                    FormStateMapper(
                        title = when (mode) {
                            StakingModifyData.Mode.STAKE_MORE -> R.string.add_assets
                            StakingModifyData.Mode.UNSTAKE -> R.string.remove_assets
                        },
                        totalLabel = when (mode) {
                            StakingModifyData.Mode.STAKE_MORE -> R.string.total_staking
                            StakingModifyData.Mode.UNSTAKE -> R.string.total_to_remove
                        },
                        actionButtonText = when (mode) {
                            StakingModifyData.Mode.STAKE_MORE -> R.string.confirm_add_assets
                            StakingModifyData.Mode.UNSTAKE -> R.string.confirm_remove_assets

                        },
                        buttonStyle = when (mode) {
                            StakingModifyData.Mode.STAKE_MORE -> ButtonStyle.PRIMARY_ORANGE
                            StakingModifyData.Mode.UNSTAKE -> ButtonStyle.PRIMARY_BLACK
                        },
                    )
                )

                // Fetches the staking by uuid; its success handler starts the first hero and row
                // updates.
                requestWithEvent(event, interactor.findOfferFlow(stakingUuid = data.stakingUuid)).apply {
                    suspendEnabled = false
                }.launchWithSuccess { staking ->
                    this.staking = staking
                    dispatchEvent(UserChanged)
                    dispatchEvent(ClaimRewardContinuation)
                }

                // Loads alongside the staking and no event waits for it, so validation starts with
                // the first amount change after it arrives.
                requestWithEvent(event, interactor.getStakingMetaFlow(stakingUuid = data.stakingUuid)).apply { suspendEnabled = false }.launchWithSuccess { meta ->
                    this.meta = meta
                }
            }
            is UserChanged -> {
                // Local copy so the smart cast to non-null holds inside the request's success
                // lambda.
                val staking = this.staking
                if (staking != null) {
                    when (mode) {
                        StakingModifyData.Mode.STAKE_MORE -> {
                            // The hero shows the wallet balance that can be added. It is fetched
                            // for the staking's currency and kept for validation and the chips.
                            requestWithEvent(event, interactor.getAvailableBalanceFlow(currency = staking.currency)).apply {
                                suspendEnabled = false
                            }.launchWithSuccess { available ->
                                availableAmount = available
                                updateState {
                                    it.copy(heroValue = formatStakingAmount(staking, available, false))
                                }
                            }
                        }
                        StakingModifyData.Mode.UNSTAKE -> {
                            // When removing, the hero is the staked amount itself, so no request
                            // is needed.
                            updateState {
                                it.copy(heroValue = formatStakingAmount(staking, staking.amount, false))
                            }
                        }
                    }
                }
            }
            is ClaimRewardContinuation -> {
                val staking = this.staking

                if (staking != null) {

                    // Today's reward on the staked amount; an amount of 100 with a dailyApr of
                    // 0.001 gives 0.1.
                    val dailyReward = staking.amount * staking.dailyApr

                    // The amount after confirming; 0.0 stands for no valid change, so the second
                    // reward shows 0. With 100 staked, adding 25 gives 125 and removing 30 gives
                    // 70. Removing 100 gives 0.0, because the remainder is not positive.
                    val newAmountWhenConfirmed = when (mode) {
                        StakingModifyData.Mode.STAKE_MORE -> {
                            if (enteredAmount > 0) {
                                staking.amount + enteredAmount
                            } else {
                                0.0
                            }
                        }
                        StakingModifyData.Mode.UNSTAKE -> {
                            val subtractedAmount = staking.amount - enteredAmount

                            if (subtractedAmount > 0 && enteredAmount > 0) {
                                subtractedAmount
                            } else {
                                0.0
                            }
                        }
                    }

                    // The same rate applied to the new amount: 125 × 0.001 = 0.125.
                    val newDailyReward = newAmountWhenConfirmed * staking.dailyApr

                    // Base date for both date rows: a DateTime advanced with plusDaysMinutes(1),
                    // then set withTime(0).
                    val now = DateTime().plusDaysMinutes(1).withTime(0)

                    val items = buildList {
                        add(
                            InfoItem.DoubleRewards(
                                title = StringResource(R.string.current_staking),
                                subtitle = formatStakingAmount(staking, dailyReward, showPlus = false),
                                suffix = formatFiat(amount = findRateForStaking(staking) * dailyReward, withoutSign = true, roundToInt = true),
                                title2 = StringResource(R.string.staking_after_confirm),
                                subtitle2 = formatStakingAmount(staking, newDailyReward, showPlus = false),
                                suffix2 = formatFiat(amount = findRateForStaking(staking) * newDailyReward, withoutSign = true, roundToInt = true),
                            )
                        )
                        // When adding, this row shows when staking of the added amount starts,
                        // marked as approximate.
                        if (mode == StakingModifyData.Mode.STAKE_MORE) {
                            add(
                                InfoItem.InfoRowItem(
                                    icon = ResourceId(app.violet.R.drawable.calendar),
                                    title = StringResource(R.string.offers_staking_date),
                                    subtitle = ErrorText(DateTime.formatDefault(date = now, format = DateFormat2.DD_MM_YYYY_HH_MM)),
                                    disclaimer = StringResource(R.string.approximate_value),
                                )
                            )
                        }
                        if (mode == StakingModifyData.Mode.UNSTAKE) {
                            // The removal date adds the staking period as days, then
                            // processingTime, to the base date.
                            val doneOn = now.plusDaysMinutes(days = staking.period).plusDaysMinutes(staking.processingTime)
                            add(
                                InfoItem.InfoRowItem(
                                    icon = ResourceId(app.violet.R.drawable.calendar),
                                    title = StringResource(R.string.unstake_will_be_available),
                                    subtitle = ErrorText(DateTime.formatDefault(date = doneOn, format = DateFormat2.DD_MM_YYYY_HH_MM)),
                                )
                            )
                        }

                        // Shown in both modes; its quantity text comes from processingTime.
                        add(
                            InfoItem.InfoRowItem(
                                icon = ResourceId(app.violet.R.drawable.seconds),
                                title = StringResource(R.string.duration),
                                subtitle = buildQuantityText(count = staking.processingTime, plusRequests = true),
                            )
                        )
                    }

                    // Also refreshes the staked amount and its fiat value, so a rates update
                    // reaches them too.
                    updateState(formTransition(staking, items))
                }
            }
            is AmountChangedEvent -> {
                val staking = this.staking
                val meta = this.meta
                // The staking gives the amounts and the meta gives the limits. Input that arrives
                // before both load is dropped, including the field text.
                if (staking != null && meta != null) {
                    // The raw text goes to amountText unchanged; only the parsed value is
                    // validated.
                    enteredAmount = event.amount.parseDouble()

                    // The checks run in order and the first error wins. Adding with a balance of
                    // 50, entering 60 fails as not enough. With 100 staked, adding 30 against a
                    // maxLimit of 120 fails the max check. Removing more than is staked fails.
                    // Removing all of it is allowed, but a remainder under minLimit is not:
                    // removing 95 of 100 with a minLimit of 10 leaves 5 and fails.
                    val error = when (mode) {
                        StakingModifyData.Mode.STAKE_MORE -> {
                            if (enteredAmount > availableAmount) {
                                StringResource(R.string.not_enough_amount)
                            } else {
                                if (staking.amount + enteredAmount > meta.maxLimit) {
                                    StringResource(R.string.staking_amount_past_max_limit, formatStakingAmount(staking = staking, amount = meta.maxLimit, showPlus = false))
                                } else {
                                    null
                                }
                            }
                        }
                        StakingModifyData.Mode.UNSTAKE -> {
                            if (enteredAmount > staking.amount) {
                                StringResource(R.string.not_enough_amount)
                            } else {
                                if (enteredAmount < staking.amount && staking.amount - enteredAmount < meta.minLimit) {
                                    StringResource(R.string.staking_amount_past_min_limit, formatStakingAmount(staking = staking, amount = meta.minLimit, showPlus = false))
                                } else {
                                    null
                                }
                            }
                        }
                    }

                    // Sets the field text, fiat value, error and Continue button together from the
                    // same parsed amount.
                    updateState {
                        this.updateAmountState(
                            event = event,
                            staking = staking,
                            error = error,
                        )
                    }
                    // The after-confirm reward depends on enteredAmount, so the rows are rebuilt
                    // on every change.
                    dispatchEvent(ClaimRewardContinuation)
                }
            }
            is AmountChipClickedEvent -> {
                val staking = this.staking
                if (staking != null) {
                    // The chip's base is the wallet balance when adding and the staked amount when
                    // removing.
                    val value = when (mode) {
                        StakingModifyData.Mode.STAKE_MORE -> availableAmount
                        StakingModifyData.Mode.UNSTAKE -> staking.amount
                    }

                    // The base is multiplied directly; a percentValue of 0.5 on a base of 200
                    // gives 100.
                    val calculatedValue = value * event.percentValue

                    // Records the chosen chip in amountPercentValue; updateAmountState leaves that
                    // value as it is.
                    updateState { this.onPercentClicked(event) }

                    // Sending the value as text gives typed and chip amounts a single path.
                    val formatted = formatStakingAmount(staking = staking, amount = calculatedValue, addPlus = false)

                    // Runs the same validation, field update and row rebuild as typed input.
                    dispatchEvent(AmountChangedEvent(formatted))
                }
            }
            is AsyncEvent -> {
                // Info sheet explaining the total row, worded for the mode.
                sendEffect(
                    ShowInfoBottomSheet(
                        title = StringResource(
                            resId = when (mode) {
                                StakingModifyData.Mode.STAKE_MORE -> R.string.total_staking
                                StakingModifyData.Mode.UNSTAKE -> R.string.total_to_remove
                        }),
                        description = StringResource(
                            resId = when (mode) {
                                StakingModifyData.Mode.STAKE_MORE -> R.string.add_assets_to_staking_info
                                StakingModifyData.Mode.UNSTAKE -> R.string.remove_assets_from_staking_info
                            },
                        ),
                    )
                )
            }
            is DashboardEvent -> {
                // Info sheet for the duration row, the same in both modes.
                sendEffect(
                    ShowInfoBottomSheet(
                        title = StringResource(R.string.duration),
                        description = StringResource(R.string.staking_duration),
                    )
                )
            }
            is BluetoothProbe -> {
                // The confirmation carries the entered amount as the difference, not the resulting
                // total. It is not rechecked here; Continue is enabled only for a positive amount
                // with no error.
                val staking = this.staking
                if (staking != null) {
                    val data = StakingConfirmData.StakingModifyConfirmData(
                        stakingUuid = staking.uuid,
                        isStakeMore = mode == StakingModifyData.Mode.STAKE_MORE,
                        diffAmount = enteredAmount,
                    )
                    sendEffect(
                        ShowConfirmationScreen(
                            data = data,
                        ),
                    )
                }
            }
        }
    }

    /** Sends a screen action (an info sheet, the confirmation of the change). */
    private fun sendEffect(action: StakingActionEvent) = emitUiEvent(action)
}

/** The hero amount: the amount the user can add or remove, which the screen shows as its balance. */
internal fun BaseState.copy(heroValue: String): BaseState = (this as ModifyStakingState).copy(balance = heroValue)

/** The screen with the loaded staking: its currency, the staked amount (and fiat) and the rows. */
private fun StakingModifyViewModel.formTransition(staking: Staking, items: List<Any>): (BaseState) -> BaseState = { state ->
    (state as ModifyStakingState).copy(
        currency = staking.currency,
        stakedAmount = formatStakingAmount(staking, staking.amount),
        stakedAmountFiat = formatFiatAmountDefault(findRateForStaking(staking) * staking.amount),
        list = items,
    )
}

/**
 * The amount field after a typed or chip amount: its text, fiat value and error; Continue is
 * enabled for a positive amount without an error.
 */
private fun StakingModifyViewModel.updateAmountState(event: AmountChangedEvent, staking: Staking, error: TextResolver?): BaseState {
    // Reads the latest state straight from stateFlow.
    val state = stateFlow.value as ModifyStakingState
    // Parsed from the same text that set enteredAmount, so the fiat value and the validation
    // agree.
    val amount = event.amount.parseDouble()
    // Typing 0 gives no error but leaves Continue disabled.
    return state.copy(
        amountText = event.amount,
        amountFiatText = formatFiatAmountDefault(findRateForStaking(staking) * amount),
        amountErrorText = error,
        isContinueButtonEnabled = error == null && amount > 0,
    )
}

/** The chosen percent chip. */
private fun StakingModifyViewModel.onPercentClicked(event: AmountChipClickedEvent): BaseState =
    (stateFlow.value as ModifyStakingState).copy(amountPercentValue = event.percentValue)

/** The chip amounts' form of formatStakingAmount: no code, so the text parses back as typed; [addPlus] signs the amount. */
private fun StakingModifyViewModel.formatStakingAmount(staking: Staking, amount: Double, addPlus: Boolean): String =
    formatStakingAmount(staking, amount, showCode = false, showPlus = addPlus)
