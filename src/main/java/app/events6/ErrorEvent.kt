/*
 * UI event wrapping a BaseError; only its own module can construct it.
 */
package app.events6

import app.errors.BaseError
import com.jalronex.application.ui.base.events.BaseEvent

data class ErrorEvent internal constructor(val error: BaseError) : BaseEvent
