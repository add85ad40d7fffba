/*
 * Enumerates two payment button actions, PAYMENT and TOKENIZE.
 */
package com.garvatro.components.interfaces.component

import androidx.annotation.Keep

@Keep
enum class PaymentButtonAction {
    PAYMENT,
    TOKENIZE
}
