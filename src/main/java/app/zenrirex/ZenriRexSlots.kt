/*
 * Holds two pieces of the recurring-buy screen's UI. One is the prelaunch step's notify-me button,
 * written as a compiled composable function object whose tap sends ConfirmEvent2. The other is the
 * radio mark for an option row.
 */
package app.zenrirex

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.button.ButtonState
import app.ui.button.PrimaryButton

/** The prelaunch step's bottom bar: its button in [state]; a tap asks to be told when the feature opens. */
class ButtonStateContent(
    private val state: ButtonState,
    private val onEvent: (Event) -> Unit,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composable lambda runs on the given composer with changed flags of 0, so the caller's
     * changed flags are not passed on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        (@Composable {
            PrimaryButton(
                modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 8.dp).fillMaxWidth().testTag("recurring_buy_notify"),
                text = state.text,
                enabled = state.isClickable && !state.isLoading,
                onClick = { onEvent(ConfirmEvent2) },
            )
        } as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** An option row's selection mark. */
@Composable
fun OptionIndicator(modifier: Modifier?, selected: Boolean) {
    // A null modifier falls back to the empty Modifier. Because onClick is null, the mark shows
    // the selected state and sends nothing of its own.
    RadioButton(selected = selected, onClick = null, modifier = modifier ?: Modifier)
}
