/*
 * Drives the terms-acceptance screen, with items as the shared store. Loading fills items with the
 * fetched agreements. Each acceptance marks one item and re-emits state, and once every item is
 * accepted an action is posted. regroupItems turns items into TermsToAcceptState by splitting on
 * the agreement's isNew flag. Dismissing runs the same fetch and navigates back when it succeeds.
 */
package agreements

import app.analytics.AnalyticsTracker
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.state.BaseState
import com.jalronex.application.R
import com.jalronex.domain.entities.data.terms.Agreement

class TermsViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState,
) : LogoutViewModel(
        dispatchers = dispatchers,
        interactor = analyticsTracker,
        initState = initialState,
    ) {
    /**
     * Null until the first successful load; acceptance events before then are ignored.
     */
    var items: List<TermsItem>? = null

    override fun onEvent(event: BaseEvent) {
        when (val consentEvent = event as ConsentEvent) {
            is LoadTermsEvent -> {
                // The agreements still to accept become the rows, none accepted yet.
                val request = handleEventSafely(consentEvent, TermsEventCoroutine(this)::invoke)
                request.onSuccess { agreements: Any? ->
                    items = (agreements as List<*>).map {
                        it as Agreement
                        TermsItem(data = it, iconRes = R.drawable.ic_terms_and_policies, title = it.policyHeader, isAccepted = false)
                    }
                    regroupItems()
                }
            }
            is ConsentEvent.DismissAction -> {
                val request = handleEventSafely(consentEvent, TermsEventCoroutine(this)::invoke)
                request.enabled = false
                request.onSuccess { _: Any? ->
                    postAction(TermsAction.NavigateBack)
                }
            }

            is ConsentEvent.AcceptedEvent ->
                items?.let { items ->
                    val newItems = items.toMutableList()
                    // Matches by agreementType, so only the first item of a given type is marked
                    // accepted.
                    val currentItemIndex =
                        newItems.indexOfFirst { it.data.agreementType == consentEvent.agreementType }
                    val currentItem = newItems[currentItemIndex]
                    val updatedItem =
                        currentItem.copy(
                            isAccepted = true,
                        )
                    newItems[currentItemIndex] = updatedItem
                    // Replaced with a new list rather than mutated, so the previous list stays
                    // unchanged.
                    this.items = newItems.toList()
                    regroupItems()
                    // Runs after regroupItems, so the state update for the last acceptance is
                    // issued before the action is posted.
                    if (newItems.all { it.isAccepted }) {
                        postAction(ButtonClickListenerFactory)
                    }
                }
        }
    }

    fun regroupItems() {
        items?.let { items ->
            val oldAgreements = ArrayList<TermsItem>()
            val newAgreements = ArrayList<TermsItem>()
            // Keeps the original order within each group; for example, [A new, B old, C new] gives
            // updatedList [B] and newList [A, C].
            items.forEach { term ->
                if (term.data.isNew) {
                    newAgreements.add(term)
                } else {
                    oldAgreements.add(term)
                }
            }
            updateState {
                TermsToAcceptState(
                    updatedList = oldAgreements,
                    newList = newAgreements,
                )
            }
        }
    }
}
