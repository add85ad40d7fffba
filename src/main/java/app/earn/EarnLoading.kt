package app.earn

import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.enummap.StakingBaseViewModel
import app.holder.TaggedHolder
import app.rates2.StakingRepository
import app.staking.StakingProfileUseCase
import app.state.BaseState
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer

/** Asks the server for the user's stakings; the list arrives through the stakings subscription. */
class LoadStakingsContinuation(private val viewModel: EarnViewModel, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        (viewModel.interactor as StakingProfileUseCase).stakingMediator.requestStakings()
    }
}

/** Asks the server for the staking offers; they arrive through the offer updates. */
class LoadStakingOffersContinuation(private val viewModel: EarnViewModel, completion: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        (viewModel.interactor as StakingProfileUseCase).stakingMediator.requestStakingOffers()
    }
}

/**
 * The earn screen's results by [kind]: 0 and 5 the offers or stakings request finished (the
 * progress goes), 1 a staking change was confirmed (the stakings reload), 2 the active and
 * pending stakings, 3 the hidden-balance setting, 4 the offers.
 */
class BackEvent(private val viewModel: EarnViewModel, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0, 5 -> viewModel.updateState { (it as EarnState).copy(showDialog = false) }
            1 -> viewModel.dispatchEvent(AsyncEvent)
            2 -> {
                viewModel.stakings = ArrayList((value as List<Staking>).map { viewModel.stakingItem(it) })
                // The stakings tab asked for while there were none (a new stake's result) shows once they arrive.
                if (viewModel.stakingsEmpty && value.isNotEmpty()) {
                    viewModel.stakingsEmpty = false
                    viewModel.header = viewModel.header.copy(selectedTab = EarnTab.STAKINGS)
                }
                viewModel.updateHeader()
            }
            3 -> viewModel.updateState { (it as EarnState).copy(hideBalance = value as Boolean) }
            else -> {
                viewModel.offers = (value as List<StakingOffer>).map { viewModel.offerItem(it) }
                viewModel.dispatchEvent(DashboardEvent)
            }
        }
    }
}

/** A row of the offers tab: the coin, its code, the staking type and the yield. */
internal fun StakingBaseViewModel.offerItem(offer: StakingOffer): OfferItem = OfferItem(
    data = offer,
    currencyIconSource = offer.currency.getIcon(),
    codeText = offer.currency.code.value,
    typeStringId = StakingBaseViewModel.getTypeTitleRes(offer.type),
    typeIconId = StakingBaseViewModel.getTypeIconRes(offer.type),
    aprText = CurrencyFormatter.formatPercent(offer.apr, false),
)

/** A row of the stakings tab: as an offer's, with the staked amount. */
internal fun StakingBaseViewModel.stakingItem(staking: Staking): StakingItem = StakingItem(
    data = staking,
    currencyIconSource = staking.currency.getIcon(),
    codeText = staking.currency.code.value,
    typeStringId = StakingBaseViewModel.getTypeTitleRes(staking.type),
    typeIconId = StakingBaseViewModel.getTypeIconRes(staking.type),
    aprText = CurrencyFormatter.formatPercent(staking.apr, false),
    amountText = formatStakingAmount(staking, staking.amount),
)

/** Whether the balance is hidden, read off the earn screen's state. */
internal val BaseState.hideBalance: Boolean get() = (this as EarnState).hideBalance

/** The active and pending stakings of the staking repository behind this store. */
fun TaggedHolder.subscribeActiveAndPendingStakings() = (this as StakingRepository).activePendingStakes
