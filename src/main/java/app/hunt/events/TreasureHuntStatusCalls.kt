package app.hunt.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The hunt status composables in the compiled call form (explicit composer) the recompose lambdas use. */
object TreasureHuntStatusContent {

    fun statusDescription(huntStatus: TreasureHuntStatus2, composer: Composer, changed: Int) {
        (@Composable { statusDescription(huntStatus) } as (Composer, Int) -> Unit)(composer, changed)
    }
}
