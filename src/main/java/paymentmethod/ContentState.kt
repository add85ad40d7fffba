package paymentmethod

/**
 * The payment-method row of the buy/sell form: the chosen method with its icon, or the label shown
 * while none is chosen (drawn faded, with the icon's space kept).
 */
sealed interface ContentState

/** A chosen payment method: its icon and its name. */
data class IconContent(val iconRes: Int, val titleRes: Int) : ContentState

/** No payment method chosen yet: the label that asks for one. */
data class LoadingContent(val titleRes: Int) : ContentState
