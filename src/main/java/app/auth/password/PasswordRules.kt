package app.auth.password

import androidx.lifecycle.ViewModelProvider

/**
 * Gives a fragment's `by viewModels(factoryProducer = ...)` the ViewModelFactory of case [caseId]
 * (ResultFragment takes case 2, the exchange result screen's ExchangeEventHandler).
 */
class PasswordRules(private val caseId: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ViewModelFactory(caseId)
}
