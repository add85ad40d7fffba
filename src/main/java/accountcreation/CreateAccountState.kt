package accountcreation

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency

/**
 * State for the Create Account screen: the fiat [currency] and its [minDepositAmount].
 */
data class CreateAccountState(
    val currency: Currency.Fiat,
    val minDepositAmount: Double,
) : BaseState()
