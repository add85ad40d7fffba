package app.support

import androidx.compose.runtime.Composable
import app.phone.verify.AsyncEvent
import app.phone.verify.ContinueEvent
import app.phone.verify.PhoneChangeEvent
import app.phone.verify.ScreenEvent2
import app.ui.components.HeaderDivider

/** The phone verification screen's events under the names its composable sends (PhoneVerificationViewModel handles them). */
object PhoneVerificationEvent {
    /** The back arrow: the view model closes the screen. */
    val OnBackClick: ScreenEvent2 get() = AsyncEvent

    /** Continue (or the keyboard's search key) with the entered number: the view model opens the code screen. */
    val OnContinueClick: ScreenEvent2 get() = ContinueEvent

    /** The digits typed so far. */
    fun OnPhoneNumberChange(text: String): ScreenEvent2 = PhoneChangeEvent(text)
}

/** The line under the phone verification screen's back arrow. */
@Composable
fun ScreenHeader() = HeaderDivider()
