/*
 * Holds the earn screen's data and builds its list: a header item followed by the offer rows or
 * the staking rows, depending on the selected tab. The loaded offers, stakings, balance and header
 * live in mutable fields. The load continuations and BackEvent callbacks are given this view
 * model. Tab and header changes end in DashboardEvent, which rebuilds the list into EarnState.
 * ImageGatheringInteractor starts both loads.
 */
package app.earn

import com.jalronex.domain.mediators.getHideBalance
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState as ViewModelResources
import app.enummap.StakingBaseViewModel
import app.flow.launchRequest
import app.staking.FlowSource
import app.staking.StakingProfileUseCase
import app.staking.confirm.lambda.StakingStateReducer
import app.support2.NumericUtils
import app.state.BaseState
import com.jalronex.domain.enums.currency.CurrencyDirection
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class EarnViewModel(
    dispatchers: AppDispatchers,
    flowSource: FlowSource,
    resources: ViewModelResources
) : StakingBaseViewModel(dispatchers, flowSource, resources) {

    /**
     * This is lateinit, so it must be assigned before DashboardEvent, TabChangedEvent or
     * updateHeader read it, or they throw UninitializedPropertyAccessException.
     */
    internal lateinit var header: HeaderItem
    /**
     * While this is null, DashboardEvent adds no rows for the offers tab, and the screen shows
     * only the header.
     */
    internal var offers: List<Item>? = null
    internal var stakings: ArrayList<StakingItem>? = null
    /**
     * Set on each tab change. It is true only when the stakings tab is chosen while stakings is
     * null or empty.
     */
    internal var stakingsEmpty = false
    internal var balanceAmount: BigDecimal? = null

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is AsyncEvent -> {
                updateState(StakingStateReducer(8))
                val job = launchRequest(event, LoadStakingsContinuation(this, null))
                job.enabled = false
                job.onSuccess(BackEvent(this, 5))
            }

            is ClaimRewardContinuation -> {
                // The cast throws if the interactor is of another type. Four collections then
                // start: confirmations, active and pending stakings, the hide-balance setting and
                // offer updates, each with its own BackEvent index.
                val useCase = interactor as StakingProfileUseCase
                val storeJob = collectFlow(event, useCase.stakingOfferDataStore.confirmStore.flow)
                storeJob.enabled = false
                storeJob.onEach(BackEvent(this, 1))
                val stakingsJob = collectFlow(event, useCase.stakingRepository.subscribeActiveAndPendingStakings())
                stakingsJob.enabled = false
                stakingsJob.onEach(BackEvent(this, 2))
                val hideBalanceJob = collectFlow(event, useCase.settings.getHideBalance())
                hideBalanceJob.enabled = false
                hideBalanceJob.onEach(BackEvent(this, 3))
                collectFlow(event, useCase.stakingOfferDataStore.updates)
                    .onEach(BackEvent(this, 4))
            }

            is DashboardEvent -> {
                // Fall back to the offers tab when there are no stakings to show
                if (header.selectedTab == EarnTab.STAKINGS && stakings.isNullOrEmpty()) {
                    // Example: if the stakings are emptied while the stakings tab is selected, the
                    // header switches to offers before the list is built, so the selected tab
                    // matches the rows shown.
                    header = header.copy(
                        selectedTab = EarnTab.OFFERS
                    )
                }
                val items = buildList<Item> {
                    add(header)
                    // Because this when is an expression, it must cover every EarnTab value.
                    val tabItems = when (header.selectedTab) {
                        EarnTab.OFFERS -> offers
                        EarnTab.STAKINGS -> stakings
                    }
                    if (tabItems != null) {
                        addAll(tabItems)
                    }
                }
                // Only the list changes; the other EarnState fields keep their values.
                updateState { (it as EarnState).copy(list = items) }
            }

            is BluetoothProbe -> {
                // The new value flips what the screen currently shows, and the same value is both
                // saved to settings and put into the state.
                val newHideBalance =
                    !stateFlow.value.hideBalance
                (interactor as StakingProfileUseCase).settings.setHideBalance(newHideBalance)
                updateState { (it as EarnState).copy(hideBalance = newHideBalance) }
            }
            is TabChangedEvent -> {
                // Computed from stakings before the header changes. Example: stakings with a null
                // list gives true, and offers always gives false.
                stakingsEmpty = event.tab == EarnTab.STAKINGS && stakings.isNullOrEmpty()
                header = header.copy(
                    selectedTab = event.tab
                )
                // The rebuild can still switch back to offers when there are no stakings.
                dispatchEvent(DashboardEvent)
            }
            // A staking row opens that staking's details.
            is StakingClickedEvent -> sendCommand(OpenStaking(event.data))
            is OfferClickedEvent -> {
                // Offers with nothing or less than the minimum available can't be opened
                val available = event.offer.availableForStaking
                // Example: available 5.0 with minLimit 10.0 shows the dialog. A null availability
                // always opens the offer.
                if (available != null && (available == 0.0 || available < event.offer.minLimit)) sendCommand(
                    ShowAmountRequiredDialog
                ) else sendCommand(OpenOffer(event.offer))

            }
            is AppUserDtoCompanion -> {
                updateState(StakingStateReducer(5))
                val job = launchRequest(event, LoadStakingOffersContinuation(this, null))
                job.enabled = false
                job.onSuccess(BackEvent(this, 0))
            }
            is ImageGatheringInteractor -> {
                // Offers are requested before stakings, as two separate requests.
                dispatchEvent(AppUserDtoCompanion)
                dispatchEvent(AsyncEvent)
            }
        }
    }

    override fun onRatesLoaded() {
        // Daily rewards are priced with rates, so the header is recomputed when rates arrive.
        updateHeader()
    }

    fun updateHeader() {
        // Sums rate times daily reward over the stakings; for example, rate 2.0 and daily 0.5 add
        // 1.0. The sum is null when stakings is null, and orZero then supplies the value.
        val dailyRewardsFiat = stakings?.sumOf { item ->
            val staking = item.data
            val daily = staking.rewardsDaily
            findRateForStaking(staking) * daily
        }

        val dailyRewardsValue = NumericUtils.orZero(dailyRewardsFiat)
        // Color resource ids for positive and zero rewards
        val color = if (dailyRewardsValue > 0.0) 2131100468 else 2131100464

        val amount = balanceAmount ?: BigDecimal.ZERO
        var balanceText: String? = null
        val currency = fiatCurrency
        if (currency != null) {
            val minorUnit = currency.minorUnit
            val mode = RoundingMode.HALF_UP
            val rounded = amount.setScale(minorUnit, mode)
            // The pattern always shows two decimals and allows optional ones up to minorUnit.
            // Example: minorUnit 3 gives "#,##0.00#", so 1234.5678 is rounded to 1234.568 and
            // prints "1,234.568". A minorUnit of 0 still prints ".00".
            val format = DecimalFormat("#,##0.00" + "#".repeat(maxOf(0, minorUnit - 2)))
            format.roundingMode = mode
            val formatted = format.format(rounded)
            // The symbol goes before the number for LTR and after it for RTL, with no space.
            balanceText = when (currency.direction) {
                CurrencyDirection.LTR -> currency.symbol + formatted
                CurrencyDirection.RTL -> formatted + currency.symbol
            }
        }

        header = header.copy(
            balance = balanceText ?: "",
            dailyRewards = formatFiat(dailyRewardsValue, true, true),
            dailyRewardsColor = color,
            // The offers/stakings tabs show once there are stakings to switch to.
            isTabsVisible = !stakings.isNullOrEmpty(),
        )

        // Header changes reach the screen only through this rebuild.
        dispatchEvent(DashboardEvent)
    }

    /** Sends a screen command (open an offer, explain the minimum amount). */
    private fun sendCommand(command: ScreenCommand) = emitUiEvent(command)
}
