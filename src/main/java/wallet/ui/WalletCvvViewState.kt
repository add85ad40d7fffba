/*
 * Pairs a CVV input's style and state with its value-change and focus-change callbacks.
 */
package wallet.ui

import component.state.InputComponentState
import component.style.ViewStyle

internal data class WalletCvvViewState(
    val style: ViewStyle,
    val state: InputComponentState,
    val onValueChange: (String) -> Unit,
    val onFocusChanged: (Boolean) -> Unit
)
