// Stand-in for the payment components' Google Pay flow coordinator, which no registry here serves:
// only what the app's payment screen (ui.main.payment.PaymentActivity) uses, its constructor.
package com.garvatro.components.wallet.wrapper

import androidx.activity.ComponentActivity

/**
 * Ties the Google Pay flow to the screen that starts it: [context] is that screen, and
 * [handleActivityResult] receives the result code and data of the Google Pay sheet it opens.
 */
class GooglePayFlowCoordinator(
    val context: ComponentActivity,
    val handleActivityResult: (Int, String) -> Unit,
)
