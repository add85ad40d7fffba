package app.welrazo

import com.jalronex.application.ui.base.events.BaseEvent

/** Rebuilds the deposit details shown from the wallet data and banner held by the view model. */
object DepositInfoDisplayAction : BaseEvent
