package app.action

import app.core.ActionResult

/**
 * An action that ends with result and changes nothing else.
 */
internal data class SuccessResultEffect(val result: ActionResult) : Event()
