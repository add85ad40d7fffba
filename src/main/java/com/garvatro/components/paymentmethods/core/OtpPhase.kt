/*
 * Declares a sealed marker type for OTP phases; @Keep stops code shrinking from removing it.
 */
package com.garvatro.components.paymentmethods.core

import androidx.annotation.Keep

@Keep
internal sealed interface OtpPhase
