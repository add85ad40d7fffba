/*
 * Resolves each emitted id to the matching row in the view model's current card list and forwards
 * that row downstream. A null state is skipped, and an id with no matching row makes first throw.
 */
package app.feature.ha

import com.garvatro.components.paymentmethods.core.savedcard.model.SavedCardRowItem
import kotlinx.coroutines.flow.FlowCollector

class WalletItemsCollector(
    private val downstream: FlowCollector<SavedCardRowItem>,
    private val walletViewModel: ScreenViewModel,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val selectedItem = walletViewModel.cardsFlow.value?.walletListItems?.first { it.id == value }
        selectedItem?.let { downstream.emit(it) }
    }

}
