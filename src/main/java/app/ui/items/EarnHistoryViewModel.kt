/*
 * Turns the current and finished stakings into rows for the earn-history screen.
 * EarnHistoryLoadEvent starts two subscriptions whose results are stored in currentStakings and
 * finishedStakings. Each result, and each rates load, dispatches NavigateBackAction, which maps
 * the stakings to StakingItem rows and builds the titled ALL list. That branch then dispatches
 * BackAction, which picks the rows for header.selectedTab and publishes them as EarnHistoryState.
 * The lateinit fields are the state these steps share, so the order of events matters.
 */
package app.ui.items

import app.viewmodel5.launchWithSuccess
import app.currency.ui.getIcon
import app.dateformat.DateFormat2
import app.datetime.DateTime
import app.dispatchers.AppDispatchers
import app.enummap.StakingBaseViewModel
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.staking.FlowSource
import app.staking.StakingUseCase
import app.state.BaseState
import app.support2.orZero
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.staking.Staking

class EarnHistoryViewModel(
    dispatchers: AppDispatchers,
    sources: FlowSource,
    initialState: BaseState,
) : StakingBaseViewModel(dispatchers, sources, initialState) {

    /**
     * Must be assigned before a BackAction or TabChangedEvent is handled, because reading an unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var header: HeaderItem
    lateinit var currentItems: List<StakingItem>
    lateinit var finishedItems: List<StakingItem>
    lateinit var listItems: List<ListItem>
    lateinit var currentStakings: List<Staking>
    lateinit var finishedStakings: List<Staking>

    override fun onEvent(event: BaseEvent) {
        when (val action = event as ItemEvent) {
            is BackAction -> {
                val items = when (header.selectedTab) {
                    Tab.ALL -> listItems
                    Tab.CURRENT -> currentItems
                    Tab.FINISHED -> finishedItems
                }
                // For example, with FINISHED selected and no finished stakings, the published list
                // is the header followed by one PlaceholderItem.
                val list = buildList<ListItem> {
                    add(header)
                    addAll(items.ifEmpty { listOf(PlaceholderItem.INSTANCE) })
                }
                updateState { EarnHistoryState(list) }
            }

            is TabChangedEvent -> {
                // Only the selected tab changes. BackAction then re-slices the stored rows without
                // reloading the stakings.
                header = header.copy(selectedTab = action.tab)
                dispatchEvent(BackAction)
            }

            is EarnHistoryLoadEvent -> {
                val stakingUseCase = interactor as StakingUseCase
                val flow1 = stakingUseCase.stakingMediator.subscribeCurrentStakings()
                // Each subscription gets its own request from action.flowAction, and retry is
                // turned off for it.
                val currentRequest = action.flowAction(flow1)
                currentRequest.retryEnabled = false
                currentRequest.launchWithSuccess {
                    // Each emission replaces the stored list and rebuilds both sections, so
                    // finishedStakings must already be set when this runs.
                    currentStakings = it as List<Staking>
                    dispatchEvent(NavigateBackAction)
                }
                val flow2 = stakingUseCase.stakingMediator.subscribeFinishedStakings()
                val finishedRequest = action.flowAction(flow2)
                finishedRequest.retryEnabled = false
                finishedRequest.launchWithSuccess {
                    finishedStakings = it as List<Staking>
                    dispatchEvent(NavigateBackAction)
                }
            }

            is NavigateBackAction -> {
                // Precondition: both currentStakings and finishedStakings are set, because this
                // branch reads both no matter which event dispatched it.
                currentItems = currentStakings.map {
                    // EVM and FIXED use fixedTotalRewards; SOLANA and FLEXIBLE use rewardsClaimed,
                    // with a missing value counted as zero.
                    val rewards = when (it.type) {
                        Staking.Type.EVM,
                        Staking.Type.FIXED -> it.fixedTotalRewards
                        Staking.Type.SOLANA,
                        Staking.Type.FLEXIBLE -> it.rewardsClaimed.orZero()
                    }
                    // The fiat amount is the rate times the rewards. For example, a rate of 2 and
                    // rewards of 3 give 6 before formatting.
                    StakingItem(
                        data = it,
                        iconSource = it.currency.getIcon(),
                        info = StringResource(getTypeTitleRes(it.type)),
                        currencyCode = it.currency.code.value,
                        earnedCrypto = formatStakingAmount(it, amount = rewards),
                        earnedFiat = (findRateForStaking(it) * rewards).let { formatFiat(it, true, true) },
                    )
                }
                // Finished rows show the end date instead of the type title, and orZero is applied
                // where the amount is used.
                finishedItems = finishedStakings.map {
                    val rewards = when (it.type) {
                        Staking.Type.EVM,
                        Staking.Type.FIXED -> it.fixedTotalRewards
                        Staking.Type.SOLANA,
                        Staking.Type.FLEXIBLE -> it.rewardsClaimed
                    }
                    StakingItem(
                        data = it,
                        iconSource = it.currency.getIcon(),
                        info = ErrorText(
                            DateTime.formatDefault(
                                it.endDate,
                                DateFormat2.DD_MM_YYYY_HH_MM
                            )
                        ),
                        currencyCode = it.currency.code.value,
                        earnedCrypto = formatStakingAmount(it, amount = rewards.orZero()),
                        earnedFiat = (findRateForStaking(it) * rewards.orZero())
                            .let { formatFiat(it, true, true) },
                    )
                }
                // A section title is added only when that section has rows, so with no current
                // stakings the ALL list starts with the finished title.
                listItems = buildList {
                    if (currentItems.isNotEmpty()) {
                        add(TitleItem(R.string.rwd_tab_current))
                    }
                    addAll(currentItems)
                    if (finishedItems.isNotEmpty()) {
                        add(TitleItem(R.string.rwd_tab_completed))
                    }
                    addAll(finishedItems)
                }
                dispatchEvent(BackAction)
            }

        }
    }

    /**
     * New rates change the fiat amounts, so the rows are rebuilt from the stored stakings.
     */
    override fun onRatesLoaded() {
        dispatchEvent(NavigateBackAction)
    }
}
