/*
 * Forwards a bottom-sheet choice to the sheet's host activity as an event, with dataField choosing
 * the event type: 0 sends the don't-show-again flag as a Boolean, and any other value sends the
 * selected Language.
 */
package app.kyc2

import app.convert.DontShowLanguageAgainEvent
import app.convert.LanguageSelectedEvent
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.domain.enums.Language

class MainActivityCallback(
    private val fragment: VerifiedBottomSheet,
    private val dataField: Int,
) : (Any) -> Unit {
    override fun invoke(source: Any) {
        when (dataField) {
            // If the fragment has no activity, or its activity is not a MainActivity, the as? cast
            // yields null and the event is dropped.
            0 -> (fragment.activity as? MainActivity)?.sendEvent(
                DontShowLanguageAgainEvent(
                    source as Boolean,
                )
            )

            else -> (fragment.activity as? MainActivity)?.sendEvent(
                LanguageSelectedEvent(
                    source as Language,
                )
            )
        }
    }
}
