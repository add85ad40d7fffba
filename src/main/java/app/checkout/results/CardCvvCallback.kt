package app.checkout.results

/**
 * onChange defaults to null, so the no-argument constructor leaves nothing set.
 */
data class CardCvvCallback(
    val onChange: ((Any?) -> Unit)? = null
) {
    // The ready callback is never set
    override fun toString(): String = "CardCvvCallback(onReady=null, onChange=$onChange)"
}
