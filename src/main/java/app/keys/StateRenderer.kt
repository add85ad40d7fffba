/*
 * Draws a screen from a state's item list inside one scrolling column, choosing a view for each
 * item by its type. The scroll state is remembered across recompositions, and the event callback
 * reaches only the Iban and field views.
 */
package app.keys

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.core4.PendingView
import app.payment5.FooterView
import app.support2.FieldView
import app.support2.rememberScreenScrollState
import app.support2.screenScroll
import app.ui.failed.FailedView
import app.ui.header.DepositScreen
import app.ui.iban.IbanItemView
import app.ui.reducers.FieldItem
import app.ui.reducers.FooterItem
import app.ui.reducers.HeaderItem
import app.ui.reducers.IbanFailedItem
import app.ui.reducers.IbanItem
import app.ui.reducers.IbanPendingItem
import app.ui.reducers.OldEvneLorDataState
import app.ui.reducers.VersionedEvent

@Composable
fun renderStates(
  modifier: Modifier?,
  state: OldEvneLorDataState,
  onEvent: (VersionedEvent) -> Unit,
) {
  val scrollState = rememberScreenScrollState()
  // Falls back to a plain Modifier when none is given, so the column still gets the scroll
  // behaviour.
  Column(modifier = (modifier ?: Modifier).screenScroll(scrollState, true)) {
    for (item in state.items) {
      // Items render in list order. Header and footer views receive no item data, and every child
      // gets a null modifier.
      when (item) {
        is HeaderItem -> DepositScreen(modifier = null)
        is IbanItem -> IbanItemView(modifier = null, item = item, onEvent = onEvent)
        is IbanPendingItem -> PendingView(modifier = null, item = item)
        is IbanFailedItem -> FailedView(modifier = null, item = item)
        is FieldItem -> FieldView(modifier = null, item = item, onEvent = onEvent)
        is FooterItem -> FooterView(modifier = null)
      }
    }
  }
}
