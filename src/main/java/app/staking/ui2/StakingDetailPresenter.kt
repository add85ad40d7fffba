/*
 * Drives the staked-details screen from one loaded staking. A DataEvent starts a request for the
 * staking, and each result is stored in the staking field and fills the renewal rows. It then
 * dispatches the header, summary and refresh steps, and refresh requests the meta of a flexible
 * staking to fill in its unclaimed rewards. onRatesLoaded reruns header and summary, whose rows
 * include fiat values at the staking's rate. The header, summary, refresh, type-info, history and
 * renewal handlers do nothing until a staking is loaded, while period info still emits its sheet.
 */
package app.staking.ui2

import com.jalronex.application.ui.base.events.BaseEvent
import app.currency2.CurrencyFormatter
import app.datetime.DateTime
import app.dateformat.DateFormat2
import app.dispatchers.AppDispatchers
import app.draw.ResourceId
import app.enummap.StakingBaseViewModel
import app.keyboard.EmptyText
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.flow.requestFlow as launchRequest
import app.staking.observeStaking
import app.staking.observeStakingMeta
import app.staking.FlowSource
import app.staking.modify.StateUpdater
import app.state.BaseState
import app.ui.theme.AppColors
import com.jalronex.application.R
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingMeta
import app.keyboard.TextResolver

class StakingDetailPresenter(
    dispatchers: AppDispatchers,
    flowSource: FlowSource,
    state: BaseState
) : StakingBaseViewModel(dispatchers, flowSource, state) {

    /**
     * Latest staking from the DataEvent request, null until its first success; the handlers below
     * read it rather than taking it from their event.
     */
    var staking: Staking? = null
    var isProcessing = false

    /**
     * Both dispatched handlers return without changes while staking is still null, so rates
     * arriving first cause no work.
     */
    override fun onRatesLoaded() {
        dispatchEvent(SubmitHeaderEvent.INSTANCE)
        dispatchEvent(SummaryEvent)
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                val request = launchRequest(event, interactor.observeStaking(event.uuid))
                request.enabled = false
                // The field is set first because the header, summary and refresh handlers
                // dispatched right after read it, not the loaded value.
                request.onSuccess { loaded -> staking = loaded; updateState { it.withRenewal(loaded) }; dispatchEvent(SubmitHeaderEvent.INSTANCE); dispatchEvent(SummaryEvent); dispatchEvent(RefreshEvent) }
            }
            
            is RefreshEvent -> {
                // Only a flexible staking gets its meta requested; with no staking or another type
                // the handler returns and the rewards fields stay unchanged.
                val currentStaking = staking?.takeIf { it.type == Staking.Type.FLEXIBLE } ?: return
                // The staking captured here, not the field at arrival time, is passed to withMeta,
                // so the rewards are formatted for the staking that asked for them.
                val request = launchRequest(event, interactor.observeStakingMeta(currentStaking.uuid))
                request.enabled = false
                request.onSuccess {
                    meta -> updateState { state -> state.withMeta(currentStaking, meta) }
                }
            }

            is PeriodInfoEvent -> {
                // Runs even before a staking loads: a null staking has no renewal mode, so the
                // manual text is picked; a period of 30 gives the arguments "30" and "30".
                val duration = staking?.period?.toString().orEmpty()
                val description = if (staking?.renewalMode == Staking.RenewalMode.AUTO_RENEW)
                    StringResource(R.string.staking_period_info)
                else
                    StringResource(R.string.staking_period_info_manual, duration, duration)
                emit(
                    ShowInfoBottomSheet(
                        title = StringResource(R.string.staking_period_info_title),
                        description = description
                    )
                )
            }

            is TypeInfoEvent -> {
                val current = staking ?: return
                // EVM shows the fixed-term sheet and SOLANA the flexible-term sheet.
                when (current.type) {
                    Staking.Type.EVM,
                    Staking.Type.FIXED -> emit(
                        ShowInfoBottomSheet(
                            title = StringResource(R.string.staking_fixed_term),
                            description = StringResource(R.string.staking_fixed_term_about)
                        )
                    )
                    Staking.Type.SOLANA,
                    Staking.Type.FLEXIBLE -> emit(
                        ShowInfoBottomSheet(
                            title = StringResource(R.string.staking_flexible_term),
                            description = StringResource(R.string.staking_flexible_term_about)
                        )
                    )
                }
            }

            is HistoryClick -> staking?.let { emit(ShowRewardsHistory(it.uuid)) }

            is RenewalToggleEvent -> staking?.let { current ->
                updateState { it.copy(isLoading = true) }
                // Loading is set before the confirmation for this staking is emitted.
                emit(ShowRenewalConfirmation(current.toRenewalData()))
            }

            is SubmitHeaderEvent -> {
                staking?.let { current ->
                    val amount = current.amount
                    // Only a fixed staking replaces the title; other types keep the title already
                    // in the state.
                    if (current.type == Staking.Type.FIXED) {
                        updateState { it.copy(title = StringResource(current.defaultTitleId)) }
                    }
                    // The amount is stored before StateUpdater runs, which is given the same
                    // amount as a separate argument.
                    updateState {
                        it.copy(amount = amount)
                    }
                    // The staked amount with its fiat value and the period's estimated rewards.
                    updateState(StateUpdater(this@StakingDetailPresenter, current, amount, 2))
                    // A running flexible staking can be changed here (unstake, stake more, claim).
                    updateState { (it as StakedState).copy(confirmStaking = current.status.isActive() && current.type == Staking.Type.FLEXIBLE) }
                }
            }

            is SummaryEvent -> {
                staking?.let { current ->
                    val typeIcon = when (current.type) {
                        // EVM uses the fixed icon and SOLANA the flexible one, matching the
                        // type-info sheets.
                        Staking.Type.EVM,
                        Staking.Type.FIXED -> R.drawable.ic_staking_fixed
                        Staking.Type.SOLANA,
                        Staking.Type.FLEXIBLE -> R.drawable.ic_staking_flex
                    }

                    // Rows are added in display order: yield, the type's reward row, period, open
                    // date, then close date, processing time and withdraw date when their
                    // conditions hold, each checked on its own.
                    val items = buildList {
                        add(
                            ListItem(
                                iconSource = ResourceId(R.drawable.ic_finance),
                                title = StringResource(R.string.annual_percentage_yield),
                                value = ErrorText(CurrencyFormatter.formatPercent(current.apr, false)),
                                tint = AppColors.ValueTint
                            )
                        )

                        // EVM and SOLANA stakings get no reward row, since only FIXED and FLEXIBLE
                        // are checked.
                        if (current.type == Staking.Type.FIXED) {
                            // The fiat value is the total rewards times the staking currency's
                            // rate, e.g. 12.5 at a rate of 2.0 gives 25.0 before formatting.
                            val rewardAmount = current.fixedTotalRewards
                            add(
                                ListItem(
                                    iconSource = ResourceId(R.drawable.ic_finance),
                                    title = StringResource(R.string.reward),
                                    value = ErrorText(formatStakingAmount(current, rewardAmount, false)),
                                    fiatValue = formatFiat(rateForStaking(current) * rewardAmount, true, true),
                                    tint = AppColors.ValueTint
                                )
                            )
                        }

                        if (current.type == Staking.Type.FLEXIBLE) {
                            // Daily rewards are the staked amount times dailyApr, e.g. 1,000 at
                            // 0.0002 gives 0.2, and the fiat value multiplies that by the rate.
                            val dailyRewards = current.amount * current.dailyApr
                            add(
                                ListItem(
                                    iconSource = ResourceId(R.drawable.ic_finance),
                                    title = StringResource(R.string.reward_per_day),
                                    value = ErrorText(formatStakingAmount(current, dailyRewards, false)),
                                    fiatValue = formatFiat(rateForStaking(current) * dailyRewards, true, true),
                                    tint = AppColors.ValueTint
                                )
                            )
                        }

                        add(
                            ListItem(
                                iconSource = ResourceId(typeIcon),
                                title = StringResource(R.string.staking_period),
                                value = buildQuantityText(current.period, true)
                            )
                        )
                        // A flexible staking gets an appendix after the open date; other types get
                        // EmptyText.
                        add(
                            ListItem(
                                iconSource = ResourceId(R.drawable.ic_history),
                                title = StringResource(R.string.date_open),
                                value = ErrorText(
                                    DateTime(current.startDate).formatDefault(DateFormat2.DD_MM_YYYY_HH_MM)
                                ),
                                appendix = if (current.type == Staking.Type.FLEXIBLE)
                                    StringResource(R.string.staking_zero_minute)
                                else
                                    EmptyText
                            )
                        )

                        // Only a fixed staking shows its end date here, though the withdraw row
                        // below also uses endDate for any type with WITHDRAW.
                        if (current.type == Staking.Type.FIXED) {
                            add(
                                ListItem(
                                    iconSource = ResourceId(R.drawable.ic_history),
                                    title = StringResource(R.string.date_close),
                                    value = ErrorText(current.endDate.formatDefault(DateFormat2.DD_MM_YYYY_HH_MM))
                                )
                            )
                        }

                        // Shown for a withdrawing staking or any flexible one; tapping it
                        // dispatches HistoryClick, which emits the rewards history for the loaded
                        // staking.
                        if (
                            current.renewalMode == Staking.RenewalMode.WITHDRAW ||
                            current.type == Staking.Type.FLEXIBLE
                        ) {
                            add(
                                ListItem(
                                    iconSource = ResourceId(R.drawable.ic_clock),
                                    title = StringResource(R.string.processing_time),
                                    value = buildQuantityText(current.processingTime, true),
                                    action = { dispatchEvent(HistoryClick) }
                                )
                            )
                        }

                        if (current.renewalMode == Staking.RenewalMode.WITHDRAW) {
                            // The withdraw date is the end date advanced by the processing time
                            // through plusDaysMinutes.
                            add(
                                ListItem(
                                    iconSource = ResourceId(R.drawable.ic_history),
                                    title = StringResource(R.string.date_withdraw),
                                    value = ErrorText(
                                        current.endDate.plusDaysMinutes(current.processingTime)
                                            .formatDefault(DateFormat2.DD_MM_YYYY_HH_MM)
                                    )
                                )
                            )
                        }
                    }
                    // Replaces the whole list each run, so rows whose conditions no longer hold
                    // are dropped.
                    updateState { it.copy(items = items) }
                }
            }
        }
    }

    /** Sends a screen action (an info sheet, the renewal confirmation, the rewards history). */
    private fun emit(action: StakingScope) = emitUiEvent(action)

    /** The staking currency's rate in the default fiat currency. */
    private fun rateForStaking(staking: Staking): Double = findRateForStaking(staking)

    // Requests the opposite renewal mode; falls back to withdraw when none is set.
    private fun Staking.toRenewalData() = StakingConfirmData.StakingRenewalData(
        stakingUuid = uuid,
        renewalMode = when (renewalMode) {
            Staking.RenewalMode.AUTO_RENEW -> Staking.RenewalMode.WITHDRAW
            Staking.RenewalMode.WITHDRAW -> Staking.RenewalMode.AUTO_RENEW
            null -> Staking.RenewalMode.WITHDRAW
        }
    )

    /**
     * The rewards part of the state from the staking's meta: the unclaimed rewards as "≈ " crypto
     * and fiat texts, whether there are any, and the period label (frozen since the start date
     * once it has passed).
     */
    private fun BaseState.withMeta(staking: Staking, meta: StakingMeta): BaseState {
        // Rewards become fiat with the same rate lookup as the summary rows, e.g. rewards of 0.5
        // at a rate of 2.0 give a fiat text formatted from 1.0.
        val rewards = meta.unclaimedRewards
        // The label is chosen by whether startDate is earlier than the current time in
        // milliseconds.
        val periodText = if (staking.startDate < System.currentTimeMillis()) 2131887965 else 2131888019
        // received is true only for rewards above zero; the cast throws for any state other than
        // StakedState.
        return (this as StakedState).copy(
            profitValue = AmountValue(
                "\u2248 " + formatStakingAmount(staking, rewards, false),
                "\u2248 " + formatFiatAmountDefault(rateForStaking(staking) * rewards),
            ),
            received = rewards > 0.0,
            periodText = periodText,
        )
    }
}

/**
 * The auto-renewal row and the period row from [staking]: the switch shows for a staking with a
 * renewal mode (the mapper keeps one for fixed stakings only) and is on for AUTO_RENEW; the texts
 * are the renewal result's and, for the period, PeriodInfoEvent's.
 */
private fun BaseState.withRenewal(staking: Staking): BaseState {
    // Any state other than StakedState makes this cast throw ClassCastException.
    val state = this as StakedState
    // A period of 30 gives "30", used once in the enabled text and twice in the manual period
    // text.
    val duration = staking.period?.toString().orEmpty()
    val renews = staking.renewalMode == Staking.RenewalMode.AUTO_RENEW
    // The switch's third flag is true only when renewal is enabled and not in progress, and
    // isForceUpdate is carried over from the current renewal state.
    return state.copy(
        renewalState = RenewalState(staking.renewalMode != null, renews, staking.isRenewalEnabled && !staking.isRenewalInProgress, state.renewalState.isForceUpdate),
        stakeTitleOld = StringResource(if (renews) R.string.staking_renewal_enabled_title else R.string.staking_renewal_disabled_title),
        stakePeriodNew = if (renews) StringResource(R.string.staking_renewal_enabled_text_FORMAT, duration) else StringResource(R.string.staking_renewal_disabled_text),
        stakeRateNew = StringResource(R.string.staking_period_info_title),
        stakePeriodOld = if (renews) StringResource(R.string.staking_period_info) else StringResource(R.string.staking_period_info_manual, duration, duration),
    )
}

/** A fixed staking's title. */
private val Staking.defaultTitleId: Int get() = R.string.staking_fixed_term

/**
 * The presenter's updates by their names: [title] is the state's stakeTitle and [items] its
 * detail rows.
 */
private fun BaseState.copy(
    isLoading: Boolean? = null,
    title: TextResolver? = null,
    amount: Double? = null,
    items: List<ListItem>? = null,
): BaseState {
    // Every null argument keeps the current value, so callers name only what they change, and this
    // helper can never set a field to null.
    val state = this as StakedState
    return state.copy(
        isLoading = isLoading ?: state.isLoading,
        stakeTitle = title ?: state.stakeTitle,
        amount = amount ?: state.amount,
        details = items ?: state.details,
    )
}
