/*
 * Coin details; the QR card renders the icon, code and network name.
 */
package deposit

import app.support.StateScreenKt

data class CurrencyData(
    val coinIconSource: StateScreenKt,
    val coinCode: String,
    val coinName: String,
    val networkName: String,
)
