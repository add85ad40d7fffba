/*
 * Lays out a scrolling wallet list and tracks the press state of an interaction source.
 * EventSection stacks the fiat section and the crypto list with 24 dp gaps, and forwards events
 * from both to the one onEvent callback. rememberFlagState turns a stream of press interactions
 * into a Boolean state that callers can read.
 */
package app.support2

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dispatch6.WalletPickerListState
import app.support.sizedSpacer

@Composable
fun EventSection(
  modifier: Modifier = Modifier,
  state: WalletPickerListState,
  onEvent: (Any) -> Unit,
) {
  Column(
    modifier =
      modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 16.dp),
  ) {
    sizedSpacer(height = 24.dp)

    // An empty fiat list skips its section entirely, and no selected wallet id is passed.
    if (state.fiatWallets.isNotEmpty()) {
      FiatWalletsSection(
        selectedWalletId = null,
        count = state.fiatCount,
        wallets = state.fiatWallets,
        onEvent = onEvent,
      )
    }

    // The crypto list is shown whenever it is non-null, even if it is empty.
    if (state.cryptoWallets != null)
    {
      // The gap between the sections is added only when the fiat section was drawn, so a
      // crypto-only screen has just the top spacer above the list.
      if (state.fiatWallets.isNotEmpty()) {
        sizedSpacer(height = 24.dp)
      }
      walletsScreen(
        selectedWalletId = null,
        count = state.cryptoCount,
        wallets = state.cryptoWallets,
        onEvent = onEvent,
      )
    }

    sizedSpacer(height = 24.dp)
  }
}

@Composable
fun rememberFlagState(interactionSource: InteractionSource): MutableState<Boolean> {
  // The state is created once and returned as is, so the caller's reference keeps reflecting later
  // presses.
  val isPressed = remember { mutableStateOf(false) }
  // Keyed on the source, so passing a new source restarts collection with an empty press list.
  LaunchedEffect(interactionSource) {
    // Keeps the flag set while any press on the source is ongoing
    val presses = mutableListOf<PressInteraction.Press>()
    interactionSource.interactions.collect { interaction ->
      when (interaction) {
        is PressInteraction.Press -> presses.add(interaction)
        is PressInteraction.Release -> presses.remove(interaction.press)
        is PressInteraction.Cancel -> presses.remove(interaction.press)
      }
      // Example: two overlapping presses followed by one release leave one entry, so the flag
      // stays true until the second press also ends.
      isPressed.value = presses.isNotEmpty()
    }
  }
  return isPressed
}
