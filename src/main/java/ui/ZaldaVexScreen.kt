package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.renderSellScreen
import app.zaldavex.ZaldaVexEvent
import app.zaldavex.ZaldaVexState

/** The sell sheet's screen (app.support.renderSellScreen); a null [modifier] is the plain Modifier. */
@Composable
fun ZaldaVexScreen(state: ZaldaVexState, modifier: Modifier?, onEvent: (ZaldaVexEvent) -> Unit) =
    renderSellScreen(state, modifier ?: Modifier, onEvent)
