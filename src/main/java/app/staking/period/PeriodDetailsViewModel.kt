/*
 * Loads one staking and turns it, or one of its earlier periods, into the rows of the period
 * details screen. A DataEvent fetches the staking, and its callback stores it, rebuilds the list
 * and sends LoadRateEvent. For an expired staking, LoadRateEvent then fetches the rate at the
 * staking's end date. That rate's callback stores the rate and rebuilds the list again, now with a
 * rate row. Every rebuild goes through UpdateListEvent, which reads the shared staking, periodUuid
 * and rate fields and replaces the state.
 */
package app.staking.period

import com.jalronex.application.R
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.application.ui.base.events.BaseEvent
import app.enummap.StakingBaseViewModel
import app.staking.formatFiat
import app.staking.buildQuantityText
import app.staking.formatPercent
import app.datetime.DateTime
import app.currency.ui.getIcon
import app.flow.requestFlow as launchRequest
import app.staking.StakingUseCaseBase as StakingInteractor
import app.staking.StakingUseCaseBase as StakingInteractorImpl
import app.ui.theme.AppColors
import app.support.RateConverter
import app.state.BaseState
import app.dispatchers.AppDispatchers
import app.staking.FlowSource
import app.draw.ResourceId as DrawableIcon
import app.keyboard.ErrorText as PlainText
import app.keyboard.StringResource as ResText
import kotlin.collections.buildList

class PeriodDetailsViewModel(
    dispatchers: AppDispatchers,
    flowSource: FlowSource,
    savedStateHandle: BaseState
) : StakingBaseViewModel(dispatchers, flowSource, savedStateHandle) {

    /**
     * Picks the entry of previousStakings to show; when it is null or matches nothing, the staking
     * itself is shown.
     */
    var periodUuid: String? = null
    var staking: Staking? = null
    /**
     * Stays 0.0 until the rate callback sets it, which keeps the rate row out of the list.
     */
    var rate = 0.0

    override fun onEvent(event: BaseEvent) {
        val periodEvent = event as PeriodDetailsEvent
        when (periodEvent) {
            is DataEvent -> {
                periodUuid = periodEvent.periodUuid
                val dashboardCall = launchRequest(periodEvent, (interactor as StakingInteractor).getStaking(periodEvent.stakingUuid))
                dashboardCall.enabled = false
                dashboardCall.onSuccess(PeriodDetailsCallback(this, 1))
            }
            is LoadRateEvent -> {
                // A local copy lets the mutable property be smart-cast to non-null.
                val staking = staking
                if (staking != null && staking.status.isExpired()) {
                    val stakingInteractor = interactor as StakingInteractorImpl
                    val rateCall = launchRequest(
                        periodEvent,
                        stakingInteractor.rateMediator.getDefaultCurrencyRate(staking.currency, staking.endDate.toEpochMillis())
                    )
                    rateCall.enabled = false
                    rateCall.onSuccess(PeriodDetailsCallback(this, 0))
                }
            }
            is UpdateListEvent -> {
                // With no staking yet, for example after a rates update that comes before the
                // staking arrives, nothing is rebuilt.
                staking?.run {
                    val previous = previousStakings.firstOrNull { it.uuid == periodUuid }
                    // An earlier period gives its own forecast; otherwise a terminated staking
                    // shows rewards already earned, and any other staking shows the forecast up to
                    // now.
                    val earned =
                        previous?.rewardForecastForPeriod ?: if (status == Staking.Status.TERMINATED) RateConverter.toDouble(rewardsEarned) else rewardForecastForNow
                    // The forecast title is used only when the figure is rewardForecastForNow,
                    // that is with no earlier period and a staking that is not terminated.
                    val earnedText = if (previous == null && status != Staking.Status.TERMINATED) {
                        R.string.staking_period_details_earned_title_forecast
                    } else {
                        R.string.staking_period_details_earned_title
                    }

                    val apr = previous?.apr ?: this.apr
                    val staked = previous?.amount ?: amount
                    val days = previous?.period ?: period

                    val startDate = previous?.startDate ?: this.startDate
                    val list = buildList {
                        // Fiat amounts multiply the staking's fiat rate by a quantity; for
                        // example, a rate of 2.0 and 5 earned give 10.0 before formatting.
                        add(HeaderItem(currency.getIcon(), currency.systemCode, formatStakingAmount(this@run, earned), formatFiat(fiatRate(this@run) * earned)))
                        add(ListItem(DrawableIcon(R.drawable.ic_card), ResText(R.string.staking_period_details_earned), ResText(earnedText)))
                        add(ListItem(DrawableIcon(R.drawable.ic_percent), ResText(R.string.staking_period_details_apr), PlainText(apr.formatPercent(false)), valueBorderColor = AppColors.highlightColor))
                        add(ListItem(DrawableIcon(R.drawable.ic_percent), ResText(R.string.staking_period_details_staked), PlainText(formatStakingAmount(this@run, staked)), fiatValue = formatFiat(fiatRate(this@run) * staked)))
                        if (this@PeriodDetailsViewModel.rate > 0.0) {
                            // This row values the earned amount at the rate fetched for the end
                            // date, not at the current fiat rate.
                            add(ListItem(DrawableIcon(R.drawable.ic_state), ResText(R.string.staking_period_details_rate_title), PlainText(formatFiat(this@PeriodDetailsViewModel.rate * earned))))
                        }
                        add(ListItem(DrawableIcon(R.drawable.ic_calendar), ResText(R.string.staking_period_details_period), days.buildQuantityText(true)))
                        add(ListItem(DrawableIcon(R.drawable.ic_history), ResText(R.string.staking_period_details_start), PlainText(DateTime(startDate).formatDefault())))
                        // The end row appears only for withdraw renewal, and it shows endDate
                        // shifted by processingTime.
                        if (renewalMode == Staking.RenewalMode.WITHDRAW) {
                            add(
                                ListItem(
                                    DrawableIcon(R.drawable.ic_history),
                                    ResText(R.string.staking_period_details_end),
                                    PlainText(DateTime.plusDaysMinutes(endDate, processingTime).formatDefault())
                                )
                            )
                        }
                    }
                    setState { PeriodDetailsState(list) }
                }
            }
        }
    }

    /** The staking currency's rate in the default fiat currency. */
    private fun fiatRate(staking: Staking): Double = findRateForStaking(staking)

    /** Replaces the screen state with the one [newState] builds. */
    private fun setState(newState: () -> BaseState) = updateState { newState() }

    /**
     * Rebuilds the list so the fiat values in the header and staked rows use the new rates.
     */
    override fun onRatesLoaded() {
        dispatchEvent(UpdateListEvent)
    }
}
