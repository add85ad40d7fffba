package orderPolicy

import com.jalronex.application.ui.base.events.BaseEvent
import effects.UiEvent

/** What the order policy sheet sends its view model. */
sealed interface Action : BaseEvent {
    /** The sheet's confirm-and-close tap. */
    data object DismissAction : Action

    /** The policy link was tapped: the user's locale is loaded for the link. */
    data object OrderPolicyClick : Action
}

/** Closes the order policy sheet and confirms the order under review. */
data object DismissAction : UiEvent
