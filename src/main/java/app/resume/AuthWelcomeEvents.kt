package app.resume

import com.jalronex.application.ui.base.events.BaseEvent
import effects.NavigationEvent
import effects.UiEvent

/** The welcome screen's log-in button, sent to AuthWelcomeViewModel. */
data object BackAction : BaseEvent

/** Sent once the stored auth preferences are cleared: the welcome screen opens AuthActivity. */
data object ResumeAction : NavigationEvent, UiEvent

/** The host of AuthWelcomeFragment: a parent fragment or, as a fallback, AuthWelcomeActivity. */
interface ButtonClickListenerFactory {
    fun onScreenShown()

    fun onScreenHidden()
}
