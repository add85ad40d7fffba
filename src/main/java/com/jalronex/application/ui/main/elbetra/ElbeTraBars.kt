package com.jalronex.application.ui.main.elbetra

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.elbetra.ElbeTraBackAction
import app.elbetra.ElbeTraEffect
import app.elbetra.ElbeTraState
import app.ui.button.BackButton

/** The trade-only screen's top bar: back without applying the sort (ElbeTraBackAction). */
@Composable
fun ElbeTraTopBar(onEvent: (ElbeTraEffect) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
        BackButton { onEvent(ElbeTraBackAction) }
    }
}

/** The trade-only screen's bottom bar: the "view assets" button (app.elbetra.ElbeTraContent). */
@Composable
fun ElbeTraBottomBar(state: ElbeTraState, onEvent: (ElbeTraEffect) -> Unit) =
    app.elbetra.ElbeTraContent(state, onEvent)

/**
 * The trade-only screen's body between its bars: the assets header, the trade-only currencies,
 * the FAQ and the registrations section, scrolling within the scaffold's [padding].
 */
@Composable
fun ElbeTraContent(state: ElbeTraState, padding: androidx.compose.foundation.layout.PaddingValues) {
    androidx.compose.foundation.layout.Column(
        modifier = Modifier
            .padding(padding)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp),
    ) {
        AssetsHeader()
        CurrencyList(state.currencyList)
        FaqList(state.questions)
        InfoSection()
    }
}
