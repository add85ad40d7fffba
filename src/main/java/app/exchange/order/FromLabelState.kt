package app.exchange.order

import app.keyboard.StringResource

/**
 * The error shown under the amount a trade form pays: too little, too much, or more than the balance.
 */
data class FromLabelState(
    val errorString: StringResource,
) {
    /** The error text, under the name the sell screen reads it by. */
    val message: StringResource get() = errorString
}
