package app.keys

import android.view.KeyEvent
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
import app.consent2.FooterItem
import app.ui.reducers.HeaderItem
import app.ui.reducers.IbanFailedItem
import app.ui.reducers.IbanItem
import app.ui.reducers.IbanPendingItem
import app.ui.reducers.OldEvneLorDataState
import app.ui.reducers.VersionedEvent
import app.support.N4_2
import Up.c_2
import Up.d_2
import Up.e_2

@Composable
fun renderStates(
  modifier: Modifier?,
  state: OldEvneLorDataState,
  onEvent: (VersionedEvent) -> Unit,
) {
  val scrollState = rememberScreenScrollState()
  // A null modifier falls back to plain Modifier; the remembered scroll state keeps its position
  // across recompositions.
  Column(modifier = (modifier ?: Modifier).screenScroll(scrollState, true)) {
    // Items render top to bottom in list order, and every child gets a null modifier from here.
    for (item in state.items) {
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

fun toKeyCode(event: KeyEvent): Long {
  return N4_2.a(event.keyCode)
}

/** Maps the Android key action to a type id: 2 for down, 1 for up, 0 for anything else. */
fun toActionType(event: KeyEvent): Int {
  return when (event.action) {
    KeyEvent.ACTION_UP -> 1
    KeyEvent.ACTION_DOWN -> 2
    else -> 0
  }
}

fun toTopLevelFqName(shortName: e_2): c_2 {
  // Both the package part and the name come from shortName.
  val fqName = d_2(shortName.b(), c_2.c.a, shortName)
  return c_2(fqName)
}
