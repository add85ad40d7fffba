/*
 * Renders a column with 16 dp between its children: a card design header, shown only when visible
 * is true, and a pay button, shown only when enabled is true. Both flags are fixed at
 * construction, while the button's label, its enabled value and the payment state are read from
 * Compose state during composition.
 */
package address.ui

import address.state.AddressScreenState
import address.state.WalletPayState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.garvatro.components.interfaces.model.PaymentState
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import components.CardDesignHeader
import components.PayButton

class EditAddressLambda(
    private val visible: Boolean,
    private val state: AddressScreenState,
    private val enabled: Boolean,
    private val textState: WalletPayState,
    private val onClick: () -> Unit,
    private val tokens: DesignTokens,
    private val paymentState: State<PaymentState>
) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    operator fun invoke(title: String) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            if (visible) {
                CardDesignHeader(state.header, state.label)
            }
            if (enabled) {
                // Whether the button can be clicked comes from textState, apart from the enabled
                // flag that decides whether it appears; the fixed tag lets UI tests find it.
                PayButton(
                    text = textState.button.label.text.value,
                    enabled = textState.button.enabled.value,
                    onClick = onClick,
                    tokens = tokens,
                    paymentState = paymentState.value,
                    payButtonTag = "rm_wallet_pay_button"
                )
            }
        }
    }
}
