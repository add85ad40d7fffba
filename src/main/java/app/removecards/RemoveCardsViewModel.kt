/*
 * Drives a card-removal dialog: a load event fetches payment cards and maps them to display items,
 * a selection event flips one item's flag, and a removal event deletes every selected card on the
 * server. The private cards field is the working list, and each change to it is pushed into
 * RemoveCardsState through updateState. Selection and removal act on that field, so they have
 * nothing to work with until a load has filled it. Removal sets the screen to LOADING first, and
 * the two handlers passed to launchWithErrorHandler then set READY or ERROR.
 */
package app.removecards

import app.analytics.AnalyticsTracker
import app.dispatchers.AppDispatchers
import app.payments.PaymentsInteractorImpl
import app.repository.PaymentRepository2
import app.rates2.PaymentRepository
import app.state.BaseState
import app.viewmodel5.BaseViewModel
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.payments.PaymentOption
import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class RemoveCardsViewModel(dispatchers: AppDispatchers, analyticsTracker: AnalyticsTracker, state: BaseState) :
    BaseViewModel(dispatchers, analyticsTracker, state) {

    /**
     * Null until a load succeeds, so selection events are ignored and removal finds nothing to
     * delete before then.
     */
    private var cards: List<CardItem>? = null

    override fun onEvent(event: BaseEvent) {
        // Every event is cast to DialogEvent, so an event of another type fails here before any
        // branch runs.
        when (val dialogEvent = event as DialogEvent) {
            is RemoveCardsLoadEvent -> dialogEvent.request { (interactor as PaymentsInteractorImpl).getCards() }
                .apply { enabled = false }
                .launchWithSuccessHandler { cardList ->
                    @Suppress("UNCHECKED_CAST")
                    val cardItems = (cardList as List<PaymentOption.Card>).map {
                        CardItem(
                            payMethodUuid = it.paymentMethodUuid,
                            id = it.id,
                            iconRes = when (it.scheme) {
                                // The when is used as a value and must cover every Scheme, so a
                                // new scheme needs its own icon branch.
                                PaymentOption.Scheme.Mastercard -> R.drawable.ic_mastercard
                                PaymentOption.Scheme.Visa -> R.drawable.ic_visa
                                PaymentOption.Scheme.Other -> R.drawable.ic_gift
                            },
                            number = "**** " + it.last4,
                            isSelected = false
                        )
                    }
                    // Kept in the field so that later selection and removal events edit this list
                    // rather than reading it back from the state.
                    cards = cardItems

                    updateState { s -> (s as RemoveCardsState).copy(cards = cardItems) }
                }
            is CardSelectedEvent -> cards?.let {
                // A mutable copy lets one entry be replaced with the new flag while order is kept,
                // e.g. for ids [a, b, c] an event for b replaces only index 1.
                val cards = it.toMutableList()
                val cardToChange = cards.indexOfFirst { card -> card.id == dialogEvent.cardId }
                val oldCard = cards[cardToChange]
                cards[cardToChange] = CardItem(
                    payMethodUuid = oldCard.payMethodUuid,
                    id = oldCard.id,
                    iconRes = oldCard.iconRes,
                    number = oldCard.number,
                    isSelected = dialogEvent.isSelected
                )
                this.cards = cards.toList()
                // The button flag is recomputed from the updated field, so deselecting the last
                // selected card disables it.
                updateState { s -> (s as RemoveCardsState).copy(cards = this@RemoveCardsViewModel.cards, isRemoveEnabled = shouldEnableButton()) }
            }
            is DashboardEvent -> {
                updateState { s -> (s as RemoveCardsState).copy(screenState = RemoveCardsStatus.LOADING) }
                dialogEvent.request {
                    // Only selected items are deleted, each in its own async block, and all of
                    // them are awaited together.
                    val selectedItems = cards?.filter { item ->
                        item.isSelected
                    }
                    selectedItems?.map { item ->
                        async {
                            // runCatching turns each failure into a Result, so one failed deletion
                            // does not stop the others' results from being collected.
                            runCatching {
                                val repository = (interactor as PaymentsInteractorImpl).paymentRepository as PaymentRepository
                                (repository.dataSource as PaymentRepository2).operationApi
                                    .deletePaymentMethod(repository.preferenceStorage.profileUuid(), item.payMethodUuid)
                                item
                            }.also { result ->
                                // Cancellation is propagated instead of being reported as a failed removal
                                val error = result.exceptionOrNull()
                                if (error is CancellationException) throw error
                            }
                        }
                    }?.awaitAll().orEmpty()
                        .let { results ->
                            val itemsToRemove = results.mapNotNull { it.getOrNull()?.id }.toSet()
                            // Only confirmed deletions leave the list, e.g. if a and b are
                            // selected and b fails, b stays in the list, still selected, and the
                            // button stays enabled.
                            cards = cards?.filterNot { it.id in itemsToRemove }

                            updateState { s -> (s as RemoveCardsState).copy(cards = this@RemoveCardsViewModel.cards, isRemoveEnabled = shouldEnableButton()) }

                            // After the partial update, the first failure is rethrown so the
                            // request ends in error even when some cards were removed.
                            results.firstNotNullOfOrNull { it.exceptionOrNull() }?.let { throw it }
                        }
                }.apply { enabled = false }
                    .launchWithErrorHandler({ updateState { s -> (s as RemoveCardsState).copy(screenState = RemoveCardsStatus.READY) } }) {
                        updateState { s -> (s as RemoveCardsState).copy(screenState = RemoveCardsStatus.ERROR) }
                    }
            }
        }
    }

    private fun shouldEnableButton(): Boolean {
        // A null list counts as empty, which gives false.
        return cards.orEmpty().any { it.isSelected }
    }
}
