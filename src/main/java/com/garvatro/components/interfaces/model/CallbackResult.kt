package com.garvatro.components.interfaces.model

/** The merchant's answer to a callback: go on, or stop with an optional message for the payer. */
sealed class CallbackResult {
    data object Accepted : CallbackResult()

    data class Rejected(val errorMessage: String? = null) : CallbackResult()
}
