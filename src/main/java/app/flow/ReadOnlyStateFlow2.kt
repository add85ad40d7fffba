package app.flow

import com.garvatro.components.interfaces.model.PaymentState
import kotlinx.coroutines.flow.StateFlow

/** The payment's state as a component's configuration hands it on: read only, current value and updates. */
typealias ReadOnlyStateFlow2 = StateFlow<PaymentState>
