package com.garvatro.components.interfaces.model

import com.garvatro.components.interfaces.error.CheckoutError

/** What a component hands back when its work ends: its value, or the error that stopped it. */
sealed class ComponentResult {
    data class Success(val value: Any?) : ComponentResult()

    data class Error(val error: CheckoutError) : ComponentResult()
}
