/*
 * UI event carrying the accepted e-mail, which the fragment passes on.
 */
package app.quariria

import effects.UiEvent

data class EmailResult(val email: String) : UiEvent
