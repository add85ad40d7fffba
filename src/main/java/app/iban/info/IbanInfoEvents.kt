package app.iban.info

import effects.UiEvent

/** The sheet became visible: the stored preference is read again. */
data object OnStartEvent : IbanInfoEvent

/** Closes the IBAN info sheet. */
data object DismissEffect : UiEvent
