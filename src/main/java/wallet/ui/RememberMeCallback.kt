/*
 * Bundles a remember-me component's callbacks; both validation callbacks are required, while the
 * tokenization, pay-tap and card BIN handlers may be null.
 */
package wallet.ui

import validation.ValidationCallback

data class RememberMeCallback(
    internal val onChange: ValidationCallback,
    internal val onSubmit: ValidationCallback,
    internal val onTokenized: (suspend (RawTokenizationDetails) -> Unit)?,
    internal val handlePayButtonTap: (suspend () -> Unit)?,
    internal val onCardBinChanged: ((CardBin?) -> Unit)?,
)
