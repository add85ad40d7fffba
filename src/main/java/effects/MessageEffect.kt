/*
 * Carries a message text source and its ErrorType as a navigation event; both shortcut
 * constructors default to ERROR, and a null string becomes empty ErrorText.
 */
package effects

import app.ui2.ErrorType
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.keyboard.TextResolver

data class MessageEffect(
    val provider: TextResolver,
    val type: ErrorType
) : NavigationEvent {
    constructor(textResId: Int, type: ErrorType = ErrorType.ERROR) : this(
        StringResource(textResId), type
    )

    constructor(text: String?, type: ErrorType = ErrorType.ERROR) : this(
        ErrorText(text ?: ""), type
    )
}
