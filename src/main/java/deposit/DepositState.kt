package deposit

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency

/** The fiat deposit screen's state: the currency deposited and the smallest amount accepted. */
data class DepositState(val currency: Currency.Fiat, val minDepositAmount: Double) : BaseState()
