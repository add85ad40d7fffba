package sharedlambdas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.zenrirex.Event
import app.zenrirex.showCreateButton
import app.zenrirex.showFrequencyContinueButton

/**
 * A recurring-buy step's bottom bar: kind 10 the onboarding's "create" button, kind 12 the
 * frequency's continue button.
 */
class EventSlotContent(private val onEvent: (Event) -> Unit, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind == 10) {
            (@Composable { showCreateButton(onEvent) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            (@Composable { showFrequencyContinueButton(onEvent) } as (Composer, Int) -> Unit)(composer, 0)
        }
    }
}
