/*
 * Sends the owner's current search query on its effect channel, paired with whether the given item
 * list is empty.
 */
package app.exchange9

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.emitSearchState(
    owner: TradingPairsViewModel,
    baseItems: List<BaseItem>,
) {
    owner.effectChannel.emit(owner.searchQuery to (baseItems.isEmpty()))
}
