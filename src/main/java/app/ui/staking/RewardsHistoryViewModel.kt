/*
 * Builds the rewards list for one staking as a chain of events. StakingLoadEvent loads the staking
 * offer and stores it, and InitialState then picks a branch by staking type. FIXED stakings build
 * their rows locally from the staking's current and previous periods, while every other type
 * fetches periods and metadata and also looks up the wallet uuid. Both branches wait for loaded
 * rates and a loaded staking, then replace the state with a header followed by period rows.
 * RewardClickedEvent relies on the stored walletUuid to emit OpenTransactionDetails.
 */
package app.ui.staking

import app.viewmodel5.launchWithSuccess
import app.dispatchers.AppDispatchers
import app.currency.ui.getLeftCoinIcon
import app.dateformat.DateFormat2 as DateFormat
import app.datetime.DateTime
import app.enummap.StakingBaseViewModel
import app.keyboard.StringResource
import app.staking.FlowSource
import app.support2.combineFlows
import app.state.BaseState
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.Staking.Type.FIXED
import kotlinx.coroutines.flow.flow
import app.staking.findOfferFlow
import app.staking.findWalletUuid
import app.staking.getStakingMetaFlow
import app.staking.getStakingPeriods
import app.viewmodel5.requestWithEvent

internal class RewardsHistoryViewModel(dispatchers: AppDispatchers, flowSource: FlowSource, state: BaseState) : StakingBaseViewModel(dispatchers, flowSource, state) {

    /**
     * Set by StakingLoadEvent; while it is null, InitialState does nothing.
     */
    private var staking: Staking? = null
    /**
     * Set only in the PeriodRewardsState branch; while it is null, RewardClickedEvent emits
     * nothing.
     */
    private var walletUuid: String? = null

    override fun onRatesLoaded() {
        // Rates and the staking can arrive in either order, so both arrivals re-enter InitialState
        // and the list is built once both are present.
        dispatchEvent(InitialState)
    }

    override fun handleEvent(event: BaseEvent) {
        when (val stakingEvent = event as StakingEvent) {
            is StakingLoadEvent -> {
                stakingEvent.flowAction(interactor.findOfferFlow(stakingEvent.uuid)).apply {
                    enabled = true
                }.launchWithSuccess {
                    // Stores the staking for later passes, then restarts the chain at
                    // InitialState.
                    staking = it as Staking
                    dispatchEvent(InitialState)
                }
            }
            is InitialState -> {
                // FIXED stakings carry their own periods; any other non-null type fetches periods
                // through the interactor.
                when (staking?.type) {
                    FIXED -> dispatchEvent(FixedRewardsState)
                    // стейк ещё не загружен
                    null -> Unit
                    else -> dispatchEvent(PeriodRewardsState)
                }
            }
            is FixedRewardsState -> {
                // Nothing is built until rates are loaded; onRatesLoaded triggers another pass
                // through InitialState.
                if (rates.isNotEmpty()) {
                    // This branch is reached only for FIXED, so typeValue is the period as text
                    // when it is set; the header total is fixedTotalRewards, and its fiat value is
                    // that amount times the staking's rate.
                    staking?.let { staking ->

                        val header = HeaderItem(
                            subtitleId = R.string.recent_stake_reward_crypto_total,
                            typeIconId = getTypeIconRes(staking.type),
                            typeStringId = getTypeTitleRes(staking.type),
                            typeValue = if (staking.type == FIXED) staking.period?.toString() else null,
                            currencyIcon = getLeftCoinIcon(staking.currency),
                            earnedCrypto = staking.fixedTotalRewards.let { formatStakingAmount(staking, it) },
                            earnedFiat = (staking.fixedTotalRewards * findRateForStaking(staking))
                                .let { formatFiatAmountDefault(it) }
                        )

                        // The current period has no periodUuid, so its row id falls back to the
                        // staking uuid; it is numbered one past the previous stakings (3 previous
                        // gives "4"), and a missing forecast yields empty strings rather than
                        // zero.
                        val latestPeriod = PeriodItem(
                            stakingUuid = staking.uuid,
                            periodUuid = null,
                            StringResource(
                                R.string.stake_again_period_number,
                                (staking.previousStakings.size + 1).toString()
                            ),
                            date = DateTime(staking.startDate)
                                .formatDefault(DateFormat.DD_MM_YYYY_HH_MM),
                            earnedCrypto = staking.rewardForecastForPeriod
                                ?.let { formatStakingAmount(staking, it) } ?: "",
                            earnedFiat = staking.rewardForecastForPeriod
                                ?.let { it * findRateForStaking(staking) }
                                ?.let { formatFiatAmountDefault(it) } ?: ""
                        )

                        // Numbered down from the count: with 3 previous stakings, the rows at
                        // sorted positions 0, 1 and 2 get 3, 2 and 1, so the first row after
                        // PeriodsComparator gets the highest number.
                        val oldPeriods = staking.previousStakings
                            .sortedWith(PeriodsComparator())
                            .mapIndexed { i, st ->
                                PeriodItem(
                                    stakingUuid = staking.uuid,
                                    periodUuid = st.uuid,
                                    StringResource(
                                        R.string.stake_again_period_number,
                                        (staking.previousStakings.size - i).toString()
                                    ),
                                    date = DateTime(st.startDate)
                                        .formatDefault(DateFormat.DD_MM_YYYY_HH_MM),
                                    earnedCrypto = (st.rewardForecastForPeriod)
                                        .let { formatStakingAmount(staking, it) },
                                    earnedFiat = (st.rewardForecastForPeriod * findRateForStaking(staking))
                                        .let { formatFiatAmountDefault(it) }
                                )
                            }

                        // The current period enters the list only when its status is active or
                        // expired; for any other status, only the header and the previous periods
                        // show.
                        val activePeriods = listOfNotNull(latestPeriod.takeIf { staking.status.isActive() })
                        val expiredPeriods = listOfNotNull(latestPeriod.takeIf { staking.status.isExpired() })
                        // Row order is header, current period, then the previous periods.
                        updateState {
                            RewardsHistoryState(listOf(header) + activePeriods + expiredPeriods + oldPeriods)
                        }
                    }

                }
            }
            is PeriodRewardsState -> {
                // Same rates guard as the FIXED branch.
                if (rates.isNotEmpty()) {
                    // Periods come from a one-shot flow and the metadata from the interactor's
                    // flow; the two are combined, and the success block destructures them as
                    // (periods, meta).
                    staking?.let { staking ->

                        requestWithEvent(
                            stakingEvent,
                            combineFlows(
                                flow { emit(interactor.getStakingPeriods(staking.uuid)) },
                                interactor.getStakingMetaFlow(staking.uuid)
                            )
                        ).apply {
                            enabled = true
                        }.launchWithSuccess { (periods, meta) ->
                            val list = periods
                                .sortedWith(PeriodsComparator())
                                .mapIndexed { index, period ->
                                    PeriodItem(
                                        stakingUuid = staking.uuid,
                                        periodUuid = period.uuid,
                                        nameProvider = StringResource(
                                            R.string.stake_again_period_number,
                                            (periods.size - index).toString()
                                        ),
                                        date = DateTime(period.startDate).formatDefault(
                                            DateFormat.DD_MM_YYYY_HH_MM
                                        ),
                                        earnedCrypto = period.rewardForecastForPeriod.let { formatStakingAmount(staking, it) },
                                        earnedFiat = (period.rewardForecastForPeriod * findRateForStaking(staking))
                                            .let { formatFiatAmountDefault(it) }
                                    )
                                }

                            // The total comes from meta.totalRewards, falling back to 0.0 when
                            // meta is null, so the header shows zero instead of failing; typeValue
                            // stays null because this branch never sees FIXED.
                            val header = HeaderItem(
                            subtitleId = R.string.total_rewards,
                            typeIconId = getTypeIconRes(staking.type),
                            typeStringId = getTypeTitleRes(staking.type),
                            typeValue = if (staking.type == FIXED) staking.period?.toString() else null,
                            currencyIcon = getLeftCoinIcon(staking.currency),
                            earnedCrypto = (meta?.totalRewards ?: 0.0).let { formatStakingAmount(staking, it) },
                            earnedFiat = ((meta?.totalRewards ?: 0.0) * findRateForStaking(staking))
                                .let { formatFiatAmountDefault(it) }
                        )

                            // There is no separate current-period row here: every fetched period,
                            // numbered from periods.size down to 1 (4 periods give 4, 3, 2, 1),
                            // follows the header.
                            updateState {
                                RewardsHistoryState(listOf(header) + list)
                            }
                        }
                        // Looks up the wallet for the staking's currency as a separate request
                        // from the period load; reward taps are ignored until it succeeds.
                        launchCoroutine(stakingEvent) {
                            interactor.findWalletUuid(staking.currency)
                        }.apply { enabled = true }.launchWithSuccessHandler {
                            // A null result leaves walletUuid unset, so reward taps stay ignored.
                            walletUuid = it as String?
                        }
                    }
                }
            }
            is RewardClickedEvent -> {
                // Without a known wallet, the tap is dropped, because OpenTransactionDetails needs
                // both ids.
                walletUuid?.let {
                    emitUiEvent(OpenTransactionDetails(it, stakingEvent.transactionUuid))
                }
            }
        }
    }
}
