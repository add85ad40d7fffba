/*
 * State for the review order screen. Its only field has a default, so ReviewOrderState() needs no
 * arguments.
 */
package exchange.review

import app.state.BaseState

internal data class ReviewOrderState(val stub: String = "") : BaseState()
