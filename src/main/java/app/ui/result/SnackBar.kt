/*
 * A snack-bar effect with error text, of type ERROR unless given otherwise.
 */
package app.ui.result

import app.ui2.ErrorType
import app.keyboard.ErrorText

data class SnackBar(val text: ErrorText, val type: ErrorType = ErrorType.ERROR) : AuthState
