/*
 * Event that asks for a string resource message shown as INFO or ERROR.
 */
package deposit

import app.ui2.ErrorType

data class MessageEvent(val messageStringId: Int, val type: ErrorType) : ImageEvent
