package app.actions3

import app.keyboard.StringResource

/**
 * Account row state once the IBAN text is available.
 */
data class ReadyState(val ibanText: StringResource) : ActionType {
    /**
     * Prints the StringResource as it is, because resolving its text needs a Context.
     */
    override fun toString(): String = "Ready(ibanText=$ibanText)"
}
