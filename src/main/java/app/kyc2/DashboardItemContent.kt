/*
 * Renders one row of a lazy dashboard list, picked by the position fixed at construction: a header
 * block, the balance card, the filter tabs, or the rates list. Each row reads the shared
 * DashboardState and reports every user gesture upward through the single onAction callback.
 */
package app.kyc2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.support.BalanceCard
import app.support.DashboardContent
import app.support.RatesContent
import app.support.renderFilterTabs
import app.support.stringResource
import com.jalronex.application.R
import ui.widgets.BalanceSourceHolder
import ui.widgets.BalanceSourceWrapper
import ui.widgets.BalanceTypeA
import ui.widgets.BalanceTypeB

/**
 * Use one instance per list index. Positions 0, 1 and 2 map to fixed rows, and every other value,
 * negatives included, falls through to the rates list.
 */
class DashboardItemContent(
    private val state: DashboardState,
    private val onAction: (DashboardAction) -> Unit,
    private val position: Int,
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside a lazy list
     * item block.
     */
    @Composable
    fun LazyItemScope.content() {
        when (position) {
            0 -> DashboardContent(state.showComingSoonTag, onAction)
            1 -> {
                // Offer matching the type of the balance's source, if the balance has one
                val offer = when (
                    when (val balance = state.balance) {
                        is BalanceSourceHolder -> balance.source
                        is BalanceSourceWrapper -> balance.source
                        else -> null
                    }
                ) {
                    is BalanceTypeA -> BalanceTypeAValue
                    is BalanceTypeB -> BalanceTypeBValue
                    // A balance that is neither a holder nor a wrapper yields a null source, which
                    // leads to a null offer, so tapping to show the offer does nothing.
                    null -> null
                }
                // A left swipe opens the community screen and a right swipe opens the portfolio
                // screen.
                BalanceCard(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .testTag("dashboard_balance_card"),
                    balanceTitle = stringResource(id = R.string.dashboard_balance_type_title),
                    balance = state.balance,
                    onSwipeLeft = { onAction(DashboardUiAction.NavigateCommunity) },
                    onShowOfferClick = {
                        offer?.let {
                            // The offer is captured when this row composes, so the dialog gets the
                            // value derived from the balance at the most recent recomposition.
                            onAction(DashboardUiAction.ShowOfferBSDialog(it))
                        }
                    },
                    onRefreshClick = {},
                    onSwipeRight = { onAction(DashboardUiAction.NavigatePortfolio) },
                )
            }

            // The filter tabs and the rates list both read state.selectedFilter, so a tab change
            // sent through onAction reaches both rows once the state updates.
            2 -> renderFilterTabs(state.selectedFilter, onAction)
            else -> RatesContent(
                isLoading = state.isLoading,
                selectedFilter = state.selectedFilter,
                onAction = onAction,
                rates = state.rates,
                null,
            )
        }
    }
}
