/*
 * Immutable snapshot of the card-removal dialog's status, items and button flag.
 */
package app.removecards

import app.state.BaseState

data class RemoveCardsState(
    val screenState: RemoveCardsStatus,
    val cards: List<CardItem>?,
    val isRemoveEnabled: Boolean
) : BaseState()
