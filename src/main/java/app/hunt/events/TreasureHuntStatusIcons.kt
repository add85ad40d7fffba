package app.hunt.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.melrizo.TioEvent
import app.state.BaseState
import app.ui.melrizo.DismissClicked

/**
 * The hunt status sheet's composables under the names the sheet and the compiled bodies call them by: the icon
 * lists, the description in the compiled call form (explicit composer), and the status screen for the view
 * model's [MelriZoStatusState], whose controls send the sheet's [TioEvent]s.
 */
object TreasureHuntStatusContent {
    val iconResIdsPrimary: List<Int> get() = app.hunt.events.iconResIdsPrimary
    val iconResIdsSecondary: List<Int> get() = app.hunt.events.iconResIdsSecondary

    fun statusDescription(huntStatus: TreasureHuntStatus2, composer: Composer, changed: Int) {
        (@Composable { statusDescription(huntStatus.uiStatus()) } as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    fun statusScreen(state: BaseState, button: (TioEvent) -> Unit, modifier: Modifier?) {
        statusScreen(
            state = (state as MelriZoStatusState).uiState(),
            onEvent = { event ->
                when (event) {
                    ConsentEventType.Close -> button(DismissClicked)
                    is ConsentEventType.OpenTerms -> button(TermsClicked(event.url))
                    is ConsentEventType.MainButtonClicked -> button(ButtonClicked((state as MelriZoStatusState).huntStatus))
                    is ConsentEventType.PointClicked -> button(TioClicked(event.index))
                }
            },
            modifier = modifier ?: Modifier,
        )
    }
}
