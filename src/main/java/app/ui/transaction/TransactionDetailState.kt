package app.ui.transaction

import app.state.BaseState

/** The on-hold transaction sheet's state: the sheet shows fixed content and keeps no state of its own. */
data object TransactionDetailState : BaseState()
