/*
 * Loads the hunt's result once, from the first rewards total and the found count, and sends it
 * through the view model as ShowTioResultEffect.
 */
package app.convert

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class TioResultLoader(
    private val viewModel: DashboardViewModel,
) {

    suspend operator fun invoke() {
        val interactor = viewModel.interactor
        val total = interactor.melriZoMediator.subscribeRewardsGathered().first()
        // The count is the number of true entries: [true, true, false] gives 2.
        val collectedCount = interactor.melriZoMediator.subscribeTioFoundList()
            .map { foundList -> foundList.count { it } }
            .first()
        viewModel.sendEffect(ShowTioResultEffect(total, collectedCount))
    }
}
