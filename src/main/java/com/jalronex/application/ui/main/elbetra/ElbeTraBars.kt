package com.jalronex.application.ui.main.elbetra

import androidx.compose.foundation.layout.Row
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
