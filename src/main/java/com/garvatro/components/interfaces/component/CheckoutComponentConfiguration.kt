/*
 * Declares the settings a merchant hands over to create payment components. The locale and
 * translations may be null, while context, key, environment and appearance must be given.
 */
package com.garvatro.components.interfaces.component

import android.content.Context
import com.garvatro.components.interfaces.Environment
import com.garvatro.components.interfaces.localisation.Locale
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens

/** What the merchant gives to create the payment components. */
interface CheckoutComponentConfiguration {
    val context: Context
    val publicKey: String
    val environment: Environment
    val locale: Locale?
    val translations: Map<String, String>?
    val appearance: DesignTokens
}
